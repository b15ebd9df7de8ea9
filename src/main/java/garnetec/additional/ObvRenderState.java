/*
 * Plain holder of per-point doubles with float x and y positions, bound to the OBVChart passed in;
 * signal is a long.
 */
package garnetec.additional;

class ObvRenderState {
    final OBVChart chart;
    public double close;
    public double volume;
    public double obv;
    public float obvY;
    public long signal;
    public float x;
    public float signalY;

    ObvRenderState(OBVChart obv) {
        chart = obv;
    }
}
