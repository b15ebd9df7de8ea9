/*
 * Plots traded volume (the trans field of each value) as bars, plus up to five moving-average
 * lines over volume. onProcessSnapshotData, which every realtime update also runs, rebuilds
 * volumeItems from valueInfos and computes each enabled average as simple, weighted or
 * exponential, based on the mode in setting 0. updateMaxMinValue sets the range from the bars and
 * averages, then picks a scaleDivisor of 1, 1000 or 1000000 for large volumes. onCalcXY divides by
 * the same divisor when placing bars and lines, and onDraw prints a unit label when the divisor is
 * above 1. The filled flag used by onDraw is set through onChartModeChanged.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SettingInfo.Type;

import java.util.ArrayList;
import java.util.List;

public class VolumeChart extends AdditionalChart {
    public static final String TITLE = Series.decodeString("");
    /**
     * One VolumeItem per entry in valueInfos, sharing its index; averages come from
     * onProcessSnapshotData, and geometry and colour come from onCalcXY.
     */
    private ArrayList<VolumeItem> volumeItems = new ArrayList<VolumeItem>();
    private boolean filled;
    /**
     * Settings 2 to 6 hold the five average periods, and a period of 0 turns that line off in
     * every method.
     */
    private static final int maLineCount = 5;
    /**
     * Set by updateMaxMinValue and read by onCalcXY and onDraw, so the range must be updated
     * before positions are computed.
     */
    private int scaleDivisor = 1;

    private static final int modeSimple = 0;
    private static final int modeWeighted = 1;
    private static final int modeExponential = 2;

    private static final int modeSimpleAlt = 0;
    private static final int modeOne = 1;
    private static final int modeTwo = 2;

    private static final float unitScale = 1.0f;

    /**
     * Setting 0 is a three-entry mode choice, setting 1 a check box, and settings 2 to 6 periods
     * of 5, 10, 20, 0 and 0, so the last two lines start disabled.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> settingInfoList = new ArrayList<SettingInfo>();
        settingInfoList.add(new SettingInfo(Series.decodeString(""),
                new String[]{ChartSettingData.xorDecode(""), Series.decodeString(""), ChartSettingData.xorDecode("")}));
        settingInfoList.add(new SettingInfo(Series.decodeString(""), Type.CHECK, 0, 0, 0, false));
        settingInfoList.add(new SettingInfo(ChartSettingData.xorDecode(""), Type.VALUE_LINE, 5, ChartColors.lineColor1, 2.0f, false));
        settingInfoList.add(new SettingInfo(Series.decodeString(""), Type.VALUE_LINE, 10, ChartColors.lineColor2, 2.0f, false));
        settingInfoList.add(new SettingInfo(ChartSettingData.xorDecode(""), Type.VALUE_LINE, 20, ChartColors.lineColor3, 2.0f, false));
        settingInfoList.add(new SettingInfo(Series.decodeString(""), Type.VALUE_LINE, 0, ChartColors.lineColor4, 2.0f, false));
        settingInfoList.add(new SettingInfo(ChartSettingData.xorDecode(""), Type.VALUE_LINE, 0, ChartColors.lineColor5, 2.0f, false));

        return settingInfoList;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return VolumeChart.getDefaultSettingInfoStatic();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfoList) {
        // Rebuilds the mode list, then clamps modeIndex into 0..2 (for example 5 becomes 2 and -1
        // becomes 0); a negative period becomes 0, which disables that line.
        settingInfoList.get(0).modeList = new String[]{ChartSettingData.xorDecode(""), Series.decodeString(""), ChartSettingData.xorDecode("")};
        if (settingInfoList.get(0).modeIndex < 0) settingInfoList.get(neutralIndex).modeIndex = 0;
        else if (settingInfoList.get(0).modeIndex > 2) settingInfoList.get(neutralIndex).modeIndex = 2;
        if (settingInfoList.get(2).value < 0) settingInfoList.get(2).value = 0;
        if (settingInfoList.get(3).value < 0) settingInfoList.get(3).value = 0;
        if (settingInfoList.get(4).value < 0) settingInfoList.get(4).value = 0;
        if (settingInfoList.get(5).value < 0) settingInfoList.get(5).value = 0;
        if (settingInfoList.get(6).value < 0) settingInfoList.get(6).value = 0;
    }

    public VolumeChart(ChartView chartView) {
        super(chartView);
        fractionDigits = 0;
    }

    @Override
    public void updateMaxMinValue(int width, int height) {
        super.updateMaxMinValue(width, height);
        // Starting both at 0 keeps zero inside the vertical range.
        maxValue = 0;
        minValue = 0;
        for (int i = startIndex; i <= endIndex; i++) {
            maxValue = Math.max(maxValue, valueInfos.get(i).trans);
            minValue = Math.min(minValue, valueInfos.get(i).trans);
            for (int j = 0; j < maLineCount; ++j) {
                // Skips disabled lines and bars before a full window; with period 10 the first
                // included bar is 9. The same skip applies in exponential mode, even though its
                // values start at bar 0.
                if (settings.get(j + 2).value == 0) continue;
                if (i < settings.get(j + 2).value - 1) continue;
                maxValue = Math.max(maxValue, volumeItems.get(i).maValues[j]);
                minValue = Math.min(minValue, volumeItems.get(i).maValues[j]);
            }
        }

        // For example, a maximum of 25,000,000 exceeds 9,999,999 and gives a divisor of 1000, so
        // the axis tops out at 25,000.
        if (maxValue > 9999999999.0d) {
            scaleDivisor = 1000000;
        } else if (maxValue > 9999999.0d) {
            scaleDivisor = 1000;
        } else {
            scaleDivisor = 1;
        }
        // The range is kept in scaled units, so every value placed with getYPositionByValue must
        // be divided by the same divisor.
        maxValue /= scaleDivisor;
        minValue /= scaleDivisor;
    }

    @Override
    public void onCalcXY(RectF adjustedChartRect) {
        super.onCalcXY(adjustedChartRect);
        VolumeItem prev = null;
        // j counts visible slots from 0, and prev is only taken from the second slot on, because
        // the bar before startIndex has no fresh geometry.
        for (int i = startIndex, j = 0; i <= endIndex; ++i, ++j) {
            if (j > 0) prev = volumeItems.get(i - 1);
            VolumeItem cur = volumeItems.get(i);
            cur.centerX = plotRect.left
                    + itemWidth * (j + 0.5f);
            cur.leftX = plotRect.left
                    + itemWidth * j;
            cur.rightX = plotRect.left
                    + itemWidth * (j + 1);
            cur.topY = getYPositionByValue(cur.info.trans / scaleDivisor);
            cur.color = chartView.getChartTheme().upColor;

            // Trims the previous bar by one pixel to leave a gap. A smaller topY means a taller
            // bar, so the default colour turns down when volume falls from the previous bar and
            // stays up when it rises or holds.
            if (j > 0) {
                prev.rightX = cur.leftX - 1.0f;
                if(prev.topY < cur.topY)
                    cur.color = chartView.getChartTheme().downColor;
            }

            if (settings.get(1).checked) {
                // color by candle body, then by change from the previous close
                if(cur.info.close > cur.info.open) {
                    cur.color = chartView.getChartTheme().upColor;
                } else if(cur.info.close < cur.info.open) {
                    cur.color = chartView.getChartTheme().downColor;
                } else if(j == 0) {
                    cur.color = chartView.getChartTheme().upColor;
                } else if(cur.info.close > prev.info.close) {
                    cur.color = chartView.getChartTheme().upColor;
                } else if (cur.info.close < prev.info.close) {
                    cur.color = chartView.getChartTheme().downColor;
                } else {
                    // A flat candle with an unchanged close takes the previous bar's colour, so a
                    // run of such bars keeps one colour.
                    cur.color = prev.color;
                }
            }

            // Positions are computed for all five lines, including disabled ones; onDraw filters
            // them out.
            for (int ii = 0; ii < maLineCount; ++ii) {
                cur.maYs[ii] = getYPositionByValue(cur.maValues[ii] / scaleDivisor);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The unit label appears only when volumes are scaled, just right of the plot near its
        // bottom.
        if(scaleDivisor > 1) {
            canvas.drawText(ChartSettingData.xorDecode("")+ChartColors.unitLabel(scaleDivisor),
                    plotRect.right+5,
                    plotRect.bottom - (textPaint.descent() - textPaint.ascent()) / 2,
                    textPaint);
        }

        linePaint.setStrokeWidth(1.0f);
        for (int i = startIndex; i <= endIndex; i++) {
            VolumeItem cur = volumeItems.get(i);
            // Zero-volume bars draw nothing.
            if (cur.info.trans == 0d) {
                continue;
            }
            linePaint.setColor(cur.color);
            if (filled) {
                linePaint.setStyle(Style.STROKE);
            } else {
                linePaint.setStyle(Style.FILL);
            }
            canvas.drawRect(cur.leftX, cur.topY, cur.rightX, plotRect.bottom, linePaint);
        }

        linePaint.setStyle(Style.STROKE);
        // Runs to endIndex - 1 because each segment joins bar i to bar i + 1; the per-line tests
        // match those in updateMaxMinValue.
        for (int i = startIndex; i < endIndex; i++) {
            VolumeItem cur = volumeItems.get(i),
                    next = volumeItems.get(i + 1);
            for (int j = 0; j < maLineCount; ++j) {
                if (settings.get(j + 2).value == 0) continue;
                if (i < settings.get(j + 2).value - 1) continue;
                linePaint.setColor(settings.get(j + 2).color);
                linePaint.setStrokeWidth(settings.get(j + 2).width);
                canvas.drawLine(cur.centerX, cur.maYs[j], next.centerX, next.maYs[j], linePaint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        settingBox.begin(canvas, x, y);
        
        // Volume mode
        String mode = settings.get(0).modeList[settings.get(0).modeIndex];
        // The first entry joins the title and the current mode name; each enabled period then
        // follows in its line colour.
        settingBox.text(getTitle() + ChartSettingData.xorDecode("") + mode + Series.decodeString(""));
        
        // MA periods
        for (int j = 0; j < maLineCount; ++j) {
            if (settings.get(j + 2).value == 0) continue;

            settingBox.color(settings.get(j + 2).color)
                    .text("" + (int) settings.get(j + 2).value);
        }
    }

    private static final int neutralIndex = 0;
    @Override
    public void onProcessSnapshotData() {
        volumeItems.clear();
        volumeItems.clear();
        int totalCount = valueInfos.size();
        if (totalCount == 0) return;
        // One row per line and one column per bar; disabled lines and warm-up bars keep the
        // default 0.
        double[][] maValue = new double[maLineCount][totalCount];
        for (int i = 0; i < maLineCount; ++i) {
            if (settings.get(i + 2).value == 0) continue;
            // The EMA factor is 2 / (p + 1), so period 5 gives about 0.333; it is computed in
            // every mode but only exponential uses it.
            double x = 2.0d / (settings.get(i + 2).value + 1);
            for (int index = 0; index < totalCount; ++index) {
                switch (settings.get(neutralIndex).modeIndex) {
                    case 0: // Simple
                        // Inside the switch, continue moves on to the next index, so bars before a
                        // full window keep 0. With period 5, index 4 averages bars 0 to 4.
                        if (index < settings.get(i + 2).value - 1) continue;

                        double sum = 0d;
                        for (int j = 0; j < settings.get(i + 2).value; ++j) {
                            sum += valueInfos.get(index - j).trans;
                        }

                        maValue[i][index] = sum / settings.get(i + 2).value;
                        break;
                    case 1: // Weighted
                        if (index < settings.get(i + 2).value - 1) continue;
                        double weight = 0d;
                        sum = 0d;
                        for (int j = 0; j < settings.get(i + 2).value; ++j) {
                            // The newest bar weighs p and the oldest 1; with p = 3 the result is
                            // (3·v[i] + 2·v[i-1] + v[i-2]) / 6.
                            sum += (settings.get(i + 2).value - j) * valueInfos.get(index - j).trans;
                            weight += settings.get(i + 2).value - j;
                        }

                        maValue[i][index] = sum / weight;
                        break;
                    case 2: // Exponential
                        // The exponential average is seeded with the first bar's volume, so it has
                        // values from bar 0 with no warm-up.
                        if (index == 0) {
                            maValue[i][index] = valueInfos.get(index).trans;
                            continue;
                        }
                        maValue[i][index] = valueInfos.get(index).trans * x +
                                maValue[i][index - 1] * (1 - x);
                        break;
                    // Any other mode leaves the row at zeros; regulateSettingInfo keeps the index
                    // within 0..2.
                    default:
                        break;
                }
            }
        }

        // Copies each bar's averages out of the per-line rows into its own five-slot array.
        for (int i = 0; i < valueInfos.size(); i++) {
            VolumeItem item = new VolumeItem();
            item.info = valueInfos.get(i);
            item.maValues = new double[maLineCount];
            for (int j = 0; j < maLineCount; ++j) {
                item.maValues[j] = maValue[j][i];
            }
            volumeItems.add(item);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        // Recomputes all averages and items from the full valueInfos on every update.
        onProcessSnapshotData();
    }

    @Override
    public void onChartModeChanged(int index, boolean isChecked) {
        super.onChartModeChanged(index, isChecked);
        // Only setting 1 drives filled; other indices pass through to the base class alone.
        if (index == 1) {
            filled = isChecked;
        }
    }

    @Override
    public String getTitle() {
        return Series.decodeString("");
    }
}
