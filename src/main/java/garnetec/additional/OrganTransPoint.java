/*
 * Holds one long value and the left, right, top and bottom edges and color it is drawn with, tied
 * to its owning OrganTransChart.
 */
package garnetec.additional;

class OrganTransPoint {
    public long value;
    public float top;
    public float bottom;
    public float left;
    public float right;
    public int color;
    final OrganTransChart chart;

    OrganTransPoint(OrganTransChart chart) {
        this.chart = chart;
    }
}
