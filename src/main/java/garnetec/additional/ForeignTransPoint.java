package garnetec.additional;

class ForeignTransPoint {
    public long value;
    public float barTop;
    public float barBottom;
    public float x;
    public float y;
    public int index;
    final ForeignTransChart chart;

    ForeignTransPoint(ForeignTransChart chart) {
        this.chart = chart;
    }
}
