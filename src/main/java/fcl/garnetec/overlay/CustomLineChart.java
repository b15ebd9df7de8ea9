/*
 * Draws horizontal reference lines at fixed values given by the caller, each tied to a line
 * setting that controls whether it shows and its color and width. Callers add LineInfo entries,
 * onCalcXY maps each value to a y coordinate, and onDraw draws the line across the chart with an
 * optional name label on the left and the formatted value on the right. It does no data processing
 * of its own; its settings come either from a delegate or from the base class defaults, chosen in
 * setDelegate.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

//自定义线
public class CustomLineChart extends OverlayChart {

    /**
     * One horizontal line: the setting entry that styles it, an optional label, its value, and the
     * y position cached by onCalcXY.
     */
    public static class LineInfo {
        public int lineSettingIndex;
        public String name;
        public double value;
        public float y;

        public LineInfo(int lineSettingIndex, String name, double value) {
            this.lineSettingIndex = lineSettingIndex;
            this.name = name;
            this.value = value;
        }
    }

    public static final String TITLE = ValueInfo.xorDecode("");
    private ArrayList<LineInfo> lineInfos = new ArrayList<>();
    private final TextLabel labelDrawer = new TextLabel(chartView.getContext());

    public void addInfo(LineInfo... infos) {
        for (LineInfo info : infos) {
            lineInfos.add(info);
        }
    }

    public void clearInfo() {
        lineInfos.clear();
    }

    /**
     * Removes every line whose setting index matches any of the given indexes. j is stepped back
     * after a removal so the element shifted into slot j is checked too; for example lines with
     * indexes 1, 1, 2 and argument 1 leave only the index-2 line.
     */
    public void clearInfo(int... settingIndexes) {
        for (int j = 0; j < lineInfos.size(); j++) {
            for (int settingIndex : settingIndexes) {
                if (lineInfos.get(j).lineSettingIndex == settingIndex) {
                    lineInfos.remove(j);
                    j--;
                    break;
                }
            }
        }
    }

    /**
     * Line values are fixed by the caller, so incoming data needs no processing here.
     */
    @Override
    public void onProcessRealtimeData(boolean append) {
    }

    @Override
    public void onProcessSnapshotData() {
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);
        for (LineInfo lineInfo : lineInfos) {
            lineInfo.y = getYPositionByValue(lineInfo.value);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.reset();
        for (LineInfo info : lineInfos) {

            //小于最小值或大于最大值的丢弃
            if (info.value < minValue || info.value > maxValue) {
                continue;
            }

            // Only lines whose setting is checked are drawn; unchecked lines stay stored and
            // reappear once checked.
            if (settingInfos.get(info.lineSettingIndex).checked) {
                paint.setColor(settingInfos.get(info.lineSettingIndex).color);
                paint.setStrokeWidth(settingInfos.get(info.lineSettingIndex).width);

                canvas.drawLine(chartRect.left, info.y, chartRect.right, info.y, paint);

                //色块与名称
                labelDrawer.textColor = -1;
                labelDrawer.backgroundColor = settingInfos.get(info.lineSettingIndex).color;
                labelDrawer.gravity = 19;
                // The left-hand name label is drawn only when a name is set, while the value label
                // on the right is drawn for every visible line.
                if (!TextUtils.isEmpty(info.name)) {
                    labelDrawer.reset();
                    labelDrawer.draw(canvas, chartRect.left, info.y, info.name);
                }
                String value = ChartColors.formatNumber(info.value, chartView.getOverlayNumberFractionDigit());

                labelDrawer.measure(ValueInfo.xorDecode(""));
                // The value label starts 5 pixels past the chart's right edge, outside the
                // plotting area.
                labelDrawer.draw(canvas, chartRect.right + 5, info.y, value);
            }
        }
    }

    public CustomLineChart(ChartView kLineView) {
        super(kLineView);
        auxiliary = true;
    }

    @Override
    public String getTitle() {
        return SubChart.decodeString("");
    }

    public interface CustomLineChartDelegate {
        public List<SettingInfo> getDefaultSettingInfo();
    }

    private CustomLineChartDelegate delegate;

    /**
     * Setting a delegate also replaces the active settings with the new source's defaults, so any
     * current setting values are discarded.
     */
    public void setDelegate(CustomLineChartDelegate delegate) {
        this.delegate = delegate;
        if (delegate == null) {
            settingInfos = super.getDefaultSettingInfo();
        } else {
            settingInfos = delegate.getDefaultSettingInfo();
        }
    }

    /**
     * Uses the same source as setDelegate: the delegate's list when one is set, otherwise the base
     * class defaults.
     */
    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        if (delegate == null) {
            return super.getDefaultSettingInfo();
        } else {
            return delegate.getDefaultSettingInfo();
        }
    }
}
