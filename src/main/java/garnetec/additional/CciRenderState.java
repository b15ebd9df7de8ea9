package garnetec.additional;

/**
 * Working values for one pass over a CCI chart, bound to that chart for life.
 */
class CciRenderState {
    final CCIChart chart;
    public double cciValue;
    public float factor;
    public double typicalPrice;
    public double meanDeviation;
    public double smoothed;
    public float lineWidth;
    public double rawValue;

    CciRenderState(CCIChart cci) {
        chart = cci;
    }
}
