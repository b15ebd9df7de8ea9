/*
 * Holds one long value and its plotted x and y position, tied to its owning
 * ForeignOrganTrendChart.
 */
package garnetec.additional;

class ForeignOrganTrendPoint {
    public long value;
    public float x;
    public float y;
    final ForeignOrganTrendChart chart;

    ForeignOrganTrendPoint(ForeignOrganTrendChart chart) {
        this.chart = chart;
    }
}
