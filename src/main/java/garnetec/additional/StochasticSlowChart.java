/*
 * Plots a slow stochastic oscillator in a side chart pane: series 0 of a SlowStochastic as the K
 * line, series 1 as the D line, and fixed guide lines at 75 and 25. onProcessSnapshotData
 * configures the SlowStochastic from the three settings and hands it the loaded values, while
 * onProcessRealtimeData only asks it to update. On each redraw, updateMaxMinValue sets the
 * vertical range, onCalcXY turns the visible values into pixel positions in the points array, and
 * onDraw joins neighbouring positions. onDraw reads the points array that onCalcXY fills, so
 * onCalcXY must run first for the same visible range.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.indicator.PathData;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.indicator.SlowStochastic;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SettingInfo.Type;

import java.util.ArrayList;
import java.util.List;

public class StochasticSlowChart extends AdditionalChart {
    private static final int minimumCount = 1;
    public static final String TITLE = Indicator.decodeString("");
    private static final int oversoldLevel = 25;
    private static final int overboughtLevel = 75;
    private SlowStochastic stochastic;
    private static final int slowingPeriod = 2;
    private static final int neutralIndex = 0;
    /**
     * Holds one PathData per visible bar, with slot 0 at startIndex, so the visible range must
     * stay within 200 bars.
     */
    private PathData[] points = new PathData[200];

    /**
     * Setting 0 is a plain value (default 9); settings 1 and 2 are values that also carry a line
     * colour and a width of 2, and onDraw takes its K and D line styles from them.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> settingInfoList = new ArrayList<SettingInfo>();
        settingInfoList.add(new SettingInfo(Indicator.decodeString(""), Type.VALUE, 9, 0, 0, false));
        settingInfoList.add(new SettingInfo(Indicator.decodeString(""), Type.VALUE_LINE,
                3, -3659256, 2.0f, false));
        settingInfoList.add(new SettingInfo(Indicator.decodeString(""), Type.VALUE_LINE,
                3, -16031026, 2.0f, false));
        return settingInfoList;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return StochasticSlowChart.getDefaultSettingInfoStatic();
    }

    public StochasticSlowChart(ChartView chartView) {
        super(chartView);
        // Starts with 9, 3, 3 to match the defaults; onProcessSnapshotData reconfigures it from
        // the current settings before use.
        stochastic = new SlowStochastic(9, 3, 3);
    }

    @Override
    public String getTitle() {
        return Indicator.decodeString("");
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfoList) {
        // Raises each of the three values to at least 1 so the stochastic never gets a zero or
        // negative period; for example, 0 or -2 becomes 1.
        if (settingInfoList.get(0).value <= 0) {
            settingInfoList.get(neutralIndex).value = 1;
        }
        if (settingInfoList.get(1).value <= 0) {
            settingInfoList.get(1).value = 1;
        }
        if (settingInfoList.get(2).value <= 0) {
            settingInfoList.get(2).value = 1;
        }
    }

    @Override
    public void updateMaxMinValue(int width, int height) {
        super.updateMaxMinValue(width, height);
        // Fixing the range at 0..100 and only widening it when a value falls outside keeps the 25
        // and 75 guide lines always inside the plot.
        maxValue = 100.0d;
        minValue = 0.d;

        for (int index = startIndex; index <= endIndex; index++) {
            Double dif = null;
            Double stk;
            // Shifts the bar index by the gap between getLength() and the size of series 0, so the
            // newest bar lines up with the newest value; with a length of 100 and 92 values, bar
            // 99 reads value 91. Values are used only when getValueAt returns non-null.
            int indexSk = index - stochastic.getLength() + stochastic.getSizeAt(0);
            stk = stochastic.getValueAt(indexSk, 0);

            if (stk != null) {
                if (stk > maxValue)
                    maxValue = stk;

                if (stk < minValue)
                    minValue = stk;
            }

            // Repeats the alignment for series 1, whose size can differ from that of series 0.
            indexSk = index - stochastic.getLength() + stochastic.getSizeAt(1);
            dif = stochastic.getValueAt(indexSk, 1);

            if (dif != null) {
                if (dif > maxValue)
                    maxValue = dif;

                if (dif < minValue)
                    minValue = dif;
            }
        }
    }

    @Override
    public void onCalcXY(RectF adjustedChartRect) {
        super.onCalcXY(adjustedChartRect);
        // index walks the chart bars while i counts slots from 0, so points[i] belongs to bar
        // startIndex + i and sits at the centre of its itemWidth slot.
        for (int index = startIndex, i = 0; index <= endIndex; index++, ++i) {
            PathData item = new PathData();
            item.offset = plotRect.left
                    + itemWidth * (i + 0.5f);
            Double stk;
            Double dif;
            float[] points = new float[2];
            int indexSk = index - stochastic.getLength() + stochastic.getSizeAt(0);
            stk = stochastic.getValueAt(indexSk, 0);
            if (stk != null) {
                points[0] = getYPositionByValue(stk);
            } else {
                // 999 marks a missing value, and onDraw skips any segment that has this exact
                // number at either end.
                points[0] = 999;
            }

            indexSk = index - stochastic.getLength() + stochastic.getSizeAt(1);
            dif = stochastic.getValueAt(indexSk, 1);
            if (dif != null) {
                points[1] = getYPositionByValue(dif);
            } else {
                points[1] = 999;
            }
            item.points = points;

            this.points[i] = item;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int range = endIndex - startIndex + 1;
        // Each pass draws the segment from slot i to slot i + 1, so a single visible bar draws no
        // oscillator line.
        for (int i = 0; i < range - 1; ++i) {
            // K line
            linePaint.setColor(settings.get(1).color);
            linePaint.setStrokeWidth(settings.get(1).width);
            if (points[i].points[0] == 999 || points[i + 1].points[0] == 999) {
                // missing value: no segment
            } else {
                canvas.drawLine(points[i].offset, points[i].points[0],
                        points[i + 1].offset, points[i + 1].points[0], linePaint);
            }
            // D line
            linePaint.setColor(settings.get(2).color);
            linePaint.setStrokeWidth(settings.get(2).width);
            if (points[i].points[1] == 999 || points[i + 1].points[1] == 999) {
                // missing value: no segment
            } else {
                canvas.drawLine(points[i].offset, points[i].points[1],
                        points[i + 1].offset, points[i + 1].points[1], linePaint);
            }
        }

        linePaint.setColor(Color.DKGRAY);
        linePaint.setStrokeWidth(3.0f);

        // The guide lines are drawn after the K and D lines, across the full plot width, so they
        // lie on top of them.
        float lineY = getYPositionByValue(overboughtLevel);
        canvas.drawLine(plotRect.left, lineY, plotRect.right, lineY,
                linePaint);
        lineY = getYPositionByValue(oversoldLevel);
        canvas.drawLine(plotRect.left, lineY, plotRect.right, lineY,
                linePaint);
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        // Shows the title with the value of setting 1 in its line colour, then the value of
        // setting 2 in its colour, with values cast to int.
        settingBox.begin(canvas, x, y)
                .color(settings.get(1).color)
                .text(getTitle() + Indicator.decodeString("") + (int) settings.get(1).value)
                .color(settings.get(2).color)
                .text(Indicator.decodeString("") + (int) settings.get(2).value)
                .end();
    }


    @Override
    public void onProcessSnapshotData() {
        // Periods are passed in setting order 0, 1, 2, truncated to int, and the source is rebuilt
        // from the current valueInfos after configuring.
        stochastic.configure((int) settings.get(neutralIndex).value,
                (int) settings.get(1).value,
                (int) settings.get(2).value);
        stochastic.setSource(new Series(valueInfos));
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        // Only forwards isNewData; the configuration and source set by the last snapshot stay in
        // place.
        stochastic.update(isNewData);
    }

}
