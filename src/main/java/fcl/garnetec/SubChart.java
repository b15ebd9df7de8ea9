/*
 * Holds the state every chart shares and converts between values and y positions inside the
 * chart's rectangle. That state is a copy of the bars, the settings list, the visible index and
 * value range, the rectangle and a set of paints. Each frame, updateMaxMinValue resets the range
 * and onCalcXY sets the rectangle before drawing, because both conversions read maxValue, minValue
 * and chartRect. Many protected names are aliases of one list, rectangle or legend painter, so a
 * change made through one name is seen through all of them.
 */
package fcl.garnetec;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One chart drawn by ChartView: the primary chart, an overlay on it, or an additional panel.
 * ChartView feeds it the bars (onStartChart, onProcessSnapshotData, onProcessRealtimeData) and,
 * per frame, the visible range (updateMaxMinValue), its rectangle (onCalcXY) and the canvas.
 */
public abstract class SubChart {
    public boolean isDefaultChart;
    protected final ChartView chartView;

    // The bars; the charts name this list in several ways.
    protected final ArrayList<ValueInfo> valueList = new ArrayList<>();
    /**
     * All of these are final and set once to valueList, so they can never drift apart; clearing or
     * filling valueList changes every one of them.
     */
    protected final ArrayList<ValueInfo> valueInfos = valueList, valueInfoList = valueList, mDataList = valueList,
            dataList = valueList, snapshots = valueList, values = valueList, data = valueList;

    // The settings (see setSettings).
    protected List<SettingInfo> settingInfos = new ArrayList<>();
    /**
     * These are not final, so setSettings must reassign every alias together, or the names would
     * end up pointing at different lists.
     */
    protected List<SettingInfo> settingInfoList = settingInfos, mSettingList = settingInfos,
            settingList = settingInfos, settings = settingInfos;

    // Visible range of bars and of values.
    protected int startIndex, endIndex;
    protected double maxValue, minValue;

    protected final RectF chartRect = new RectF();
    protected final RectF plotRect = chartRect, chartArea = chartRect, drawArea = chartRect, rect = chartRect;
    // Width of one bar.
    protected float itemWidth;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float textSize;
    protected final LegendPainter settingBox;
    protected final LegendPainter settingBoxPainter, legend, legendPainter;
    protected final TextPainter textPainter = new TextPainter();

    // Keeps its own bars (copyValues / appendLastValue).
    protected boolean usesOwnValues;
    // Drawn on the main panel without taking part in its value range.
    protected boolean auxiliary, customDrawing;

    boolean added;

    public SubChart(ChartView chartView) {
        this.chartView = chartView;
        textSize = ChartColors.dpToPx(chartView.getContext(), 10);
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFF444444);
        // One LegendPainter serves all four names, and it is given textPaint, the same object
        // whose size and colour are set just above.
        settingBox = settingBoxPainter = legend = legendPainter = new LegendPainter(chartView.getContext(), textPaint, new Paint());
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show here.
     */
    final void setSettings(List<SettingInfo> list) {
        settingInfos = settingInfoList = mSettingList = settingList = settings = list;
    }

    public final RectF getChartRect() {
        return chartRect;
    }

    public final boolean isAdded() {
        return added;
    }

    public boolean isAvailable() {
        return true;
    }

    public abstract String getTitle();

    public List<SettingInfo> getDefaultSettingInfo() {
        return new ArrayList<>();
    }

    public void regulateSettingInfo(List<SettingInfo> settingInfos) {
    }

    /**
     * Maps maxValue to chartRect.top and minValue to the bottom; with max 110, min 100, top 0 and
     * height 200, value 105 gives 100. A flat range would divide by zero, so it returns the centre
     * line instead.
     */
    public float getYPositionByValue(double value) {
        if (maxValue == minValue) return chartRect.centerY();
        return (float) (chartRect.top + (maxValue - value) / (maxValue - minValue) * chartRect.height());
    }

    /**
     * This is the inverse of getYPositionByValue: with the same numbers, y 100 gives 110 - 100/200
     * * 10 = 105. A flat range returns maxValue.
     */
    public double getValueByYPosition(float y) {
        if (maxValue == minValue) return maxValue;
        return maxValue - (y - chartRect.top) / chartRect.height() * (maxValue - minValue);
    }

    public void updateMaxMinValue(int start, int end) {
        startIndex = start;
        endIndex = end;
        // Starts from the opposite extremes so that the first value compared against them replaces
        // both; until then maxValue is below minValue.
        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;
    }

    public void onCalcXY(RectF rect) {
        chartRect.set(rect);
        // Bar width in px: a 300 px rectangle showing 60 bars gives 5. The division is in float,
        // so a count of 0 gives infinity or NaN, not an exception.
        itemWidth = rect.width() / chartView.getCandleCount();
    }

    public void onDraw(Canvas canvas) {
    }

    public void onDrawSettingBox(Canvas canvas, float left, float top) {
    }

    public void onDrawBackground(Canvas canvas, RectF rect) {
    }

    public void onStartChart(List<ValueInfo> list) {
        // Clearing first makes this a replace, not an append. addAll copies only the references,
        // so the caller's list may change afterwards without affecting this chart, though the
        // ValueInfo objects themselves are shared.
        valueList.clear();
        valueList.addAll(list);
    }

    public void onClearChart() {
        valueList.clear();
    }

    public void onChartModeChanged(int mode, boolean value) {
    }

    // Bars this chart draws past the last one (e.g. a shifted cloud).
    public int getMaxLeadingIndicatorCount() {
        return 0;
    }

    public abstract void onProcessSnapshotData();

    public abstract void onProcessRealtimeData(boolean isNew);

    // The hidden texts stay as given: nothing is decoded.
    public static String decodeString(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    /** Text drawn with a font, colour, alignment (0 left, 1 centre, 2 right) and size in px. */
    public static class TextPainter {
        public int color;
        public int alignment;
        public float textSize;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void setFont(String family) {
            paint.setTypeface(Typeface.create(family, Typeface.NORMAL));
        }

        public void drawText(Canvas canvas, float x, float y, String text) {
            paint.setColor(color);
            paint.setTextSize(textSize);
            // Indexes Paint.Align's LEFT, CENTER and RIGHT; any other value throws
            // ArrayIndexOutOfBoundsException.
            paint.setTextAlign(Paint.Align.values()[alignment]);
            // ascent is negative and descent positive, so subtracting their mean centres the text
            // vertically on y: ascent -10 and descent 3 put the baseline at y + 3.5.
            canvas.drawText(text, x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
