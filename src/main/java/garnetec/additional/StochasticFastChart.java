/*
 * Draws two lines whose values come from a RawStochastic calculator, plus fixed horizontal guides
 * at 75 and 25. onProcessSnapshotData hands the calculator both periods and the full bar series,
 * and onProcessRealtimeData asks it to update for the latest bar. updateMaxMinValue and onCalcXY
 * read the calculator for each visible bar. onDraw consumes the PathData entries that onCalcXY
 * stored, so onCalcXY must run for the same range first.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.PathData;
import fcl.garnetec.indicator.RawStochastic;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class StochasticFastChart extends AdditionalChart {
    final public static String TITLE = PathData.decodeString("");

    private static final int ZERO_INDEX = 0;
    private static final int ONE_INDEX = 1;
    private static final int OVERBOUGHT_LEVEL = 75;
    private static final int OVERSOLD_LEVEL = 25;

    /**
     * Screen data for visible bars only, indexed by bar minus startIndex, with room for 200
     * entries; each onCalcXY replaces the entries.
     */
    private PathData[] points = new PathData[200];
    /**
     * Starts with periods 5 and 3; onProcessSnapshotData overwrites them from settings.
     */
    private RawStochastic calculator = new RawStochastic(5, 3);

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    /**
     * Two line settings: period 5 for the first line and 3 for the second, each of width 2.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> defaultSettingInfo = new ArrayList<>();
        defaultSettingInfo.add(new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.VALUE_LINE, 5, -3659256, 2, false));
        defaultSettingInfo.add(new SettingInfo(PathData.decodeString(""), SettingInfo.Type.VALUE_LINE, 3, -16031026, 2, false));
        return defaultSettingInfo;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // Both periods are passed to the calculator as ints, so zero or negative is raised to 1.
        if (settings.get(0).value <= 0)
            settings.get(0).value = 1.0f;
        if (settings.get(1).value <= 0)
            settings.get(1).value = 1.0f;
    }

    @Override
    public void onProcessSnapshotData() {
        calculator.setPeriods((int)settings.get(0).value, (int)settings.get(1).value);
        calculator.setSource(new Series(values));
    }

    @Override
    public void onProcessRealtimeData(boolean isAddNew) {
        calculator.update(isAddNew);
    }


    @Override
    public void onCalcXY(RectF chartRect) {
        super.onCalcXY(chartRect);
        // 计算所有返回点的X轴，Y轴
        int p = 0;


        for (int i = startIndex; i <= endIndex; i++) {
            PathData pathData = new PathData();
            // p counts visible bars from 0 and places each one at the centre of its slot.
            pathData.offset = plotRect.left + itemWidth * (0.5f + p++);
            float[] points = new float[2];
            // Bar i maps to the line's own index as i - getLength() + getSizeAt(line); a length of
            // 100 with a line size of 96 makes bar 50 read entry 46. A null result means there is
            // no value there.
            if (calculator.getValueAt(i - calculator.getLength() + calculator.getSizeAt(0), 0) != null) {
                points[0] = getYPositionByValue(calculator.getValueAt(i - calculator.getLength() + calculator.getSizeAt(0), 0));
            } else {
                // 999.0f marks a missing point, and onDraw skips any segment touching it.
                points[0] = 999.0f;
            }
            if (calculator.getValueAt(i - calculator.getLength() + calculator.getSizeAt(1), 1) != null) {
                points[1] = getYPositionByValue(calculator.getValueAt(i - calculator.getLength() + calculator.getSizeAt(1), 1));
            } else {
                points[1] = 999.0f;
            }
            pathData.points = points;
            this.points[i - startIndex] = pathData;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int len = endIndex - startIndex + 1;
        // Segments join entry i to i + 1, so len visible bars give len - 1 segments per line.
        for (int i = 0; i < len - 1; i++) {
            paint.setColor(settings.get(ZERO_INDEX).color);
            paint.setStrokeWidth(settings.get(ZERO_INDEX).width);
            //做线
            if (points[i].points[0] != 999.0f && points[i + 1].points[0] != 999.0f) {
                canvas.drawLine(points[i].offset, points[i].points[0], points[i + 1].offset, points[i + 1].points[0], paint);
            }

            paint.setColor(settings.get(ONE_INDEX).color);
            paint.setStrokeWidth(settings.get(ONE_INDEX).width);
            //做线
            if (points[i].points[1] != 999.0f && points[i + 1].points[1] != 999.0f) {
                canvas.drawLine(points[i].offset, points[i].points[1], points[i + 1].offset, points[i + 1].points[1], paint);
            }

        }

        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(3.0f);
        //超买超卖
        float overBought = getYPositionByValue(OVERBOUGHT_LEVEL);
        canvas.drawLine(plotRect.left, overBought, plotRect.right, overBought, paint);
        float overSold = getYPositionByValue(OVERSOLD_LEVEL);
        canvas.drawLine(plotRect.left, overSold, plotRect.right, overSold, paint);
    }

    public StochasticFastChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void updateMaxMinValue(int startIdx, int endIdx) {
        super.updateMaxMinValue(startIdx, endIdx);
        // The range is fixed to 0..100 after the superclass call and is widened only by values
        // beyond it.
        maxValue = 100.0;
        minValue = 0.0;
        for (int i = startIndex; i <= endIndex; i++) {
            // Uses the same index mapping as onCalcXY; bars without a value are ignored.
            int offset0 = i - calculator.getLength() + calculator.getSizeAt(0);

            Double value = calculator.getValueAt(offset0, 0);
            if (value != null) {
                if (value > maxValue) {
                    maxValue = value;
                }
                if (value < minValue) {
                    minValue = value;
                }
            }
            int offset1 = i - calculator.getLength() + calculator.getSizeAt(1);

            Double value2 = calculator.getValueAt(offset1, 1);
            if (value2 != null) {
                if (value2 > maxValue) {
                    maxValue = value2;
                }
                if (value2 < minValue) {
                    minValue = value2;
                }
            }

        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float bottom) {
        // The legend shows each line's colour box with its period as an integer, and the first is
        // labelled with the title.
        legend.begin(canvas, left, bottom)
                .drawColorBox(settings.get(ZERO_INDEX).color)
                .drawText(getTitle() + ChartSettingData.xorDecode("") + (int)settings.get(ZERO_INDEX).value)
                .drawColorBox(settings.get(ONE_INDEX).color)
                .drawText(PathData.decodeString("") + (int)settings.get(ONE_INDEX).value)
                .release();
    }

    @Override
    public String getTitle() {
        return ChartSettingData.xorDecode("");
    }
}
