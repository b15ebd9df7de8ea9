/*
 * Draws candlesticks for the visible items, or a close-price line when the chart view reports type
 * 4 with interval 1. Geometry lives in a preallocated array of 200 CandleBar slots indexed by
 * position from startIndex. Because of that, the snapshot and realtime hooks do nothing, and
 * onCalcXY recomputes every slot from valueList. onCalcXY fills bounds, body and wick positions
 * and a colour, which onDraw reads; updateMaxMinValue sets the price range those positions use.
 * The useTransTitle flag picks the title and switches bodies to outlines. It also makes the chart
 * call requestChartMode(1, true) on start and requestChartMode(1, false) on clear.
 */
package fcl.garnetec.primary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.setting.SettingInfo;
import fcl.http.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class CandleChart extends PrimaryChart {
    public static final String TITLE = Indicator.decodeString("");
    public static final String TITLE_TRANS = StreamUtils.decodeString("");
    private static final float STROKE_WIDTH = 2.0f;
    private static final float BODY_GAP = 1.0f;
    private static final float THIN_STROKE_WIDTH = 1.0f;
    /**
     * Slot k holds item startIndex + k; onCalcXY and onDraw only touch the first endIndex -
     * startIndex + 1 slots.
     */
    private CandleBar[] candles=new CandleBar[200];
    private final boolean useTransTitle;

    @Override 
    public String getTitle() {
        return this.useTransTitle ? Indicator.decodeString("") : StreamUtils.decodeString("");
    }

    @Override
    public void onClearChart() {
        super.onClearChart();
        // Pairs with onStartChart: only the useTransTitle variant requests mode 1, so only it
        // turns that mode back off.
        if (this.useTransTitle) {
            this.chartView.requestChartMode(1, false);
        }
    }

    @Override
    public void onCalcXY(RectF canvasRect) {
        super.onCalcXY(canvasRect);
        int i = this.startIndex;
        int i2 = 0;
        ValueInfo previous = null;
        while (i <= this.endIndex) {
            ValueInfo current = this.valueList.get(i);
            this.candles[i2].closeY = getYPositionByValue(current.close);
            this.candles[i2].highY = getYPositionByValue(current.high);
            this.candles[i2].lowY = getYPositionByValue(current.low);
            // Slot k spans itemWidth pixels from chartArea.left; with itemWidth 12, slot 1 covers
            // 12..24 before trimming.
            this.candles[i2].left = this.chartArea.left + (this.itemWidth * i2);
            this.candles[i2].right = this.chartArea.left + (this.itemWidth * (i2 + 1));
            if (i2 > 0) {
                // Trims the previous slot's right edge by BODY_GAP so adjacent bodies keep a
                // one-pixel gap: slot 0 shrinks from 0..12 to 0..11. The last visible slot keeps
                // its full width.
                this.candles[i2 - 1].right = this.candles[i2].left - BODY_GAP;
            }
            if (current.close > current.open) {
                this.candles[i2].bodyTop = getYPositionByValue(current.close);
                this.candles[i2].bodyBottom = getYPositionByValue(current.open);
                this.candles[i2].color = this.chartView.getChartTheme().upColor;
            } else if (current.close < current.open) {
                this.candles[i2].bodyTop = getYPositionByValue(current.open);
                this.candles[i2].bodyBottom = getYPositionByValue(current.close);
                this.candles[i2].color = this.chartView.getChartTheme().downColor;
            } else {
                // Open equals close: the body collapses to a zero-height line at the open price,
                // and the colour comes from the move against the previous close.
                this.candles[i2].bodyTop = getYPositionByValue(current.open);
                this.candles[i2].bodyBottom = getYPositionByValue(current.open);
                // The first visible slot has no predecessor in this pass, so it defaults to up;
                // this also keeps previous non-null for the comparisons below.
                if (i2 == 0) {
                    this.candles[i2].color = this.chartView.getChartTheme().upColor;
                } else if (current.close > previous.close) {
                    this.candles[i2].color = this.chartView.getChartTheme().upColor;
                } else if (current.close < previous.close) {
                    this.candles[i2].color = this.chartView.getChartTheme().downColor;
                } else {
                    // A close equal to the previous one inherits the previous slot's colour, so a
                    // run of unchanged items shares one colour.
                    this.candles[i2].color = this.candles[i2 - 1].color;
                }
            }
            i++;
            i2++;
            previous = current;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.paint.setAlpha(190);
        this.paint.setStrokeWidth(THIN_STROKE_WIDTH);
        int i = (this.endIndex - this.startIndex) + 1;
        if (this.chartView.getChartType() == 4 && this.chartView.getChartInterval() == 1) {
            // Line mode joins the centre points of consecutive slots at their closes, hence one
            // segment fewer than items.
            for (int i2 = 0; i2 < i - 1; i2++) {
                this.paint.setColor(ChartColors.lineColor);
                this.paint.setStrokeWidth(4.0f);
                canvas.drawLine(this.candles[i2].left + (this.itemWidth / 2.0f), this.candles[i2].closeY, this.candles[i2 + 1].left + (this.itemWidth / 2.0f), this.candles[i2 + 1].closeY, this.paint);
            }
            return;
        }
        for (int i3 = 0; i3 < i; i3++) {
            this.paint.setColor(this.candles[i3].color);
            // Bodies two pixels tall or less are drawn as a horizontal line at their middle, so
            // flat or near-flat items still show a mark.
            if (this.candles[i3].bodyBottom - this.candles[i3].bodyTop <= 2.0f) {
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(STROKE_WIDTH);
                float bodyMiddleY = (this.candles[i3].bodyTop + this.candles[i3].bodyBottom) / 2.0f;
                canvas.drawLine(this.candles[i3].left, bodyMiddleY, this.candles[i3].right, bodyMiddleY, this.paint);
            } else {
                // The useTransTitle variant draws outlined bodies; the other variant fills them.
                if (this.useTransTitle) {
                    this.paint.setStyle(Paint.Style.STROKE);
                    this.paint.setStrokeWidth(THIN_STROKE_WIDTH);
                } else {
                    this.paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawRect(this.candles[i3].left, this.candles[i3].bodyTop, this.candles[i3].right, this.candles[i3].bodyBottom, this.paint);
            }
            // Resets style and width for the wicks, because the body branch may have left FILL or
            // the thin stroke in place.
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(STROKE_WIDTH);
            // Screen y grows downwards, so a wick is drawn only where the high lies above the body
            // top or the low below the body bottom. Wicks sit at left + itemWidth / 2, not at the
            // centre of the trimmed slot.
            if (this.candles[i3].highY < this.candles[i3].bodyTop) {
                canvas.drawLine(this.candles[i3].left + (this.itemWidth / 2.0f), this.candles[i3].highY, this.candles[i3].left + (this.itemWidth / 2.0f), this.candles[i3].bodyTop, this.paint);
            }
            if (this.candles[i3].lowY > this.candles[i3].bodyBottom) {
                canvas.drawLine(this.candles[i3].left + (this.itemWidth / 2.0f), this.candles[i3].bodyBottom, this.candles[i3].left + (this.itemWidth / 2.0f), this.candles[i3].lowY, this.paint);
            }
        }
    }

    public CandleChart(ChartView chartView, boolean useTrans) {
        super(chartView);
        this.useTransTitle = useTrans;
        this.drawingSettingBox = false;
        for (int i = 0; i < 200; i++) {
            this.candles[i] = new CandleBar(this);
        }
    }

    /**
     * Nothing to rebuild per item: the slots are preallocated, and onCalcXY reads valueList
     * directly.
     */
    @Override
    public void onProcessSnapshotData() {
    }

    @Override
    public void onProcessRealtimeData(boolean isRealtime) {
    }

    @Override
    public void onStartChart(List<ValueInfo> valueInfoList) {
        super.onStartChart(valueInfoList);
        if (this.useTransTitle) {
            this.chartView.requestChartMode(1, true);
        }
    }

    public static List<SettingInfo> defaultSettings(boolean useTrans) {
        // Returns a new empty list on every call; the flag is not read.
        return new ArrayList();
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return defaultSettings(this.useTransTitle);
    }

    @Override
    public void updateMaxMinValue(int start, int end) {
        super.updateMaxMinValue(start, end);
        // Uses the same range rule as onDraw over startIndex..endIndex: closes only in line mode,
        // highs and lows otherwise.
        for (int i3 = this.startIndex; i3 <= this.endIndex; i3++) {
            if (this.chartView.getChartType() == 4 && this.chartView.getChartInterval() == 1) {
                this.maxValue = Math.max(this.maxValue, this.valueList.get(i3).close);
                this.minValue = Math.min(this.minValue, this.valueList.get(i3).close);
            } else {
                this.maxValue = Math.max(this.maxValue, this.valueList.get(i3).high);
                this.minValue = Math.min(this.minValue, this.valueList.get(i3).low);
            }
        }
    }
}
