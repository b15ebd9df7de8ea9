/*
 * Computes an on-balance line that adds each bar's trans when close rises, subtracts it when close
 * falls and carries it when close is flat, plus an optional simple moving average as a signal.
 * Snapshot processing builds one ObvRenderState per bar from its predecessor, and realtime
 * processing refreshes only the last one. updateMaxMinValue picks a divisor for large magnitudes
 * and stores it in scale, which onCalcXY and onDraw then read, so the range must be updated before
 * positions are computed. Setting 0 holds the signal period, where 0 turns it off, and styles the
 * signal; setting 1 styles the main line.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class OBVChart extends AdditionalChart {
    private static final int ONE = 1;
    private static final int ZERO = 0;
    public static final String TITLE = ChartSettingData.xorDecode("");
    private ArrayList<ObvRenderState> points = new ArrayList<>();
    /**
     * Divisor for displayed values, 1, 1000 or 1000000, chosen in updateMaxMinValue.
     */
    private int scale = ONE;

    public OBVChart(ChartView base) {
        super(base);

        fractionDigits = 0;
    }

    @Override
    public void onProcessSnapshotData() {
        points.clear();

        ObvRenderState prePoint = null;

        int size = dataList.size();

        // With no bars the list stays empty and no signal is computed.
        if (size == ZERO) {
            return;
        }

        for (int i = 0; i < size; ++i) {
            ObvRenderState point = new ObvRenderState(this);
            point.close = dataList.get(i).close;
            point.volume = dataList.get(i).trans;

            // The first bar has no predecessor, so the line starts at 0.
            if (prePoint == null) {
                point.obv = 0.0;
            } else {
                if (prePoint.close > point.close) {
                    point.obv = prePoint.obv - point.volume;
                } else if (prePoint.close < point.close) {
                    // Example: previous 500, close rising from 10 to 11 with trans 200 gives 700;
                    // a fall instead gives 300.
                    point.obv = prePoint.obv + point.volume;
                } else {
                    point.obv = prePoint.obv;
                }
            }

            points.add(point);
            prePoint = point;
        }

        int periods = (int)settings.get(0).value;

        if (periods == ZERO) {
            return;
        }

        // Example with periods 3: index 2 averages indexes 0, 1 and 2; earlier indexes get no
        // signal.
        for (int i = periods - 1; i < size; ++i) {
            ObvRenderState point = points.get(i);
            long average = 0;

            for (int j = 0; j < periods; ++j) {
                average += points.get(i - j).obv;
            }

            // The sum and the mean are held in a long, so the signal is a whole number.
            point.signal = average / periods;
        }
    }

    @Override
    public void onProcessRealtimeData(boolean add) {
        if (add) {
            ObvRenderState point = new ObvRenderState(this);
            points.add(point);
        }

        int index = points.size() - 1;
        // On the first bar there is no predecessor, so the line restarts at 0.
        ObvRenderState preObvRenderState = index == ZERO ? null : points.get(index - ONE);
        ObvRenderState point = points.get(index);

        point.close = dataList.get(index).close;
        point.volume = dataList.get(index).trans;

        if (preObvRenderState == null) {
            point.obv = 0.0;
        } else {
            if (preObvRenderState.close > point.close) {
                point.obv = preObvRenderState.obv - point.volume;
            } else if (preObvRenderState.close < point.close) {
                point.obv = preObvRenderState.obv + point.volume;
            } else {
                point.obv = preObvRenderState.obv;
            }
        }

        int periods = (int)settings.get(0).value;

        if (periods == 0) {
            return;
        }

        // Too few bars yet for a full averaging window.
        if (index < periods - 1) {
            return;
        }

        long average = 0;

        for (int i = 0; i < periods; ++i) {
            average += points.get(index - i).obv;
        }

        point.signal = average / periods;
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);

        for (int i = startIndex; i <= endIndex; ++i) {
            maxValue = Math.max(maxValue, points.get(i).obv);
            minValue = Math.min(minValue, points.get(i).obv);

            // The signal widens the range only at indexes where it was computed.
            if (settings.get(0).value != 0 &&
                i >= settings.get(0).value - 1) {
                maxValue = Math.max(maxValue, points.get(i).signal);
                minValue = Math.min(minValue, points.get(i).signal);
            }
        }

        // Large volumes are shown divided by a scale factor
        if (maxValue > 9.999999999E09) {
            // Only maxValue decides the divisor: for example 2.5E8 exceeds the lower threshold, so
            // scale is 1000 and the top of the range becomes 250000.
            scale = 1000000;
        } else if (maxValue > 9.999999E06) {
            scale = 1000;
        } else {
            scale = ONE;
        }

        // Dividing the range here and each value in onCalcXY keeps both in the same units.
        maxValue = maxValue / scale;
        minValue = minValue / scale;
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        int allLen = endIndex - startIndex + 1;

        for (int i = 0; i < allLen; ++i) {
            ObvRenderState point = points.get(startIndex + i);
            point.x = chartRect.left + itemWidth * (i + 0.5f);
            point.obvY = getYPositionByValue(point.obv / scale);
            point.signalY = getYPositionByValue(point.signal /
                    scale);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // When values are divided, the scale label is drawn right of the chart, half a text height
        // above its bottom.
        if (scale > ONE) {
            canvas.drawText(Indicator.decodeString("") + ChartColors.formatScale(scale), chartRect
                    .right + 5, chartRect.bottom - (textPaint.descent() - textPaint.ascent()) / 2.0f,
                    textPaint);
        }

        // reset returns the shared paint to defaults, clearing state left by earlier drawing, so
        // antialiasing has to be set again.
        linePaint.reset();
        linePaint.setAntiAlias(true);

        for (int i = startIndex; i <= endIndex - ONE; ++i) {
            ObvRenderState point = points.get(i);
            ObvRenderState nextObvRenderState = points.get(i + ONE);

            // Setting 1 styles the main line and setting 0 the signal, so the paint is switched
            // for every segment.
            linePaint.setColor(settings.get(1).color);
            linePaint.setStrokeWidth(settings.get(1).width);
            canvas.drawLine(point.x, point.obvY, nextObvRenderState.x, nextObvRenderState
                    .obvY, linePaint);


            if (settings.get(0).value != 0 && i >= settings.get(0).value -
                                                 ONE) {
                linePaint.setColor(settings.get(0).color);
                linePaint.setStrokeWidth(settings.get(0).width);
                canvas.drawLine(point.x, point.signalY, nextObvRenderState.x,
                        nextObvRenderState.signalY, linePaint);
            }
        }
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // Negative periods become 0, which turns the signal off.
        if (settingInfos.get(0).value < 0) {
            settingInfos.get(0).value = 0;
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float leftX, float topY) {
        settingBox.begin(canvas, leftX, topY)
                .setColor(settings.get(1).color)
                .addText(getTitle());

        if (settings.get(0).value > ZERO) {
            settingBox.setColor(settings.get(0).color).addText(Indicator.decodeString
                            ("") + (int)settings.get(0).value);
        }

        settingBox.end();
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        // Defaults: signal period 10 in dark gray, then the main line style with value 0.
        list.add(new SettingInfo(ChartSettingData.xorDecode(""),
                SettingInfo.Type.VALUE_LINE, 10, Color.rgb(55, 55, 55), 2f,
                false));
        list.add(new SettingInfo(Indicator.decodeString(""), SettingInfo.Type.LINE, 0,
                Color.rgb(188, 188, 33), 2f, false));

        return list;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

}
