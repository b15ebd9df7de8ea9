/*
 * Holds a value and its smoothed value, each with its own plotted y, sharing one x.
 */
package garnetec.additional;

class PviPoint {
    public float x;
    public float y;
    public double value;
    public float smoothedY;
    public double smoothed;
}
