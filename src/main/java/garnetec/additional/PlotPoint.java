/*
 * Holds one double value and the x and y position it is plotted at.
 */
package garnetec.additional;

class PlotPoint {
    public double value;
    public float x;
    public float y;
}
