/*
 * Plain holder of a float left position, a double tick value and a float tick spacing, with no
 * behaviour.
 */
package garnetec.additional;

class PriceBounds {
    public float left;
    public double tickValue;
    public float tickSpacing;
}
