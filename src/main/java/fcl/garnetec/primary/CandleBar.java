package fcl.garnetec.primary;

class CandleBar {
    float open;
    float top;
    float close;
    float shadow;
    float left;
    int index;
    float up;
    float color;
    final CandleChart owner;

    CandleBar(CandleChart chart) {
        this.owner = chart;
    }
}
