/*
 * Holds one candle's float edges and y positions plus a color, tied to its CandleChart.
 */
package fcl.garnetec.primary;

class CandleBar {
    float bodyBottom;
    float highY;
    float lowY;
    float right;
    float closeY;
    int color;
    float left;
    float bodyTop;
    final CandleChart owner;

    CandleBar(CandleChart chart) {
        this.owner = chart;
    }
}
