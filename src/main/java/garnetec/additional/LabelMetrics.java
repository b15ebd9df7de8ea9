/*
 * Plain holder of a float width and height and a double value, with no behaviour.
 */
package garnetec.additional;

class LabelMetrics {
    public float labelWidth;
    public float labelHeight;
    public double labelValue;
}
