package garnetec.additional;

class MacdPoint {
    float x;
    double macd;
    double signal;
    double histogram;
    float macdY;
    float signalY;
    float y;
    final MACDChart chart;

    MacdPoint(MACDChart chart) {
        this.chart = chart;
    }
}
