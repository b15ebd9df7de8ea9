/*
 * Computes up to eight moving-average lines over the bars' closing prices and draws them over the
 * price chart. Setting entry 0 picks simple, weighted or exponential averaging for every line, and
 * entries 1 to 8 each give one line's period, color and width; a period of 0 switches that line
 * off. onProcessSnapshotData fills points, updateMaxMinValue widens the value range, onCalcXY
 * turns values into pixels and onDraw joins neighbouring points, so after a data change they must
 * run in that order. Realtime updates redo the whole calculation.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;
import java.util.List;

public class MovingAverageLine extends OverlayChart {
    public static final String TITLE = LegendPainter.decodeString("");
    // 設定區位置
    private static final int MODE_SETTING_INDEX = 0;
    private static final int FIRST_LINE_INDEX = 1;

    // MA的種類
    private static final int SIMPLE_MODE = 0;
    private static final int WEIGHTED_MODE = 1;
    private static final int EXPONENTIAL_MODE = 2;

    // MA線數量
    private static final int LINE_COUNT = 8;

    /**
     * Holds one entry per bar, at the same index as valueInfoList, and each entry carries the
     * value of all eight lines.
     */
    private ArrayList<MovingAverageLineData> points = new ArrayList<>();

    @Override
    public void onProcessSnapshotData() {
        // Clearing first means an empty data set returns with points empty and leaves no stale
        // entries behind.
        points.clear();

        int size = valueInfoList.size();
        if (size == 0) {
            return;
        }

        // 暫時用來計算MA線的變數
        double[][] temp = new double[LINE_COUNT][size];

        // In simple and weighted mode, bars before a line's first full window keep the array
        // default of 0, and disabled lines stay 0 throughout. The exponential smoothing is 2 /
        // (period + 1), so period 5 gives 1/3.
        for (int lineIndex = 0; lineIndex < LINE_COUNT; lineIndex++) {
            // MA的天數為0表示不使用該條MA線
            if (settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value == 0.0f) {
                continue;
            }

            // exponential mode 用的smoothing
            double smoothing = 2.0 / (settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value + 1);

            // 計算MA線
            for (int currentIndex = 0; currentIndex < size; currentIndex++) {
                switch (settingInfoList.get(MODE_SETTING_INDEX).modeIndex) {
                    case SIMPLE_MODE: // Simple mode
                        // Simple mode starts once a full window exists (index >= period - 1) and
                        // averages the last period closes. Period 5 at index 4 sums closes 0 to 4
                        // and divides by 5.
                        if (currentIndex >= settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value - 1) {
                            double total = 0;
                            for (int beforeCurIndex = 0; beforeCurIndex < settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value; beforeCurIndex++) {
                                total += valueInfoList.get(currentIndex - beforeCurIndex).close;
                            }
                            temp[lineIndex][currentIndex] = total / settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value;
                        }
                        break;
                    case WEIGHTED_MODE: // Weighted mode
                        // Weighted mode gives the newest close weight period and the oldest weight
                        // 1, then divides by the weight sum. Period 3 with closes 10, 11, 12 at
                        // index 2 gives (3*12 + 2*11 + 1*10) / 6 = 68 / 6, about 11.33.
                        if (currentIndex >= settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value - 1) {
                            double total = 0;
                            double weightTotal = 0;
                            for (int beforeCurIndex = 0; beforeCurIndex < settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value; beforeCurIndex++) {
                                total += (settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value - beforeCurIndex) * valueInfoList.get(currentIndex - beforeCurIndex).close;
                                weightTotal += settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value - beforeCurIndex;
                            }
                            temp[lineIndex][currentIndex] = total / weightTotal;
                        }
                        break;
                    case EXPONENTIAL_MODE: // Exponential mode
                        // Exponential mode is seeded with the first close, and each later value
                        // moves a smoothing fraction toward the new close. With smoothing 1/3, a
                        // previous value of 10 and a close of 13, the result is 13/3 + 20/3 = 11.
                        // Here every bar gets a value.
                        if (currentIndex == 0) {
                            temp[lineIndex][currentIndex] = valueInfoList.get(currentIndex).close;
                        } else {
                            temp[lineIndex][currentIndex] = smoothing * valueInfoList.get(currentIndex).close + (1 - smoothing) * temp[lineIndex][currentIndex - 1];
                        }
                        break;
                }
            }
        }

        // 把資料儲存到points
        for (int currentIndex = 0; currentIndex < size; currentIndex++) {
            // Each record regroups the line-major temp values by bar, so later passes can read
            // every line of one bar together.
            MovingAverageLineData data = new MovingAverageLineData(this);
            for (int lineIndex = 0; lineIndex < LINE_COUNT; lineIndex++) {
                data.values[lineIndex] = temp[lineIndex][currentIndex];
            }
            points.add(data);
        }
    }

    @Override
    public void onProcessRealtimeData(final boolean newK) {
        // Each tick, whether it starts a new bar or not, recomputes everything, since a window
        // average depends on several closes.
        onProcessSnapshotData();
    }

    @Override
    public void updateMaxMinValue(int start, int end) {
        // The base range is widened by every enabled line's visible values, so no average is
        // clipped.
        super.updateMaxMinValue(start, end);

        // Get the max value and min value of MA lines
        for (int lineIndex = 0; lineIndex < LINE_COUNT; lineIndex++) {
            // MA的天數為0表示不使用該條MA線
            if (settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value == 0.0f) {
                continue;
            }

            // 找出顯示範圍內屬於MA的最大與最小值
            for (int currentIndex = startIndex; currentIndex <= endIndex; currentIndex++) {
                // Bars before period - 1 are skipped because in simple and weighted mode they hold
                // 0, which would pull the minimum down to zero.
                if (currentIndex >= settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value - 1) {
                    maxValue = Math.max(maxValue, points.get(currentIndex).values[lineIndex]);
                    minValue = Math.min(minValue, points.get(currentIndex).values[lineIndex]);
                }
            }
        }
    }

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);

        // 將顯示範圍內的每天資料轉換為對應的x,y座標點
        int x = 0;
        // x counts visible slots from 0, and each point sits at the centre of its slot: with
        // chartRect.left 0, itemWidth 10 and the third visible bar, x is 25. The y positions of
        // all eight lines, disabled ones included, go through getYPositionByValue, so log scaling
        // applies.
        for (int currentIndex = startIndex; currentIndex <= endIndex; currentIndex++, x++) {
            MovingAverageLineData dailyData = points.get(currentIndex);
            dailyData.x = chartRect.left + itemWidth * (x + 0.5f);

            for (int lineIndex = 0; lineIndex < LINE_COUNT; lineIndex++) {
                dailyData.yPositions[lineIndex] = getYPositionByValue(dailyData.values[lineIndex]);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 繪圖
        for (int lineIndex = 0; lineIndex < LINE_COUNT; lineIndex++) {
            // MA的天數為0表示不使用該條MA線
            if (settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value == 0.0f) {
                continue;
            }

            // 設定MA線的顏色與寬度
            paint.setColor(settingInfoList.get(lineIndex + FIRST_LINE_INDEX).color);
            paint.setStrokeWidth(settingInfoList.get(lineIndex + FIRST_LINE_INDEX).width);

            // 繪製MA線
            for (int currentIndex = startIndex; currentIndex <= endIndex - 1; currentIndex++) {
                // Each step draws the segment to the next bar, so the loop stops one short of
                // endIndex, and segments only start from bars that have a full window.
                if (currentIndex >= settingInfoList.get(lineIndex + FIRST_LINE_INDEX).value - 1) {
                    MovingAverageLineData thisData = points.get(currentIndex);
                    MovingAverageLineData nextData = points.get(currentIndex + 1);
                    canvas.drawLine(thisData.x, thisData.yPositions[lineIndex], nextData.x, nextData.yPositions[lineIndex], paint);
                }
            }
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float left, float top) {
        // The box begins with the name of the current mode, taken from modeList, plus a fixed
        // suffix. It then lists each enabled line's period as an integer in that line's color.
        settingBoxPainter.begin(canvas, left, top);
        String mode = settingInfoList.get(MODE_SETTING_INDEX).modeList[settingInfoList.get(MODE_SETTING_INDEX).modeIndex];
        settingBoxPainter.addText(new StringBuilder().insert(0, mode).append(LegendPainter.decodeString("")).toString());
        for (int index = 0; index < LINE_COUNT; index++) {
            if (settingInfoList.get(index + FIRST_LINE_INDEX).value == 0) continue;
            settingBoxPainter.setColor(settingInfoList.get(index + FIRST_LINE_INDEX).color)
                    .addText(new StringBuilder().insert(0, "").append((int) settingInfoList.get(index + FIRST_LINE_INDEX).value).toString());
        }
    }

    public MovingAverageLine(ChartView view) {
        super(view);
    }

    /**
     * The defaults are a mode entry with three choices and eight lines of width 2: periods 5, 10,
     * 20, 60 and 120, plus three more preset to period 0, which keeps them hidden.
     */
    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        // 移動平均的預設設定
        List<SettingInfo> mSettingInfoList = new ArrayList<>();
        mSettingInfoList.add(new SettingInfo(SubChartBundle.decodeString(""),
                new String[]{LegendPainter.decodeString(""), SubChartBundle.decodeString(""), LegendPainter.decodeString("")}));
        mSettingInfoList.add(new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE_LINE, 5, ChartColors.MA5_COLOR, 2f, false));
        mSettingInfoList.add(new SettingInfo(LegendPainter.decodeString(""), SettingInfo.Type.VALUE_LINE, 10, ChartColors.MA10_COLOR, 2f, false));
        mSettingInfoList.add(new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE_LINE, 20, ChartColors.MA20_COLOR, 2f, false));
        mSettingInfoList.add(new SettingInfo(LegendPainter.decodeString(""), SettingInfo.Type.VALUE_LINE, 60, ChartColors.MA60_COLOR, 2f, false));
        mSettingInfoList.add(new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE_LINE, 120, ChartColors.MA120_COLOR, 2f, false));
        mSettingInfoList.add(new SettingInfo(LegendPainter.decodeString(""), SettingInfo.Type.VALUE_LINE, 0, -16732080, 2f, false));
        mSettingInfoList.add(new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE_LINE, 0, -4194304, 2f, false));
        mSettingInfoList.add(new SettingInfo(LegendPainter.decodeString(""), SettingInfo.Type.VALUE_LINE, 0, -16731920, 2f, false));

        return mSettingInfoList;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public String getTitle() {
        return SubChartBundle.decodeString("");
    }

    /**
     * This rebuilds the mode menu and clamps modeIndex into 0..2, so the switch in
     * onProcessSnapshotData always matches a case. It also raises any negative period to 0, which
     * disables that line.
     */
    @Override
    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
        // Mode的下拉式選單內容
        settingInfos.get(MODE_SETTING_INDEX).modeList = new String[]{SubChartBundle.decodeString(""),
                LegendPainter.decodeString(""),
                SubChartBundle.decodeString("")};

        // Mode須介於SIMPLE MODE與EXPONENTIAL MODE之間
        if (settingInfos.get(MODE_SETTING_INDEX).modeIndex < SIMPLE_MODE) {
            settingInfos.get(MODE_SETTING_INDEX).modeIndex = SIMPLE_MODE;
        } else if (settingInfos.get(MODE_SETTING_INDEX).modeIndex > EXPONENTIAL_MODE) {
            settingInfos.get(MODE_SETTING_INDEX).modeIndex = EXPONENTIAL_MODE;
        }

        // MA的天數最小為0，0表示不顯示該條MA
        if (settingInfos.get(FIRST_LINE_INDEX).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 1).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 1).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 2).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 2).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 3).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 3).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 4).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 4).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 5).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 5).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 6).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 6).value = 0;
        }
        if (settingInfos.get(FIRST_LINE_INDEX + 7).value < 0) {
            settingInfos.get(FIRST_LINE_INDEX + 7).value = 0;
        }
    }
}
