/*
 * Holds top, bottom, middle and left coordinates for one envelope point, tied to its
 * EnvelopeChart.
 */
package fcl.garnetec.overlay;

class EnvelopeChartData {
    public float top;
    public float bottom;
    public float middle;
    public float left;
    final EnvelopeChart other;
    
    EnvelopeChartData(EnvelopeChart envelopeChart) {
        this.other = envelopeChart;
    }
}
