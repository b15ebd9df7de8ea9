/*
 * Builds three line series from each bar's accumulated foreign, organ and individual trade fields
 * and draws them over the visible bars, each line scaled on its own. Snapshot processing rebuilds
 * the three point lists in step, one point per entry of values, and every realtime update simply
 * rebuilds them. updateMaxMinValue finds a separate max and min per series over
 * startIndex..endIndex. onCalcXY maps each visible point into rect using its series' bounds, and
 * onDraw joins neighbouring points with segments styled from settings slots 0, 1 and 2. The lists
 * are filled only when the chart type is 1.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class ForeignOrganTrendChart extends AdditionalChart
{
	/**
	 * Positions in settings of each series' line style; the order matches
	 * getDefaultSettingInfoStatic, which lists the red, green and blue lines in that order.
	 */
	private static final int FOREIGN_INDEX = 0;
	private static final int ORGAN_INDEX = 1;
	private static final int INDIVIDUAL_INDEX = 2;

	public static final String TITLE = SubChart.decode("");

	/**
	 * Per-series bounds over the visible range, refreshed by updateMaxMinValue and read by
	 * onCalcXY; scaling each line against its own pair lets lines of very different magnitude each
	 * span the full height.
	 */
	private double foreignMax;
	private double foreignMin;
	private double organMax;
	private double organMin;
	private double individualMax;
	private double individualMin;

	/**
	 * Three parallel lists kept the same length as values, so index i in each refers to the same
	 * bar.
	 */
	private ArrayList<ForeignOrganTrendPoint> foreignPoints = new ArrayList<ForeignOrganTrendPoint>();
	private ArrayList<ForeignOrganTrendPoint> organPoints = new ArrayList<ForeignOrganTrendPoint>();
	private ArrayList<ForeignOrganTrendPoint> individualPoints = new ArrayList<ForeignOrganTrendPoint>();

	public ForeignOrganTrendChart(ChartView chartView)
	{
		super(chartView);
		showValueLabels = false;
	}

	@Override
	public void onProcessSnapshotData()
	{
		// Cleared before the availability check, so a chart type other than 1 leaves all three
		// lists empty rather than holding old points.
		foreignPoints.clear();
		organPoints.clear();
		individualPoints.clear();

		if ( !isAvailable() )
			return;

		for ( int i = 0; i < values.size(); ++i )
		{
			ForeignOrganTrendPoint foreignPoint = new ForeignOrganTrendPoint(this);
			foreignPoint.value = values.get(i).stockForeignAccTrans;
			foreignPoints.add(foreignPoint);

			ForeignOrganTrendPoint organPoint = new ForeignOrganTrendPoint(this);
			organPoint.value = values.get(i).stockOrganAccTrans;
			organPoints.add(organPoint);

			ForeignOrganTrendPoint individualPoint = new ForeignOrganTrendPoint(this);
			individualPoint.value = values.get(i).stockIndividualAccTrans;
			individualPoints.add(individualPoint);
		}
	}

	@Override
	public void onProcessRealtimeData(boolean add)
	{
		// Whether a bar was added or the last one changed, all points are rebuilt from values, so
		// the cost grows with the bar count.
		onProcessSnapshotData();
	}

	@Override
	public void updateMaxMinValue(int start, int end)
	{
		super.updateMaxMinValue(start, end);

		// Large opposite sentinels seed the scan so the first visible value replaces each of them;
		// startIndex and endIndex, set by the base call above, bound the loop inclusively.
		individualMax = -9999999999.0;
		organMax = -9999999999.0;
		foreignMax = -9999999999.0;
		individualMin = 9999999999.0;
		organMin = 9999999999.0;
		foreignMin = 9999999999.0;

		for ( int i = startIndex; i <= endIndex; ++i )
		{
			foreignMax = Math.max( foreignMax, foreignPoints.get(i).value );
			foreignMin = Math.min( foreignMin, foreignPoints.get(i).value );

			organMax = Math.max( organMax, organPoints.get(i).value );
			organMin = Math.min( organMin, organPoints.get(i).value );

			individualMax = Math.max( individualMax, individualPoints.get(i).value );
			individualMin = Math.min( individualMin, individualPoints.get(i).value );
		}
	}

	@Override
	public void onCalcXY(RectF rect)
	{
		super.onCalcXY(rect);

		// range counts visible bars inclusively, e.g. startIndex 10 and endIndex 14 give 5; x
		// centres each point in its slot, so with itemWidth 8 the first point sits at rect.left +
		// 4.
		int range = endIndex - startIndex + 1;
		for ( int i = 0; i < range; ++i )
		{
			ForeignOrganTrendPoint foreignPoint = foreignPoints.get(startIndex + i);
			foreignPoint.x = this.rect.left + itemWidth * (i + 0.5f);
			foreignPoint.y = getYPositionByCustomValue(foreignPoint.value, foreignMax, foreignMin);

			ForeignOrganTrendPoint organPoint = organPoints.get(startIndex + i);
			organPoint.x = this.rect.left + itemWidth * (i + 0.5f);
			organPoint.y = getYPositionByCustomValue(organPoint.value, organMax, organMin);

			ForeignOrganTrendPoint individualPoint = individualPoints.get(startIndex + i);
			individualPoint.x = this.rect.left + itemWidth * (i + 0.5f);
			individualPoint.y = getYPositionByCustomValue(individualPoint.value, individualMax, individualMin);
		}
	}

	/**
	 * Maps value linearly from min..max onto the rect, with max at rect.top and min at
	 * rect.bottom. Example: max 200, min 100, value 150, top 0, bottom 80 gives
	 * (200-150)/(200-100) = 0.5, so y = 40.
	 */
	public float getYPositionByCustomValue(double value, double max, double min)
	{
		return (float)((max - value) / (max - min)) * (rect.bottom - rect.top) + rect.top;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Resets the shared paint so settings left by super.onDraw do not carry into the lines.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(settings.get(FOREIGN_INDEX).color);
		paint.setStrokeWidth(settings.get(FOREIGN_INDEX).width);

		// Each segment joins bar i to bar i+1, so the loop stops one before endIndex; a single
		// visible bar draws no line.
		for ( int i = startIndex; i <= endIndex - 1; ++i )
		{
			ForeignOrganTrendPoint p1 = foreignPoints.get(i);
			ForeignOrganTrendPoint p2 = foreignPoints.get(i + 1);

			canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
		}

		paint.setColor(settings.get(ORGAN_INDEX).color);
		paint.setStrokeWidth(settings.get(ORGAN_INDEX).width);

		for ( int i = startIndex; i <= endIndex - 1; ++i )
		{
			ForeignOrganTrendPoint p1 = organPoints.get(i);
			ForeignOrganTrendPoint p2 = organPoints.get(i + 1);

			canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
		}

		paint.setColor(settings.get(INDIVIDUAL_INDEX).color);
		paint.setStrokeWidth(settings.get(INDIVIDUAL_INDEX).width);

		for ( int i = startIndex; i <= endIndex - 1; ++i )
		{
			ForeignOrganTrendPoint p1 = individualPoints.get(i);
			ForeignOrganTrendPoint p2 = individualPoints.get(i + 1);

			canvas.drawLine(p1.x, p1.y, p2.x, p2.y, paint);
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float x, float y)
	{
		// Legend entries follow the same order and colours as the three settings slots.
		legend.begin(canvas, x, y)
				.color(settings.get(FOREIGN_INDEX).color)
				.text(SubChart.decode(""))
				.color(settings.get(ORGAN_INDEX).color)
				.text(ChartTheme.xorDecode(""))
				.color(settings.get(INDIVIDUAL_INDEX).color)
				.text(SubChart.decode(""))
				.end();
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo()
	{
		return getDefaultSettingInfoStatic();
	}

	/**
	 * Static so the defaults are available without an instance; the three LINE entries, red, green
	 * and blue at width 2, supply the styles read through FOREIGN_INDEX, ORGAN_INDEX and
	 * INDIVIDUAL_INDEX.
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic()
	{
		List<SettingInfo> settings = new ArrayList<SettingInfo>();
		settings.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.LINE, 0f, Color.rgb(255, 0, 0), 2f, false));
		settings.add(new SettingInfo(SubChart.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(0, 128, 0), 2f, false));
		settings.add(new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.LINE, 0f, Color.rgb(0, 0, 255), 2f, false));
		return settings;
	}

	@Override
	public String getTitle()
	{
		return ChartTheme.xorDecode("");
	}

	@Override
	public boolean isAvailable()
	{
		// Points are built only when the view's chart type is 1; otherwise onProcessSnapshotData
		// leaves the lists empty.
		return chartView.getChartType() == 1;
	}
}
