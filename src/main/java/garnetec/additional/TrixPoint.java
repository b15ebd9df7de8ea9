/*
 * Holds a TRIX value and its signal, each with its own plotted y at a shared x, tied to its owning
 * TRIXChart.
 */
package garnetec.additional;

class TrixPoint {
    public double trixValue;
    public double signalValue;
    public float x;
    public float trixY;
    public float signalY;
    final TRIXChart chart;

    TrixPoint(TRIXChart chart) {
        this.chart = chart;
    }
}
