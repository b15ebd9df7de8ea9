/*
 * Holds one ratio and its plotted x and y, filled and drawn by VolumeRatioChart.
 */
package garnetec.additional;

class RatioPoint {
    public double ratio;
    public float x;
    public float y;
}
