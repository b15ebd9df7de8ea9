package garnetec.additional;

class NviPoint {
    public float x;
    public float y;
    public double value;
    public float signalY;
    public double ema;
}
