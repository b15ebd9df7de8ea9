/*
 * Holds one bar's prices, radar value and trend for TRadarChart, plus the screen position and
 * arrow state computed for it.
 */
package fcl.garnetec.overlay;

class RadarBar {
    public float x;
    public float y;
    public int color;
    public double open;
    public double high;
    public double low;
    public double close;
    public int tradarValue;
    public int trend;
    public boolean visible;

    final TRadarChart chart;

    RadarBar(TRadarChart chart) {
        this.chart = chart;
    }
}
