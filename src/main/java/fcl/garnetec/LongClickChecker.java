/*
 * Runs as a delayed long-press check on the chart. If the finger has stayed near its down point,
 * it gathers drawn tools whose bounds contain the touch. A single hit is selected directly,
 * several go to a ToolBoxPopup, and the pending callback is then removed.
 */
package fcl.garnetec;

import android.graphics.RectF;

import fcl.garnetec.setting.view.ToolBoxPopup;
import fcl.garnetec.tool.DrawTool;

import java.util.ArrayList;
import java.util.List;

// 롱 클릭시 그 위치의 도형 팝업으로 띄우기
class LongClickChecker implements Runnable {
    final ChartView chartView;

    LongClickChecker(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void run() {
        // Each axis must stay under 30 units from the down point, so a move of 10 by 35 cancels
        // the long press.
        if (Math.abs(this.chartView.touchPoint.x - this.chartView.touchDownX) < 30
                && Math.abs(this.chartView.touchPoint.y - this.chartView.touchDownY) < 30) {
            List<DrawTool> selectedTools = new ArrayList<DrawTool>();
            for (DrawTool dt : this.chartView.drawTools) {
                RectF rt = dt.getBounds();
                // Tools with no bounds cannot be hit and are skipped.
                if (rt == null)
                    continue;

                // 저장된 도구중 이번에 롱클릭한 부분을 포함하는 도구들에 대해
                if (rt.contains(this.chartView.touchPoint.x, this.chartView.touchPoint.y)) {
                    selectedTools.add(dt); // 롱클릭 가능한 도구에 add
                }
            }

            if (selectedTools.size() == 1) { // 1개면 그냥 바로 선택.
                this.chartView.setSelectedTool(selectedTools.get(0));
            } else if (selectedTools.size() > 1) { // 2개 이상이면 선택할 수 있도록 팝업으로 표시
                int popupX = (int) this.chartView.getProcessedTouchX(this.chartView.touchPoint.x);
                // The popup y is the processed touch y minus the view height; a processed y of 400
                // in a 1000-high view gives -600.
                int popupY = (int) (-(this.chartView.getHeight()) + this.chartView.getProcessedTouchY(this.chartView.touchPoint.y));

                new ToolBoxPopup(this.chartView.getContext(), selectedTools, new ToolSelectListener(this)).showAt(this.chartView, popupX, popupY);
            }
        }
        this.chartView.removeCallbacks(this.chartView.longClickAction);
    }

}
