/*
 * Holds an RVI value, its plotted x and y, and the up and down deviations and averages behind it.
 */
package garnetec.additional;

class RviPoint {
    public double rvi;
    public float x;
    public float y;
    public double upDeviation;
    public double downDeviation;
    public double upAverage;
    public double downAverage;
}
