/*
 * Draws the close price of each visible item as a polyline. onCalcXY writes slot k of a
 * preallocated array of 200 points for item startIndex + k, centred in its slot. onDraw then joins
 * consecutive points with the paint configured in the constructor. updateMaxMinValue widens the
 * inherited range by each visible item's high and low.
 */
package fcl.garnetec.primary;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.indicator.LegendPainter;

public class LineChart extends PrimaryChart {
    public static final String TITLE = LegendPainter.decodeString("");
    private PointF[] points;

    @Override 
    public String getTitle() {
        return Indicator.decodeString("");
    }

    @Override
    public void onProcessSnapshotData() {
    }

    @Override
    public void onProcessRealtimeData(boolean isRealtime) {
    }

    @Override
    public void onCalcXY(RectF canvasRect) {
        super.onCalcXY(canvasRect);
        int i = this.startIndex;
        int i2 = 0;
        while (i <= this.endIndex) {
            ValueInfo valueInfo = this.valueList.get(i);
            this.points[i2].y = getYPositionByValue(valueInfo.close);
            // Centre of slot k: with left 0 and itemWidth 8, slot 3 sits at x = 8 * 3.5 = 28.
            this.points[i2].x = this.chartArea.left + (this.itemWidth * (i2 + 0.5f));
            i++;
            i2++;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = (this.endIndex - this.startIndex) + 1;
        // Draws one segment fewer than there are visible items, so a single visible item draws
        // nothing.
        for (int i2 = 0; i2 < i - 1; i2++) {
            canvas.drawLine(this.points[i2].x, this.points[i2].y, this.points[i2 + 1].x, this.points[i2 + 1].y, this.paint);
        }
    }

    @Override
    public void updateMaxMinValue(int start, int end) {
        super.updateMaxMinValue(start, end);
        // Uses high and low rather than close, giving the same vertical scale the bar and candle
        // charts use outside line mode.
        for (int i3 = this.startIndex; i3 <= this.endIndex; i3++) {
            double high = this.valueList.get(i3).high;
            double low = this.valueList.get(i3).low;
            if (high > this.maxValue) {
                this.maxValue = high;
            }
            if (low < this.minValue) {
                this.minValue = low;
            }
        }
    }

    public LineChart(ChartView chartView) {
        super(chartView);
        this.points = new PointF[200];
        for (int i = 0; i < 200; i++) {
            this.points[i] = new PointF();
        }
        // onDraw sets no paint attributes itself and draws with this 4-pixel dark grey stroke.
        this.paint.setStrokeWidth(4.0f);
        this.paint.setColor(Color.DKGRAY);
        this.drawingSettingBox = false;
    }
}
