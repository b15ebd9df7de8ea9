/*
 * Fields are public and start at zero; screen positions are float while the computed values are
 * double.
 */
package garnetec.additional;

/**
 * Plain holder of one mass index point: its averages, ratio, value and position.
 */
class MassIndexPoint {
    public float x;
    public double singleEma;
    public double doubleEma;
    public double ratio;
    public float y;
    public double massIndex;
}
