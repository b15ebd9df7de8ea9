/*
 * Computes MACD values from the closing prices in mDataList and draws them in a sub-chart as a
 * MACD line, a signal line, a histogram line and vertical oscillator bars around a zero line.
 * computeMacd rebuilds the whole points list on both snapshot and realtime updates, storing one
 * MacdPoint per bar. onCalcXY then turns the values in the visible range startIndex..endIndex into
 * pixel positions, updateMaxMinValue sets the vertical range and onDraw joins consecutive points.
 * The five settings hold, in order, the fast period, the slow period, the signal period with the
 * signal line style, the MACD line style and the histogram line style.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class MACDChart extends AdditionalChart
{
    public static final String TITLE = ChartTheme.xorDecode("");
    
    private static final int fastIndex = 0;
    private static final int slowIndex = 1;
    /**
     * The setting at histogramIndex holds the signal period and the signal line style, and the one
     * at signalLineIndex styles the MACD line; index 4, used directly in onDraw, styles the
     * histogram line.
     */
    private static final int signalLineIndex = 3;
    private static final int histogramIndex = 2;
    
    /**
     * Colors of the vertical oscillator bars for positive and negative histogram values.
     */
    public static final int COLOR_OSCILLATOR_UP = Color.rgb(208, 42, 85);
    public static final int COLOR_OSCILLATOR_DOWN = Color.rgb(53, 42, 191);
    private static final int ZERO_LINE_COLOR = Color.rgb(187, 187, 187);
    
    private static final int spanPeriod = 4;
    
    /**
     * One point per bar of mDataList, in the same order, so a bar index is also an index into
     * points.
     */
    private ArrayList<MacdPoint> points = new ArrayList<MacdPoint>();
    
    @Override
    public void onProcessRealtimeData(boolean dataChanged)
    {
        // Recomputes the full series, since each EMA value depends on every earlier bar.
        computeMacd();
    }
    
    private void computeMacd() 
    {
        // Cleared first, so an empty mDataList leaves no stale points behind.
        points.clear();
        
        final int realLength = mDataList.size();
        if (realLength == 0) {
            return;
        }
        
        double[] fasts = new double[realLength];
        double[] slows = new double[realLength];
        double[] macds = new double[realLength];
        double[] signals = new double[realLength];
        double[] histograms = new double[realLength];
        
        // Signal smoothing starts at bar slow - 1 (25 with the default 26); signal entries before
        // it stay 0.
        int start = (int)mSettingList.get(slowIndex).value - 1; //compute signal from slow period
        
        // compute fast
        double alphaT = 2.0 / (mSettingList.get(fastIndex).value + 1);
        
        // Both EMAs are seeded with the first close and use alpha = 2 / (period + 1); with a fast
        // period of 12, alpha = 2/13 ≈ 0.154.
        fasts[0] = mDataList.get(0).close;
        for (int i = 1; i < realLength; ++i) {
            fasts[i] = alphaT * mDataList.get(i).close + (1 - alphaT) * fasts[i - 1];
        }
        
        // compute slow
        alphaT = 2.0 / (mSettingList.get(slowIndex).value + 1);
        
        slows[0] = mDataList.get(0).close;
        for (int i = 1; i < realLength; ++i) {
            slows[i] = alphaT * mDataList.get(i).close + (1 - alphaT) * slows[i - 1];
        }
        
        // compute macd
        for (int i = 0; i < realLength; ++i) {
            // MACD is the fast EMA minus the slow EMA, bar by bar.
            macds[i] = fasts[i] - slows[i];
        }
        
        // compute signal
        alphaT = 2.0 / (mSettingList.get(histogramIndex).value + 1);
        // The signal is computed only when at least two bars lie at or after start; otherwise
        // every signal value stays 0. Its period comes from the setting at histogramIndex, so the
        // default 9 gives alpha 2/10 = 0.2.
        if (start < realLength - 1) {
            signals[start] = macds[start];
            for (int i = start + 1; i < realLength; ++i) {
                signals[i] = alphaT * macds[i] + (1 - alphaT) * signals[i - 1];
            }
        }
        
        // compute oscillator
        for (int i = 0; i < realLength; ++i) {
            // Before start the signal is 0, so the histogram there equals the MACD value.
            histograms[i] = macds[i] - signals[i];
        }
        
        for (int i = 0; i < realLength; ++i) {
            MacdPoint point = new MacdPoint(this);
            point.macd = macds[i];
            point.signal = signals[i];
            point.histogram = histograms[i];
            points.add(point);
        }
    }
    
    @Override
    public void onCalcXY(RectF rect)
    {
        super.onCalcXY(rect);
        
        // Only visible points get coordinates, and x is the centre of the bar's slot: with left 0,
        // itemWidth 10 and i = startIndex + 2, x = 25.
        for (int i = startIndex; i <= endIndex; ++i) {
            MacdPoint p = points.get(i);
            p.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
            p.macdY = getYPositionByValue(p.macd);
            p.signalY = getYPositionByValue(p.signal);
            p.histogramY = getYPositionByValue(p.histogram);
        }
    }
    
    public static List<SettingInfo> getDefaultSettingInfoStatic()
    {
        List<SettingInfo> list = new ArrayList<SettingInfo>();
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE, 12, 0, 0, false));
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE, 26, 0, 0, false));
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE_LINE, 9, Color.rgb(239, 174, 0), 2, false));
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.LINE, 0, Color.rgb(219, 17, 180), 2, false));
        list.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.LINE, 0, Color.rgb(53, 42, 191), 2, false));
        return list;
    }
    
    @Override
    public void onDrawSettingBox(Canvas canvas, float startX, float startY)
    {
        legendPainter.begin(canvas, startX, startY)
            .drawColorBox(mSettingList.get(signalLineIndex).color)
            .drawText(new StringBuilder().insert(0, getTitle()).append(ChartTheme.xorDecode("")).append((int)mSettingList.get(fastIndex).value)
                .append(ChartTheme.xorDecode("")).append((int)mSettingList.get(slowIndex).value).toString())
            .drawColorBox(mSettingList.get(histogramIndex).color).drawText(
                new StringBuilder().insert(0, ChartTheme.xorDecode("")).append((int)mSettingList.get(histogramIndex).value).toString())
            .release();
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Pixel row of value 0, shared by the zero line and the oscillator bars.
        float yzero = getYPositionByValue(0);
        paint.setStrokeWidth(2);
        paint.setColor(ZERO_LINE_COLOR);
        canvas.drawLine(plotRect.left, yzero, plotRect.right, yzero, paint);
        
        // Stops one short of endIndex because each step draws from point i to point i + 1.
        for (int i = startIndex; i <= endIndex - 1; ++i) {
            MacdPoint p1 = points.get(i);
            MacdPoint p2 = points.get(i + 1);
            
            // Signal, histogram and bars appear only from bar slow + signal - 2 (26 + 9 - 2 = 33
            // by default), which is signal - 1 steps after the signal EMA starts at slow - 1.
            if (i >= mSettingList.get(slowIndex).value + mSettingList.get(histogramIndex).value - 2) {
                //draw oscillator
                if (p2.histogram > 0) {
                    // The bar is drawn at p2's x, between its histogram value and the zero line; a
                    // histogram of exactly 0 draws no bar.
                    paint.setColor(COLOR_OSCILLATOR_UP);
                    paint.setStrokeWidth(2);
                    canvas.drawLine(p2.x, p2.histogramY, p2.x, yzero, paint);
                }
                else if (p2.histogram < 0) {
                    paint.setColor(COLOR_OSCILLATOR_DOWN);
                    paint.setStrokeWidth(2);
                    canvas.drawLine(p2.x, yzero, p2.x, p2.histogramY, paint);
                }
                
                //draw signal
                paint.setColor(mSettingList.get(histogramIndex).color);
                paint.setStrokeWidth(mSettingList.get(histogramIndex).width);
                canvas.drawLine(p1.x, p1.signalY, p2.x, p2.signalY, paint);
                
                //draw histogram
                paint.setColor(mSettingList.get(4).color);
                paint.setStrokeWidth(mSettingList.get(4).width);
                canvas.drawLine(p1.x, p1.histogramY, p2.x, p2.histogramY, paint);
            }
            
            //draw macd
            if (i >= mSettingList.get(slowIndex).value - 1) {
                // MACD segments start at bar slow - 1 (25 by default), earlier than the signal and
                // histogram.
                paint.setColor(mSettingList.get(signalLineIndex).color);
                paint.setStrokeWidth(mSettingList.get(signalLineIndex).width);
                canvas.drawLine(p1.x, p1.macdY, p2.x, p2.macdY, paint);
            }
        }
    }
    
    @Override
    public void updateMaxMinValue(int startIndex, int endIndex)
    {
        super.updateMaxMinValue(startIndex, endIndex);
        // The range starts at 0 on both sides, so the zero line always lies inside the plot. It
        // then widens using the same start bars that onDraw uses for each series.
        maxValue = 0;
        minValue = 0;
        for (int j = startIndex; j <= endIndex; ++j) {
            MacdPoint p = points.get(j);
            if (j >= mSettingList.get(slowIndex).value - 1) {
                maxValue = Math.max(maxValue, p.macd);
                minValue = Math.min(minValue, p.macd);
            }
            if (j >= mSettingList.get(slowIndex).value + mSettingList.get(histogramIndex).value - 2) {
                maxValue = Math.max(maxValue, p.signal);
                minValue = Math.min(minValue, p.signal);
                maxValue = Math.max(maxValue, p.histogram);
                minValue = Math.min(minValue, p.histogram);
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
        return ChartTheme.xorDecode("");
    }
    
    public MACDChart(ChartView parent)
    {
        super(parent);
        roundValues = true;
    }
    
    @Override
    public void regulateSettingInfo(List<SettingInfo> infos)
    {
        // Keeps fast at least 1 and slow strictly above fast, so fast 0 with slow 0 becomes fast 1
        // with slow 2. The signal period is also forced to at least 1, which keeps each alpha 2 /
        // (n + 1) at or below 1.
        if (infos.get(fastIndex).value <= 0) {
            infos.get(fastIndex).value = 1;
        }
        if (infos.get(slowIndex).value <= infos.get(fastIndex).value) {
            infos.get(slowIndex).value = infos.get(fastIndex).value + 1;
        }
        if (infos.get(histogramIndex).value <= 0) {
            infos.get(histogramIndex).value = 1;
        }
    }
    
    @Override
    public void onProcessSnapshotData()
    {
        // Snapshot data is handled by the same full rebuild as realtime data.
        computeMacd();
    }
}
