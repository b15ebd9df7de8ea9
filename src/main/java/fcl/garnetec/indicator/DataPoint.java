package fcl.garnetec.indicator;

/**
 * One row of computed output: one value and one y position per configured period, plus the
 * input it came from.
 */
public class DataPoint {
    public double[] values;
    public float[] yPositions;
    public double input;
    public float x;
}
