package garnetec.additional;

class TrixPoint {
    public double trix;
    public double ema;
    public float x;
    public float y;
    public float signalY;
    final TRIXChart chart;

    TrixPoint(TRIXChart chart) {
        this.chart = chart;
    }
}
