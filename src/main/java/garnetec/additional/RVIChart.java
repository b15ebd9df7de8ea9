/*
 * Builds a single-line oscillator panel from closing prices. onProcessSnapshotData rebuilds the
 * whole points list, onProcessRealtimeData recomputes only the last point, updateMaxMinValue sets
 * the vertical range, onCalcXY places the visible points on screen and onDraw joins them. From bar
 * 9 onward, a population standard deviation of the last PERIOD closes is credited to the up side
 * or the down side according to the bar's close change. Each side is then averaged over the
 * setting's period, and the ratio of the two averages is mapped onto 0–100. points stays
 * index-aligned with values, so the realtime path relies on an earlier snapshot pass.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

public class RVIChart extends AdditionalChart {
    final public static String TITLE = ToolBoxPopup.xorDecode("");

    private static final int ZERO_INDEX = 0;
    private static final int PERIOD = 10;

    /**
     * One entry per bar in values, at the same index; earlier entries are read back when
     * averaging, so they must stay in place.
     */
    private ArrayList<RviPoint> points = new ArrayList<>();

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    /**
     * Single setting: averaging period 14, drawn as a line of width 2; the instance method returns
     * this same list.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> defaultSettingInfo = new ArrayList<>();
        defaultSettingInfo.add(new SettingInfo(LegendPainter.decodeString(""), SettingInfo.Type.VALUE_LINE, 14, Color.rgb(231, 25, 9), 2, false));
        return defaultSettingInfo;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // The period is both a divisor and a loop bound in the averaging, so zero or negative is
        // raised to 1.
        if (settings.get(ZERO_INDEX).value <= 0)
            settings.get(ZERO_INDEX).value = 1.0f;
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();
        for (int i = 0; i < values.size(); i++) {
            RviPoint point = new RviPoint();
            //std dev
            if (i >= 9) {
                // Index 9 is the first bar with PERIOD closes behind it (indexes 0..9).
                double sum = 0.0;
                for (int j = 0; j < PERIOD; j++) {
                    sum += values.get(i - j).close;
                }
                double mean = sum / PERIOD;

                sum = 0;
                for (int j = 0; j < PERIOD; j++) {
                    sum += Math.pow(values.get(i - j).close, 2);
                }
                // Variance is the mean of squares minus the squared mean over 10 closes; closes
                // alternating 10 and 12 give mean 11, mean square 122, variance 1 and stdDev 1.
                double stdDev = Math.sqrt(sum / PERIOD - Math.pow(mean, 2));
                // The side depends on this close versus the previous one; when they are equal
                // neither branch runs and both deviations keep whatever a new RviPoint starts
                // with.
                if (values.get(i).close > values.get(i - 1).close) {
                    point.upDeviation = stdDev;
                    point.downDeviation = 0.0;
                } else if (values.get(i).close < values.get(i - 1).close) {
                    point.upDeviation = 0;
                    point.downDeviation = stdDev;
                }
            }
            //MA

            if (i >= settings.get(ZERO_INDEX).value + 10 - 2) {
                // Averaging needs period values that all come from index 9 onward, so it starts at
                // period + 8; with period 14 the first averaged bar is 22, covering bars 9..22.
                // The current point is summed first because it is not yet in points.
                double sum = point.upDeviation;
                for (int j = 1; j < settings.get(ZERO_INDEX).value; j++) {
                    sum += points.get(i - j).upDeviation;
                }
                point.upAverage = sum / settings.get(ZERO_INDEX).value;

                sum = point.downDeviation;
                for (int j = 1; j < settings.get(ZERO_INDEX).value; j++) {
                    sum += points.get(i - j).downDeviation;
                }
                point.downAverage = sum / settings.get(ZERO_INDEX).value;
            }

            // Before averaging starts, or when no down moves fall in the window, downAverage is
            // zero and the value is pinned to 100 instead of dividing. Otherwise upAverage 3 and
            // downAverage 1 give 100 - 100/4 = 75.
            if (point.downAverage == 0.0) {
                point.rvi = 100.0;
            } else {
                point.rvi = 100.0 - 100.0 / (1 + (point.upAverage / point.downAverage));
            }
            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isAddNew) {
        if (isAddNew) {
            // A new bar appends a blank point; otherwise the last point is recomputed in place and
            // its averages are overwritten from the latest close.
            points.add(new RviPoint());
        }
        // Assumes values already holds the bar at this index and that points matched values before
        // the call.
        int i = points.size() - 1;
        RviPoint point = points.get(i);

        if (i >= 9) {
            double sum = 0.0;
            for (int j = 0; j < PERIOD; j++) {
                sum += values.get(i - j).close;
            }
            double mean = sum / PERIOD;

            sum = 0;
            for (int j = 0; j < PERIOD; j++) {
                sum += Math.pow(values.get(i - j).close, 2);
            }
            double stdDev = Math.sqrt(sum / PERIOD - Math.pow(mean, 2));
            if (values.get(i).close > values.get(i - 1).close) {
                point.upDeviation = stdDev;
                point.downDeviation = 0.0;
            } else if (values.get(i).close < values.get(i - 1).close) {
                point.upDeviation = 0;
                point.downDeviation = stdDev;
            }
        }

        if (i >= settings.get(ZERO_INDEX).value + 10 - 2) {
            double sum = point.upDeviation;
            for (int j = 1; j < settings.get(ZERO_INDEX).value; j++) {
                sum += points.get(i - j).upDeviation;
            }
            point.upAverage = sum / settings.get(ZERO_INDEX).value;

            sum = point.downDeviation;
            for (int j = 1; j < settings.get(ZERO_INDEX).value; j++) {
                sum += points.get(i - j).downDeviation;
            }
            point.downAverage = sum / settings.get(ZERO_INDEX).value;
        }


        if (point.downAverage == 0.0) {
            point.rvi = 100.0;
        } else {
            point.rvi = 100.0 - 100.0 / (1 + (point.upAverage / point.downAverage));
        }
    }

    @Override
    public void onCalcXY(RectF chartRect) {
        super.onCalcXY(chartRect);
        // 计算所有返回点的X轴，Y轴
        for (int i = startIndex; i <= endIndex; i++) {
            RviPoint point = points.get(i);
            // x is the centre of the bar's slot; with startIndex 40, bar 42 lands at left + 2.5 *
            // itemWidth.
            point.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            point.y = getYPositionByValue(point.rvi);

        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(settings.get(ZERO_INDEX).color);
        paint.setStrokeWidth(settings.get(ZERO_INDEX).width);

        //做线
        for (int i = startIndex; i < endIndex; i++) {
            // Segments start only at the first averaged bar, so the pinned warm-up values of 100
            // are not drawn.
            if (i < settings.get(ZERO_INDEX).value + 10 - 2) {
                continue;
            }
            RviPoint p1 = points.get(i);
            RviPoint p2 = points.get(i + 1);
            canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float bottom) {
        // The legend shows the title, a separator and the period as an integer.
        legend.begin(canvas, left, bottom).drawText(getTitle() + ToolBoxPopup.xorDecode("") + (int) settings.get(ZERO_INDEX).value).release();
    }

    public RVIChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void updateMaxMinValue(int startIdx, int endIdx) {
        super.updateMaxMinValue(startIdx, endIdx);
        for (int i = startIndex; i <= endIndex; i++) {
            // Warm-up bars are skipped so their pinned 100 does not stretch the range set by the
            // superclass call.
            if (i < settings.get(ZERO_INDEX).value + 10 - 2) {
                continue;
            }
            maxValue = Math.max(maxValue, points.get(i).rvi);
            minValue = Math.min(minValue, points.get(i).rvi);
        }
    }

    @Override
    public String getTitle() {
        return LegendPainter.decodeString("");
    }

}
