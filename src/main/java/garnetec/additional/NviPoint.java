/*
 * Holds a value and its signal, each with its own plotted y, sharing one x.
 */
package garnetec.additional;

class NviPoint {
    public float x;
    public float valueY;
    public double value;
    public float signalY;
    public double signal;
}
