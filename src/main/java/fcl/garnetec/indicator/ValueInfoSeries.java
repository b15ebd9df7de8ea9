/*
 * Base for indicators whose source is a Series<ValueInfo>. setSource stores the series and starts
 * a full recalculate, and the accessors return bars by position from the start or from the end.
 * Without a source, getLength is -1 and the accessors return null.
 */
package fcl.garnetec.indicator;

import fcl.garnetec.ValueInfo;

public abstract class ValueInfoSeries extends Indicator {
    private Series<ValueInfo> values;

    public ValueInfoSeries(){
    }

    public void setSource(Object source) {
        values = (Series<ValueInfo>)source;
        recalculate();
    }

    public int getLength(){
        return values == null ? -1 : values.size();
    }

    public ValueInfo getRecent(int index){
        return values == null ? null : values.getFromEnd(index);
    }

    public ValueInfo getValueInfoAt(int index){
        return values == null ? null : values.getAt(index);
    }

    public Object getSourceData() {
        return values;
    }
}
