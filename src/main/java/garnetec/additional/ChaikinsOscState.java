/*
 * Mutable holder for one computed point: its screen x and y plus the adl, fastEma, slowEma and
 * oscillator values.
 */
package garnetec.additional;

class ChaikinsOscState {
    public float x;
    public float y;
    public double adl;
    public double fastEma;
    public double slowEma;
    public double oscillator;
}
