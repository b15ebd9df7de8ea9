/*
 * Computes a momentum line as each bar's close divided by the close a set number of bars earlier,
 * times 100, and draws it against a gray base line at 100. Snapshot processing rebuilds one
 * PriceBounds per bar in dataList, and realtime processing appends or refreshes only the last one,
 * so points stays index-aligned with dataList. updateMaxMinValue sets the vertical range, onCalcXY
 * turns the visible values into pixel positions, and onDraw joins them. The period is the value of
 * the single setting, which regulateSettingInfo keeps at least 1.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.ItemListPopup;

import java.util.ArrayList;
import java.util.List;

public class MomentumChart extends AdditionalChart {
    private static final int ZERO_VALUE = 0;
    public static final int BASE_LINE_VALUE = 100;
    public static final String TITLE = ItemListPopup.xorDecode("");
    /**
     * One entry per bar in dataList at the same index; entries inside the warm-up period keep
     * whatever tickValue a new PriceBounds starts with.
     */
    private ArrayList<PriceBounds> points = new ArrayList<>();
    /**
     * Pixel Y of the value 100, set in onCalcXY and read by onDraw.
     */
    private float baseLineY;
    public static final int BASE_LINE_WIDTH = 3;
    public static final int BASE_LINE_COLOR = Color.rgb(128, 128, 128);

    public MomentumChart(ChartView base) {
        super(base);

        roundValues = true;
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();
        
        for (int i = 0; i < dataList.size(); i++) {
            PriceBounds point = new PriceBounds();
            
            // Bars with fewer than period earlier bars have no reference close and get no computed
            // value; with period 10, index 12 compares against index 2.
            if (i >= settings.get(0).value) {
                // A zero reference close would divide by zero, so clamp the ratio instead
                if (dataList.get(i - (int)settings.get(0).value).close == ZERO_VALUE) {
                    // A positive close over a zero reference gives a large positive clamp, a
                    // negative close a large negative one, and zero over zero counts as no change,
                    // 100.
                    if (dataList.get(i).close > ZERO_VALUE) {
                        point.tickValue = 99999999.0;
                    } else if (dataList.get(i).close < ZERO_VALUE) {
                        point.tickValue = -99999999.0;
                    } else {
                        point.tickValue = 100;
                    }
                } else {
                    // Example: close 110 over a reference close of 100 gives 110; a close of 90
                    // gives 90.
                    point.tickValue = (dataList.get(i).close / dataList.get(i -
                            (int)settings.get(0).value).close) * 100;
                }
            }
            
            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean add) {
        // A true add means a new bar was appended to dataList; false means the last bar changed
        // and only its value is recomputed.
        if (add) {
            PriceBounds point = new PriceBounds();
            points.add(point);
        }

        int index = points.size() - 1;

        // Same warm-up rule as the snapshot pass: the last bar needs period earlier bars.
        if (index < settings.get(0).value) {
            return;
        }

        PriceBounds point = points.get(index);

        if (dataList.get(index - (int)settings.get(0).value).close == ZERO_VALUE) {
            if (dataList.get(index).close > ZERO_VALUE) {
                point.tickValue = 99999999.0;
            } else if (dataList.get(index).close < ZERO_VALUE) {
                point.tickValue = -99999999.0;
            } else {
                point.tickValue = 100;
            }
        } else {
            point.tickValue = (dataList.get(index).close / dataList.get(index - (int)settings.get
                    (0).value).close) * 100;
        }
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);

        // Starting both bounds at 100 keeps the base line inside the range even when every visible
        // value lies on one side of it; this replaces the range left by the base call.
        maxValue = BASE_LINE_VALUE;
        minValue = BASE_LINE_VALUE;

        for (int i = startIndex; i <= endIndex; ++i) {
            // Warm-up bars are left out so their uncomputed values do not stretch the range.
            if (i < settings.get(0).value) {
                continue;
            }

            maxValue = Math.max(maxValue, points.get(i).tickValue);
            minValue = Math.min(minValue, points.get(i).tickValue);
        }
    }

    @Override
    public String getTitle() {
        return SettingInfo.decodeString("");
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        for (int i = startIndex; i <= endIndex; ++i) {
            if (i < settings.get(0).value) {
                continue;
            }

            PriceBounds point = points.get(i);

            // Centers the point in its slot: with left 0, itemWidth 10 and i two past startIndex,
            // x is 25.
            point.left = chartRect.left + itemWidth * (i -
                    startIndex + 0.5f);
            // tickSpacing holds the pixel Y of the value here.
            point.tickSpacing = getYPositionByValue(point.tickValue);
        }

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

        // Each segment joins point i to i+1, so the loop stops one before endIndex; a segment is
        // skipped while its left point is still in warm-up.
        for (int i = startIndex; i < endIndex; ++i) {
            if (i < settings.get(0).value) {
                continue;
            }

            PriceBounds point = points.get(i);
            PriceBounds nextPoint = points.get(i +
                    1);

            canvas.drawLine(point.left, point.tickSpacing, nextPoint.left,
                    nextPoint.tickSpacing, linePaint);
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // A period of zero or less would compare a bar with itself or a later bar, so it is raised
        // to 1.
        if (settingInfos.get(0).value <= 0) {
            settingInfos.get(0).value = 1;
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float leftX, float topY) {
        settingBox.begin(canvas, leftX, topY)
                .addText(getTitle() + SettingInfo.decodeString(
                        "") + (int)settings.get(0).value)
                .end();
    }

    /**
     * Default setting: period 10, red line, width 2.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        list.add(new SettingInfo(ItemListPopup.xorDecode(""), SettingInfo.Type.VALUE_LINE,
                10, Color.rgb(231, 25, 9), 2f, false));

        return list;
    }

}
