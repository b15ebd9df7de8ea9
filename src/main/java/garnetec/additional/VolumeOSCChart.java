/*
 * Computes a volume oscillator: for each bar, how far the short-period average of trans lies above
 * or below the long-period average, as a percentage of the short average. onProcessSnapshotData
 * rebuilds one OscPoint per data entry, and onProcessRealtimeData appends or refreshes only the
 * last one, so points stays index-aligned with data. updateMaxMinValue sets the vertical range,
 * onCalcXY turns values into screen positions and caches the zero line, and onDraw draws the zero
 * line, bars from zero and the connecting line, so onCalcXY must run before onDraw.
 * regulateSettingInfo keeps both periods at least 1 and the short period no longer than the long
 * one.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;
import java.util.List;

public class VolumeOSCChart extends AdditionalChart {
    public static final String TITLE = SubChartBundle.decode("");
    /**
     * Indices into settings: short and long periods at 0 and 1, line style at 2, matching the
     * order getDefaultSettingInfoStatic builds them in.
     */
    private static final int SHORT_PERIOD_INDEX = 0;
    private static final int LONG_PERIOD_INDEX = 1;
    private static final int LINE_INDEX = 2;

    private static final int upColor = Color.rgb(208, 42, 85);
    private static final int downColor = Color.rgb(53, 42, 191);
    private static final int gridColor = Color.rgb(187, 187, 187);

    /**
     * One point per data entry at the same index; entries before the long period has filled keep
     * value 0.
     */
    private ArrayList<OscPoint> points = new ArrayList<OscPoint>();
    /**
     * Screen y of value 0, set by onCalcXY and used by onDraw as the zero line and bar base.
     */
    private float zeroY;

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        // Defaults are short period 5, long period 10 and a line of width 2; the order of the adds
        // fixes the index constants above.
        List<SettingInfo> settings = new ArrayList<SettingInfo>();

        //周期（参数索引0、1）
        SettingInfo settingInfo = new SettingInfo(SubChart.decode(""), SettingInfo.Type.VALUE, 5, 0, 0f, false);
        settings.add(settingInfo);
        settingInfo = new SettingInfo(SubChartBundle.decode(""), SettingInfo.Type.VALUE, 10, 0, 0f, false);
        settings.add(settingInfo);

        //线（索引2）
        settingInfo = new SettingInfo(SubChart.decode(""), SettingInfo.Type.LINE, 0, Color.rgb(53, 42, 191), 2, false);
        settings.add(settingInfo);
        return settings;
    }

    public VolumeOSCChart(ChartView view) {
        super(view);
    }

    @Override
    public String getTitle() {
        return SubChartBundle.decode("");
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();
        // Bars with fewer than long-period entries up to and including them keep value 0, since
        // their window would reach below index 0.
        for (int i = 0; i < data.size(); i++) {
            OscPoint point = new OscPoint(this);
            if (i >= settings.get(LONG_PERIOD_INDEX).value - 1) {
                double shortVolume = 0;
                double longVolume = 0;

                // Once regulateSettingInfo has run the bound equals the long period, so one pass
                // sums the long window and captures the short average midway at j == short-1.
                // Example: short 2, long 3, trans newest first 40, 20, 0 gives short 30, long 20,
                // value (30-20)/30*100 ≈ 33.3.
                for (int j = 0; j < Math.max(settings.get(SHORT_PERIOD_INDEX).value, settings.get(LONG_PERIOD_INDEX).value); j++) {
                    double volume = data.get(i - j).trans;
                    longVolume += volume;
                    if (j == settings.get(SHORT_PERIOD_INDEX).value - 1) {
                        shortVolume = longVolume / settings.get(SHORT_PERIOD_INDEX).value;
                    }
                }

                longVolume = longVolume / settings.get(LONG_PERIOD_INDEX).value;
                // A zero short average would divide by zero, so the value is pinned to 0.
                if (shortVolume == 0) {
                    point.value = 0;
                } else {
                    point.value = (shortVolume - longVolume) / shortVolume * 100;
                }
            }
            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewTransData) {
        // A new trans entry gets a fresh point so points stays aligned with data; otherwise the
        // last point is recomputed in place as its entry changes.
        if (isNewTransData) {
            points.add(new OscPoint(this));
        }
        int endIndex = points.size() - 1;
        // Same warm-up rule as the snapshot path: no full long window yet, so the point keeps 0.
        if (endIndex < settings.get(LONG_PERIOD_INDEX).value - 1) {
            return;
        }

        OscPoint point = points.get(endIndex);

        double shortVolume = 0;
        double longVolume = 0;

        // Same single pass as onProcessSnapshotData, applied only to the newest index.
        for (int j = 0; j < Math.max(settings.get(SHORT_PERIOD_INDEX).value, settings.get(LONG_PERIOD_INDEX).value); j++) {
            double volume = data.get(endIndex - j).trans;
            longVolume += volume;
            if (j == settings.get(SHORT_PERIOD_INDEX).value - 1) {
                shortVolume = longVolume / settings.get(SHORT_PERIOD_INDEX).value;
            }
        }

        longVolume = longVolume / settings.get(LONG_PERIOD_INDEX).value;
        if (shortVolume == 0) {
            point.value = 0;
        } else {
            point.value = (shortVolume - longVolume) / shortVolume * 100;
        }
    }


    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);
        // Seeding both bounds with 0 keeps the zero line inside the range even when every visible
        // value has the same sign; the loop reads the range fields left by the superclass call,
        // not the parameters.
        maxValue = 0;
        minValue = 0;
        for (int i = this.startIndex; i <= this.endIndex; i++) {
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);
        }
    }

    @Override
    public void onCalcXY(RectF plotRect) {
        super.onCalcXY(plotRect);
        for (int i = startIndex; i <= endIndex; i++) {
            OscPoint point = points.get(i);
            // Centres each point in its item slot: slot k spans itemWidth from plotRect.left, so x
            // = left + itemWidth*(k+0.5).
            point.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            point.y = getYPositionByValue(point.value);
        }
        zeroY = getYPositionByValue(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStrokeWidth(2);
        paint.setColor(gridColor);
        canvas.drawLine(plotRect.left, zeroY, plotRect.right, zeroY, paint);

        // Each step draws the bar for point1 and the segment from point0 to point1, so the loop
        // stops one short of endIndex to keep i+1 in range; warm-up points are skipped.
        for (int i = startIndex; i <= endIndex - 1; i++) {
            if (i < settings.get(LONG_PERIOD_INDEX).value - 1) {
                continue;
            }
            OscPoint point0 = points.get(i);
            OscPoint point1 = points.get(i + 1);
            paint.setStrokeWidth(2);
            // Positive values get an upColor bar and negative ones a downColor bar, both from the
            // point down or up to zeroY; a value of exactly 0 gets no bar.
            if (point1.value > 0) {
                paint.setColor(upColor);
                canvas.drawLine(point1.x, point1.y, point1.x, zeroY, paint);
            } else if (point1.value < 0) {
                paint.setColor(downColor);
                canvas.drawLine(point1.x, point1.y, point1.x, zeroY, paint);
            }
            // Stroke width and color are set again on every step because the bar above changed
            // them.
            paint.setStrokeWidth(settings.get(LINE_INDEX).width);
            paint.setColor(settings.get(LINE_INDEX).color);
            canvas.drawLine(point0.x, point0.y, point1.x, point1.y, paint);
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float baseLineX, float baseLineY) {
        // Legend text is the title followed by the short and long periods, each truncated to int.
        StringBuilder sb = new StringBuilder();

        sb.append(getTitle());
        sb.append(SubChartBundle.decode(""));
        sb.append((int) settings.get(SHORT_PERIOD_INDEX).value);
        sb.append(SubChart.decode(""));
        sb.append((int) settings.get(LONG_PERIOD_INDEX).value);

        legendPainter
                .begin(canvas, baseLineX, baseLineY)
                .drawText(sb.toString())
                .release();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // Periods below 1 become 1, which keeps the division by each period and the window loop
        // meaningful.
        if (settings.get(SHORT_PERIOD_INDEX).value <= 0) {
            settings.get(SHORT_PERIOD_INDEX).value = 1;
        }
        if (settings.get(LONG_PERIOD_INDEX).value <= 0) {
            settings.get(LONG_PERIOD_INDEX).value = 1;
        }
        // Capping short at long makes the loop bound equal long, so the short average is always
        // reached inside the loop; e.g. short 12 with long 10 becomes 10 and 10, which yields
        // value 0.
        if (settings.get(SHORT_PERIOD_INDEX).value > settings.get(LONG_PERIOD_INDEX).value) {
            settings.get(SHORT_PERIOD_INDEX).value = settings.get(LONG_PERIOD_INDEX).value;
        }
    }
}
