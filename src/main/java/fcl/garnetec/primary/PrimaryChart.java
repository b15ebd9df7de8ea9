/*
 * Base for the main price charts: it marks them always available and provides helpers that fill or
 * extend one ValueInfo list from another.
 */
package fcl.garnetec.primary;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.overlay.OverlayChart;

import java.util.ArrayList;

public abstract class PrimaryChart extends OverlayChart {
    @Override
    public final boolean isAvailable() {
        return true;
    }

    public PrimaryChart(ChartView chartView) {
        super(chartView);
    }

    /**
     * Clears the target and adds the same ValueInfo references, so both lists share objects.
     */
    public void copyValues(ArrayList<ValueInfo> toValues, ArrayList<ValueInfo> fromValues) {
        toValues.clear();
        for (ValueInfo valueInfo : fromValues) {
            toValues.add(valueInfo);
        }
    }

    /**
     * Appends only the final source element when the sizes differ, so a gap of more than one item
     * still gains just one.
     */
    public void appendLastValue(ArrayList<ValueInfo> toValues, ArrayList<ValueInfo> fromValues) {
        if (toValues.size() != fromValues.size()) {
            toValues.add(fromValues.get(fromValues.size() - 1));
        }
    }
}
