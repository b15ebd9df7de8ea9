/*
 * Builds a two-line stochastic from a ValueInfo series by chaining indicators. The smoothed line
 * of a RawStochastic becomes series 0 (INDEX_K), and a SmoothedSeries with emaPeriod over that
 * line becomes series 1 (INDEX_D). update forwards to both in that order, so the raw values and
 * their first smoothing are current before the second smoothing reads them.
 */
package fcl.garnetec.indicator;

public class SlowStochastic extends ValueInfoSeries {
    private int period;
    private int smoothPeriod;
    private int emaPeriod;
    private SmoothedSeries ema;
    private RawStochastic rsv;

    public RawStochastic getRawStochastic(){ return this.rsv; }

    public static final int INDEX_K = 0;
    public static final int INDEX_D = 1;

    public SlowStochastic(int period, int smoothPeriod, int emaPeriod) {
        configure(period, smoothPeriod, emaPeriod);
    }

    public void recalculate() {
        resetSeries();

        if(getSourceData() == null) return;

        if(getLength() < period) return;

        rsv = new RawStochastic(period, smoothPeriod);
        rsv.setSource(getSourceData());
        // Takes the RawStochastic's smoothed series by reference, so when rsv updates and extends
        // it, ema reads the new values.
        Series<Double> rsv_ = rsv.getSeriesAt(RawStochastic.MODE_SECONDARY);
        addSeries(rsv_);

        SmoothedSeries emaData = new SmoothedSeries(emaPeriod);
        emaData.setSource(rsv_);
        ema = emaData;

        addSeries(emaData.getFirstSeries());
    }

    public void configure(int period, int smoothPeriod, int emaPeriod) {
        this.period = period;
        this.smoothPeriod = smoothPeriod;
        this.emaPeriod = emaPeriod;

        recalculate();
    }

    public void update(boolean append) {
        if(getSourceData() == null || getLength() == 0) return;
        if(!ensureSeries()) return;

        // Order matters: ema reads the line that rsv.update has just changed.
        rsv.update(append);
        ema.update(append);
    }

    public void setSource(Object source) {
        super.setSource(source);
        recalculate();
    }
}
