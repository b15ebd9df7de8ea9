/*
 * Holds one RSI value and its plotted x and y, tied to its owning RSIChart.
 */
package garnetec.additional;

class RsiPoint {
    public double rsi;
    public float x;
    public float y;
    final RSIChart chart;

    RsiPoint(RSIChart chart) {
        this.chart = chart;
    }
}
