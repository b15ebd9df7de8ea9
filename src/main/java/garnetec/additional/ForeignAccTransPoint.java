/*
 * Holds one long value and its plotted x and y position, tied to its owning ForeignAccTransChart.
 */
package garnetec.additional;

class ForeignAccTransPoint {
    public long value;
    public float x;
    public float y;
    final ForeignAccTransChart chart;

    ForeignAccTransPoint(ForeignAccTransChart chart) {
        this.chart = chart;
    }
}
