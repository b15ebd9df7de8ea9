/*
 * Builds a two-line oscillator panel from closing prices. Each bar keeps an exponential moving
 * average of its close, and diff is that average minus its value SECOND_INDEX bars earlier. An
 * optional signal line is an exponential average of diff. onProcessSnapshotData rebuilds emaPoints
 * for every bar and onProcessRealtimeData redoes only the last one. updateMaxMinValue and onCalcXY
 * size and place the visible range, and onDraw joins neighbouring points. Each stage reads the
 * previous bar's stored results, so emaPoints stays index-aligned with values.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.ItemListPopup;

import java.util.ArrayList;
import java.util.List;

public class SonarChart extends AdditionalChart {
    final public static String TITLE = SubChart.decodeString("");

    private static final int FIRST_INDEX = 0;
    private static final int SECOND_INDEX = 1;
    private static final int SIGNAL_INDEX = 2;

    /**
     * Per-bar results at the same index as values; the ema, diff and signal of bar i - 1 feed bar
     * i.
     */
    private ArrayList<SonarPoint> emaPoints = new ArrayList<>();

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    /**
     * Defaults: average period 25 (a value only, no line), diff offset 9 drawn as a line, and
     * signal period 9 drawn as a line.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> defaultSettingInfo = new ArrayList<>();
        defaultSettingInfo.add(new SettingInfo(SubChart.decodeString(""), SettingInfo.Type.VALUE, 25, 0, 0, false));
        defaultSettingInfo.add(new SettingInfo(ItemListPopup.xorDecode(""), SettingInfo.Type.VALUE_LINE, 9, Color.rgb(231, 25, 9), 2, false));
        defaultSettingInfo.add(new SettingInfo(SubChart.decodeString(""), SettingInfo.Type.VALUE_LINE, 9, ChartColors.SIGNAL_LINE_COLOR, 2, false));
        return defaultSettingInfo;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // The average period and the diff offset must be at least 1; the signal period may be 0,
        // which turns the signal line off in every method below.
        if (settings.get(FIRST_INDEX).value <= 0)
            settings.get(FIRST_INDEX).value = 1.0f;
        if (settings.get(SECOND_INDEX).value <= 0)
            settings.get(SECOND_INDEX).value = 1.0f;
        if (settings.get(SIGNAL_INDEX).value < 0)
            settings.get(SIGNAL_INDEX).value = 0.0f;
    }

    @Override
    public void onProcessSnapshotData() {
        emaPoints.clear();

        // The smoothing factor is 2 / (period + 1), so period 25 gives about 0.077; k2 is used
        // only when the signal period is above zero.
        double k = (2.0 / (settings.get(FIRST_INDEX).value + 1));
        double k2 = (2.0 / (settings.get(SIGNAL_INDEX).value + 1));

        for (int i = 0; i < values.size(); i++) {
            SonarPoint emaPoint = new SonarPoint();
            //先做EMA
            if (i == 0) {
                // The first bar seeds the average with its own close.
                emaPoint.ema = values.get(i).close;
            } else {
                emaPoint.ema = k * values.get(i).close + (1 - k) * emaPoints.get(i - 1).ema;
            }
            //再做diff
            if (i >= settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value) {
                // diff first exists once bar period - 1 has an average and offset bars lie behind
                // it: period 25 with offset 9 gives bar 33, which subtracts the average of bar 24.
                emaPoint.diff = emaPoint.ema - emaPoints.get(i - (int) settings.get(SECOND_INDEX).value).ema;
                //做signal
                if (settings.get(SIGNAL_INDEX).value > 0) {
                    // The first diff bar seeds the signal with diff itself; later bars blend in
                    // the previous bar's signal.
                    if (i == settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value) {
                        emaPoint.signal = emaPoint.diff;
                    } else {
                        emaPoint.signal = k2 * emaPoint.diff + (1 - k2) * emaPoints.get(i - 1).signal;
                    }
                }
            }
            emaPoints.add(emaPoint);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isAddNew) {
        if (isAddNew) {
            // A new bar appends a blank point; otherwise the last point is recomputed in place
            // from the latest close.
            emaPoints.add(new SonarPoint());

        }

        // Runs the same steps as the snapshot loop for the last bar only, so it needs the earlier
        // points built by onProcessSnapshotData.
        int i = emaPoints.size() - 1;
        SonarPoint emaPoint = emaPoints.get(i);
        double k = (2.0 / (settings.get(FIRST_INDEX).value + 1));
        double k2 = (2.0 / (settings.get(SIGNAL_INDEX).value + 1));
        //先做EMA
        if (i == 0) {
            emaPoint.ema = values.get(i).close;
        } else {
            emaPoint.ema = k * values.get(i).close + (1 - k) * emaPoints.get(i - 1).ema;
        }
        //再做diff
        if (i >= settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value) {
            emaPoint.diff = emaPoint.ema - emaPoints.get(i - (int) settings.get(SECOND_INDEX).value).ema;
            if (settings.get(SIGNAL_INDEX).value > 0) {
                if (i == settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value) {
                    emaPoint.signal = emaPoint.diff;
                } else {
                    emaPoint.signal = k2 * emaPoint.diff + (1 - k2) * emaPoints.get(i - 1).signal;
                }
            }
        }
    }

    @Override
    public void onCalcXY(RectF chartRect) {
        super.onCalcXY(chartRect);
        // 计算所有返回点的X轴，Y轴
        for (int i = startIndex; i <= endIndex; i++) {
            SonarPoint emaPoint = emaPoints.get(i);
            emaPoint.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            // Y is computed for every visible bar, including warm-up bars whose diff and signal
            // were never set; onDraw and updateMaxMinValue skip those bars.
            emaPoint.diffY = getYPositionByValue(emaPoint.diff);
            emaPoint.signalY = getYPositionByValue(emaPoint.signal);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        //做线
        for (int i = startIndex; i < endIndex; i ++) {
            SonarPoint emaPoint1 = emaPoints.get(i);
            SonarPoint emaPoint2 = emaPoints.get(i + 1);
            // Paint colour and width are reset for each segment because the two lines alternate.
            if (i >= settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value) {
                paint.setColor(settings.get(SECOND_INDEX).color);
                paint.setStrokeWidth(settings.get(SECOND_INDEX).width);
                canvas.drawLine(emaPoint1.x, emaPoint1.diffY, emaPoint2.x, emaPoint2.diffY, paint);
            }
            // The signal line starts signal period - 1 bars after the first diff; with settings
            // 25, 9, 9 that is bar 41.
            if (i >= settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value + settings.get(SIGNAL_INDEX).value - 1 && settings.get(SIGNAL_INDEX).value > 0) {
                paint.setColor(settings.get(SIGNAL_INDEX).color);
                paint.setStrokeWidth(settings.get(SIGNAL_INDEX).width);
                canvas.drawLine(emaPoint1.x, emaPoint1.signalY, emaPoint2.x, emaPoint2.signalY, paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float bottom) {
        // Legend: the title, the diff colour box, then period and offset as integers joined by a
        // separator; the signal part is appended only when enabled, and release ends the chain.
        legend.begin(canvas, left, bottom).drawText(getTitle()).drawColorBox(settings.get(SECOND_INDEX).color).drawText((int)settings.get(FIRST_INDEX).value + ItemListPopup.xorDecode("") + (int)settings.get(SECOND_INDEX).value);
        if (settings.get(SIGNAL_INDEX).value > 0) {
            legend.drawText(SubChart.decodeString("")).drawColorBox(settings.get(SIGNAL_INDEX).color).drawText("" + (int)settings.get(SIGNAL_INDEX).value);
        }
        legend.release();
    }

    public SonarChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void updateMaxMinValue(int startIdx, int endIdx) {
        super.updateMaxMinValue(startIdx, endIdx);
        for (int i = startIndex; i <= endIndex; i++) {
            // These thresholds match onDraw, so unplotted warm-up values do not stretch the axis.
            if (i >= settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value) {
                maxValue = Math.max(maxValue, emaPoints.get(i).diff);
                minValue = Math.min(minValue, emaPoints.get(i).diff);
            }
            if (i >= settings.get(FIRST_INDEX).value - 1 + settings.get(SECOND_INDEX).value + settings.get(SIGNAL_INDEX).value - 1 && settings.get(SIGNAL_INDEX).value > 0) {
                maxValue = Math.max(maxValue, emaPoints.get(i).signal);
                minValue = Math.min(minValue, emaPoints.get(i).signal);
            }
        }
    }

    @Override
    public String getTitle() {
        return ItemListPopup.xorDecode("");
    }

}
