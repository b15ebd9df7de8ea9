package fcl.garnetec.indicator;

/**
 * Exponential moving average with alpha = 2/(period+1). Subclasses supply getOutput (index from
 * start) and getInput (offset from end).
 */
public abstract class ExponentialAverage extends Indicator {
    private int period;

    private Double alpha;
    private Series<Double> values;

    public ExponentialAverage(int period) {
        setPeriod(period);
    }

    public void recalculate() {
        super.resetSeries();
        values = new Series<Double>();
        super.addSeries(values);

        if(getSourceData() == null || getLength() == 0) return;

        // Seeds with the first input. The output therefore starts at source index 1 and is one
        // shorter than the source.
        Double previous = getOutput(0);
        for(int i = 1, length = getLength(); i < length; i++){
            previous = getOutput(i) * alpha + previous * (1-alpha);
            values.add(previous);
        }
    }

    public void update(boolean append) {
        if(getSourceData() == null || getLength() == 0) return;
        if(!super.ensureSeries()) return;

        Double current = getInput(0);

        if(append) {
            // On append, blends the newest input with the previous last output (the seed, the first
            // input, while there is none).
            Double value = getLength() == 1 ? current : current * alpha + (values.size() == 0 ? getOutput(0) : values.getFromEnd(0)) * (1-alpha);
            values.add(value);
        } else if (values.size() > 0) {
            // On replace, blends with the output before the last one, so that repeated updates of
            // the same bar do not compound. A single input has no output to replace.
            Double value = values.size() <= 1 ? current : current * alpha + values.getFromEnd(1) * (1-alpha);
            values.setLast(value);
        }
    }

    public void setPeriod(int period) {
        this.period = period;
        // For example, period 9 gives alpha 0.2. Changing the period rebuilds the values.
        alpha = 2.0 / (period + 1);
        recalculate();
    }
}
