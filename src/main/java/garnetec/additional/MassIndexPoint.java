package garnetec.additional;

/**
 * Plain holder of an average, its upper and lower bounds, and their inputs.
 */
class StatisticsHolder {
    public float weight;
    public double average;
    public double upper;
    public double lower;
    public float multiplier;
    public double price;
}
