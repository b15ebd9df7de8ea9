/*
 * Computes an index that starts at 100 and follows the percent change of close only on bars whose
 * trans is lower than the previous bar's, plus an optional exponential moving average of it as a
 * signal line. Snapshot processing builds one NviPoint per bar from its predecessor, so the
 * forward order of the loop matters; realtime processing refreshes only the last point from the
 * one before it. The first setting styles the index line; the second holds the signal period,
 * where 0 turns the signal off, and styles the signal line.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.SettingInfo;
import fcl.http.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class NVIChart extends AdditionalChart {
    private static final int FIRST_SETTING_INDEX = 0;
    private static final int SECOND_SETTING_INDEX = 1;
    public static final String TITLE = TextLabel.decodeString
            ("");
    private ArrayList<NviPoint> points = new ArrayList<>();

    public NVIChart(ChartView base) {
        super(base);
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();
        // Smoothing factor of the exponential moving average
        double coefficient2 = 2.0 / (settings.get(SECOND_SETTING_INDEX).value + 1);

        for (int i = 0; i < dataList.size(); i++) {
            NviPoint point = new NviPoint();

            // The first bar has no predecessor, so the index is seeded at 100.
            if (i == 0) {
                point.value = 100;
            } else {
                double preValue = points.get(i - 1).value;

                // Example: preValue 100 and close moving from 50 to 55 while trans falls gives 100
                // + 5 / 50 * 100 = 110; if trans does not fall, the value stays 100.
                if (dataList.get(i).trans < dataList.get(i -
                        1).trans) {
                    point.value = preValue + (dataList.get(i).close - dataList.get(i - 1).close)
                            / dataList.get(i - 1).close * preValue;
                } else {
                    point.value = preValue;
                }
            }

            // With a signal period of 0 no signal is computed, and the signal line is neither
            // ranged nor drawn.
            if (settings.get(SECOND_SETTING_INDEX).value != 0) {
                if (i == 0) {
                    point.signal = point.value;
                } else {
                    // With coefficient 0.2, value 110 and previous signal 100 this gives 22 + 80 =
                    // 102.
                    point.signal = coefficient2 * point.value + (1.0 -
                            coefficient2) * points.get(i - 1).signal;
                }
            }

            points.add(point);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean add) {
        if (add) {
            NviPoint point = new NviPoint();
            points.add(point);
        }

        // The last point is recomputed from its predecessor, which must already hold current
        // values.
        int index = points.size() - 1;
        NviPoint point = points.get(index);
        double coefficient2 = 2.0 / (settings.get(SECOND_SETTING_INDEX).value + 1);

        if (index == 0) {
            point.value = 100;
        } else {
            double preValue = points.get(index - 1).value;

            if (dataList.get(index).trans < dataList.get(index -
                    1).trans) {
                point.value = preValue + (dataList.get(index).close - dataList.get(index - 1).close)
                        / dataList.get(index - 1).close * preValue;
            } else {
                point.value = preValue;
            }
        }

        if (settings.get(SECOND_SETTING_INDEX).value != 0) {
            if (index == 0) {
                point.signal = point.value;
            } else {
                point.signal = coefficient2 * point.value + (1.0 -
                        coefficient2) * points.get(index - 1).signal;
            }
        }
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);

        for (int i = startIndex; i <= endIndex; ++i) {
            maxValue = Math.max(maxValue, points.get(i).value);
            minValue = Math.min(minValue, points.get(i).value);

            // The signal counts toward the range only from index period - 1 onward, the same rule
            // onDraw uses for the signal segments.
            if (settings.get(SECOND_SETTING_INDEX).value != 0 &&
                i >= settings.get(SECOND_SETTING_INDEX).value -
                    1) {
                maxValue = Math.max(maxValue, points.get(i).signal);
                minValue = Math.min(minValue, points.get(i).signal);
            }
        }
    }

    @Override
    public String getTitle() {
        return StreamUtils.decodeString("");
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        for (int i = startIndex; i <= endIndex; ++i) {
            NviPoint point = points.get(i);

            // Slot center: x = left + itemWidth * (offset from startIndex + 0.5).
            point.x = chartRect.left + itemWidth * (i -
                    startIndex + 0.5f);
            point.valueY = getYPositionByValue(point.value);
            // signalY is computed even when the signal is off; onDraw then does not use it.
            point.signalY = getYPositionByValue(point.signal);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        linePaint.setStyle(Paint.Style.STROKE);

        // Color and width are set for each segment because the signal line switches the shared
        // paint inside the same loop.
        for (int i = startIndex; i < endIndex; ++i) {
            NviPoint point = points.get(i);
            NviPoint nextPoint = points.get(i + 1);

            linePaint.setColor(settings.get(FIRST_SETTING_INDEX).color);
            linePaint.setStrokeWidth(settings.get(FIRST_SETTING_INDEX).width);
            canvas.drawLine(point.x, point.valueY, nextPoint.x, nextPoint.valueY, linePaint);

            if (settings.get(SECOND_SETTING_INDEX).value != 0 &&
                i >= settings.get(SECOND_SETTING_INDEX).value -
                    1) {
                linePaint.setColor(settings.get(SECOND_SETTING_INDEX).color);
                linePaint.setStrokeWidth(settings.get(SECOND_SETTING_INDEX).width);
                canvas.drawLine(point.x, point.signalY, nextPoint.x, nextPoint.signalY,
                        linePaint);
            }
        }
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // Negative signal periods are raised to 0, which switches the signal off; positive values
        // are kept.
        if (settingInfos.get(SECOND_SETTING_INDEX).value < 0) {
            settingInfos.get(SECOND_SETTING_INDEX).value = 0;
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float leftX, float topY) {
        settingBox.begin(canvas, leftX, topY)
                .addText(getTitle());

        // The signal label and its period appear only when the signal is on, drawn in the signal
        // color.
        if (settings.get(SECOND_SETTING_INDEX).value != 0) {
            settingBox.addText(TextLabel.decodeString("")).setColor(settings.get(SECOND_SETTING_INDEX).color).addText("" + (int)settings.get(SECOND_SETTING_INDEX).value);
        }

        settingBox.end();
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        // First entry styles the index line in red; the second is the signal line with period 9.
        list.add(new SettingInfo(StreamUtils.decodeString(""), SettingInfo.Type.LINE, 0,
                Color.rgb(231, 25, 9), 2f, false));
        list.add(new SettingInfo(TextLabel.decodeString(""),
                SettingInfo.Type.VALUE_LINE, 9, ChartColors.DEFAULT_SIGNAL_COLOR, 2f,
                false));

        return list;
    }

}
