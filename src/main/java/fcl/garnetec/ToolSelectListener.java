/*
 * Passes the tool picked in the popup back to the chart as its selected tool, reaching the chart
 * through the long-click checker that created this listener.
 */
package fcl.garnetec;

import fcl.garnetec.setting.view.ToolSelectionListener;
import fcl.garnetec.tool.DrawTool;

// 팝업에서 선택한 도구를 ChartView의 선택 도구로 설정.
class ToolSelectListener implements ToolSelectionListener {
    final LongClickChecker longClickChecker;

    ToolSelectListener(LongClickChecker longClickChecker) {
        this.longClickChecker = longClickChecker;
    }

    @Override
    public void onToolSelected(DrawTool dt) {
        this.longClickChecker.chartView.setSelectedTool(dt);
    }

}
