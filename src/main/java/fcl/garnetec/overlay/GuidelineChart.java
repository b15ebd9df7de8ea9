/*
 * Marks the highest high and lowest low among the visible bars with an arrow and a price label.
 * When the single check setting is on, onCalcXY scans the visible range for those two bars and
 * stores anchor points next to them. onDraw then draws a vertical line from each anchor to a fixed
 * fraction of the chart height, an arrow head and a price label. onDraw relies on highestBar and
 * lowestBar from the preceding onCalcXY, which clears them on every pass. It has no data of its
 * own to process and draws no setting box.
 */
package fcl.garnetec.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.indicator.PathData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

//最高最低引导线
public class GuidelineChart extends OverlayChart {

    /**
     * The only setting, a checkbox that turns the marks on or off.
     */
    private static final int checkIndex = 0;
    private static final float lineWidth = 1;
    private static final float arrowLength = 10;
    private static final float arrowHeadLength = 15;
    /**
     * Fraction of the chart height the arrows span: the high arrow ends 75% down from the top and
     * the low arrow 75% up from the bottom.
     */
    private static final float arrowRatio = 0.75f;
    private static final int arrowOffset = 5;
    /**
     * Marks are suppressed when the data holds fewer than this many bars in total.
     */
    private static final int minBars = 10;

    public static final String TITLE = MultiPeriodAverage.decodeString("");

    private ValueInfo highestBar;
    private ValueInfo lowestBar;
    private PointF highPoint = new PointF();
    private PointF lowPoint = new PointF();

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);
        // Cleared first so that a disabled or skipped pass leaves both null; onDraw then sees
        // highestBar == lowestBar and draws nothing.
        highestBar = null;
        lowestBar = null;
        if (!settingInfos.get(checkIndex).checked) {
            return;
        }

        // Returns early when the visible range starts at or after the last bar.
        if (startIndex >= valueInfos.size() - 1) {
            return;
        }

        double highestPrice = -Double.MAX_VALUE;
        double lowestPrice = Double.MAX_VALUE;
        int highestIndex = -1;
        int lowestIndex = -1;
        // Strict comparisons keep the first bar that reaches each extreme, so ties go to the
        // leftmost bar.
        for (int i = startIndex; i <= endIndex; i++) {
            if (highestPrice < valueInfos.get(i).high) {
                highestPrice = valueInfos.get(i).high;
                highestBar = valueInfos.get(i);
                highestIndex = i;
            }
            if (lowestPrice > valueInfos.get(i).low) {
                lowestPrice = valueInfos.get(i).low;
                lowestBar = valueInfos.get(i);
                lowestIndex = i;
            }
        }

        // The high anchor sits arrowOffset pixels below the highest bar's low (y grows downward)
        // and the low anchor sits just above the lowest bar's high. x is the slot centre measured
        // from 0 rather than from chartRect.left.
        highPoint.set(itemWidth * (highestIndex - startIndex + 0.5f), getYPositionByValue(highestBar.low) + arrowOffset);
        lowPoint.set(itemWidth * (lowestIndex - startIndex + 0.5f), getYPositionByValue(lowestBar.high) - arrowOffset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!settingInfos.get(checkIndex).checked) {
            return;
        }

        if (valueInfos.size() < minBars
                || highestBar == lowestBar) {
            return;
        }

        paint.reset();
        paint.setTextSize(textPaint.getTextSize());
        paint.setStrokeWidth(ChartColors.dpToPx(chartView.getContext(), lineWidth));

        // Half the widths of the two label prefixes, used below to shift each label sideways from
        // its arrow.
        float highestTextLength = paint.measureText(PathData.decodeString("")) / 2;
        float lowestTextLength = paint.measureText(MultiPeriodAverage.decodeString("")) / 2;

        // For example a chart 200 pixels high gives verticalChange 150, so the high arrow ends at
        // top + 150 and the low arrow at bottom - 150.
        float verticalChange = chartRect.height() * arrowRatio;
        float highPointY = chartRect.top + verticalChange;
        float lowPointY = chartRect.bottom - verticalChange;

        //最高点箭头
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(chartView.getChartTheme().upColor);
        canvas.drawLine(highPoint.x, highPoint.y, highPoint.x, highPointY, paint);
        // Two short strokes from the tip form the head, each arrowOffset to one side and
        // arrowHeadLength above the tip.
        canvas.drawLine(highPoint.x, highPointY, highPoint.x + arrowOffset, highPointY - arrowHeadLength, paint);
        canvas.drawLine(highPoint.x, highPointY, highPoint.x - arrowOffset, highPointY - arrowHeadLength, paint);



        // ascent() is negative, so subtracting it moves the baseline down and the top of the text
        // sits about arrowOffset below the arrow tip.
        float highestTextY = highPointY + arrowOffset - paint.ascent();
        paint.setStyle(Paint.Style.FILL);
        String highestText = PathData.decodeString("") + ChartColors.formatNumber(highestBar.high, chartView.getOverlayNumberFractionDigit());
        // If the label would run past the right edge, it is right-aligned so that it extends to
        // the left of the arrow instead.
        if (highPoint.x + paint.measureText(highestText) > chartRect.right) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(highestText, highPoint.x + lowestTextLength, highestTextY, paint);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(highestText, highPoint.x - highestTextLength, highestTextY, paint);
        }
        //最低点箭头
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(chartView.getChartTheme().downColor);
        canvas.drawLine(lowPoint.x, lowPoint.y, lowPoint.x, lowPointY, paint);
        canvas.drawLine(lowPoint.x, lowPointY, lowPoint.x + arrowOffset, lowPointY + arrowHeadLength, paint);
        canvas.drawLine(lowPoint.x, lowPointY, lowPoint.x - arrowOffset, lowPointY + arrowHeadLength, paint);


        // The baseline is raised by the descent, so the bottom of the text sits about arrowOffset
        // above the low arrow tip.
        float lowestTextY = lowPointY - arrowOffset - paint.descent();
        paint.setStyle(Paint.Style.FILL);
        String lowestText = MultiPeriodAverage.decodeString("") + ChartColors.formatNumber(lowestBar.low, chartView.getOverlayNumberFractionDigit());

        if (lowPoint.x + paint.measureText(lowestText) > chartRect.right) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(lowestText, lowPoint.x + lowestTextLength, lowestTextY, paint);
        } else {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(lowestText, lowPoint.x - highestTextLength, lowestTextY, paint);
        }
    }

    public GuidelineChart(ChartView kLineView) {
        super(kLineView);
        drawingSettingBox = false;
        auxiliary = true;
    }

    @Override
    public void onProcessRealtimeData(boolean append) {
    }

    @Override
    public void onProcessSnapshotData() {
    }

    @Override
    public String getTitle() {
        return PathData.decodeString("");
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        ArrayList<SettingInfo> fields = new ArrayList<>();
        fields.add(new SettingInfo(PathData.decodeString(""), SettingInfo.Type.CHECK, 0, 0, 0, true));
        return fields;
    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }
}
