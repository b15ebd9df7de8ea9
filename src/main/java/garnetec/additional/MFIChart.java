/*
 * Computes a money flow index per bar from the high, low, close and trans of each bar in
 * mDataList, and draws it as a line with horizontal reference lines at 80 and 20.
 * onProcessSnapshotData rebuilds the whole points list, while onProcessRealtimeData either appends
 * a point or recomputes the last one, which relies on points staying index-aligned with mDataList.
 * onCalcXY converts visible values to pixels, updateMaxMinValue keeps the range at least 0 to 100,
 * and onDraw draws only bars from the lookback period onward. The single setting holds the
 * lookback period and the line color and width.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MFIChart extends AdditionalChart
{
    public static final String TITLE = MultiPeriodAverage.decodeString("");
    
    /**
     * Index of the only setting, which holds the lookback period and the line style.
     */
    private static final int loopbackIndex = 0;
    private static final int lineWidthIndex = 3;
    private static final int MIDLINE_COLOR = Color.rgb(128, 128, 128);
    
    private static final int OVERBOUGHT_LEVEL = 80;
    private static final int OVERSOLD_LEVEL = 20;
    
    /**
     * Pixel rows of the 80 and 20 levels, set in onCalcXY and read in onDraw.
     */
    private float overboughtY;
    private float oversoldY;
    
    /**
     * One point per bar, kept in the same order and at the same length as mDataList.
     */
    private ArrayList<MfiPoint> points = new ArrayList<MfiPoint>();
    
    @Override
    public void onProcessRealtimeData(boolean dataChanged)
    {
        // A new bar appends a point; otherwise the last point is recomputed in place from the
        // updated bar.
        if (dataChanged) {
            points.add(new MfiPoint(this));
        }
        final int lastIndex = points.size() - 1;
        
        // Reads the bar at the last index of points, so points and mDataList must have the same
        // length here.
        ValueInfo v = mDataList.get(lastIndex);
        MfiPoint m = points.get(lastIndex);
        // Typical price is the mean of high, low and close, and raw money flow weights it by
        // trans.
        m.typicalPrice = (v.high + v.low + v.close) / 3.0;
        m.rawMoneyFlow = m.typicalPrice * v.trans;
        
        // The window needs period + 1 points because each of its bars is compared with the bar
        // before it: with period 14, the first MFI is at index 14 and compares 14 with 13 down to
        // 1 with 0.
        if (lastIndex >= mSettingList.get(loopbackIndex).value) {
            m.positiveFlow = 0.0;
            m.negativeFlow = 0.0;
            for (int j = 0; j < mSettingList.get(loopbackIndex).value; ++j) {
                // A bar whose typical price equals the previous one adds to neither flow.
                if (points.get(lastIndex - j).typicalPrice > points.get(lastIndex - j - 1).typicalPrice) {
                    m.positiveFlow += points.get(lastIndex - j).rawMoneyFlow;
                }
                else if (points.get(lastIndex - j).typicalPrice < points.get(lastIndex - j - 1).typicalPrice) {
                    m.negativeFlow += points.get(lastIndex - j).rawMoneyFlow;
                }
            }
            
            // Division by zero is avoided here: no flow at all gives 50, only positive flow gives
            // 100 and only negative flow gives 0.
            if (m.negativeFlow == 0 && m.positiveFlow == 0) {
                m.mfi = 50;
                return;
            }
            if (m.negativeFlow == 0) {
                m.mfi = 100;
                return;
            }
            if (m.positiveFlow == 0) {
                m.mfi = 0;
                return;
            }
            
            // This equals 100 * positive / (positive + negative); positive 300 and negative 100
            // give a ratio of 3 and 100 - 25 = 75.
            m.mfi = 100 - 100 / (m.positiveFlow / m.negativeFlow + 1);
        }
    }
    
    public static List<SettingInfo> getDefaultSettingInfoStatic()
    {
        List<SettingInfo> list = new ArrayList<SettingInfo>();
        list.add(new SettingInfo(SubChart.decodeString(""), SettingInfo.Type.VALUE_LINE, 14, Color.rgb(231, 25, 9), 2, false));
        return list;
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setColor(mSettingList.get(loopbackIndex).color);
        paint.setStrokeWidth(mSettingList.get(loopbackIndex).width);
        
        for (int i = startIndex; i <= endIndex - 1; ++i) {
            // Segments start only at index period, the first bar that has an MFI value.
            if (!(i < mSettingList.get(loopbackIndex).value)) {
                MfiPoint p1 = points.get(i);
                MfiPoint p2 = points.get(i + 1);
                canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
            }
        }
        
        paint.setColor(MIDLINE_COLOR);
        paint.setStrokeWidth(3);
        canvas.drawLine(plotRect.left, overboughtY, plotRect.right, overboughtY, paint);
        canvas.drawLine(plotRect.left, oversoldY, plotRect.right, oversoldY, paint);
    }
    
    @Override
    public void onDrawSettingBox(Canvas canvas, float startX, float startY)
    {
        legendPainter.begin(canvas, startX, startY)
            .drawText(new StringBuilder().insert(0, getTitle()).append(SubChart.decodeString("")).append((int)mSettingList.get(loopbackIndex).value).toString())
            .release();
    }
    
    @Override
    public void onCalcXY(RectF rect)
    {
        super.onCalcXY(rect);
        for (int i = startIndex; i <= endIndex; ++i) {
            MfiPoint p = points.get(i);
            p.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            p.y = getYPositionByValue(p.mfi);
        }
        // The reference rows are recomputed with the points because the vertical scale can change
        // between calls.
        overboughtY = getYPositionByValue(OVERBOUGHT_LEVEL);
        oversoldY = getYPositionByValue(OVERSOLD_LEVEL);
    }
    
    @Override
    public void updateMaxMinValue(int startIndex, int endIndex)
    {
        super.updateMaxMinValue(startIndex, endIndex);
        // The range starts at 0..100 so both reference lines stay visible, and it widens only for
        // an MFI value outside that band.
        maxValue = 100;
        minValue = 0;
        for (int i = startIndex; i <= endIndex; ++i) {
            if (!(i < mSettingList.get(loopbackIndex).value)) {
                maxValue = Math.max(maxValue, points.get(i).mfi);
                minValue = Math.min(minValue, points.get(i).mfi);
            }
        }
    }
    
    @Override
    public List<SettingInfo> getDefaultSettingInfo()
    {
        return getDefaultSettingInfoStatic();
    }
    
    @Override
    public String getTitle()
    {
        return MultiPeriodAverage.decodeString("");
    }
    
    public MFIChart(ChartView parent)
    {
        super(parent);
    }
    
    @Override
    public void regulateSettingInfo(List<SettingInfo> infos)
    {
        // Forces a lookback of at least one bar.
        if (infos.get(loopbackIndex).value <= 0) {
            infos.get(loopbackIndex).value = 1;
        }
    }
    
    @Override
    public void onProcessSnapshotData()
    {
        points.clear();
        
        for (int i = 0; i < mDataList.size(); ++i) {
            ValueInfo v = mDataList.get(i);
            MfiPoint m = new MfiPoint(this);
            // Added before the window loop, so points.get(i - j) with j = 0 finds the current
            // point.
            points.add(m);
            m.typicalPrice = (v.high + v.low + v.close) / 3.0;
            m.rawMoneyFlow = m.typicalPrice * v.trans;
            
            // Uses the same window and zero-flow cases as onProcessRealtimeData, written as an
            // if-else chain instead of early returns.
            if (i >= mSettingList.get(loopbackIndex).value) {
                m.positiveFlow = 0.0;
                m.negativeFlow = 0.0;
                for (int j = 0; j < mSettingList.get(loopbackIndex).value; ++j) {
                    if (points.get(i - j).typicalPrice > points.get(i - j - 1).typicalPrice) {
                        m.positiveFlow += points.get(i - j).rawMoneyFlow;
                    }
                    else if (points.get(i - j).typicalPrice < points.get(i - j - 1).typicalPrice) {
                        m.negativeFlow += points.get(i - j).rawMoneyFlow;
                    }
                }
                
                if (m.negativeFlow == 0 && m.positiveFlow == 0) {
                    m.mfi = 50;
                }
                else if (m.negativeFlow == 0) {
                    m.mfi = 100;
                }
                else if (m.positiveFlow == 0) {
                    m.mfi = 0;
                }
                else {
                    m.mfi = 100 - 100 / (m.positiveFlow / m.negativeFlow + 1);
                }
            }
        }
    }
}
