package fcl.garnetec.indicator;

/**
 * One row of computed output: one value and one ratio per configured period, plus the input it
 * came from.
 */
public class DataPoint {
    public double[] values;
    public float[] ratios;
    public double input;
    public float weight;
}
