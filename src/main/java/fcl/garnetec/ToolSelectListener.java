package fcl.garnetec;

import fcl.garnetec.setting.view.ToolSelectionListener;
import fcl.garnetec.tool.DrawTool;

// 팝업에서 선택한 도구를 ChartView의 선택 도구로 설정.
class ToolSelectListener implements ToolSelectionListener {
    final LongClickChecker chartView;

    ToolSelectListener(LongClickChecker chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onToolSelected(DrawTool dt) {
        this.chartView.chartView.setSelectedTool(dt);
    }

}
