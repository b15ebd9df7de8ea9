/*
 * Draws OHLC bars over the visible range startIndex..endIndex, or a close-price line when the
 * chart view reports type 4 with interval 1. The bars list holds one BarItem per ValueInfo.
 * onProcessSnapshotData rebuilds it and onProcessRealtimeData grows it, so both must run before
 * onCalcXY reads items by the same index. onCalcXY stores pixel positions and a colour in each
 * BarItem, which onDraw then reads. updateMaxMinValue widens the inherited range with highs and
 * lows, or with closes only in line mode.
 */
package fcl.garnetec.primary;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.setting.ChartTheme;

import java.util.ArrayList;

public class BarChart extends PrimaryChart {
    public static final String TITLE = Series.decodeString("");
    private static final float STROKE_WIDTH = 2.0F;
    /**
     * Parallel to valueList: element i describes value i, so its size must keep pace with
     * valueList.
     */
    private ArrayList<BarItem> bars=new ArrayList();

    @Override
    public void onCalcXY(RectF rect) {
        super.onCalcXY(rect);
        for (int i = this.startIndex; i <= this.endIndex; i++) {
            BarItem barItem = this.bars.get(i);
            ValueInfo valueInfo = this.valueList.get(i);
            // Centres the bar in its slot: with left 0, itemWidth 10 and i - startIndex equal to
            // 2, x is 10 * 2.5 = 25.
            barItem.x = this.chartArea.left + this.itemWidth * ((i - this.startIndex) + 0.5f);
            barItem.openY = getYPositionByValue(valueInfo.open);
            barItem.highY = getYPositionByValue(valueInfo.high);
            barItem.lowY = getYPositionByValue(valueInfo.low);
            barItem.closeY = getYPositionByValue(valueInfo.close);
            // Rising items take the theme up colour, falling ones the down colour, and unchanged
            // ones dark grey.
            if (valueInfo.open < valueInfo.close) {
                barItem.color = this.chartView.getChartTheme().upColor;
            } else if (valueInfo.open > valueInfo.close) {
                barItem.color = this.chartView.getChartTheme().downColor;
            } else {
                barItem.color = Color.DKGRAY;
            }
        }
    }

    @Override 
    public String getTitle() {
        return ChartTheme.xorDecode("");
    }

    public BarChart(ChartView chartView) {
        super(chartView);
        this.drawingSettingBox = false;
    }

    @Override
    public void onProcessSnapshotData() {
        this.bars.clear();
        for (int i = 0; i < this.valueList.size(); i++) {
            this.bars.add(new BarItem(this));
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNew) {
        // Only a new item needs a slot; an update to the last item reuses its existing BarItem.
        if (isNew) {
            this.bars.add(new BarItem(this));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.chartView.getChartType() == 4 && this.chartView.getChartInterval() == 1) {
            this.paint.setStrokeWidth(4.0f);
            this.paint.setColor(ChartColors.lineColor);
            // Stops one short of endIndex because each segment joins item i to item i + 1.
            for (int i = this.startIndex; i < this.endIndex; i++) {
                canvas.drawLine(this.bars.get(i).x, this.bars.get(i).closeY, this.bars.get(i + 1).x, this.bars.get(i + 1).closeY, this.paint);
            }
        } else {
            this.paint.setStrokeWidth(2.0f);
            for (int i2 = this.startIndex; i2 <= this.endIndex; i2++) {
                BarItem barItem = this.bars.get(i2);
                this.paint.setColor(barItem.color);
                canvas.drawLine(barItem.x, barItem.highY, barItem.x, barItem.lowY, this.paint);
                // The open tick points left and the close tick points right, each half a slot
                // wide.
                canvas.drawLine(barItem.x - (this.itemWidth / 2.0f), barItem.openY, barItem.x, barItem.openY, this.paint);
                canvas.drawLine(barItem.x, barItem.closeY, barItem.x + (this.itemWidth / 2.0f), barItem.closeY, this.paint);
            }
        }
    }

    @Override
    public void updateMaxMinValue(int start, int end) {
        super.updateMaxMinValue(start, end);
        // Iterates the fields startIndex..endIndex rather than the start and end arguments,
        // following the same line-mode rule as onDraw.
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
