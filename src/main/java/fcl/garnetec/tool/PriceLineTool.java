/*
 * Draws a horizontal price line across a sub-chart and gives a hit box around it. While active,
 * the line follows the touch point endPoint, is dashed, and has an orange price label just past
 * the chart's right edge. Once inactive, it is drawn solid at the y of the stored info.endValue,
 * with that value printed at the left. draw and getBounds use the same guards, so a tool on an
 * unavailable sub-chart, or one made for another chart type, is neither drawn nor given bounds.
 */
package fcl.garnetec.tool;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.view.ToolBoxPopup;

public class PriceLineTool extends DrawTool {
    public static final String LABEL = LegendPainter.decodeString("");

    private final Paint paint = new Paint();
    private final Path linePath = new Path();
    /**
     * Field initializers run after super(chartView) returns, so chartView can be read here.
     */
    private final float textSize = ChartColors.dpToPx(chartView.getContext(), 10);
    private final float labelWidth;
    private final float textHeight;
    private final float insetPadding = ChartColors.dpToPx(chartView.getContext(), 10);
    private TextLabel priceLabel;

    {
        // Runs before the constructor body, so the tool starts in the moving state.
        moving = true;
    }

    public PriceLineTool(ChartView chartView) {
        super(chartView);
        paint.setTextSize(textSize);
        labelWidth = paint.measureText(ToolBoxPopup.xorDecode("")) + 4;
        textHeight = paint.descent() - paint.ascent();
        priceLabel = new TextLabel(chartView.getContext());
    }

    @Override
    public String getToolTitle() {
        return LegendPainter.decodeString("");
    }

    @Override
    public void draw(Canvas canvas) {
        if (subChart == null || !subChart.isAdded() || !subChart.isAvailable()) {
            return;
        }
        // A tool created for a different chart type is skipped.
        if (chartView.getChartType() != info.chartType) return;

        RectF chartRect = subChart.getChartRect();
        if (active) {
            // The price comes from the touch y, not from info.endValue, so the label tracks the
            // finger while the line is being placed.
            String priceText = ChartColors.formatNumber(chartView.getValueByYPosition(endPoint.y), chartView.getOverlayNumberFractionDigit());
            priceLabel.measure(ToolBoxPopup.xorDecode(""));
            priceLabel.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            priceLabel.textColor = Color.WHITE;
            priceLabel.backgroundColor = Color.rgb(242, 126, 24);
            priceLabel.draw(canvas, chartRect.right + 5, endPoint.y, priceText);

            paint.setColor(info.lineColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(currentDashEffect());
            paint.setStrokeWidth(info.lineWidth);
            linePath.reset();
            linePath.moveTo(chartRect.left, endPoint.y);
            linePath.lineTo(chartRect.right, endPoint.y);
            canvas.drawPath(linePath, paint);
        } else {
            // Recomputed from the stored value on every draw, so the line follows the sub-chart's
            // current value-to-y mapping.
            float y = subChart.getYPositionByValue(info.endValue);
            // A line whose value falls outside the visible chart area is not drawn at all.
            if (chartRect.top > y || chartRect.bottom < y) {
                return;
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(info.lineColor);
            // Subtracting descent puts the text baseline just above the line, so the number sits
            // on it.
            canvas.drawText(ChartColors.formatNumber(info.endValue, chartView.getOverlayNumberFractionDigit()), chartRect.left + 5, y - paint.descent(), paint);
            paint.setStyle(Paint.Style.STROKE);
            // Clears any dash effect the active branch left on the shared paint.
            paint.setPathEffect(null);
            paint.setStrokeWidth(info.lineWidth);
            linePath.reset();
            linePath.moveTo(chartRect.left, y);
            linePath.lineTo(chartRect.right, y);
            canvas.drawPath(linePath, paint);
        }
    }

    @Override
    public RectF getBounds() {
        if (subChart == null || !subChart.isAdded() || !subChart.isAvailable()) {
            return null;
        }
        if (chartView.getChartType() != info.chartType) return null;

        RectF chartRect = subChart.getChartRect();
        float y = subChart.getYPositionByValue(info.endValue);

        RectF lineBounds = new RectF();
        lineBounds.left = chartRect.left;
        lineBounds.top = y;
        lineBounds.right = chartRect.right;
        lineBounds.bottom = y;
        // A negative inset makes the zero-height box taller in both directions: with insetPadding
        // 30 and y 200, it spans 170 to 230, giving a touch target around the thin line.
        lineBounds.inset(0, -insetPadding);
        return lineBounds;
    }
}
