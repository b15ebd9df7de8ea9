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

    public void copyValues(ArrayList<ValueInfo> arrayList, ArrayList<ValueInfo> arrayList2) {
        arrayList.clear();
        for (ValueInfo valueInfo : arrayList2) {
            arrayList.add(valueInfo);
        }
    }

    public void appendLastValue(ArrayList<ValueInfo> arrayList, ArrayList<ValueInfo> arrayList2) {
        if (arrayList.size() != arrayList2.size()) {
            arrayList.add(arrayList2.get(arrayList2.size() - 1));
        }
    }
}
