/*
 * Computes Williams %R: for each bar, where the close sits between the highest high and lowest low
 * of the last period bars, scaled from 0 at the high to -100 at the low. Results are kept in
 * LabelMetrics points, whose labelValue holds the result and whose labelWidth and labelHeight hold
 * the screen x and y. Snapshot processing fills every point, realtime processing appends a point
 * for each new entry and recomputes only the last, and drawing uses a fixed 0 to -100 axis with
 * reference lines at -20 and -80.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class WilliamsRChart extends AdditionalChart {
    public static final String TITLE = ValueInfo.xorDecode("");
    private static final int PERIOD_INDEX = 0;
    
    /**
     * Reference levels drawn as horizontal lines; their screen y values are cached in overboughtY
     * and oversoldY.
     */
    public static final int BASE_LINE_MAX = -20;
    public static final int BASE_LINE_MIN = -80;
    public static final int BASE_LINE_COLOR = Color.rgb(128, 128, 128);
    public static final int BASE_LINE_WIDTH = 3;

    /**
     * One point per data entry at the same index; points before period-1 are left as constructed
     * and skipped when positioning and drawing.
     */
    private ArrayList<LabelMetrics> points = new ArrayList<LabelMetrics>();
    private float overboughtY;
    private float oversoldY;

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        // Default period is 14, with a line of width 2.
        List<SettingInfo> settings = new ArrayList<SettingInfo>();

        //周期（参数索引0）
        SettingInfo settingInfo = new SettingInfo(SubChart.decode(""), SettingInfo.Type.VALUE_LINE, 14, Color.rgb(231, 25, 9), 2, false);
        settings.add(settingInfo);
        return settings;
    }

    public WilliamsRChart(ChartView view) {
        super(view);
    }

    @Override
    public String getTitle() {
        return SubChart.decode("");
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();
        for (int i = 0; i < data.size(); i++) {
            LabelMetrics point = new LabelMetrics();
            // A window of period bars ending at i needs i >= period-1.
            if (i >= settings.get(PERIOD_INDEX).value - 1) {
                double highest = data.get(i).high;
                double lowest = data.get(i).low;
                // The search starts from bar i itself and j from 1 reaches back period-1 more
                // bars, so exactly period bars are covered.
                for (int j = 1; j < settings.get(PERIOD_INDEX).value; j++) {
                    highest = Math.max(highest, data.get(i - j).high);
                    lowest = Math.min(lowest, data.get(i - j).low);
                }
                // Example: highest 110, lowest 90, close 95 gives (110-95)/(110-90)*-100 = -75; a
                // close at the high gives 0 and at the low gives -100.
                point.labelValue = (highest - data.get(i).close) / (highest - lowest) * -100;
            } 
            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewTransData) {
        // A new trans entry gets a fresh point so points stays aligned with data; otherwise the
        // last point is recomputed in place.
        if (isNewTransData) {
            points.add(new LabelMetrics());
        }
        int endIndex = points.size() - 1;
        if (endIndex < settings.get(PERIOD_INDEX).value - 1) {
            return;
        }

        LabelMetrics point = points.get(endIndex);

        double highest = data.get(endIndex).high;
        double lowest = data.get(endIndex).low;
        for (int j = 1; j < settings.get(PERIOD_INDEX).value; j++) {
            highest = Math.max(highest, data.get(endIndex - j).high);
            lowest = Math.min(lowest, data.get(endIndex - j).low);
        }
        point.labelValue = (highest - data.get(endIndex).close) / (highest - lowest) * -100;
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);
        // The axis is fixed to 0..-100, the span the formula covers for a close between the
        // window's lowest low and highest high, so the scale does not shift while scrolling.
        maxValue = 0;
        minValue = -100;
    }

    @Override
    public void onCalcXY(RectF plotRect) {
        super.onCalcXY(plotRect);
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < settings.get(PERIOD_INDEX).value - 1) {
                continue;
            }
            LabelMetrics point = points.get(i);
            // In this chart labelWidth carries the x, centred in the item slot, and labelHeight
            // carries the y.
            point.labelWidth = this.plotRect.left + itemWidth * (i - startIndex + 0.5f);
            point.labelHeight = getYPositionByValue(point.labelValue);
        }
        overboughtY = getYPositionByValue(BASE_LINE_MAX);
        oversoldY = getYPositionByValue(BASE_LINE_MIN);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(BASE_LINE_COLOR);
        paint.setStrokeWidth(BASE_LINE_WIDTH);
        
        canvas.drawLine(plotRect.left, overboughtY, plotRect.right, overboughtY, paint);
        canvas.drawLine(plotRect.left, oversoldY, plotRect.right, oversoldY, paint);
        paint.setColor(settings.get(PERIOD_INDEX).color);
        paint.setStrokeWidth(settings.get(PERIOD_INDEX).width);
        // i stops below endIndex so i+1 stays in range; each step draws the segment from point i
        // to point i+1, skipping warm-up points.
        for (int i = startIndex; i < endIndex; i++) {
            if (i < settings.get(PERIOD_INDEX).value - 1) {
                continue;
            }
            LabelMetrics point0 = points.get(i);
            LabelMetrics point1 = points.get(i + 1);
            canvas.drawLine(point0.labelWidth, point0.labelHeight, point1.labelWidth, point1.labelHeight, paint);
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float baseLineX, float baseLineY) {
        // Legend text is a decoded label followed by the period truncated to int.
        StringBuilder sb = new StringBuilder();

        sb.append(ValueInfo.xorDecode(""));
        sb.append((int) settings.get(PERIOD_INDEX).value);

        legendPainter
                .begin(canvas, baseLineX, baseLineY)
                .drawText(sb.toString())
                .release();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // A period below 1 becomes 1, in which case the window is only the current bar.
        if (settings.get(PERIOD_INDEX).value <= 0) {
            settings.get(PERIOD_INDEX).value = 1;
        }
    }
}
