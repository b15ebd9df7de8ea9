/*
 * Holds typical price, raw money flow, positive and negative flow and the resulting MFI value,
 * plus its plotted x and y, tied to its owning MFIChart.
 */
package garnetec.additional;

class MfiPoint {
    public double typicalPrice;
    public double rawMoneyFlow;
    public double positiveFlow;
    public double negativeFlow;
    public double mfi;
    public float x;
    public float y;
    final MFIChart chart;

    MfiPoint(MFIChart chart) {
        this.chart = chart;
    }
}
