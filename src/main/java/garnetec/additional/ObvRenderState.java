package garnetec.additional;

/**
 * Working values for one pass over an OBV chart, bound to that chart for life.
 */
class ObvRenderState {
    final OBVChart chart;
    public double highest;
    public double lowest;
    public double volumeSum;
    public float ratio;
    public long timestamp;
    public float barWidth;
    public float offset;

    ObvRenderState(OBVChart obv) {
        chart = obv;
    }
}
