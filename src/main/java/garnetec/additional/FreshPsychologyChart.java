/*
 * Plots a psychology-style oscillator of closing prices on a fixed -100..100 scale, with grey
 * guide lines at 50 and -50. For each bar with at least N earlier bars, where N is the setting
 * value, it takes the N most recent close-to-close changes. It weights the up and down counts by
 * their summed moves and combines them into one score. Snapshot processing fills a list parallel
 * to values, while realtime updates append a point or recompute only the last one. onCalcXY places
 * the points and guide lines, and onDraw draws the guides first, then the line.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.ToolBoxPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * maxValue: 100, minValue: -100 <br/>
 * 基準線: upper{@value #BASE_LINE_MAX} - lower{@value #BASE_LINE_MIN} <br/>
 */
public class FreshPsychologyChart extends AdditionalChart
{
	public static final String TITLE = ToolBoxPopup.xorDecode("");

	private final static int SETTING_INDEX = 0;

	public static final int BASE_LINE_MAX = 50;
	public static final int BASE_LINE_MIN = -50;
	public static final int BASE_LINE_WIDTH = 3;
	public static final int BASE_LINE_COLOR = Color.rgb( 128, 128, 128 );

	private ArrayList<PsychologyPoint> psychologyPoints = new ArrayList<PsychologyPoint>();

	/**
	 * Y positions of the ±50 guides, set in onCalcXY and read in onDraw, so drawing depends on a
	 * prior calc pass.
	 */
	private float upperBaseLine;
	private float lowerBaseLine;

	public FreshPsychologyChart(ChartView chartView)
	{
		super(chartView);
	}

	@Override
	public void onProcessSnapshotData()
	{
		psychologyPoints.clear();

		for ( int i = 0; i < values.size(); ++i )
		{
			// Bars with fewer than N predecessors keep an unset point; onCalcXY and onDraw skip
			// them.
			PsychologyPoint psychologyPoint = new PsychologyPoint();

			if ( i >= settings.get(SETTING_INDEX).value )
			{
				double upValue = 0;
				double downValue = 0;
				int upCount = 0;
				int downCount = 0;

				for ( int j = 0; j < settings.get(SETTING_INDEX).value; ++j )
				{
					// Walks the N changes ending at bar i, back to bar i-N; an unchanged close
					// counts toward neither side.
					if ( values.get(i-j-1).close < values.get(i-j).close )
					{
						++upCount;
						upValue += values.get(i-j).close - values.get(i-j-1).close;
					}
					else if ( values.get(i-j-1).close > values.get(i-j).close )
					{
						++downCount;
						downValue += values.get(i-j-1).close - values.get(i-j).close;
					}
				}

				// Score = (up count × up sum − down count × down sum) / (up sum + down sum) / N ×
				// 100. Example with N 10: 6 rises summing 12 and 4 falls summing 8 give (72 − 32)
				// / 20 / 10 × 100 = 20; all rises give exactly 100.
				psychologyPoint.value = (upCount * upValue - downCount * downValue) / (upValue + downValue) / settings.get(SETTING_INDEX).value * 100;
			}

			psychologyPoints.add(psychologyPoint);
		}
	}

	@Override
	public void onProcessRealtimeData(boolean add)
	{
		// A new bar gets a fresh point first, keeping the list the same length as values; without
		// add, the last point is recomputed in place for the updated bar.
		if ( add )
			psychologyPoints.add(new PsychologyPoint());

		int index = psychologyPoints.size() - 1;
		// Same warm-up rule as snapshot processing: the last bar needs N earlier bars.
		if ( index < settings.get(SETTING_INDEX).value )
			return;

		PsychologyPoint psychologyPoint = psychologyPoints.get(index);

		double upValue = 0;
		double downValue = 0;
		int upCount = 0;
		int downCount = 0;

		for ( int j = 0; j < settings.get(SETTING_INDEX).value; ++j )
		{
			if ( values.get(index-j-1).close < values.get(index-j).close )
			{
				++upCount;
				upValue += values.get(index-j).close - values.get(index-j-1).close;
			}
			else if ( values.get(index-j-1).close > values.get(index-j).close )
			{
				++downCount;
				downValue += values.get(index-j-1).close - values.get(index-j).close;
			}
		}

		psychologyPoint.value = (upCount * upValue - downCount * downValue) / (upValue + downValue) / settings.get(SETTING_INDEX).value * 100;
	}

	@Override
	public void updateMaxMinValue(int start, int end)
	{
		super.updateMaxMinValue(start, end);

		// Fixed bounds replace whatever the base call computed, so the scale does not move with
		// the data.
		maxValue = 100;
		minValue = -100;
	}

	@Override
	public void onCalcXY(RectF rect)
	{
		super.onCalcXY(rect);

		for ( int i = startIndex; i <= endIndex; ++i )
		{
			if ( i < settings.get(SETTING_INDEX).value )
				continue;

			PsychologyPoint psychologyPoint = psychologyPoints.get(i);
			// x is taken relative to startIndex and centred in the bar's slot.
			psychologyPoint.x = this.rect.left + itemWidth * (i - startIndex + 0.5f);
			psychologyPoint.y = getYPositionByValue(psychologyPoint.value);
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
		// Stops before endIndex because each segment reaches to i+1; segments start only from bars
		// past the warm-up.
		for ( int i = startIndex; i < endIndex; ++i )
		{
			if ( i < settings.get(SETTING_INDEX).value )
				continue;

			PsychologyPoint p1 = psychologyPoints.get(i);
			PsychologyPoint p2 = psychologyPoints.get(i + 1);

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
		// A period of zero or less is raised to 1, keeping the window loop non-empty and the
		// division by N non-zero.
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
		settings.add(new SettingInfo(ToolBoxPopup.xorDecode(""), SettingInfo.Type.VALUE_LINE, 10, Color.rgb(231, 25, 9), 2f, false));

		return settings;
	}

	@Override
	public String getTitle()
	{
		return SubChart.decode("");
	}
}
