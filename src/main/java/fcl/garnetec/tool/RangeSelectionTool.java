/*
 * Shades the span between two touched candles and labels it with the percentage price change and
 * both candles' time strings. Each draw turns startPoint and endPoint into candles through
 * chartView and orders them left to right. It then fills and borders the span and marks the low or
 * high that each end is measured from. Finally it paints three filled boxes with white text: the
 * ratio near the top of the chart, and the two times in the date area. The two CandleMarker
 * objects are reused across draws and may trade places.
 */
package fcl.garnetec.tool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.LegendPainter;
import fcl.http.StreamUtils;

public class RangeSelectionTool extends DrawTool {
    public static final String LABEL = LegendPainter.decodeString("");


    /**
     * Alpha 64 of 255 keeps the candles visible through the shaded span.
     */
    private static final int RANGE_FILL_COLOR = Color.argb(64, 74, 184, 0);

    private final Paint paint = new Paint();
    private CandleMarker startMarker = new CandleMarker();
    private CandleMarker endMarker = new CandleMarker();
    private final float textHeight;
    private final float pointRadius;

    {
        // These DrawTool flags are set before the constructor body runs.
        multiTouch = true;
        processedTouch = true;
        completed = true;
    }

    public RangeSelectionTool(ChartView chartView) {
        super(chartView);
        paint.setTextSize(ChartColors.dpToPx(chartView.getContext(), 10));
        textHeight = paint.descent() - paint.ascent();
        pointRadius = ChartColors.dpToPx(chartView.getContext(), 2);
    }

    @Override
    public String getToolTitle() {
        return StreamUtils.decodeString("");
    }

    @Override
    public void draw(Canvas canvas) {
        startMarker.valueInfo = chartView.getValueInfoByXPosition(this.startPoint.x);
        // Nothing is drawn if either touch x maps to no candle.
        if (startMarker.valueInfo == null) {
            return;
        }
        startMarker.candleX = chartView.getCandleXPositionByTouchX(this.startPoint.x);
        startMarker.highY = chartView.getOverlayYPositionByValue(startMarker.valueInfo.high);
        startMarker.lowY = chartView.getOverlayYPositionByValue(startMarker.valueInfo.low);

        endMarker.valueInfo = chartView.getValueInfoByXPosition(endPoint.x);
        if (endMarker.valueInfo == null) {
            return;
        }
        endMarker.candleX = chartView.getCandleXPositionByTouchX(endPoint.x);
        endMarker.highY = chartView.getOverlayYPositionByValue(endMarker.valueInfo.high);
        endMarker.lowY = chartView.getOverlayYPositionByValue(endMarker.valueInfo.low);

        RectF chartRect = chartView.getEntireChartRect();
        RectF dateRect = chartView.getDateLayout();

        // Swapping the objects keeps startMarker leftmost. Every field is overwritten at the start
        // of the next draw, so the swap does not affect later results.
        if (startMarker.candleX > endMarker.candleX) {
            CandleMarker temp = startMarker;
            startMarker = endMarker;
            endMarker = temp;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(RANGE_FILL_COLOR);
        canvas.drawRect(startMarker.candleX, chartRect.top, endMarker.candleX, chartRect.bottom, paint);

        paint.setColor(info.lineColor);
        paint.setStrokeWidth(info.lineWidth);
        canvas.drawLine(startMarker.candleX, chartRect.top, startMarker.candleX, chartRect.bottom, paint);
        canvas.drawLine(endMarker.candleX, chartRect.top, endMarker.candleX, chartRect.bottom, paint);

        double diff;
        double base;
        // Comparing candle midpoints picks the direction. Rising example: start low 100, high 110
        // (mid 105); end low 115, high 121 (mid 118). The circles mark the start low and end high,
        // diff is 21, base is 100, giving 21 percent. Falling example: start high 120, low 110;
        // end high 102, low 96. Diff is 96 minus 120, or -24, over base 120, giving -20 percent.
        if ((startMarker.valueInfo.high + startMarker.valueInfo.low) / 2 <= (endMarker.valueInfo.high + endMarker.valueInfo.low) / 2) {
            canvas.drawCircle(startMarker.candleX, startMarker.lowY, pointRadius, paint);
            canvas.drawCircle(endMarker.candleX, endMarker.highY, pointRadius, paint);
            diff = endMarker.valueInfo.high - startMarker.valueInfo.low;
            base = startMarker.valueInfo.low;
        } else {
            canvas.drawCircle(startMarker.candleX, startMarker.highY, pointRadius, paint);
            canvas.drawCircle(endMarker.candleX, endMarker.lowY, pointRadius, paint);
            diff = endMarker.valueInfo.low - startMarker.valueInfo.high;
            base = startMarker.valueInfo.high;
        }

        // Double division does not throw: a zero base gives infinity or NaN, which is then
        // formatted.
        double percent = diff / base * 100;
        paint.setColor(Color.rgb(0, 137, 25));
        paint.setStyle(Paint.Style.FILL);
        // The percentage is formatted with two fraction digits and followed by the decoded suffix.
        String ratio = new StringBuilder().insert(0, ChartColors.formatNumber(percent, 2)).append(LegendPainter.decodeString("")).toString();
        float width = paint.measureText(ratio) + 5;

        // Each half width adds 2 px of margin, so each date box frames its centered text.
        float startTextHalfWidth = paint.measureText(startMarker.valueInfo.printTime) / 2 + 2;
        float endTextHalfWidth = paint.measureText(endMarker.valueInfo.printTime) / 2 + 2;

        // Centers a box as wide as the ratio text, placed 10 percent of the chart height below the
        // top; the ratio text below uses the same offset plus textHeight as its bottom.
        float rectLeft = (chartRect.left + chartRect.right - width) / 2;
        float rectTop = chartRect.top + chartRect.height() * 0.1f;
        float rectRight = (chartRect.left + chartRect.right + width) / 2;
        float rectBottom = chartRect.top + chartRect.height() * 0.1f + textHeight;
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);

        rectLeft = startMarker.candleX - startTextHalfWidth;
        rectRight = startMarker.candleX + startTextHalfWidth;
        canvas.drawRect(rectLeft, dateRect.top, rectRight, dateRect.bottom, paint);

        rectLeft = endMarker.candleX - endTextHalfWidth;
        rectRight = endMarker.candleX + endTextHalfWidth;
        canvas.drawRect(rectLeft, dateRect.top, rectRight, dateRect.bottom, paint);

        // With centered alignment, the x passed to drawText is the middle of each box.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        canvas.drawText(ratio, (chartRect.left + chartRect.right) / 2, chartRect.top + chartRect.height() * 0.1f + textHeight - paint.descent(), paint);
        // Date text sits 2 px below the top of the date area.
        canvas.drawText(startMarker.valueInfo.printTime, startMarker.candleX, dateRect.top + 2 + textHeight - paint.descent(), paint);
        canvas.drawText(endMarker.valueInfo.printTime, endMarker.candleX, dateRect.top + 2 + textHeight - paint.descent(), paint);
    }
}
