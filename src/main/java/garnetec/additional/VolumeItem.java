package garnetec.additional;

import fcl.futurewizchart.ValueInfo;

class MultiLinePoint {
    public int skipVolume;
    public ValueInfo skipInfo;
    public float x;
    public float y;
    public float top;
    public float bottom;
    public double[] lineValues = new double[5];
    public float[] lineYs = new float[5];
}
