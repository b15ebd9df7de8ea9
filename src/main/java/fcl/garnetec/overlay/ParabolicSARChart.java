/*
 * Computes the Parabolic SAR series from the bars' high, low and close and draws it as dots over
 * the price chart. The settings hold the acceleration step, the maximum acceleration factor, and
 * the dot color and radius. onProcessSnapshotData builds one DataInfo per bar, each derived from
 * the one before it. onProcessRealtimeData recomputes only the last entry, appending one first
 * when a new bar starts. updateMaxMinValue and onDraw leave out bar 0, which only seeds the
 * series.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class ParabolicSARChart extends OverlayChart {
    // SAR的資料
    public static class DataInfo {
        /**
         * x and y are the screen point set by onCalcXY, while sar, af and ep carry the state each
         * bar passes to the next.
         */
        public float x;
        public float y;
        public double sar;
        public boolean upTrend;
        public double af;
        public double ep;
    }

    public static final String TITLE = Series.decodeString("");

    // 設定區位置
    private static final int STEP_SETTING_INDEX = 0;
    private static final int MAX_AF_SETTING_INDEX = 1;
    private static final int COLOR_SETTING_INDEX = 2;

    /**
     * Holds one entry per bar, at the same index as valueInfoList.
     */
    private ArrayList<DataInfo> dataList = new ArrayList<>();

    @Override
    public void onProcessSnapshotData() {
        dataList.clear();

        DataInfo lastDataInfo = null;
        // 計算SAR
        for (int currentIndex = 0; currentIndex < valueInfoList.size(); currentIndex++) {
            DataInfo thisDataInfo = new DataInfo();
            // Bar 0 seeds the series: the trend is up when the next close is higher, and af starts
            // at step. In an uptrend ep is the bar's high and the SAR its low, reversed in a
            // downtrend. With a single bar nothing is set and the SAR stays 0.
            if (currentIndex == 0) {
                if (valueInfoList.size() > 1) {
                    thisDataInfo.upTrend = valueInfoList.get(currentIndex).close < valueInfoList.get(currentIndex + 1).close;
                    thisDataInfo.af = settingInfoList.get(STEP_SETTING_INDEX).value;
                    if (thisDataInfo.upTrend) {
                        thisDataInfo.ep = valueInfoList.get(currentIndex).high;
                        thisDataInfo.sar = valueInfoList.get(currentIndex).low;
                    } else {
                        thisDataInfo.ep = valueInfoList.get(currentIndex).low;
                        thisDataInfo.sar = valueInfoList.get(currentIndex).high;
                    }
                }
            } else {
                // Each bar starts from the previous bar's trend, af and ep. A new extreme in the
                // trend direction moves ep to it and raises af by step, capped at the maximum:
                // with step 0.02 and maximum 0.2, af goes 0.02, 0.04 and so on up to 0.2.
                thisDataInfo.upTrend = lastDataInfo.upTrend;
                thisDataInfo.af = lastDataInfo.af;
                thisDataInfo.ep = lastDataInfo.ep;

                if (thisDataInfo.upTrend && thisDataInfo.ep < valueInfoList.get(currentIndex).high) {
                    thisDataInfo.af =
                            Math.min(settingInfoList.get(MAX_AF_SETTING_INDEX).value, thisDataInfo.af + settingInfoList.get(STEP_SETTING_INDEX).value);
                    thisDataInfo.ep = valueInfoList.get(currentIndex).high;
                } else if (!thisDataInfo.upTrend && thisDataInfo.ep > valueInfoList.get(currentIndex).low) {
                    thisDataInfo.af =
                            Math.min(settingInfoList.get(MAX_AF_SETTING_INDEX).value, thisDataInfo.af + settingInfoList.get(STEP_SETTING_INDEX).value);
                    thisDataInfo.ep = valueInfoList.get(currentIndex).low;
                }
                // The SAR moves from the previous SAR toward the previous ep by the previous af,
                // not the values just updated. SAR 100, ep 110 and af 0.04 give 100.4.
                thisDataInfo.sar = lastDataInfo.sar + lastDataInfo.af * (lastDataInfo.ep - lastDataInfo.sar);

                // A SAR that reaches the bar's low in an uptrend, or its high in a downtrend,
                // flips the trend and resets af to step. ep becomes the bar's extreme in the new
                // direction, and the SAR jumps to the previous ep.
                if ((thisDataInfo.upTrend && thisDataInfo.sar >= valueInfoList.get(currentIndex).low) ||
                        (!thisDataInfo.upTrend && thisDataInfo.sar <= valueInfoList.get(currentIndex).high)) {
                    thisDataInfo.upTrend = !thisDataInfo.upTrend;
                    thisDataInfo.af = settingInfoList.get(STEP_SETTING_INDEX).value;
                    if (thisDataInfo.upTrend) {
                        thisDataInfo.ep = valueInfoList.get(currentIndex).high;
                    } else {
                        thisDataInfo.ep = valueInfoList.get(currentIndex).low;
                    }
                    thisDataInfo.sar = lastDataInfo.ep;
                }
            }
            dataList.add(thisDataInfo);
            lastDataInfo = thisDataInfo;
        }
    }

    @Override
    public void onProcessRealtimeData(final boolean newK) {
        // 計算SAR
        if (newK) {
            // Otherwise the last entry is overwritten, so repeated ticks within a bar recompute it
            // from the unchanged previous entry; dataList must already hold an entry unless newK
            // is true.
            dataList.add(new DataInfo());
        }
        int index = dataList.size() - 1;
        DataInfo thisDataInfo = dataList.get(index);
        DataInfo lastDataInfo = index == 0 ? null : dataList.get(index - 1);

        // This applies the same rules as the snapshot pass, but to the last index only.
        if (index == 0) {
            if (valueInfoList.size() > 1) {
                thisDataInfo.upTrend = valueInfoList.get(index).close < valueInfoList.get(index + 1).close;
                thisDataInfo.af = settingInfoList.get(STEP_SETTING_INDEX).value;
                if (thisDataInfo.upTrend) {
                    thisDataInfo.ep = valueInfoList.get(index).high;
                    thisDataInfo.sar = valueInfoList.get(index).low;
                } else {
                    thisDataInfo.ep = valueInfoList.get(index).low;
                    thisDataInfo.sar = valueInfoList.get(index).high;
                }
            }
        } else {
            thisDataInfo.upTrend = lastDataInfo.upTrend;
            thisDataInfo.af = lastDataInfo.af;
            thisDataInfo.ep = lastDataInfo.ep;

            if (thisDataInfo.upTrend && thisDataInfo.ep < valueInfoList.get(index).high) {
                thisDataInfo.af = Math.min(settingInfoList.get(MAX_AF_SETTING_INDEX).value, thisDataInfo.af + settingInfoList.get(STEP_SETTING_INDEX).value);
                thisDataInfo.ep = valueInfoList.get(index).high;
            } else if (!thisDataInfo.upTrend && thisDataInfo.ep > valueInfoList.get(index).low) {
                thisDataInfo.af = Math.min(settingInfoList.get(MAX_AF_SETTING_INDEX).value, thisDataInfo.af + settingInfoList.get(STEP_SETTING_INDEX).value);
                thisDataInfo.ep = valueInfoList.get(index).low;
            }
            thisDataInfo.sar = lastDataInfo.sar + lastDataInfo.af * (lastDataInfo.ep - lastDataInfo.sar);

            if ((thisDataInfo.upTrend && thisDataInfo.sar >= valueInfoList.get(index).low) ||
                    (!thisDataInfo.upTrend && thisDataInfo.sar <= valueInfoList.get(index).high)) {
                thisDataInfo.upTrend = !thisDataInfo.upTrend;
                thisDataInfo.af = settingInfoList.get(STEP_SETTING_INDEX).value;
                if (thisDataInfo.upTrend) {
                    thisDataInfo.ep = valueInfoList.get(index).high;
                } else {
                    thisDataInfo.ep = valueInfoList.get(index).low;
                }
                thisDataInfo.sar = lastDataInfo.ep;
            }
        }
    }

    @Override
    public void updateMaxMinValue(int start, int end) {
        super.updateMaxMinValue(start, end);

        // 找出顯示範圍內屬於SAR的最大與最小值
        for (int i = startIndex; i <= endIndex; i++) {
            // Bar 0 is left out because its SAR is only a seed and is 0 when there is a single
            // bar.
            if (i != 0) {
                maxValue = Math.max(maxValue, dataList.get(i).sar);
                minValue = Math.min(minValue, dataList.get(i).sar);
            }
        }
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        // 將顯示範圍內的每天資料轉換為對應的x,y座標點
        for (int i = startIndex; i <= endIndex; i++) {
            DataInfo dataInfo = dataList.get(i);
            // Dot i sits at the centre of visible slot i - startIndex.
            dataInfo.x = chartRect.left + itemWidth * (i - startIndex + 0.5f);
            dataInfo.y = getYPositionByValue(dataInfo.sar);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each visible bar after the first gets a dot in the color setting, and that setting's
        // width is used as the radius.
        for (int i = startIndex; i <= endIndex; i++) {
            if (i == 0) {
                continue;
            }
            DataInfo lastDataInfo = dataList.get(i);

            // 繪圖
            paint.setColor(settingInfoList.get(COLOR_SETTING_INDEX).color);
            if (lastDataInfo.upTrend) {
                canvas.drawCircle(lastDataInfo.x, lastDataInfo.y, settingInfoList.get(COLOR_SETTING_INDEX).width, paint);
            } else {
                canvas.drawCircle(lastDataInfo.x, lastDataInfo.y, settingInfoList.get(COLOR_SETTING_INDEX).width, paint);
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float top) {
        // The box shows the step and the maximum af between fixed pieces of text, in the dot
        // color.
        settingBoxPainter.begin(canvas, left, top)
                .setColor(settingInfoList.get(COLOR_SETTING_INDEX).color)
                .addText(new StringBuilder().insert(0, Series.decodeString("")).append(settingInfoList.get(STEP_SETTING_INDEX).value).append(Series.decodeString("")).append(settingInfoList.get(MAX_AF_SETTING_INDEX).value).append(Series.decodeString(""))
                        .toString())
                .end();
    }

    public ParabolicSARChart(ChartView view) {
        super(view);
    }

    /**
     * The defaults are step 0.02, maximum 0.2, and a grey dot color with width 4.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        // Parabolic SAR的預設設定
        List<SettingInfo> mSettingInfoList = new ArrayList<>();
        mSettingInfoList.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.VALUE_FLOAT, 0.02f, 0, 0.0f, false));
        mSettingInfoList.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.VALUE_FLOAT, 0.2f, 0, 0.0f, false));
        mSettingInfoList.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(0x77, 0x77, 0x77), 4.0f, false));

        return mSettingInfoList;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public String getTitle() {
        return Series.decodeString("");
    }

    /**
     * Step must be positive and falls back to 0.02. The maximum must exceed the step and otherwise
     * becomes twice the step, so step 0.3 with maximum 0.2 gives 0.6.
     */
    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // Step須大於0
        if (settingInfos.get(STEP_SETTING_INDEX).value <= 0) {
            settingInfos.get(STEP_SETTING_INDEX).value = 0.02f;
        }

        // Max須大於Step
        if (settingInfos.get(MAX_AF_SETTING_INDEX).value <= settingInfos.get(STEP_SETTING_INDEX).value) {
            settingInfos.get(MAX_AF_SETTING_INDEX).value = settingInfos.get(STEP_SETTING_INDEX).value * 2;
        }
    }
}
