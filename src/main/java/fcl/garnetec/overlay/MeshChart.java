/*
 * Draws a bundle of lines, one per period, from values computed by MultiPeriodAverage on closing
 * prices. The periods are start + step * i for count entries. Snapshot processing feeds all closes
 * at once, and realtime processing appends the newest close. The calculator also supplies the
 * vertical range, while onCalcXY and onDraw turn each row's values into segments and skip NaN
 * values.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Pair;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.DataPoint;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MeshChart extends OverlayChart {
    private MultiPeriodAverage calculator = new MultiPeriodAverage();
    /**
     * One row per bar, replaced whenever the calculator returns new results; each row holds one
     * value and one y position per period.
     */
    private List<DataPoint> rows;

    private static final int START_INDEX = 0;
    private static final int STEP_INDEX = 1;
    private static final int COUNT_INDEX = 2;

    public static final String TITLE = Series.decodeString("");

    public MeshChart(ChartView chartView) {
        super(chartView);
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        ArrayList<SettingInfo> list = new ArrayList<>();
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE_LINE, 5, Color.rgb(44, 255, 0), 2, false));
        list.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.VALUE, 1, 0, 0, false));
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE, 15, 0, 0, false));
        return list;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        if (settingInfos.get(START_INDEX).value <= 0) settingInfos.get(START_INDEX).value = 1;
        if (settingInfos.get(STEP_INDEX).value <= 0) settingInfos.get(STEP_INDEX).value = 1;

        // The count is kept between 1 and 100: a value of 0 or less becomes 1, a value above 100
        // becomes 99, and exactly 100 is kept.
        if (settingInfos.get(COUNT_INDEX).value <= 0) {
            settingInfos.get(COUNT_INDEX).value = 1;
        } else if (settingInfos.get(COUNT_INDEX).value > 100) {
            settingInfos.get(COUNT_INDEX).value = 99;
        }
    }

    @Override
    public void onProcessSnapshotData() {
        int count = (int) settingInfos.get(COUNT_INDEX).value;

        int[] steps = new int[count];
        // With the default start 5, step 1 and count 15, the periods are 5, 6, … 19.
        for (int i = 0; i < count; ++i) {
            steps[i] = (int) (settingInfos.get(START_INDEX).value + settingInfos.get(STEP_INDEX).value * i);
        }

        calculator.setPeriods(steps);

        double[] data = new double[valueInfos.size()];
        for (int i = 0; i < data.length; ++i) {
            data[i] = valueInfos.get(i).close;
        }

        // Closes are copied into a plain array because the calculator works on doubles rather than
        // bar objects.
        rows = calculator.computeAverages(data);
    }

    @Override
    public void onProcessRealtimeData(boolean isNewBar) {
        // isNewBar is passed through so the calculator can tell whether to add a row or update the
        // last one.
        rows = calculator.appendValue(isNewBar, valueInfos.get(valueInfos.size() - 1).close);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(settingInfos.get(START_INDEX).color);
        paint.setStrokeWidth(settingInfos.get(START_INDEX).width);

        // The loop pairs row i with row i + 1; every line uses the first setting's colour and
        // width.
        for (int i = startIndex; i < endIndex; ++i) {
            DataPoint cur = rows.get(i);
            DataPoint next = rows.get(i + 1);
            for (int j = 0; j < cur.values.length; ++j) {
                // NaN marks a period with too little data, so no segment is drawn into or out of
                // it.
                if (Double.isNaN(cur.values[j]) || Double.isNaN(next.values[j])) continue;
                canvas.drawLine(cur.x, cur.yPositions[j], next.x, next.yPositions[j], paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float top) {
        legend.begin(canvas, left, top).drawText(Series.decodeString("") + (int) settingInfos.get(START_INDEX).value +
                ChartTheme.xorDecode("") + (int) settingInfos.get(STEP_INDEX).value +
                Series.decodeString("") + (int) settingInfos.get(COUNT_INDEX).value +
                ChartTheme.xorDecode("")).release();
    }

    @Override
    public String getTitle() {
        return ChartTheme.xorDecode("");
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void onCalcXY(RectF drawArea) {
        super.onCalcXY(drawArea);

        for (int i = startIndex; i <= endIndex; ++i) {
            DataPoint cur = rows.get(i);
            // x is the centre of the slot relative to the first visible bar; y is NaN wherever the
            // value is NaN.
            cur.x = drawArea.left + itemWidth * (i - startIndex + 0.5f);
            for (int j = 0; j < cur.values.length; ++j) {
                if (Double.isNaN(cur.values[j])) {
                    cur.yPositions[j] = Float.NaN;
                } else {
                    cur.yPositions[j] = getYPositionByValue(cur.values[j]);
                }
            }
        }
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);
        // The range from the calculator replaces the base range entirely: first becomes the
        // maximum and second becomes the minimum.
        Pair<Double, Double> range = calculator.getMinMax(this.startIndex, this.endIndex);

        this.maxValue = range.first;
        this.minValue = range.second;
    }
}
