/*
 * Plain holder of a double min/max amount range and float thickness, gap and scale, with no
 * behaviour.
 */
package garnetec.additional;

class SeriesStyle {
    public double minAmount;
    public double maxAmount;
    public float thickness;
    public float gap;
    public float scale;
}
