/*
 * Plots the share of rising closes over the last N bars as a percentage, on a fixed 0..100 scale
 * with grey guide lines at 75 and 25. N is the value of the single setting. Snapshot processing
 * builds one ratio point per entry of values and leaves the first N unset. Realtime updates append
 * a point or recompute only the last one. onCalcXY places the visible points and the guide Ys,
 * which onDraw then uses to draw the guides and the ratio line.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * maxValue: 100, minValue: 0 <br/>
 * 基準線: upper{@value #BASE_LINE_MAX} - lower{@value #BASE_LINE_MIN} <br/>
 * r = {@literal <上漲天數 / 觀察日數> * 100%} <br/>
 */
public class InvestmentPsychologyChart extends AdditionalChart
{
	public static final String TITLE = SubChart.decode("");

	private final static int SETTING_INDEX = 0;

	public static final int BASE_LINE_MAX = 75;
	public static final int BASE_LINE_MIN = 25;
	public static final int BASE_LINE_WIDTH = 3;
	public static final int BASE_LINE_COLOR = Color.rgb( 128, 128, 128 );

	private ArrayList<ValuePoint> ratioPoints = new ArrayList<ValuePoint>();

	/**
	 * Y positions of the 75 and 25 guides, computed in onCalcXY for use in onDraw.
	 */
	private float upperBaseLine;
	private float lowerBaseLine;

	public InvestmentPsychologyChart(ChartView chartView)
	{
		super(chartView);
	}

	@Override
	public void onProcessSnapshotData()
	{
		ratioPoints.clear();

		for ( int i = 0; i < values.size(); ++i )
		{
			ValuePoint ratioPoint = new ValuePoint();

			if ( i >= settings.get(SETTING_INDEX).value )
			{
				int upCount = 0;

				for ( int j = 0; j < settings.get(SETTING_INDEX).value; ++j )
				{
					// Counts strict rises among the N changes ending at bar i; flat and falling
					// steps both lower the ratio.
					if ( values.get(i-j-1).close < values.get(i-j).close )
						++upCount;
				}

				// Example: N 10 with 7 rises gives 7 / 10 × 100 = 70, just under the upper guide.
				ratioPoint.value = (double)upCount / settings.get(SETTING_INDEX).value * 100;
			}

			ratioPoints.add(ratioPoint);
		}
	}

	@Override
	public void onProcessRealtimeData(boolean add)
	{
		// Appending first keeps the list aligned with values; otherwise the last point is
		// recomputed for the changed bar.
		if ( add )
			ratioPoints.add(new ValuePoint());

		int index = ratioPoints.size() - 1;
		// The last bar needs N earlier bars, as in snapshot processing.
		if ( index < settings.get(SETTING_INDEX).value )
			return;

		ValuePoint ratioPoint = ratioPoints.get(index);

		int upCount = 0;

		for ( int j = 0; j < settings.get(SETTING_INDEX).value; ++j )
		{
			if ( values.get(index-j-1).close < values.get(index-j).close )
				++upCount;
		}

		ratioPoint.value = (double)upCount / settings.get(SETTING_INDEX).value * 100;
	}

	@Override
	public void updateMaxMinValue(int start, int end)
	{
		super.updateMaxMinValue(start, end);

		// Fixed bounds replace what the base call computed, so 0 maps to the bottom and 100 to the
		// top.
		maxValue = 100;
		minValue = 0;
	}

	@Override
	public void onCalcXY(RectF rect)
	{
		super.onCalcXY(rect);

		for ( int i = startIndex; i <= endIndex; ++i )
		{
			// Warm-up bars hold no ratio and get no position.
			if ( i < settings.get(SETTING_INDEX).value )
				continue;

			ValuePoint ratioPoint = ratioPoints.get(i);
			ratioPoint.x = this.rect.left + itemWidth * (i - startIndex + 0.5f);
			ratioPoint.y = getYPositionByValue(ratioPoint.value);
		}

		//基準線的Y座標
		upperBaseLine = getYPositionByValue(BASE_LINE_MAX);
		lowerBaseLine = getYPositionByValue(BASE_LINE_MIN);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(BASE_LINE_COLOR);
		paint.setStrokeWidth(BASE_LINE_WIDTH);
		canvas.drawLine(rect.left, upperBaseLine, rect.right, upperBaseLine, paint);
		canvas.drawLine(rect.left, lowerBaseLine, rect.right, lowerBaseLine, paint);

		paint.setColor(settings.get(SETTING_INDEX).color);
		paint.setStrokeWidth(settings.get(SETTING_INDEX).width);
		// Each segment reaches to i+1, hence the strict bound; segments start only after the
		// warm-up.
		for ( int i = startIndex; i < endIndex; ++i )
		{
			if ( i < settings.get(SETTING_INDEX).value )
				continue;

			ValuePoint p1 = ratioPoints.get(i);
			ValuePoint p2 = ratioPoints.get(i + 1);

			canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float x, float y)
	{
		legend.begin(canvas, x, y)
				.text(getTitle() + SubChart.decode("") + (int)settings.get(SETTING_INDEX).value)
				.end();
	}

	@Override
	public void regulateSettingInfo(List<SettingInfo> settings)
	{
		// A period of zero or less is raised to 1, so the window always covers at least one
		// change.
		if (settings.get(SETTING_INDEX).value <= 0f)
		{
			settings.get(SETTING_INDEX).value = 1f;
		}
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo()
	{
		return getDefaultSettingInfoStatic();
	}

	public static List<SettingInfo> getDefaultSettingInfoStatic()
	{
		List<SettingInfo> settings = new ArrayList<SettingInfo>();
		// One VALUE_LINE setting: period 10, a red line of width 2.
		settings.add(new SettingInfo(SubChart.decode(""), SettingInfo.Type.VALUE_LINE, 10, Color.rgb(231, 25, 9), 2f, false));

		return settings;
	}

	@Override
	public String getTitle()
	{
		return SubChart.decode("");
	}
}
