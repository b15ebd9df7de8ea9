package garnetec.additional;

class MfiPoint {
    public double typicalPrice;
    public double moneyFlow;
    public double positiveFlow;
    public double negativeFlow;
    public double flowSum;
    public float x;
    public float y;
    final MFIChart chart;

    MfiPoint(MFIChart chart) {
        this.chart = chart;
    }
}
