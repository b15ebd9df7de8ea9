/*
 * Draws one of four two-point studies on a sub chart and gives its hit box. draw and getBounds
 * both start with anchors, which fills the shared points a and b or returns false, leaving nothing
 * drawn and null bounds. draw strokes a to b in the saved colour and width, dashed only while
 * active, then adds the chosen Type's lines or label. The paint and both points are reused on
 * every call, so each call overwrites what the last one left.
 */
package fcl.garnetec.tool;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;

/**
 * Two-anchor drawing tools: Fibonacci retracement, ABC wave, Pythagoras angle and Pythagoras
 * support/resistance.
 */
public class ToolTypeSetting extends DrawTool {
    public enum Type { FIBONACCI_RETRACEMENT, ABC_WAVE, PYTHAGORAS_ANGLE, PYTHAGORAS_SUPPORT }

    /**
     * Fractions of the a-to-b height where retracement lines go; 0 lands on a and 1 on b.
     */
    private static final float[] FIBONACCI_LEVELS = {0f, 0.236f, 0.382f, 0.5f, 0.618f, 1f};
    private static final float WAVE_RATIO = 0.618f;

    private final Type type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF a = new PointF(), b = new PointF();

    {
        selectable = true;
        lockedToSubChart = true;
    }

    public ToolTypeSetting(ChartView chartView, Type type) {
        super(chartView);
        this.type = type;
        paint.setTextSize(ChartColors.dpToPx(chartView.getContext(), 10));
    }

    @Override
    public String getToolTitle() {
        return type.name();
    }

    // The anchors on screen: the touch points while drawn, else the saved bars and values.
    private boolean anchors() {
        // Hidden when there is no attached sub chart, or when the chart now shows a different
        // chart type than the one saved in info.
        if (subChart == null || !subChart.isAdded() || chartView.getChartType() != info.chartType) return false;
        if (active) {
            a.set(startPoint);
            b.set(endPoint);
            return true;
        }
        // Saved anchors are found by time, and a negative index means no such loaded bar.
        // Subtracting the first visible index gives the screen slot, e.g. bar 120 with start 100
        // is slot 20.
        int begin = chartView.getCurrentStartIndex();
        int bi = chartView.getValueInfoIndexByTime(info.beginPrintTime, info.beginBaseTime);
        int ei = chartView.getValueInfoIndexByTime(info.endPrintTime, info.endBaseTime);
        if (bi < 0 || ei < 0) return false;
        a.set(chartView.getCandleXPositionByIndex(bi - begin), subChart.getYPositionByValue(info.beginValue));
        b.set(chartView.getCandleXPositionByIndex(ei - begin), subChart.getYPositionByValue(info.endValue));
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!anchors()) return;
        RectF r = subChart.getChartRect();
        paint.setColor(info.lineColor);
        paint.setStrokeWidth(info.lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(active ? currentDashEffect() : null);
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        switch (type) {
            case FIBONACCI_RETRACEMENT:
                for (float level : FIBONACCI_LEVELS) {
                    // Interpolates from a toward b, e.g. a.y 100, b.y 300 and level 0.382 give y
                    // 176.4, so the levels follow the drag direction.
                    float y = a.y + (b.y - a.y) * level;
                    canvas.drawLine(Math.min(a.x, b.x), y, r.right, y, paint);
                    // Labels are right-aligned by reserving the width of a five-character value
                    // such as 100.0, and sit 2 px above their line.
                    canvas.drawText(ChartColors.formatNumber(level * 100, 1), r.right - paint.measureText("000.0") - 5, y - 2, paint);
                }
                break;
            case ABC_WAVE:
                // C goes on past b by 0.618 of the a-to-b step in x but turns back in y, e.g. a
                // (0,100) and b (100,200) give C (161.8,138.2).
                float cx = b.x + (b.x - a.x) * WAVE_RATIO, cy = b.y - (b.y - a.y) * WAVE_RATIO;
                canvas.drawLine(b.x, b.y, cx, cy, paint);
                break;
            case PYTHAGORAS_ANGLE:
                canvas.drawLine(a.x, a.y, b.x, a.y, paint);
                // Screen y grows downward, so a.y minus b.y is positive when b is higher, and abs
                // on x keeps the sign the same for either drag direction, e.g. a (0,200) and b
                // (100,100) give 45.0.
                double degrees = Math.toDegrees(Math.atan2(a.y - b.y, Math.abs(b.x - a.x)));
                canvas.drawText(ChartColors.formatNumber(degrees, 1), b.x + 5, b.y, paint);
                break;
            case PYTHAGORAS_SUPPORT:
                canvas.drawLine(a.x, a.y, r.right, a.y, paint);
                canvas.drawLine(b.x, b.y, r.right, b.y, paint);
                canvas.drawLine(b.x, a.y, b.x, b.y, paint);
                break;
        }
    }

    @Override
    public RectF getBounds() {
        if (!anchors()) return null;
        RectF bounds = new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
        // A negative inset grows the box by 10 px on each side, so a flat line with zero height
        // still has a 20 px tall hit area.
        bounds.inset(-10, -10);
        return bounds;
    }
}
