/*
 * Holds one double value and its plotted x and y, tied to its owning RMIChart.
 */
package garnetec.additional;

class RmiPoint {
    public double value;
    public float x;
    public float y;
    final RMIChart chart;

    RmiPoint(RMIChart chart) {
        this.chart = chart;
    }
}
