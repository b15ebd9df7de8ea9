/*
 * Draws a Bollinger band overlay: for each bar it takes a simple moving average of close prices
 * over a set period, then adds and subtracts a multiple of the standard deviation over the same
 * window. computeBands rebuilds the whole bandPoints list from valueInfos whenever snapshot or
 * realtime data arrives. updateMaxMinValue then widens the inherited value range to fit the
 * visible bands, onCalcXY turns the visible values into screen coordinates, and onDraw joins
 * neighbouring points with three line segments. bandPoints must be recomputed before the range and
 * coordinate passes run, because both index it by bar position.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

//布林通道
public class BollingerBandsChart extends OverlayChart {

    /**
     * Positions of each setting inside settingInfos; getDefaultSettingInfoStatic adds its entries
     * in this same order, so these indices and that list must stay aligned.
     */
    private static final int periodIndex = 0;
    private static final int deviationIndex = 1;
    private static final int upperIndex = 2;
    private static final int middleIndex = 3;
    private static final int lowerIndex = 4;
    public static final String TITLE = SubChart.decodeString("");

    /**
     * Per-bar cache holding the three band values from computeBands and the pixel positions that
     * onCalcXY fills in for visible bars.
     */
    private class BandPoint {
        double middleValue;
        double upperValue;
        double lowerValue;
        float x;
        float middleY;
        float upperY;
        float lowerY;
    }

    /**
     * One entry per bar in valueInfos, at the same index, rebuilt from scratch by computeBands.
     */
    private ArrayList<BandPoint> bandPoints = new ArrayList<>();

    /**
     * Default settings are period 20 and deviation multiplier 2, then the upper, middle and lower
     * line styles, each with stroke width 2.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        ArrayList<SettingInfo> fields = new ArrayList<>();
        fields.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE, 20, 0, 0, false));
        fields.add(new SettingInfo(SubChart.decodeString(""), SettingInfo.Type.VALUE, 2, 0, 0, false));
        fields.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.LINE, 0, Color.rgb(0x33, 0x33, 0xFF), 2, false));
        fields.add(new SettingInfo(SubChart.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(0x33, 0x99, 0x66), 2, false));
        fields.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.LINE, 0, Color.rgb(0xff, 0xcc, 0x00), 2, false));
        return fields;
    }

    /**
     * Recomputes every band point over the full data set. Bars before index N-1 have no full
     * window and keep the arrays' default zeros, which the range and draw passes skip by comparing
     * against the period.
     */
    private void computeBands() {
        bandPoints.clear();
        if (valueInfos.size() == 0) {
            return;
        }
        int N;
        int P;

        // Both settings are cast to int, so a fractional multiplier such as 2.5 is used as 2.
        N = (int) settingInfos.get(periodIndex).value;
        P = (int) settingInfos.get(deviationIndex).value;

        double MA[] = new double[valueInfos.size()];
        double variance[] = new double[valueInfos.size()];
        double mDev[] = new double[valueInfos.size()];

        // The window ends at bar i and covers bars i-N+1 through i; for example N=3 and i=2
        // averages the closes of bars 0, 1 and 2.
        for (int i = N - 1; i < valueInfos.size(); i++) {
            double ma = 0;
            for (int j = 0; j < N; j++) {
                ValueInfo info = valueInfos.get(i -j);
                ma += info.close;
            }
            MA[i] = ma / N;

            // Variance divides by N; for example closes 1, 2, 3 give MA 2, squared differences 1,
            // 0, 1, variance 2/3 and deviation about 0.816, so with P=2 the bands sit at 2 ±
            // 1.633.
            double dev = 0;
            for (int j = 0; j < N; j++) {
                double diff = MA[i] - valueInfos.get(i -j).close;
                dev += Math.pow(diff,2);
            }
            variance[i] = dev / N;
            mDev[i] = Math.sqrt(variance[i]);
        }

        // Every bar gets a point, including those before the first full window, so
        // bandPoints.get(i) stays aligned with valueInfos.get(i).
        for (int i = 0; i < valueInfos.size(); i++) {

            BandPoint bandPoint = new BandPoint();
            bandPoint.middleValue = MA[i];
            bandPoint.upperValue = MA[i] + mDev[i] * P;
            bandPoint.lowerValue = MA[i] - mDev[i] * P;
            bandPoints.add(bandPoint);
        }
    }

    /**
     * Both append and update cases recompute every band, since computeBands has no incremental
     * path.
     */
    @Override
    public void onProcessRealtimeData(boolean append) {
        computeBands();
    }

    @Override
    public void onProcessSnapshotData() {
        computeBands();
    }

    /**
     * Widens the range with the upper and lower bands only for bars whose window is complete, so
     * the zero-filled early points cannot pull minValue down to zero.
     */
    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < settingInfos.get(periodIndex).value - 1) {
                continue;
            }
            maxValue = Math.max(maxValue, bandPoints.get(i).upperValue);
            minValue = Math.min(minValue, bandPoints.get(i).lowerValue);
        }
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);
        for (int i = startIndex; i <= endIndex; i++) {
            BandPoint bandPoint = bandPoints.get(i);
            // x is the centre of the bar's slot: the first visible slot starts at chartRect.left
            // and its centre is half an itemWidth to the right.
            bandPoint.x = chartRect.left + itemWidth * (i - startIndex + 0.5f);
            bandPoint.upperY = getYPositionByValue(bandPoint.upperValue);
            bandPoint.middleY = getYPositionByValue(bandPoint.middleValue);
            bandPoint.lowerY = getYPositionByValue(bandPoint.lowerValue);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Stops one short of endIndex because each step draws a segment from point i to point i+1.
        for (int i = startIndex; i <= endIndex - 1; i++) {
            // Segments starting at a bar without a full window are skipped, so the first drawn
            // segment starts at bar period-1.
            if (i < settingInfos.get(periodIndex).value - 1) {
                continue;
            }
            paint.setColor(settingInfos.get(upperIndex).color);
            paint.setStrokeWidth(settingInfos.get(upperIndex).width);
            canvas.drawLine(bandPoints.get(i).x, bandPoints.get(i).upperY,
                    bandPoints.get(i + 1).x, bandPoints.get(i + 1).upperY, paint);

            paint.setColor(settingInfos.get(middleIndex).color);
            paint.setStrokeWidth(settingInfos.get(middleIndex).width);
            canvas.drawLine(bandPoints.get(i).x, bandPoints.get(i).middleY,
                    bandPoints.get(i + 1).x, bandPoints.get(i + 1).middleY, paint);

            paint.setColor(settingInfos.get(lowerIndex).color);
            paint.setStrokeWidth(settingInfos.get(lowerIndex).width);
            canvas.drawLine(bandPoints.get(i).x, bandPoints.get(i).lowerY,
                    bandPoints.get(i + 1).x, bandPoints.get(i + 1).lowerY, paint);
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float top, float bottom) {
        settingBox.start(canvas, top, bottom)
                .addColor(settingInfos.get(upperIndex).color).addText(SubChart.decodeString(""))
                .addColor(settingInfos.get(middleIndex).color).addText(ChartTheme.xorDecode(""))
                .addColor(settingInfos.get(lowerIndex).color).addText(SubChart.decodeString(""))
                .draw();
    }

    public BollingerBandsChart(ChartView kLineView) {
        super(kLineView);
    }

    @Override
    public String getTitle() {
        return ChartTheme.xorDecode("");
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    /**
     * Changes the given list in place: a period of 1 or less becomes 2, and a non-positive
     * multiplier becomes 1.
     */
    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        if (settings.get(periodIndex).value <= 1) {
            settings.get(periodIndex).value = 2;
        }
        if (settings.get(deviationIndex).value <= 0) {
            settings.get(deviationIndex).value = 1;
        }
    }
}
