/*
 * For each bar of a ValueInfo series, computes where the close sits between the lowest low and the
 * highest high of the last period bars, scaled from 0 to 100. Series 0 holds these values starting
 * at bar period-1. Series 1 is a SmoothedSeries exponential average of them using smoothPeriod.
 * update recomputes only the newest raw value and then lets the smoothed series follow with the
 * same append flag.
 */
package fcl.garnetec.indicator;

public class RawStochastic extends ValueInfoSeries {
    private int period;
    private int smoothPeriod;
    private Series<Double> rsvSeries;
    private SmoothedSeries smoothed;

    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;

    public RawStochastic(int period, int smoothPeriod) {
        setPeriods(period, smoothPeriod);
    }

    public void setPeriods(int P, int D) {
        period = P;
        smoothPeriod = D;
        recalculate();
    }

    public void recalculate() {
        super.resetSeries();

        // With fewer than period bars no series is built; a later update then reaches
        // ensureSeries, which retries this method.
        if(getSourceData() == null || getLength() < period) return;

        Series<Double> rsv = new Series<Double>();
        computeRsv(rsv, period);

        this.rsvSeries = rsv;
        super.addSeries(this.rsvSeries);
        // The smoothed series reads rsvSeries directly, so it sees the values that update later
        // adds to or sets on rsvSeries.
        SmoothedSeries smoothedRsv = new SmoothedSeries(smoothPeriod);
        smoothedRsv.setSource(this.rsvSeries);
        this.smoothed = smoothedRsv;

        super.addSeries(smoothedRsv.getFirstSeries());
    }

    public void update(boolean append) {
        if(getSourceData() == null || getLength() == 0) return;
        if(!super.ensureSeries()) return;

        Double value = computeLatestRsv();
        if(append)
            rsvSeries.add(value);
        else
            rsvSeries.setLast(value);

        smoothed.update(append);
    }

    private void computeRsv(Series<Double> s, int P) {
        for(int i = P - 1, length = getLength();i < length;i++){
            Double low = lowestLow(i, P);
            Double high = highestHigh(i, P);

            // The comparison is made in float, so doubles that differ only below float precision
            // also count as a flat window and give 100.
            if(low.floatValue() == high.floatValue()){ // Avoid division by zero
                s.add(100.0);
            }else{ // Typical case
                // Example: low 10, high 20, close 15 gives (15-10)*100/10 = 50.
                Double value = (getValueInfoAt(i).close - low) * 100 / (high - low);
                s.add(value);
            }
        }
    }

    /**
     * Scans bars i-P+1 through i, so it needs i >= P-1; highestHigh below scans the same window.
     */
    public Double lowestLow(int i, int P) {
        Double result = getValueInfoAt(i).low;

        for (int k = i; k > i - P; --k)
            if (result > getValueInfoAt(k).low)
                result = getValueInfoAt(k).low;

        return result;
    }

    public Double highestHigh(int i, int P) {
        Double result = getValueInfoAt(i).high;

        for (int k = i; k > i - P; --k)
            if (result < getValueInfoAt(k).high)
                result = getValueInfoAt(k).high;

        return result;
    }

    public void setSource(Object source) {
        super.setSource(source);
        recalculate();
    }

    /**
     * getRecent(0) is the same bar as index length-1, so the result matches what computeRsv gives
     * for the last bar.
     */
    private Double computeLatestRsv(){
        int i = getLength()-1;

        Double low = lowestLow(i, period);
        Double high = highestHigh(i, period);

        if(high.floatValue() == low.floatValue())
            return 100.0;
        else
            return (getRecent(0).close - low) * 100 / (high - low);
    }
}
