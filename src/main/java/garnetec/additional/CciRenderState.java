/*
 * Plain holder of doubles for one calculation plus float x and y positions, bound at construction
 * to the CCIChart passed in; it has no behaviour.
 */
package garnetec.additional;

class CciRenderState {
    final CCIChart chart;
    public double cciValue;
    public float y;
    public double scaledMeanDeviation;
    public double average;
    public double deviation;
    public float x;
    public double typicalPrice;

    CciRenderState(CCIChart cci) {
        chart = cci;
    }
}
