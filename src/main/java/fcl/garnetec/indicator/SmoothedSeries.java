/*
 * Exponential average over a Series<Double>, supplying the hooks that ExponentialAverage reads.
 * getOutput counts positions from the start and serves recalculate. getInput counts from the end,
 * with offset 0 the newest value, and serves update.
 */
package fcl.garnetec.indicator;

public class SmoothedSeries extends ExponentialAverage {
    private Series<Double> values2;

    /**
     * The super constructor already runs recalculate, which returns early because no source is set
     * yet.
     */
    public SmoothedSeries(int period) {
        super(period);
    }

    public Double getInput(int index){
        return values2.getFromEnd(index);
    }

    public Double getOutput(int index){
        return values2.getAt(index);
    }

    public Object getSourceData(){
        return values2;
    }

    public void setSource(Object source) {
        this.values2 = (Series<Double>)source;
        recalculate();
    }

    public int getLength(){
        return values2.size();
    }
}
