/*
 * Holds one double value and the x and y position it is plotted at.
 */
package garnetec.additional;

class ValuePoint {
    public double value;
    public float x;
    public float y;
}
