package garnetec.additional;

class OrganTransPoint {
    public long value;
    public float barTop;
    public float barBottom;
    public float x;
    public float y;
    public int index;
    final OrganTransChart chart;

    OrganTransPoint(OrganTransChart chart) {
        this.chart = chart;
    }
}
