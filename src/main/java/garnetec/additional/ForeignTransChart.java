/*
 * Draws one column per visible bar from each entry's foreign trade field, rising above or falling
 * below a zero baseline. Snapshot processing builds one point per entry of values, and every
 * realtime update rebuilds them all. updateMaxMinValue sets the shared maxValue/minValue so the
 * range includes zero. onCalcXY turns each visible point into a rectangle and a colour, and onDraw
 * fills those rectangles. Points are built only when the chart type is 1.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.indicator.MultiPeriodAverage;

import java.util.ArrayList;

public class ForeignTransChart extends AdditionalChart
{
	public static final String TITLE = MultiPeriodAverage.decodeString("");

	private ArrayList<ForeignTransPoint> transPoints = new ArrayList<ForeignTransPoint>();

	public ForeignTransChart(ChartView chartView)
	{
		super(chartView);
		flatRangeCentered = true;
		roundValues = true;
	}

	@Override
	public void onProcessSnapshotData()
	{
		transPoints.clear();

		if ( !isAvailable() )
			return;

		for ( int i = 0; i < values.size(); ++i )
		{
			ForeignTransPoint transPoint = new ForeignTransPoint(this);
			transPoint.value = values.get(i).stockForeignTrans;
			transPoints.add(transPoint);
		}
	}

	@Override
	public void onProcessRealtimeData(boolean add)
	{
		onProcessSnapshotData();
	}

	@Override
	public void updateMaxMinValue(int start, int end)
	{
		super.updateMaxMinValue(start, end);

		// Both bounds start at zero rather than at the first value, so the range always contains
		// zero and the baseline lies inside rect; e.g. values 30 and 80 give min 0, max 80.
		maxValue = 0;
		minValue = 0;

		for (int i = startIndex; i <= endIndex; ++i)
		{
			minValue = Math.min( minValue, transPoints.get(i).value );
			maxValue = Math.max( maxValue, transPoints.get(i).value );
		}
	}

	@Override
	public void onCalcXY(RectF rect)
	{
		super.onCalcXY(rect);

		int range = endIndex - startIndex + 1;
		for ( int i = 0; i < range; ++i )
		{
			ForeignTransPoint point = transPoints.get(startIndex + i);
			// Bars fill their slot from its left edge rather than being centred; every bar except
			// the last loses one pixel on the right, leaving a gap between neighbours.
			point.x = this.rect.left + itemWidth * i;
			point.right = this.rect.left + itemWidth * (i+1);
			if ( i < range - 1 )
				point.right -= 1;

			//至少高度為一個像素
			if ( maxValue == minValue )
			{
				// Because the bounds are seeded with zero, a flat range means every visible value
				// is zero; each bar then becomes a one-pixel grey strip at mid height, and the
				// divisions by maxValue - minValue below are never reached.
				point.top = this.rect.top + (this.rect.bottom - this.rect.top) / 2f - 0.5f;
				point.bottom = this.rect.top + (this.rect.bottom - this.rect.top) / 2f + 0.5f;

				point.color = Color.DKGRAY;
			}
			else if ( point.value > 0 )
			{
				// The zero baseline sits at the fraction max/(max-min) down the height, and
				// positive bars span from their value down to it. Example: max 80, min -20, height
				// 100, top 0 puts the baseline at 80, and value 30 gets top (80-30)/100*100 = 50.
				point.top = this.rect.top + (this.rect.bottom - this.rect.top) * (float)((maxValue - point.value) / (maxValue - minValue));
				point.bottom = this.rect.top + (this.rect.bottom - this.rect.top) * (float)(maxValue / (maxValue - minValue));

				point.color = chartView.getChartTheme().upColor;
			}
			else if ( point.value == 0 )
			{
				// A zero value becomes a one-pixel grey strip centred on the baseline, so the bar
				// stays visible.
				point.top = this.rect.top + (this.rect.bottom - this.rect.top) * (float)(maxValue / (maxValue - minValue)) - 0.5f;
				point.bottom = this.rect.top + (this.rect.bottom - this.rect.top) * (float)(maxValue / (maxValue - minValue)) + 0.5f;

				point.color = Color.DKGRAY;
			}
			else
			{
				// Negative bars run from the baseline down to their value; with the numbers above,
				// value -20 ends at 100, the rect's bottom.
				point.top = this.rect.top + (this.rect.bottom - this.rect.top) * (float)(maxValue / (maxValue - minValue));
				point.bottom = this.rect.top + (this.rect.bottom - this.rect.top) * (float)((maxValue - point.value) / (maxValue - minValue));

				point.color = chartView.getChartTheme().downColor;
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Only the colour changes per bar, and reset leaves the default fill style that drawRect
		// uses.
		paint.reset();

		for ( int i = startIndex; i <= endIndex; ++i )
		{
			ForeignTransPoint point = transPoints.get(i);

			paint.setColor(point.color);

			canvas.drawRect(point.x, point.top, point.right, point.bottom, paint);
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float x, float y)
	{
		legend.begin(canvas, x, y).text(getTitle()).end();
	}

	@Override
	public String getTitle()
	{
		return SubChart.decode("");
	}

	@Override
	public boolean isAvailable()
	{
		return chartView.getChartType() == 1;
	}
}
