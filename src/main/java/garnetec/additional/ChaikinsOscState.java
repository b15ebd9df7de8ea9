package garnetec.additional;

class FourValuePoint {
    public float x;
    public float y;
    public double value;
    public double signal;
    public double upper;
    public double lower;
}
