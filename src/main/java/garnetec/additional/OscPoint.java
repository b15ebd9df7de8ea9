/*
 * Holds one oscillator value and its plotted x and y, filled and drawn by the owning
 * VolumeOSCChart.
 */
package garnetec.additional;

class OscPoint {
    double value;
    float x;
    float y;
    final VolumeOSCChart chart;

    OscPoint(VolumeOSCChart chart) {
        this.chart = chart;
    }
}
