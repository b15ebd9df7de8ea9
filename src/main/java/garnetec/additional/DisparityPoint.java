package garnetec.additional;

class DisparityPoint {
    public double[] closes = new double[5];
    public float[] ratios = new float[5];
    public float value;
}
