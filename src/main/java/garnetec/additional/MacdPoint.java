/*
 * Holds MACD, signal and histogram values and the plotted y of each, sharing one x, tied to its
 * owning MACDChart.
 */
package garnetec.additional;

class MacdPoint {
    float x;
    double macd;
    double signal;
    double histogram;
    float macdY;
    float signalY;
    float histogramY;
    final MACDChart chart;

    MacdPoint(MACDChart chart) {
        this.chart = chart;
    }
}
