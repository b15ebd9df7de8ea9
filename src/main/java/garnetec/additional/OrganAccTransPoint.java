/*
 * Holds one long value and its plotted x and y position, tied to its owning OrganAccTransChart.
 */
package garnetec.additional;

class OrganAccTransPoint {
    public long value;
    public float x;
    public float y;
    final OrganAccTransChart chart;

    OrganAccTransPoint(OrganAccTransChart chart) {
        this.chart = chart;
    }
}
