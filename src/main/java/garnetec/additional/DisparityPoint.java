/*
 * Holds five disparity values and five matching vertical positions, all sharing one x coordinate.
 */
package garnetec.additional;

class DisparityPoint {
    public double[] disparities = new double[5];
    public float[] yPositions = new float[5];
    public float x;
}
