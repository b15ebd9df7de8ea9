/*
 * Computes and plots TRIX, the bar-to-bar percent change of a triple exponential moving average of
 * closing prices, together with a signal line that is an EMA of TRIX. computeTrix rebuilds the
 * whole trixPoints list from valueInfos on every snapshot and realtime update. updateMaxMinValue,
 * onCalcXY and onDraw then index that list by bar number from startIndex to endIndex, so it must
 * be as long as valueInfos. Early bars where the averages have not started are skipped using
 * thresholds derived from the two periods.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.indicator.PathData;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SettingInfo.Type;

import java.util.ArrayList;
import java.util.List;

public class TRIXChart extends AdditionalChart {
    public static final String TITLE = PathData.decodeString("");
    /**
     * One TrixPoint per entry in valueInfos, sharing its index; computeTrix fills the values and
     * onCalcXY fills the pixel positions.
     */
    private ArrayList<TrixPoint> trixPoints = new ArrayList<TrixPoint>();
    private static final int firstIndex = 0;
    private static final int secondIndex = 1;

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> settingInfoList = new ArrayList<SettingInfo>();

        // Setting 0 is the TRIX period (default 5) and setting 1 the signal period (default 3),
        // each with its own line colour and width.
        settingInfoList.add(new SettingInfo(PathData.decodeString(""), Type.VALUE_LINE, 5, Color.GRAY, 2.0f, false));
        settingInfoList.add(new SettingInfo(MultiPeriodAverage.decodeString(""), Type.VALUE_LINE, 3, Color.rgb(239, 174, 0), 2.0f, false));
        return settingInfoList;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfoList) {
        // Periods of 1 or less become 2, because a period of 1 gives a multiplier of 2 / (1 + 1) =
        // 1 and the EMA would just copy its input.
        if(settingInfoList.get(firstIndex).value <= 1) settingInfoList.get(firstIndex).value = 2;
        if(settingInfoList.get(secondIndex).value <= 1) settingInfoList.get(secondIndex).value = 2;
    }

    public TRIXChart(ChartView chartView) {
        super(chartView);
        fractionDigits = 3;
    }

    @Override
    public String getTitle() {
        return MultiPeriodAverage.decodeString("");
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return TRIXChart.getDefaultSettingInfoStatic();
    }

    @Override
    public void updateMaxMinValue(int width, int height) {
        super.updateMaxMinValue(width, height);
        for (int i = startIndex; i <= endIndex; i++) {
            // Trix values start at index 3p - 2; with p = 5, bars 0..12 are skipped and bar 13 is
            // the first to count.
            if(i< settings.get(firstIndex).value*3-2)continue;
            maxValue = Math.max(maxValue, trixPoints.get(i).trixValue);
            minValue = Math.min(minValue, trixPoints.get(i).trixValue);

            // The signal needs signalPeriod - 1 more bars; with 5 and 3 the threshold is 15 + 3 -
            // 3 = 15, so bars 13 and 14 add only their TRIX value.
            if(i<settings.get(firstIndex).value*3+settings.get(secondIndex).value-3)continue;
            maxValue = Math.max(maxValue, trixPoints.get(i).signalValue);
            minValue = Math.min(minValue, trixPoints.get(i).signalValue);
        }
    }

    @Override
    public void onCalcXY(RectF adjustedChartRect) {
        super.onCalcXY(adjustedChartRect);
        for (int i = startIndex; i <= endIndex; i++) {
            // Centres each point in its slot, counting slots from startIndex.
            trixPoints.get(i).x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            trixPoints.get(i).trixY = getYPositionByValue(trixPoints.get(i).trixValue);
            trixPoints.get(i).signalY = getYPositionByValue(trixPoints.get(i).signalValue);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stops one short of endIndex because each segment reads bar i + 1. Past the first
        // threshold the TRIX segment is always drawn, and the second test skips only the signal
        // segment.
        for (int i = startIndex; i <= endIndex-1; i++) {
            if(i<settings.get(firstIndex).value*3-2)continue;
            linePaint.setColor(settings.get(firstIndex).color);
            linePaint.setStrokeWidth(settings.get(firstIndex).width);
            canvas.drawLine(trixPoints.get(i).x, trixPoints.get(i).trixY,
                    trixPoints.get(i + 1).x, trixPoints.get(i + 1).trixY,
                    linePaint);
            if(i<settings.get(firstIndex).value*3+settings.get(secondIndex).value-3)continue;
            linePaint.setColor(settings.get(secondIndex).color);
            linePaint.setStrokeWidth(settings.get(secondIndex).width);
            canvas.drawLine(trixPoints.get(i).x, trixPoints.get(i).signalY,
                    trixPoints.get(i + 1).x, trixPoints.get(i + 1).signalY,
                    linePaint);
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        settingBox.begin(canvas, x, y)
                .color(settings.get(firstIndex).color)
                .text(MultiPeriodAverage.decodeString("") + (int) settings.get(firstIndex).value) // TRIX
                .color(settings.get(secondIndex).color)
                .text(PathData.decodeString("")+(int)settings.get(secondIndex).value) // Signal
                .end();
    }

    @Override
    public void onProcessSnapshotData() {
        computeTrix();
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        computeTrix();
    }

    /**
     * Chains three EMAs of the close with one multiplier, each seeded with the previous stage's
     * value at its first index: ema1 at 0, ema2 at p - 1, ema3 at 2p - 2. Trix and signal then
     * start at 3p - 2, and entries before each start keep the array default of 0.
     */
    private void computeTrix() {
        trixPoints.clear();
        int n = valueInfos.size();
        // With no input, trixPoints is left empty.
        if (n == 0) return;
        int trixPeriod = (int) settings.get(firstIndex).value;
        int signalPeriod = (int) settings.get(secondIndex).value;

        double[] ema1 = new double[n];
        double[] ema2 = new double[n];
        double[] ema3 = new double[n];
        double[] trix = new double[n];
        double[] signal = new double[n];

        // For example, p = 5 gives 2 / 6 ≈ 0.333, and a signal period of 3 gives 2 / 4 = 0.5.
        double mult1 = 2.0 / (trixPeriod + 1.0);
        double mult2 = 2.0 / (signalPeriod + 1.0);

        ema1[0] = valueInfos.get(0).close;
        for (int i = 1; i < n; i++) {
            ema1[i] = (valueInfos.get(i).close * mult1) + (ema1[i - 1] * (1 - mult1));
        }

        // EMA2
        int start = trixPeriod - 1;
        // The guard stops the seed write when there are too few bars; the loop after it then does
        // not run either.
        if (n > start) ema2[start] = ema1[start];
        for (int i = start + 1; i < n; i++) {
            ema2[i] = ema1[i] * mult1 + ema2[i - 1] * (1 - mult1);
        }

        // EMA3
        start = trixPeriod * 2 - 2;
        if (n > start) ema3[start] = ema2[start];
        for (int i = start + 1; i < n; i++) {
            ema3[i] = ema2[i] * mult1 + ema3[i - 1] * (1 - mult1);
        }

        // TRIX = percent change of EMA3
        start = trixPeriod * 3 - 3;
        // The first change is taken at 3p - 2, one bar after the point where ema3 has had p - 1
        // steps since its seed at 2p - 2.
        for (int i = start + 1; i < n; i++) {
            trix[i] = ((ema3[i] - ema3[i - 1]) / ema3[i - 1]) * 100.0;
        }

        // Signal = EMA(TRIX, signalPeriod)
        start = trixPeriod * 3 - 2;
        // The signal is seeded with the first real TRIX value, so the two lines start together at
        // index 3p - 2.
        if (n > start) signal[start] = trix[start];
        for (int i = start + 1; i < n; i++) {
            signal[i] = trix[i] * mult2 + signal[i - 1] * (1 - mult2);
        }

        // Pixel fields are left unset here; onCalcXY fills them for the visible bars.
        for (int i = 0; i < n; i++) {
            TrixPoint trixPoint = new TrixPoint(this);
            trixPoint.trixValue = trix[i];
            trixPoint.signalValue = signal[i];
            trixPoints.add(trixPoint);
        }
    }
}
