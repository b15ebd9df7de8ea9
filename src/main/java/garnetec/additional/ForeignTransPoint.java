/*
 * Holds one long value and the top, bottom, x and right edges and color it is drawn with, tied to
 * its owning ForeignTransChart.
 */
package garnetec.additional;

class ForeignTransPoint {
    public long value;
    public float top;
    public float bottom;
    public float x;
    public float right;
    public int color;
    final ForeignTransChart chart;

    ForeignTransPoint(ForeignTransChart chart) {
        this.chart = chart;
    }
}
