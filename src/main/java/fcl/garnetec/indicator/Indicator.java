/*
 * Base for chart indicators that keep their results as a list of Series<Double>, one entry per
 * output line. Subclasses supply the source, its length and two computation steps. recalculate
 * rebuilds everything through resetSeries then addSeries, and update changes only the newest
 * value. The read methods address a value by series index and by a position counted from the start
 * or an offset counted from the end. A missing series gives DEFAULT_VALUE or size 0 instead of an
 * exception, but only hasValueAt and hasValueFromEnd work before resetSeries has run once.
 */
package fcl.garnetec.indicator;

import fcl.garnetec.ValueInfo;

public abstract class Indicator {
    public static final double DEFAULT_VALUE = 0;
    private Series<Series<Double>> series;

    public abstract void recalculate();

    public abstract int getLength();

    public abstract Object getSourceData();

    public Indicator() {

    }

    public abstract void update(boolean append);

    public abstract void setSource(Object source);

    /**
     * True only when the series at seriesIndex exists and index lies in 0..size-1; it returns
     * false before any series list has been built.
     */
    public boolean hasValueAt(int index, int seriesIndex){
        if(series == null)
            return false;
        Series<Double> s = series.getAt(seriesIndex);
        if(s == null)
            return false;
        return index >= 0 && s.size() > index;
    }

    public boolean hasValueFromEnd(int offset, int seriesIndex){
        if(series == null)
            return false;
        Series<Double> s = series.getAt(seriesIndex);
        if(s == null)
            return false;
        // Turns the offset into a position from the start: with 5 values, offset 0 checks index 4,
        // and offset 5 gives -1, which hasValueAt rejects.
        final int index = s.size() - 1  - offset;
        return hasValueAt(index, seriesIndex);
    }

    public Double getValueFromEnd(int offset, int seriesIndex) {
        Series<Double> s = series.getAt(seriesIndex);
        if(s == null)
            return Indicator.DEFAULT_VALUE;
        else
            return s.getFromEnd(offset);
    }

    public Double getValueAt(int index, int seriesIndex){
        Series<Double> s = series.getAt(seriesIndex);
        if(s == null)
            return DEFAULT_VALUE;
        return s.getAt(index);
    }

    /**
     * Reads from the first series; offset 0 is its newest value.
     */
    public Double getValue(int offset) {
        return getValueFromEnd(offset, 0);
    }

    /**
     * Default hooks that return DEFAULT_VALUE; subclasses such as SmoothedSeries override them to
     * read their own source.
     */
    public Double getOutput(int index) {
        return DEFAULT_VALUE;
    }

    public Double getInput(int index) {
        return DEFAULT_VALUE;
    }

    public int getSize(){
        return getSizeAt(0);
    }

    public int getSizeAt(int seriesIndex){
        Series<Double> s = series.getAt(seriesIndex);
        if(s == null)
            return 0;
        return s.size();
    }

    /**
     * Replaces the output list with an empty one; addSeries needs this to have run first, so
     * recalculate implementations call it before adding their series.
     */
    public void resetSeries(){
        series = new Series<Series<Double>>();
    }

    public void addSeries(Series<Double> s){
        series.add(s);
    }

    public Series<Double> getFirstSeries(){
        return series.getAt(0);
    }

    public Series<Double> getSeriesAt(int index){
        return series.getAt(index);
    }

    /**
     * Called at the start of update: if no series exists yet, it runs a full recalculate and
     * returns false, so the caller skips the incremental step instead of applying it on top of the
     * fresh results.
     */
    public boolean ensureSeries(){
        if(series == null || series.size() == 0){
            recalculate();
            return false;
        }

        return true;
    }

    // Decodes a string obfuscated by XOR with two alternating keys
    public static String decodeString(String encoded) {
        // Walks from the last character backwards, XORing it with 0x48 and the one before it with
        // 0x26, then alternating, so the key depends on the distance from the end; the output has
        // the same length as the input.
        char[] decoded = new char[encoded.length()];
        for(int i = encoded.length() - 1; i >= 0; i--) {
            decoded[i] = (char)(encoded.charAt(i) ^ 0x48);

            if(--i < 0) break;
            decoded[i] = (char)(encoded.charAt(i) ^ 0x26);
        }

        return new String(decoded);
    }

    public ValueInfo getInfo(int index){ return null; }
    public ValueInfo getValueInfo(int index){ return null; }
}
