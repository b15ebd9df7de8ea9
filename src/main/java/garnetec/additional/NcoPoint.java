/*
 * Holds one double value and the x and y position it is plotted at.
 */
package garnetec.additional;

class NcoPoint {
    public float x;
    public float y;
    public double value;
}
