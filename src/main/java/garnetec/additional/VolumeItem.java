/*
 * One bar's drawing record; both five-slot arrays are allocated per item, with maYs the same
 * length as maValues.
 */
package garnetec.additional;

import fcl.garnetec.ValueInfo;

class VolumeItem {
    public int color;
    public ValueInfo info;
    public float centerX;
    public float leftX;
    public float rightX;
    public float topY;
    public double[] maValues = new double[5];
    public float[] maYs = new float[5];
}
