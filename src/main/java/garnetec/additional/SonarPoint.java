/*
 * Holds ema, diff and signal values, with plotted y for diff and signal at a shared x.
 */
package garnetec.additional;

class SonarPoint {
    public double ema;
    public double diff;
    public double signal;
    public float x;
    public float diffY;
    public float signalY;
}
