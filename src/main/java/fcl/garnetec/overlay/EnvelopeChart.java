/*
 * Draws an envelope overlay: a simple moving average of closes over a set period, with upper and
 * lower lines a fixed percentage above and below it. Three parallel lists hold the middle, upper
 * and lower value per bar, null where fewer than period bars exist. computeEnvelope rebuilds them
 * for a snapshot, while realtime data either appends one value or recomputes the last one.
 * updateMaxMinValue fits the visible non-null values into the range, onCalcXY turns them into
 * screen points using 999 to mark a missing value, and onDraw joins neighbouring points where both
 * ends have a value. The lists must stay the same length as valueInfos, because the later passes
 * index them by bar position.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.PathData;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

//包络线
public class EnvelopeChart extends OverlayChart {

    /**
     * Setting positions; getDefaultSettingInfoStatic inserts at these same indices, so the two
     * must stay aligned.
     */
    private static final int periodIndex = 0;
    private static final int percentIndex = 1;
    private static final int upperLineIndex = 2;
    private static final int middleLineIndex = 3;
    private static final int lowerLineIndex = 4;

    public static final String TITLE = PathData.decodeString("");

    /**
     * Screen position of one visible bar; each y field is 999 when that line has no value at the
     * bar.
     */
    private class EnvelopePoint {
        public float x;

        public float upperY;
        public float middleY;
        public float lowerY;
    }

    /**
     * Boxed Double so that a bar without a full window can hold null.
     */
    private ArrayList<Double> middleValues = new ArrayList<>();
    private ArrayList<Double> upperValues = new ArrayList<>();
    private ArrayList<Double> lowerValues = new ArrayList<>();
    /**
     * Holds points for the visible range only, indexed from startIndex, with room for 200 visible
     * bars.
     */
    private EnvelopePoint points[] = new EnvelopePoint[200];

    /**
     * Default period 20 and percentage 6, then the three line styles, each with width 2.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        ArrayList<SettingInfo> fields = new ArrayList<>();
        fields.add(periodIndex, new SettingInfo(PathData.decodeString(""), SettingInfo.Type.VALUE, 20, 0, 0, false));
        fields.add(percentIndex, new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.VALUE, 6, 0, 0, false));
        fields.add(upperLineIndex, new SettingInfo(PathData.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(102, 204, 51), 2, false));
        fields.add(middleLineIndex, new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.LINE, 0, Color.rgb(51, 51, 204), 2, false));
        fields.add(lowerLineIndex, new SettingInfo(PathData.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(255, 51, 153), 2, false));
        return fields;
    }

    /**
     * Null entries are skipped, so bars before the first full window do not affect the range.
     */
    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);
        for (int i = startIndex; i <= endIndex; i++) {
            if (middleValues.get(i) != null) {
                maxValue = Math.max(maxValue, middleValues.get(i));
                minValue = Math.min(minValue, middleValues.get(i));
            }
            if (upperValues.get(i) != null) {
                maxValue = Math.max(maxValue, upperValues.get(i));
                minValue = Math.min(minValue, upperValues.get(i));
            }
            if (lowerValues.get(i) != null) {
                maxValue = Math.max(maxValue, lowerValues.get(i));
                minValue = Math.min(minValue, lowerValues.get(i));
            }
        }
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);
        for (int i = startIndex; i <= endIndex; i++) {
            EnvelopePoint point = new EnvelopePoint();
            point.x = chartRect.left + itemWidth * (i - startIndex + 0.5f);
            //999表示该点无值
            if (upperValues.size() > i && upperValues.get(i) != null) {
                point.upperY = getYPositionByValue(upperValues.get(i));
            } else {
                point.upperY = 999;
            }
            if (middleValues.size() > i && middleValues.get(i) != null) {
                point.middleY = getYPositionByValue(middleValues.get(i));
            } else {
                point.middleY = 999;
            }
            if (lowerValues.size() > i && lowerValues.get(i) != null) {
                point.lowerY = getYPositionByValue(lowerValues.get(i));
            } else {
                point.lowerY = 999;
            }

            // Stored relative to startIndex, so points[0] is the first visible bar.
            points[i - startIndex] = point;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // count visible points give count-1 segments, each joining point i to point i+1.
        int count = endIndex - startIndex + 1;
        for (int i = 0; i < count - 1; i++) {
            // A segment is drawn only when both of its ends have a value, so each line starts at
            // the first bar with a full window.
            if (points[i].upperY != 999 && points[i + 1].upperY != 999) {
                paint.setColor(settingInfos.get(upperLineIndex).color);
                paint.setStrokeWidth(settingInfos.get(upperLineIndex).width);
                canvas.drawLine(points[i].x, points[i].upperY, points[i + 1].x, points[i + 1].upperY, paint);
            }
            if (points[i].middleY != 999 && points[i + 1].middleY != 999) {
                paint.setColor(settingInfos.get(middleLineIndex).color);
                paint.setStrokeWidth(settingInfos.get(middleLineIndex).width);
                canvas.drawLine(points[i].x, points[i].middleY, points[i + 1].x, points[i + 1].middleY, paint);
            }
            if (points[i].lowerY != 999 && points[i + 1].lowerY != 999) {
                paint.setColor(settingInfos.get(lowerLineIndex).color);
                paint.setStrokeWidth(settingInfos.get(lowerLineIndex).width);
                canvas.drawLine(points[i].x, points[i].lowerY, points[i + 1].x, points[i + 1].lowerY, paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float top, float bottom) {
        settingBox.start(canvas, top, bottom)
                .addColor(settingInfos.get(upperLineIndex).color).addText(PathData.decodeString(""))
                .addColor(settingInfos.get(middleLineIndex).color).addText(ChartSettingData.xorDecode(""))
                .addColor(settingInfos.get(lowerLineIndex).color)
                .addText(PathData.decodeString("") + (int) settingInfos.get(periodIndex).value
                        + ChartSettingData.xorDecode("") + (int) settingInfos.get(percentIndex).value)
                .draw();
    }

    /**
     * Rebuilds all three lists. envelopes is a sliding window of recent closes: for the first
     * period-1 bars it only fills up and records null values. After that each bar adds its close,
     * averages the window and then drops the oldest close, so the window holds period-1 closes
     * between bars.
     */
    private void computeEnvelope() {
        middleValues.clear();
        upperValues.clear();
        lowerValues.clear();
        if (valueInfos.size() == 0) {
            return;
        }
        ArrayList<Double> envelopes = new ArrayList<>();
        int index = 0;
        for (ValueInfo info : valueInfos) {
            if (index < settingInfos.get(periodIndex).value - 1) {
                middleValues.add(null);
                upperValues.add(null);
                lowerValues.add(null);
                index++;
                envelopes.add(info.close);
                continue;
            }
            envelopes.add(info.close);
            Double sum = 0.0;
            for (Double envelope : envelopes) {
                sum += envelope;
            }
            // Divides by the period; for example period 3 and closes 10, 11, 12 give avg 11, and
            // with percent 6 the upper line is 11 × 1.06 = 11.66 and the lower 11 × 0.94 = 10.34.
            Double avg = sum / (settingInfos.get(periodIndex).value);
            middleValues.add(avg);
            upperValues.add(avg * (settingInfos.get(percentIndex).value / 100f + 1));
            lowerValues.add(avg * (1 - settingInfos.get(percentIndex).value / 100f));
            envelopes.remove(0);
        }
    }

    /**
     * Recomputes only the last entry from the last period closes, for a realtime update that
     * changed the newest bar rather than adding one; the lists must already hold an entry for that
     * bar. With fewer bars than the period it returns early, leaving the null entry as it is.
     */
    private void updateLastEnvelope() {
        if (valueInfos.size() < settingInfos.get(periodIndex).value) {
            return;
        }
        Double sum = 0.0;
        for (int i = 0; i < settingInfos.get(periodIndex).value; i++) {
            sum += valueInfos.get(valueInfos.size() - 1 - i).close;
        }
        Double avg = sum / (settingInfos.get(periodIndex).value);
        middleValues.set(middleValues.size() - 1, avg);
        upperValues.set(upperValues.size() - 1, avg * (settingInfos.get(percentIndex).value / 100f + 1));
        lowerValues.set(lowerValues.size() - 1, avg * (1 - settingInfos.get(percentIndex).value / 100f));
    }

    /**
     * Adds one entry for a newly appended bar, which must already be the last element of
     * valueInfos. The entry is null while fewer than period bars exist, which keeps the lists
     * aligned with valueInfos.
     */
    private void appendEnvelope() {
        if (valueInfos.size() < settingInfos.get(periodIndex).value) {
            middleValues.add(null);
            upperValues.add(null);
            lowerValues.add(null);
            return;
        }
        double sum = 0;
        for (int i = 0; i < settingInfos.get(periodIndex).value; i++) {
            ValueInfo info = valueInfos.get(valueInfos.size() - 1 - i);
            sum += info.close;
        }
        double avg = sum / (settingInfos.get(periodIndex).value);
        middleValues.add(avg);
        upperValues.add(avg * (settingInfos.get(percentIndex).value / 100f + 1));
        lowerValues.add(avg * (1 - settingInfos.get(percentIndex).value / 100f));
    }


    @Override
    public void onProcessRealtimeData(boolean append) {
        // append true means a new bar was added and gets its own entry; false means the newest bar
        // changed and its entry is recomputed.
        if (append) {
            appendEnvelope();
        } else {
            updateLastEnvelope();
        }
    }

    @Override
    public void onProcessSnapshotData() {
        computeEnvelope();
    }

    public EnvelopeChart(ChartView kLineView) {
        super(kLineView);
    }

    @Override
    public String getTitle() {
        return ChartSettingData.xorDecode("");
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    /**
     * A non-positive period is raised to 1; the percentage is left unchanged.
     */
    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        if (settings.get(periodIndex).value <= 0) {
            settings.get(periodIndex).value = 1;
        }
    }
}
