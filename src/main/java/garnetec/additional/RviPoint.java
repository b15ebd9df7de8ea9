package garnetec.additional;

class RviPoint {
    public double value;
    public float x;
    public float y;
    public double ratio;
    public double smooth;
    public double ema;
    public double signal;
}
