/*
 * Builds a cloud-style price overlay: each bar's high and low are turned into midpoint values over
 * several windows, some values are shifted forward into trailing slots and closes are shifted
 * back, and the results are drawn as line segments plus vertical cloud strokes.
 * onProcessSnapshotData rebuilds every entry in points, and onProcessRealtimeData recomputes only
 * the newest bar. updateMaxMinValue widens the vertical range with the computed values, and
 * onCalcXY turns them into screen coordinates. onDraw reads those coordinates, so onCalcXY must
 * have run for the visible range before drawing.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class IchimokoCloudChart extends OverlayChart {
    /**
     * Holds one entry per bar plus CS-1 trailing slots for forward-shifted values; a value of 0
     * means "not available" and is skipped by drawing and range updates.
     */
    private ArrayList<IchimokoCloudData> points = new ArrayList<>();
    public static final String TITLE = ValueInfo.xorDecode("");
    private static final int TENKAN_INDEX = 0;
    private static final int KIJUN_INDEX = 1;
    private static final int CHIKOU_INDEX = 2;
    private static final int SENKOU_SPAN_B_INDEX = 3;
    private static final int SPAN_52_INDEX = 4;

    public IchimokoCloudChart(ChartView chartView) {
        super(chartView);
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        ArrayList<SettingInfo> list = new ArrayList<>();
        list.add(new SettingInfo(ValueInfo.xorDecode(""), SettingInfo.Type.VALUE_LINE, 9f, Color.rgb(10, 154, 132), 2, false));
        list.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.VALUE_LINE, 26f, Color.rgb(120, 120, 120), 4, false));
        list.add(new SettingInfo(ValueInfo.xorDecode(""), SettingInfo.Type.VALUE_LINE, 26f, Color.rgb(167, 31, 223), 2, false));
        list.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.VALUE_LINE, 26f, Color.rgb(247, 162, 106), 4, false));
        list.add(new SettingInfo(ValueInfo.xorDecode(""), SettingInfo.Type.VALUE_LINE, 52f, Color.rgb(106, 139, 239), 4, false));
        return list;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // Forcing every period to at least 1 keeps offsets such as i + CS - 1 and i - (TS - 1)
        // from going negative; with CS = 0 the slot index i - 1 would be -1 for the first bar.
        if (settingInfos.get(TENKAN_INDEX).value <= 0) settingInfos.get(TENKAN_INDEX).value = 1;
        if (settingInfos.get(KIJUN_INDEX).value <= 0) settingInfos.get(KIJUN_INDEX).value = 1;
        if (settingInfos.get(CHIKOU_INDEX).value <= 0) settingInfos.get(CHIKOU_INDEX).value = 1;
        if (settingInfos.get(SENKOU_SPAN_B_INDEX).value <= 0) settingInfos.get(SENKOU_SPAN_B_INDEX).value = 1;
        if (settingInfos.get(SPAN_52_INDEX).value <= 0) settingInfos.get(SPAN_52_INDEX).value = 1;
    }

    @Override
    public void onProcessSnapshotData() {
        // CS, read from the fourth setting, is the forward shift and sets the trailing slot count;
        // SSB, read from the third setting, is the backward shift applied to closes.
        int TS = (int) settingInfos.get(TENKAN_INDEX).value;
        int KS = (int) settingInfos.get(KIJUN_INDEX).value;
        int SSB = (int) settingInfos.get(CHIKOU_INDEX).value;
        int CS = (int) settingInfos.get(SENKOU_SPAN_B_INDEX).value;
        int S52 = (int) settingInfos.get(SPAN_52_INDEX).value;

        // The list is rebuilt from scratch; with 100 bars and CS = 26 it holds 125 zero-filled
        // entries.
        points.clear();

        // extra slots for the values shifted forward
        for (int i = 0; i < valueInfos.size() + CS - 1; ++i) {
            points.add(new IchimokoCloudData(this));
        }

        // With no bars the CS - 1 trailing slots are still created, so the size check in
        // onProcessRealtimeData finds the expected layout.
        if (valueInfos.size() == 0){
            return;
        }

        for (int i = 0; i < valueInfos.size(); ++i) {
            IchimokoCloudData data = points.get(i);

            // A window needs TS complete bars; with TS = 9 and i = 10 the midpoint spans bars 2 to
            // 10, while bars 0 to 7 keep 0.
            if (i < TS - 1) {
                data.senkouSpanB = 0;
            } else {
                data.senkouSpanB = midpoint(i - (TS - 1), i);
            }

            if (i < KS - 1) {
                data.tenkanSen = 0;
            } else {
                data.tenkanSen = midpoint(i - (KS - 1), i);
            }

            // Takes the close SSB - 1 bars ahead; with SSB = 26, entry 0 gets bar 25's close, and
            // the last 25 entries keep 0.
            if (i + SSB - 1 >= valueInfos.size()) {
                data.conversionValue = 0;
            } else {
                data.conversionValue = valueInfos.get(i + SSB - 1).close;
            }

            // The average of the two midpoints is stored CS - 1 slots ahead, for example bar 30
            // with CS = 26 goes to slot 55, and only once both windows are full.
            if (i < Math.max(KS - 1, TS - 1)) {
                // senkou span A in the beginning of the period
                points.get(i + CS - 1).senkouSpanA = 0;
            } else {
                points.get(i + CS - 1).senkouSpanA = (data.senkouSpanB + data.tenkanSen) / 2.0;
            }

            // Midpoint over S52 bars, stored with the same forward shift; with S52 = 52 the first
            // 51 bars yield 0.
            if (i < S52 - 1) {
                // span A in the beginning of the period
                points.get(i + CS - 1).spanAValue = 0;
            } else {
                points.get(i + CS - 1).spanAValue = midpoint(i - (S52 - 1), i);
            }
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewTrade) {
        int TS = (int) settingInfos.get(TENKAN_INDEX).value;
        int KS = (int) settingInfos.get(KIJUN_INDEX).value;
        int SSB = (int) settingInfos.get(CHIKOU_INDEX).value;
        int CS = (int) settingInfos.get(SENKOU_SPAN_B_INDEX).value;
        int S52 = (int) settingInfos.get(SPAN_52_INDEX).value;

        // Realtime updates need at least one bar, so an empty list is treated as a broken call
        // order.
        int lastIndex = valueInfos.size() - 1;
        if (lastIndex < 0) {
            throw new IllegalStateException();
        }

        // Compares the bar count with the non-trailing slots: 101 bars against 125 slots with CS =
        // 26 gives 1, so one slot is appended; any gap other than 0 or 1 means the snapshot is out
        // of step.
        int deltaData = valueInfos.size() - (points.size() - (CS - 1));
        if (deltaData < 0 || deltaData > 1) {
            throw new IllegalStateException();
        } else if (deltaData == 1) {
            points.add(new IchimokoCloudData(this));
        }

        // Only the newest bar is recomputed; every earlier entry keeps what the snapshot pass
        // produced.
        IchimokoCloudData data = points.get(lastIndex);

        if (lastIndex < TS - 1) {
            data.senkouSpanB = 0;
        } else {
            data.senkouSpanB = midpoint(lastIndex - (TS - 1), lastIndex);
        }

        if (lastIndex < KS - 1) {
            data.tenkanSen = 0;
        } else {
            data.tenkanSen = midpoint(lastIndex - (KS - 1), lastIndex);
        }

        // Writes the newest close back SSB - 1 slots, matching the snapshot's backward shift;
        // while fewer than SSB bars exist, nothing is written.
        int last52sec = lastIndex - (SSB - 1);
        if (last52sec >= 0) {
            points.get(last52sec).conversionValue = valueInfos.get(lastIndex).close;
        }

        if (lastIndex < Math.max(KS - 1, TS - 1)) {
            points.get(lastIndex + CS - 1).senkouSpanA = 0;
        } else {
            points.get(lastIndex + CS - 1).senkouSpanA = (data.senkouSpanB + data.tenkanSen) / 2.0;
        }

        if (lastIndex < S52 - 1) {
            points.get(lastIndex + CS - 1).spanAValue = 0;
        } else {
            points.get(lastIndex + CS - 1).spanAValue = midpoint(lastIndex - (S52 - 1), lastIndex);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (points.size() == 0) return;

        paint.reset();
        paint.setAntiAlias(true);
        // Each step joins entry i to entry i + 1, so endIndex must still be a valid index into
        // points; a segment is skipped when either end is 0.
        for (int i = startIndex; i <= endIndex - 1; ++i) {
            IchimokoCloudData curData = points.get(i);
            IchimokoCloudData nextData = points.get(i + 1);

            // 画Tenken Sen
            if (settingInfos.get(TENKAN_INDEX).value > 1 && curData.senkouSpanB != 0 && nextData.senkouSpanB != 0) {
                paint.setColor(settingInfos.get(TENKAN_INDEX).color);
                paint.setStrokeWidth(settingInfos.get(TENKAN_INDEX).width);
                canvas.drawLine(curData.chikouSpan, curData.kijunSen, nextData.chikouSpan, nextData.kijunSen, paint);
            }
            // 画Kijun Sen
            if (settingInfos.get(KIJUN_INDEX).value > 1 && curData.tenkanSen != 0 && nextData.tenkanSen != 0) {
                paint.setColor(settingInfos.get(KIJUN_INDEX).color);
                paint.setStrokeWidth(settingInfos.get(KIJUN_INDEX).width);
                canvas.drawLine(curData.chikouSpan, curData.cloudBottom, nextData.chikouSpan, nextData.cloudBottom, paint);
            }
            //画Chikou Span
            if (settingInfos.get(CHIKOU_INDEX).value > 1 && curData.conversionValue != 0 && nextData.conversionValue != 0) {
                paint.setColor(settingInfos.get(CHIKOU_INDEX).color);
                paint.setStrokeWidth(settingInfos.get(CHIKOU_INDEX).width);
                canvas.drawLine(curData.chikouSpan, curData.cloudTop, nextData.chikouSpan, nextData.cloudTop, paint);
            }
            //画Senkou Span A
            if (curData.senkouSpanA != 0 && nextData.senkouSpanA != 0) {
                paint.setColor(settingInfos.get(SENKOU_SPAN_B_INDEX).color);
                paint.setStrokeWidth(settingInfos.get(SENKOU_SPAN_B_INDEX).width);
                canvas.drawLine(curData.chikouSpan, curData.laggingValue, nextData.chikouSpan, nextData.laggingValue, paint);
            }
            // 画Senkou Span B
            if (curData.spanAValue != 0 && nextData.spanAValue != 0) {
                paint.setColor(settingInfos.get(SPAN_52_INDEX).color);
                paint.setStrokeWidth(settingInfos.get(SPAN_52_INDEX).width);
                canvas.drawLine(curData.chikouSpan, curData.spanBValue, nextData.chikouSpan, nextData.spanBValue, paint);
            }
            // 画云带线
            if (nextData.spanAValue != 0 && nextData.senkouSpanA != 0) {
                if (nextData.spanAValue > nextData.senkouSpanA) {
                    paint.setColor(settingInfos.get(SPAN_52_INDEX).color);
                } else {
                    paint.setColor(settingInfos.get(SENKOU_SPAN_B_INDEX).color);
                }
                paint.setStrokeWidth(2);
                canvas.drawLine(nextData.chikouSpan, nextData.spanBValue, nextData.chikouSpan, nextData.laggingValue, paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float top) {
        // The legend entries follow onDraw's visibility rules, and the last two entries are always
        // shown.
        legend.begin(canvas, left, top);

        if (settingInfos.get(TENKAN_INDEX).value > 1) {
            legend.drawColorBox(settingInfos.get(TENKAN_INDEX).color).drawText(Series.decodeString("") + (int) settingInfos.get(TENKAN_INDEX).value);
        }
        if (settingInfos.get(KIJUN_INDEX).value > 1) {
            legend.drawColorBox(settingInfos.get(KIJUN_INDEX).color).drawText(ValueInfo.xorDecode("") + (int) settingInfos.get(KIJUN_INDEX).value);
        }
        if (settingInfos.get(CHIKOU_INDEX).value > 1) {
            legend.drawColorBox(settingInfos.get(CHIKOU_INDEX).color).drawText(Series.decodeString("") + (int) settingInfos.get(CHIKOU_INDEX).value);
        }
        legend.drawColorBox(settingInfos.get(SENKOU_SPAN_B_INDEX).color).drawText(ValueInfo.xorDecode("") + (int) settingInfos.get(SENKOU_SPAN_B_INDEX).value)
                .drawColorBox(settingInfos.get(SPAN_52_INDEX).color).drawText(Series.decodeString("") + (int) settingInfos.get(SPAN_52_INDEX).value).release();
    }

    @Override
    public int getMaxLeadingIndicatorCount() {
        //返回天数减一（计算机从0开始计数）
        return (int) settingInfos.get(SENKOU_SPAN_B_INDEX).value - 1;
    }

    @Override
    public String getTitle() {
        return Series.decodeString("");
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void updateMaxMinValue(int startIndex, int endIndex) {
        super.updateMaxMinValue(startIndex, endIndex);

        // Only positive values widen the range, so 0 placeholders never pull the minimum down to
        // zero.
        for (int i = this.startIndex; i <= this.endIndex; ++i) {
            IchimokoCloudData data = points.get(i);

            if (data.senkouSpanB > 0) {
                this.maxValue = Math.max(this.maxValue, data.senkouSpanB);
                this.minValue = Math.min(this.minValue, data.senkouSpanB);
            }
            if (data.tenkanSen > 0) {
                this.maxValue = Math.max(this.maxValue, data.tenkanSen);
                this.minValue = Math.min(this.minValue, data.tenkanSen);
            }
            if (data.conversionValue > 0) {
                this.maxValue = Math.max(this.maxValue, data.conversionValue);
                this.minValue = Math.min(this.minValue, data.conversionValue);
            }
            if (data.senkouSpanA > 0) {
                this.maxValue = Math.max(this.maxValue, data.senkouSpanA);
                this.minValue = Math.min(this.minValue, data.senkouSpanA);
            }
            if (data.spanAValue > 0) {
                this.maxValue = Math.max(this.maxValue, data.spanAValue);
                this.minValue = Math.min(this.minValue, data.spanAValue);
            }
        }
    }

    @Override
    public void onCalcXY(RectF drawArea) {
        super.onCalcXY(drawArea);

        int visibleDataCount = (this.endIndex - startIndex + 1);

        for (int i = 0; i < visibleDataCount; ++i) {
            IchimokoCloudData data = points.get(startIndex + i);

            // x is the centre of the slot; with itemWidth 10, the first visible entry sits at left
            // + 5.
            data.chikouSpan = this.drawArea.left + itemWidth * (i + 0.5f);
            data.kijunSen = getYPositionByValue(data.senkouSpanB);
            data.cloudBottom = getYPositionByValue(data.tenkanSen);
            data.cloudTop = getYPositionByValue(data.conversionValue);
            data.laggingValue = getYPositionByValue(data.senkouSpanA);
            data.spanBValue = getYPositionByValue(data.spanAValue);
        }
    }

    /**
     * Returns the mean of the highest high and the lowest low in the inclusive range; highs
     * peaking at 12 and lows bottoming at 8 give 10.
     */
    private double midpoint(int startIndex, int endIndex) {
        double highest = valueInfos.get(startIndex).high;
        double lowest = valueInfos.get(startIndex).low;

        for (int i = startIndex + 1; i <= endIndex; ++i) {
            highest = Math.max(highest, valueInfos.get(i).high);
            lowest = Math.min(lowest, valueInfos.get(i).low);
        }
        return (highest + lowest) / 2;
    }
}
