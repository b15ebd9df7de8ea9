/*
 * Computes a change line as each bar's close minus the close a set number of bars earlier, and
 * draws it against a gray base line at zero. Snapshot processing rebuilds one NcoPoint per bar,
 * and realtime processing appends or refreshes only the last one, keeping points index-aligned
 * with dataList. updateMaxMinValue, onCalcXY and onDraw then turn the visible part into a range,
 * pixel positions and line segments. The period comes from the single setting and is kept at least
 * 1.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class NCOChart extends AdditionalChart {
    private static final int ZERO_VALUE = 0;
    public static final int BASE_LINE_VALUE =
            ZERO_VALUE;
    public static final String TITLE = SubChart.decodeString("");
    /**
     * Index-aligned with dataList; warm-up entries keep the value a new NcoPoint starts with.
     */
    private ArrayList<NcoPoint> points = new ArrayList<>();
    private float baseLineY;
    public static final int BASE_LINE_WIDTH = 3;
    public static final int BASE_LINE_COLOR = Color.rgb(128, 128, 128);

    public NCOChart(ChartView base) {
        super(base);

        roundValues = true;
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();

        for (int i = 0; i < dataList.size(); i++) {
            NcoPoint point = new NcoPoint();

            // Example with period 10: close 105 at index 12 minus close 100 at index 2 gives 5.
            if (i >= settings.get(0).value) {
                point.value = dataList.get(i).close - dataList.get(i -
                        (int)settings.get(0).value).close;
            }

            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean add) {
        // A true add appends a point for a new bar; false recomputes the last point in place.
        if (add) {
            NcoPoint point = new NcoPoint();
            points.add(point);
        }

        int index = points.size() - 1;

        // The last bar needs period earlier bars before its difference exists.
        if (index < settings.get(0).value) {
            return;
        }

        NcoPoint point = points.get(index);

        point.value = dataList.get(index).close - dataList.get(index -
                (int)settings.get(0).value).close;
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);

        // Starting both bounds at zero keeps the base line inside the range; unlike onCalcXY and
        // onDraw, this loop includes warm-up entries.
        maxValue = ZERO_VALUE;
        minValue = ZERO_VALUE;

        for (int i = startIndex; i <= endIndex; ++i) {
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);
        }
    }

    @Override
    public String getTitle() {
        return Series.decodeString("");
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        for (int i = startIndex; i <= endIndex; ++i) {
            if (i < settings.get(0).value) {
                continue;
            }

            NcoPoint point = points.get(i);

            // Slot center: with left 0, itemWidth 10 and i three past startIndex, x is 35.
            point.x = chartRect.left + itemWidth * (i -
                    startIndex + 0.5f);
            point.y = getYPositionByValue(point.value);
        }

        // Pixel Y of zero, cached for the base line in onDraw.
        baseLineY = getYPositionByValue(BASE_LINE_VALUE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(BASE_LINE_COLOR);
        linePaint.setStrokeWidth(BASE_LINE_WIDTH);
        canvas.drawLine(chartRect.left, baseLineY, chartRect.right, baseLineY, linePaint);


        linePaint.setColor(settings.get(0).color);
        linePaint.setStrokeWidth(settings.get(0).width);

        // Each segment joins point i to i+1, so i stops before endIndex; segments starting in
        // warm-up are skipped.
        for (int i = startIndex; i < endIndex; ++i) {
            if (i < settings.get(0).value) {
                continue;
            }

            NcoPoint point = points.get(i);
            NcoPoint nextPoint = points.get(i + 1);

            canvas.drawLine(point.x, point.y, nextPoint.x, nextPoint.y, linePaint);
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // A period below 1 is raised to 1, so every computed value compares with an earlier bar.
        if (settingInfos.get(0).value <= 0) {
            settingInfos.get(0).value = 1;
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float leftX, float topY) {
        settingBox.begin(canvas, leftX, topY)
                .addText(getTitle() + Series.decodeString("") + (int)settings.get(0).value)
                .end();
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        list.add(new SettingInfo(SubChart.decodeString(""), SettingInfo.Type.VALUE_LINE,
                10, Color.rgb(231, 25, 9), 2f, false));

        return list;
    }

}
