/*
 * Draws a price channel over the chart: a top line at the highest high and a bottom line at the
 * lowest low of the preceding period bars, plus a midline halfway between them. The current bar is
 * not included in its own channel. The period is settingList entry 0 and the three line styles
 * follow it. Snapshot processing rebuilds dataList bar by bar. Realtime processing adds or
 * refreshes only the last entry. updateMaxMinValue, onCalcXY and onDraw then fit, place and
 * connect the lines, and they skip the same leading bars that have no channel.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class PriceChannelChart extends OverlayChart {
    public final static String TITLE = SettingInfo.decodeString("");
    /**
     * Indexes into settingList. PERIOD_INDEX is the window length, and the other three hold the
     * line styles.
     */
    private final static int PERIOD_INDEX = 0;
    private final static int TOP_INDEX = 1;
    private final static int MID_INDEX = 2;
    private final static int BOT_INDEX = 3;

    /**
     * Holds one entry per bar, index-aligned with valueList. Entries before the period stay at
     * zero.
     */
    private ArrayList<DataInfo> dataList = new ArrayList<>();

    @Override
    public String getTitle() {
        return ChartSettingData.xorDecode("");
    }

    public PriceChannelChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void onCalcXY(RectF area) {
        super.onCalcXY(area);
        for (int i = startIndex; i <= endIndex; i++) {
            DataInfo dataInfo = dataList.get(i);
            dataInfo.x = chartRect.left + itemWidth * ((i - startIndex) + 0.5f);
            dataInfo.topY = getYPositionByValue(dataInfo.top);
            dataInfo.midY = getYPositionByValue(dataInfo.mid);
            dataInfo.botY = getYPositionByValue(dataInfo.bot);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        if (isNewData) {
            dataList.add(new DataInfo());
        }

        int index = dataList.size() - 1;
        DataInfo dataInfo = dataList.get(index);

        // A bar needs period earlier bars. For example, with period 5, indexes 0 to 4 are left at
        // zero and index 5 is the first bar with a channel.
        if (index < settingList.get(0).value) {
            return;
        }

        // Channel spans the highest high and lowest low of the preceding bars
        dataInfo.top = valueList.get(index - 1).high;
        dataInfo.bot = valueList.get(index - 1).low;
        // Together with the preceding assignment, this covers bars index-1 down to index-period.
        // For example, period 5 at index 7 scans bars 6, 5, 4, 3 and 2.
        for (int j = 1; j < settingList.get(0).value; j++) {
            dataInfo.top = Math.max(dataInfo.top, valueList.get(index - j - 1).high);
            dataInfo.bot = Math.min(dataInfo.bot, valueList.get(index - j - 1).low);
        }
        // The float literal is widened to double, so mid is the exact average of top and bot.
        dataInfo.mid = (dataInfo.top + dataInfo.bot) / 2.0f;

    }

    @Override
    public void onProcessSnapshotData() {
        dataList.clear();
        for (int i = 0; i < valueList.size(); i++) {
            DataInfo dataInfo = new DataInfo();

            // This is the same skip rule as the realtime path, so both paths leave identical zero
            // entries.
            if (i < settingList.get(0).value) {
                dataList.add(dataInfo);
                continue;
            }

            dataInfo.top = valueList.get(i - 1).high;
            dataInfo.bot = valueList.get(i - 1).low;
            for (int j = 1; j < settingList.get(0).value; j++) {
                dataInfo.top = Math.max(dataInfo.top, valueList.get(i - j - 1).high);
                dataInfo.bot = Math.min(dataInfo.bot, valueList.get(i - j - 1).low);
            }
            dataInfo.mid = (dataInfo.top + dataInfo.bot) / 2.0f;
            dataList.add(dataInfo);
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        settingBox.begin(canvas, x, y)
                .addText(new StringBuilder().insert(0, SettingInfo.decodeString("")).append((int) settingList.get(PERIOD_INDEX).value).toString())
                .addColor(settingList.get(TOP_INDEX).color).addText(ChartSettingData.xorDecode(""))
                .addColor(settingList.get(MID_INDEX).color).addText(SettingInfo.decodeString(""))
                .addColor(settingList.get(BOT_INDEX).color).addText(ChartSettingData.xorDecode(""))
                .end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = startIndex; i < endIndex; i++) {

            // Bars before the period hold zero values. Skipping them also skips the segment from
            // bar period-1, so no line drops to zero.
            if (i < settingList.get(0).value) {
                continue;
            }

            DataInfo currentInfo = dataList.get(i);
            DataInfo nextInfo = dataList.get(i + 1);

            paint.setColor(settingList.get(TOP_INDEX).color);
            paint.setStrokeWidth(settingList.get(TOP_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.topY, nextInfo.x, nextInfo.topY, paint);

            paint.setColor(settingList.get(MID_INDEX).color);
            paint.setStrokeWidth(settingList.get(MID_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.midY, nextInfo.x, nextInfo.midY, paint);

            paint.setColor(settingList.get(BOT_INDEX).color);
            paint.setStrokeWidth(settingList.get(BOT_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.botY, nextInfo.x, nextInfo.botY, paint);
        }
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        // Entry 0 is the VALUE-type period read as settingList.get(0).value. The LINE entries
        // follow in top, mid, bottom order to match the index constants.
        list.add(new SettingInfo(SettingInfo.decodeString(""), SettingInfo.Type.VALUE, 5, 0, 0f, false));
        list.add(new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.LINE, 0f, Color.rgb(85, 197, 99), 3, false));
        list.add(new SettingInfo(SettingInfo.decodeString(""), SettingInfo.Type.LINE, 0f, Color.rgb(204, 204, 204), 3, false));
        list.add(new SettingInfo(ChartSettingData.xorDecode(""), SettingInfo.Type.LINE, 0f, Color.rgb(85, 197, 99), 3, false));
        return list;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {
        // A period of zero or less is raised to 1. With a period of 1, the inner loops do not run
        // and the channel is just the previous bar's high and low.
        if (settings.get(0).value <= 0) {
            settings.get(0).value = 1;
        }
    }

    @Override
    public void updateMaxMinValue(int sIndex, int eIndex) {
        super.updateMaxMinValue(sIndex, eIndex);
        for (int i = startIndex; i <= endIndex; i++) {
            if (i < settingList.get(0).value) {
                continue;
            }

            // Only top and bot are needed because mid always lies between them.
            maxValue = Math.max(maxValue, dataList.get(i).top);
            minValue = Math.min(minValue, dataList.get(i).bot);
        }
    }

    public static class DataInfo {
        /**
         * Channel prices for the bar.
         */
        public double top;
        public double bot;
        public double mid;

        /**
         * Screen coordinates filled in by onCalcXY.
         */
        public float x;
        public float topY;
        public float midY;
        public float botY;
    }
}
