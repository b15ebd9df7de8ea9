/*
 * Turns on chart mode 2 in the view while this overlay is active and turns it off on clear; the
 * overlay computes and draws nothing of its own and shows no setting box.
 */
package fcl.garnetec.overlay;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.setting.SubChartBundle;

import java.util.List;

public class LogChart extends OverlayChart {
    public static final String TITLE = LegendPainter.decodeString("");

    public LogChart(ChartView chartView) {
        super(chartView);
        drawingSettingBox = false;
    }

    @Override
    public void onProcessSnapshotData() {

    }

    @Override
    public void onProcessRealtimeData(boolean isNewBar) {

    }

    @Override
    public String getTitle() {
        return SubChartBundle.decodeString("");
    }

    @Override
    public void onStartChart(List<ValueInfo> valueInfos) {
        super.onStartChart(valueInfos);
        // The mode switch is tied to the chart's lifecycle, so onClearChart must run to undo it.
        chartView.requestChartMode(2, true);
    }

    @Override
    public void onClearChart() {
        super.onClearChart();
        chartView.requestChartMode(2, false);
    }
}
