/*
 * Draws classic pivot levels as five connected lines over the price chart: a pivot, two resistance
 * levels and two support levels. Each bar's levels come from the previous bar's high, low and
 * close. onProcessSnapshotData rebuilds every level, and onProcessRealtimeData adds or refreshes
 * only the last bar. updateMaxMinValue widens the shared value range so every level fits. onCalcXY
 * turns the levels into screen points, and onDraw joins the points of neighbouring bars. dataList
 * must stay index-aligned with valueList, because every method indexes both with the same bar
 * number.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class PivotChart extends OverlayChart {
    public final static String TITLE  = SubChart.decode("");
    /**
     * Positions in settingList for each level's color and width. They must match the order in
     * which getDefaultSettingInfoStatic adds the five line entries.
     */
    private final static int RESIST2_INDEX = 0;
    private final static int RESIST1_INDEX = 1;
    private final static int PIVOT_INDEX = 2;
    private final static int SUPPORT1_INDEX = 3;
    private final static int SUPPORT2_INDEX = 4;

    /**
     * Holds one entry per bar of valueList at the same index. Entry 0 keeps all levels at zero
     * because it has no previous bar to derive them from.
     */
    private ArrayList<DataInfo> dataList = new ArrayList<>();

    @Override
    public String getTitle() {
        return ChartSettingData.xorDecode("");
    }

    public PivotChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void onCalcXY(RectF area) {
        super.onCalcXY(area);
        for (int i = startIndex; i <= endIndex; i++) {
            DataInfo dataInfo = dataList.get(i);
            // The x value is the centre of the bar's slot. For example, with chartRect.left 0,
            // itemWidth 10 and the bar two places after startIndex, x = 10 * 2.5 = 25.
            dataInfo.x = chartRect.left + itemWidth * ((i - startIndex) + 0.5f);
            // Screen positions are cached here so that onDraw only connects stored points.
            dataInfo.pivotY = getYPositionByValue(dataInfo.pivot);
            dataInfo.resist2Y = getYPositionByValue(dataInfo.resist2);
            dataInfo.resist1Y = getYPositionByValue(dataInfo.resist1);
            dataInfo.support1Y = getYPositionByValue(dataInfo.support1);
            dataInfo.support2Y = getYPositionByValue(dataInfo.support2);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        // A new bar gets a fresh slot. Otherwise the last slot is recomputed in place, which keeps
        // dataList the same length as valueList.
        if (isNewData) {
            dataList.add(new DataInfo());
        }

        int index = dataList.size() - 1;
        // With only one bar there is no previous bar, so its levels stay zero.
        if (index == 0) {
            return;
        }

        // Pivot levels of a bar are derived from the previous bar
        ValueInfo lastValue = valueList.get(index - 1);
        DataInfo dataInfo = dataList.get(index);
        // Worked example: previous high 110, low 100 and close 105 give pivot 105, resist2 115,
        // resist1 110, support1 100 and support2 95.
        dataInfo.pivot = (lastValue.high + lastValue.low + lastValue.close) / 3.0;
        dataInfo.resist2 = dataInfo.pivot + lastValue.high - lastValue.low;
        dataInfo.resist1 = dataInfo.pivot * 2.0 - lastValue.low;
        dataInfo.support1 = dataInfo.pivot * 2.0 - lastValue.high;
        dataInfo.support2 = dataInfo.pivot - lastValue.high + lastValue.low;
    }

    @Override
    public void onProcessSnapshotData() {
        // Rebuilds every entry from scratch with the same formulas as the realtime path, so the
        // two paths give identical levels.
        dataList.clear();
        for (int i = 0; i < valueList.size(); i++) {
            DataInfo dataInfo = new DataInfo();
            if (i != 0) {
                ValueInfo lastValue = valueList.get(i - 1);
                dataInfo.pivot = (lastValue.high + lastValue.low + lastValue.close) / 3.0;
                dataInfo.resist2 = dataInfo.pivot + lastValue.high - lastValue.low;
                dataInfo.resist1 = dataInfo.pivot * 2.0 - lastValue.low;
                dataInfo.support1 = dataInfo.pivot * 2.0 - lastValue.high;
                dataInfo.support2 = dataInfo.pivot - lastValue.high + lastValue.low;
            }
            dataList.add(dataInfo);
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        settingBox.begin(canvas, x, y)
                .addColor(settingList.get(RESIST2_INDEX).color).addText(ChartSettingData.xorDecode(""))
                .addColor(settingList.get(RESIST1_INDEX).color).addText(SubChart.decode(""))
                .addColor(settingList.get(PIVOT_INDEX).color).addText(ChartSettingData.xorDecode(""))
                .addColor(settingList.get(SUPPORT1_INDEX).color).addText(SubChart.decode(""))
                .addColor(settingList.get(SUPPORT2_INDEX).color).addText(ChartSettingData.xorDecode(""))
                .end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each pass draws a segment from bar i to bar i+1, so the loop stops one short of
        // endIndex. Bar 0 is skipped because its zero levels would pull the lines down to zero.
        for (int i = startIndex; i < endIndex; i++) {
            if (i == 0) {
                continue;
            }

            DataInfo currentInfo = dataList.get(i);
            DataInfo nextInfo = dataList.get(i + 1);

            // The shared paint is reconfigured before every line because each level has its own
            // color and stroke width.
            paint.setColor(settingList.get(RESIST2_INDEX).color);
            paint.setStrokeWidth(settingList.get(RESIST2_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.resist2Y, nextInfo.x, nextInfo.resist2Y, paint);

            paint.setColor(settingList.get(RESIST1_INDEX).color);
            paint.setStrokeWidth(settingList.get(RESIST1_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.resist1Y, nextInfo.x, nextInfo.resist1Y, paint);

            paint.setColor(settingList.get(PIVOT_INDEX).color);
            paint.setStrokeWidth(settingList.get(PIVOT_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.pivotY, nextInfo.x, nextInfo.pivotY, paint);

            paint.setColor(settingList.get(SUPPORT1_INDEX).color);
            paint.setStrokeWidth(settingList.get(SUPPORT1_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.support1Y, nextInfo.x, nextInfo.support1Y, paint);

            paint.setColor(settingList.get(SUPPORT2_INDEX).color);
            paint.setStrokeWidth(settingList.get(SUPPORT2_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.support2Y, nextInfo.x, nextInfo.support2Y, paint);
        }
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        // The five entries are added in the order resist2, resist1, pivot, support1, support2,
        // which the *_INDEX constants rely on.
        list.add(new SettingInfo(SubChart.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(244, 169, 225), 3, false));
        list.add(new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.LINE, 0f, Color.rgb(166, 162, 247), 3, false));
        list.add(new SettingInfo(SubChart.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(157, 222, 243), 3, false));
        list.add(new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.LINE, 0f, Color.rgb(162, 236, 176), 3, false));
        list.add(new SettingInfo(SubChart.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(255, 187, 160), 3, false));
        return list;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {

    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void updateMaxMinValue(int sIndex, int eIndex) {
        super.updateMaxMinValue(sIndex, eIndex);
        // Widens the range set by the base class so that every visible level stays on screen. Bar
        // 0 is skipped because its zero levels would stretch the range down to zero.
        for (int i = startIndex; i <= endIndex; i++) {
            if (i == 0) {
                continue;
            }

            maxValue = Math.max(maxValue, dataList.get(i).pivot);
            minValue = Math.min(minValue, dataList.get(i).pivot);
            maxValue = Math.max(maxValue, dataList.get(i).resist2);
            minValue = Math.min(minValue, dataList.get(i).resist2);
            maxValue = Math.max(maxValue, dataList.get(i).resist1);
            minValue = Math.min(minValue, dataList.get(i).resist1);
            maxValue = Math.max(maxValue, dataList.get(i).support1);
            minValue = Math.min(minValue, dataList.get(i).support1);
            maxValue = Math.max(maxValue, dataList.get(i).support2);
            minValue = Math.min(minValue, dataList.get(i).support2);
        }
    }

    public static class DataInfo {
        /**
         * Price levels derived from the previous bar's prices.
         */
        public double pivot;
        public double resist2;
        public double resist1;
        public double support1;
        public double support2;

        /**
         * Screen coordinates filled in by onCalcXY.
         */
        public float x;
        public float pivotY;
        public float resist2Y;
        public float resist1Y;
        public float support1Y;
        public float support2Y;
    }
}
