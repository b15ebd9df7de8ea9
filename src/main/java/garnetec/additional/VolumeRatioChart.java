/*
 * Computes a volume ratio over a period: within the window, trans on bars whose close rose counts
 * to one side, trans on bars whose close fell to the other, and unchanged bars add half to each,
 * giving rising over falling as a percentage. onProcessSnapshotData builds one RatioPoint per data
 * entry, and onProcessRealtimeData appends a point for each new entry and recomputes only the
 * last. updateMaxMinValue, onCalcXY and onDraw then scale, position and draw the ratio line
 * together with a fixed reference line at 150. Points whose index is below the period are skipped
 * in every stage.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class VolumeRatioChart extends AdditionalChart {
    public static final String TITLE = SubChart.decode("");
    /**
     * Index of the only setting, which holds the period and the line color and width.
     */
    private static final int PERIOD_INDEX = 0;
    
    /**
     * Value of the horizontal reference line; it also seeds the max and min so the line always
     * stays in range.
     */
    public static final int BASE_LINE_VALUE = 150;
    public static final int BASE_LINE_COLOR = Color.rgb(128, 128, 128);
    public static final int BASE_LINE_WIDTH = 3;

    /**
     * One point per data entry at the same index; points below index period keep ratio 0 and never
     * get x or y.
     */
    private ArrayList<RatioPoint> points = new ArrayList<RatioPoint>();
    /**
     * Screen y of the reference line, set by onCalcXY and used by onDraw.
     */
    private float baseLineY;

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        // Default period is 20, with a line of width 2.
        List<SettingInfo> settings = new ArrayList<SettingInfo>();

        //周期（参数索引0）
        SettingInfo settingInfo = new SettingInfo(SubChart.decode(""), SettingInfo.Type.VALUE_LINE, 20, Color.rgb(231, 25, 9), 2, false);
        settings.add(settingInfo);
        return settings;
    }

    public VolumeRatioChart(ChartView view) {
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
            RatioPoint point = new RatioPoint();
            // Each bar is compared with the one before it, so a window of period bars needs
            // period+1 entries; with period 20 the first ratio is at i = 20 and reaches back to
            // index 0.
            if (i < settings.get(PERIOD_INDEX).value) {
                point.ratio = 0;
            } else {
                // av sums trans on rising bars, bv on falling bars and cv on bars whose close is
                // unchanged.
                long av = 0, bv = 0, cv = 0;
                for (int j = 0; j < settings.get(PERIOD_INDEX).value; j++) {
                    if (data.get(i - j).close > data.get(i - j - 1).close) {
                        av += data.get(i - j).trans;
                    } else if (data.get(i - j).close < data.get(i - j - 1).close) {
                        bv += data.get(i - j).trans;
                    } else {
                        cv += data.get(i - j).trans;
                    }
                }
                // With no falling and no unchanged volume the denominator would be 0, so the ratio
                // is set to 0.
                if (bv == 0 && cv == 0) {
                    point.ratio = 0;
                } else {
                    // The long sums are promoted to float. Example: av 300, bv 100, cv 200 gives
                    // (300+100)/(100+100)*100 = 200.
                    point.ratio = (av + cv * 0.5f) / (bv + cv * 0.5f) * 100;
                }
            }
            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewTransData) {
        // A new trans entry gets a fresh point so points stays aligned with data; otherwise the
        // last point is recomputed in place.
        if (isNewTransData) {
            points.add(new RatioPoint());
        }
        int endIndex = points.size() - 1;
        // Same warm-up rule as the snapshot path, since the window reads one entry before its
        // start.
        if (endIndex < settings.get(PERIOD_INDEX).value) {
            return;
        }

        RatioPoint point = points.get(endIndex);

        long av = 0, bv = 0, cv = 0;
        for (int j = 0; j < settings.get(PERIOD_INDEX).value; j++) {
            if (data.get(endIndex - j).close > data.get(endIndex - j - 1).close) {
                av += data.get(endIndex - j).trans;
            } else if (data.get(endIndex - j).close < data.get(endIndex - j - 1).close) {
                bv += data.get(endIndex - j).trans;
            } else {
                cv += data.get(endIndex - j).trans;
            }
        }
        if (bv == 0 && cv == 0) {
            point.ratio = 0;
        } else {
            point.ratio = (av + cv * 0.5f) / (bv + cv * 0.5f) * 100;
        }
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);
        // Seeding with 150 keeps the reference line visible; warm-up points are skipped so their 0
        // ratios do not pull the minimum down.
        maxValue = BASE_LINE_VALUE;
        minValue = BASE_LINE_VALUE;
        for (int i = this.startIndex; i <= this.endIndex; i++) {
            if (i < settings.get(PERIOD_INDEX).value) {
                continue;
            }
            maxValue = Math.max(maxValue, points.get(i).ratio);
            minValue = Math.min(minValue, points.get(i).ratio);
        }
    }

    @Override
    public void onCalcXY(RectF plotRect) {
        super.onCalcXY(plotRect);
        for (int i = startIndex; i <= endIndex; i++) {
            // Warm-up points get no position, and onDraw skips them by the same test.
            if (i < settings.get(PERIOD_INDEX).value) {
                continue;
            }
            RatioPoint point = points.get(i);
            point.x = this.plotRect.left + itemWidth * (i - startIndex + 0.5f);
            point.y = getYPositionByValue(point.ratio);
        }
        baseLineY = getYPositionByValue(BASE_LINE_VALUE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // Lines are drawn with a stroke, first the reference line in its fixed color and width,
        // then the ratio line in the setting's color and width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(BASE_LINE_COLOR);
        paint.setStrokeWidth(BASE_LINE_WIDTH);
        canvas.drawLine(plotRect.left, baseLineY, plotRect.right, baseLineY, paint);
        
        paint.setColor(settings.get(PERIOD_INDEX).color);
        paint.setStrokeWidth(settings.get(PERIOD_INDEX).width);
        // i stops below endIndex so i+1 stays in range; each step draws the segment from point i
        // to point i+1.
        for (int i = startIndex; i < endIndex; i++) {
            if (i < settings.get(PERIOD_INDEX).value) {
                continue;
            }
            RatioPoint point0 = points.get(i);
            RatioPoint point1 = points.get(i + 1);
            canvas.drawLine(point0.x, point0.y, point1.x, point1.y, paint);
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float baseLineX, float baseLineY) {
        // Legend text is the title followed by the period truncated to int.
        StringBuilder sb = new StringBuilder();

        sb.append(getTitle());
        sb.append(SubChart.decode(""));
        sb.append((int) settings.get(PERIOD_INDEX).value);

        legendPainter
                .begin(canvas, baseLineX, baseLineY)
                .drawText(sb.toString())
                .release();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // A period below 1 becomes 1, so each ratio compares at least one bar with the one before
        // it.
        if (settings.get(PERIOD_INDEX).value <= 0) {
            settings.get(PERIOD_INDEX).value = 1;
        }
    }
}
