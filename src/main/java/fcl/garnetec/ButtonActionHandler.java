/*
 * Maps each chart action-bar button tag to a ChartView operation. Drawing buttons start tool
 * drawing with a new tool object bound to the same chart. The other buttons call chart methods or
 * delegates, each case returns at once, and unlisted tags do nothing.
 */
package fcl.garnetec;

import fcl.garnetec.tool.PriceLineTool;
import fcl.garnetec.tool.RangeSelectionTool;
import fcl.garnetec.tool.ToolTypeSetting;

// 각 버튼을 눌렀을 때의 행동.
class ButtonActionHandler implements ButtonTagListener {
    /**
     * The chart that every button action acts on, fixed at construction.
     */
    final ChartView chartView;

    ButtonActionHandler(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onButtonTag(ChartCustomActionLayout.ButtonTag buttonTag) {
        switch (buttonTag) {
            case FIBONACCI_RETRACEMENT:
                // The four analysis tools all use ToolTypeSetting and differ only in their Type
                // value.
                chartView.startToolDrawing(new ToolTypeSetting(this.chartView, ToolTypeSetting.Type.FIBONACCI_RETRACEMENT)); // 피보나치 되돌림
                return;
            case ABC_WAVE:
                chartView.startToolDrawing(new ToolTypeSetting(this.chartView, ToolTypeSetting.Type.ABC_WAVE)); // A.B.C 파동
                return;
            case PYTHAGORAS_ANGLE:
                chartView.startToolDrawing(new ToolTypeSetting(this.chartView, ToolTypeSetting.Type.PYTHAGORAS_ANGLE)); // 피타고라스 각도
                return;
            case PYTHAGORAS_SUPPORT:
                chartView.startToolDrawing(new ToolTypeSetting(this.chartView, ToolTypeSetting.Type.PYTHAGORAS_SUPPORT)); // 피타고라스 지지저항
                return;
            case ALARM: // 사용자 알림 - 말풍선 버튼 클릭
                // The alarm delegate is optional, so a click without one attached is ignored.
                if (this.chartView.chartDelegate != null) {
                    this.chartView.chartDelegate.onAlarmButtonClicked(this.chartView, this.chartView.alarmData);
                }
                return;
            case TEXT: // 텍스트 - '글자' 버튼 클릭
                this.chartView.onTextButtonClicked();
                return;
            case PRICE_LINE: // 가격선
                // Price line and range selection have their own tool classes rather than a
                // ToolTypeSetting type.
                chartView.startToolDrawing(new PriceLineTool(this.chartView)); // 가격선
                return;
            case RANGE_SELECTION: // 범위 선택
                chartView.startToolDrawing(new RangeSelectionTool(this.chartView)); // 범위선택 추가
                return;
            case RESET: // 초기화 - 초기화 버튼 클릭
                this.chartView.resetChart();
                return;
            case ERASER: // 전체삭제 - 지우개 버튼 클릭
                chartView.onEraserButtonClicked();
                return;
            case EDIT_SHAPE: // 도형 편집
                // Appearance editing works on the selected tool's info, so with nothing selected
                // the click has no effect.
                if (chartView.selectedTool != null) {
                    this.chartView.settingDelegate.changeToolAppearance(chartView.selectedTool.getInfo());
                }
                return;
            case ERASER_CLOSE: // 전체삭제 닫기 - 지우개 X 버튼 클릭
                chartView.onEraserCloseButtonClicked();
                return;
            default:
                return;
        }
    }

}
