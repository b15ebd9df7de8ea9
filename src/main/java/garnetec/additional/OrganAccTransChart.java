/*
 * Plots each bar's stockOrganAccTrans value as a single line, but only when the chart view's type
 * is 1. Snapshot processing copies that value for every bar into points, and realtime processing
 * rebuilds the whole list, so points mirrors dataList after each update. updateMaxMinValue,
 * onCalcXY and onDraw then range, place and join the visible points.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

public class OrganAccTransChart extends AdditionalChart {
    private static final int ZERO = 0;
    public static final String TITLE = SettingInfo.decodeString("");
    private ArrayList<OrganAccTransPoint> points = new ArrayList<>();

    public OrganAccTransChart(ChartView base) {
        super(base);
        flatRangeCentered = true;
        roundValues = true;
    }

    @Override
    public boolean isAvailable() {
        // Any other chart type leaves the points list empty.
        return chartView.getChartType() == 1;
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();

        // The list is cleared before this check, so an unavailable chart keeps no stale points.
        if (!isAvailable()) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            OrganAccTransPoint point = new OrganAccTransPoint(this);

            point.value = dataList.get(i).stockOrganAccTrans;
            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean add) {
        // add is ignored: the whole list is rebuilt from dataList on every update, a pass over all
        // bars each time.
        onProcessSnapshotData();
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);

        // Starting from opposite extremes lets the first visible value set both bounds; with no
        // points in range the bounds stay inverted.
        maxValue = -9999999999l;
        minValue = 9999999999l;

        for (int i = startIndex; i <= endIndex; ++i) {
            // Guards against an empty or shorter points list, as when the chart is unavailable.
            if (i < points.size()) {
                maxValue = Math.max(maxValue, points.get(i).value);
                minValue = Math.min(minValue, points.get(i).value);
            }
        }
    }

    @Override
    public String getTitle() {
        return ToolBoxPopup.xorDecode("");
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        int allLen = endIndex - startIndex + 1;

        for (int i = 0; i < allLen; ++i) {
            OrganAccTransPoint point = points.get(startIndex + i);

            // Slot center: with left 0 and itemWidth 8, the first visible point sits at x 4.
            point.x = chartRect.left + itemWidth * (i + 0.5f);
            point.y = getYPositionByValue(point.value);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setColor(settings.get(0).color);
        linePaint.setStrokeWidth(settings.get(0).width);

        // Joins each point to the next, so the last segment ends at endIndex.
        for (int i = startIndex; i <= endIndex - 1; i++ ) {
            OrganAccTransPoint point = points.get(i);
            OrganAccTransPoint nextPoint = points.get(i + 1);

            canvas.drawLine(point.x, point.y, nextPoint.x,
                    nextPoint.y, linePaint);
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        // One line style: green, width 2.
        list.add(new SettingInfo(SettingInfo.decodeString(
                ""), SettingInfo.Type.LINE, 0, Color.rgb(0, 128, 0), 2f,
                false));
        return list;
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float leftX, float topY) {
        settingBox.begin(canvas, leftX, topY).addText(getTitle()).end();
    }

}
