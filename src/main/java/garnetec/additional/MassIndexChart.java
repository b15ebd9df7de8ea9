/*
 * Computes a mass index from the high-low range of each bar and draws it as a line with a
 * horizontal reference line at 26.5. The range is smoothed by a 9-period EMA (singleEma), that
 * result is smoothed again (doubleEma), and their ratio is taken; the mass index is the sum of the
 * last N ratios, where N is the single setting (default 25). onProcessSnapshotData rebuilds every
 * point, and onProcessRealtimeData appends or recomputes only the last one. Both read the previous
 * point's EMAs, so points must stay index-aligned with mDataList. onCalcXY, updateMaxMinValue and
 * onDraw work only on the visible range and skip bars before the first full sum.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.LegendPainter;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MassIndexChart extends AdditionalChart
{
    public static final String TITLE = LegendPainter.decodeString("");
    
    /**
     * Level of the horizontal reference line, which also seeds the vertical range.
     */
    private static final double REVERSAL_THRESHOLD = 26.5;
    
    private static final int GRAY_COLOR = Color.rgb(128, 128, 128);
    
    private static final int emaIndex = 0;
    /**
     * Fixed period of both EMAs, giving alpha = 2 / (9 + 1) = 0.2.
     */
    private static final int emaPeriod = 9;
    private static final int rangeIndex = 3;
    
    /**
     * Pixel row of the reference line, set in onCalcXY.
     */
    private float reversalY;
    
    private ArrayList<MassIndexPoint> points = new ArrayList<MassIndexPoint>();
    
    @Override
    public void onProcessRealtimeData(boolean dataChanged)
    {
        // A new bar appends a point; otherwise the last point is recomputed from the updated bar.
        if (dataChanged) {
            points.add(new MassIndexPoint());
        }
        final int lastIndex = points.size() - 1;
        
        MassIndexPoint point = points.get(lastIndex);
        
        // The first bar seeds the EMA with its own range, and later bars blend: a previous EMA of
        // 4 and a range of 9 give 0.2 * 9 + 0.8 * 4 = 5.0.
        if (lastIndex == 0) {
            point.singleEma = mDataList.get(lastIndex).high - mDataList.get(lastIndex).low;
        }
        else {
            double alphaT = 2.0 / (emaPeriod + 1);
            point.singleEma = alphaT * (mDataList.get(lastIndex).high - mDataList.get(lastIndex).low) + (1 - alphaT) * points.get(lastIndex - 1).singleEma;
        }
        
        // The second EMA starts only once the first has run emaPeriod bars, at index 8, where it
        // is seeded with singleEma.
        if (lastIndex < emaPeriod - 1) {
            return;
        }
        
        if (lastIndex == emaPeriod - 1) {
            point.doubleEma = point.singleEma;
        }
        else {
            double alphaT = 2.0 / (emaPeriod + 1);
            point.doubleEma = alphaT * point.singleEma + (1 - alphaT) * points.get(lastIndex - 1).doubleEma;
        }
        
        // A zero double EMA gives a ratio of 0 instead of a division by zero.
        if (point.doubleEma != 0) {
            point.ratio = point.singleEma / point.doubleEma;
        }
        else {
            point.ratio = 0;
        }
        
        // The first full sum is at index 8 + (N - 1) + 8, which is 40 for N = 25; the summed
        // indexes 16..40 all lie past index 8, where ratios begin.
        if (lastIndex < emaPeriod - 1 + mSettingList.get(emaIndex).value - 1 + 10 - 2) {
            return;
        }
        
        double mi = point.ratio;
        // Adds the N - 1 ratios before the current one, which is already in mi.
        for (int j = 1; j < mSettingList.get(emaIndex).value; ++j) {
            mi += points.get(lastIndex - j).ratio;
        }
        point.massIndex = mi;
    }
    
    @Override
    public void updateMaxMinValue(int startIndex, int endIndex)
    {
        super.updateMaxMinValue(startIndex, endIndex);
        // The range is seeded at 26.5 on both sides, so the reference line always lies inside the
        // plot.
        maxValue = REVERSAL_THRESHOLD;
        minValue = REVERSAL_THRESHOLD;
        for (int i = startIndex; i <= endIndex; ++i) {
            // Uses the same first-full-sum index as the computation: 25 + 9 - 2 + 10 - 2 = 40 for
            // N = 25.
            if (i >= mSettingList.get(emaIndex).value + emaPeriod - 2 + 10 - 2) {
                maxValue = Math.max(maxValue, points.get(i).massIndex);
                minValue = Math.min(minValue, points.get(i).massIndex);
            }
        }
    }
    
    public static List<SettingInfo> getDefaultSettingInfoStatic()
    {
        List<SettingInfo> list = new ArrayList<SettingInfo>();
        list.add(new SettingInfo(MultiPeriodAverage.decodeString(""), SettingInfo.Type.VALUE_LINE, 25, Color.rgb(231, 25, 9), 2, false));
        return list;
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(GRAY_COLOR);
        paint.setStrokeWidth(3);
        canvas.drawLine(plotRect.left, reversalY, plotRect.right, reversalY, paint);
        
        // Stops before endIndex because each segment reaches point i + 1, and segments begin at
        // the first full-sum bar.
        for (int i = startIndex; i < endIndex; ++i) {
            MassIndexPoint p1 = points.get(i);
            MassIndexPoint p2 = points.get(i + 1);
            if (i >= mSettingList.get(emaIndex).value + emaPeriod - 2 + 10 - 2) {
                paint.setColor(mSettingList.get(emaIndex).color);
                paint.setStrokeWidth(mSettingList.get(emaIndex).width);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
            }
        }
    }
    
    public MassIndexChart(ChartView parent)
    {
        super(parent);
    }
    
    @Override
    public String getTitle()
    {
        return LegendPainter.decodeString("");
    }
    
    @Override
    public void onCalcXY(RectF rect)
    {
        super.onCalcXY(rect);
        
        for (int i = startIndex; i <= endIndex; ++i) {
            MassIndexPoint p = points.get(i);
            // x is the centre of the bar's slot, so the point at startIndex sits half an itemWidth
            // from the left edge.
            p.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            p.y = getYPositionByValue(p.massIndex);
        }
        reversalY = getYPositionByValue(REVERSAL_THRESHOLD);
    }
    
    @Override
    public void onDrawSettingBox(Canvas canvas, float startX, float startY)
    {
        legendPainter.begin(canvas, startX, startY)
            .drawText(new StringBuilder().insert(0, getTitle()).append(MultiPeriodAverage.decodeString("")).append((int)mSettingList.get(emaIndex).value).toString())
            .release();
    }
    
    @Override
    public void regulateSettingInfo(List<SettingInfo> infos)
    {
        // Forces at least one ratio into the sum.
        if (infos.get(emaIndex).value <= 0) {
            infos.get(emaIndex).value = 1;
        }
    }
    
    @Override
    public List<SettingInfo> getDefaultSettingInfo()
    {
        return getDefaultSettingInfoStatic();
    }
    
    @Override
    public void onProcessSnapshotData()
    {
        points.clear();
        for (int i = 0; i < mDataList.size(); ++i) {
            // Each point is appended only after its values are set, so points.get(i - 1) here is
            // the previous bar, and the sum loop starts at j = 1 with the current ratio added
            // separately.
            MassIndexPoint point = new MassIndexPoint();
            
            if (i == 0) {
                point.singleEma = mDataList.get(i).high - mDataList.get(i).low;
            }
            else {
                double alphaT = 2.0 / (emaPeriod + 1);
                point.singleEma = alphaT * (mDataList.get(i).high - mDataList.get(i).low) + (1 - alphaT) * points.get(i - 1).singleEma;
            }
            
            // Early bars are still appended, with only singleEma set, so indexes stay aligned with
            // mDataList.
            if (i < emaPeriod - 1) {
                points.add(point);
                continue;
            }
            
            if (i == emaPeriod - 1) {
                point.doubleEma = point.singleEma;
            }
            else {
                double alphaT = 2.0 / (emaPeriod + 1);
                point.doubleEma = alphaT * point.singleEma + (1 - alphaT) * points.get(i - 1).doubleEma;
            }
            
            if (point.doubleEma != 0) {
                point.ratio = point.singleEma / point.doubleEma;
            }
            else {
                point.ratio = 0;
            }
            
            if (i < emaPeriod - 1 + mSettingList.get(emaIndex).value - 1 + 10 - 2) {
                points.add(point);
                continue;
            }
            
            double mi = point.ratio;
            for (int j = 1; j < mSettingList.get(emaIndex).value; ++j) {
                mi += points.get(i - j).ratio;
            }
            point.massIndex = mi;
            points.add(point);
        }
    }
}
