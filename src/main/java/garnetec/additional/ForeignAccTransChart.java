/*
 * Plots each bar's stockForeignAccTrans value as a single line, but only when the chart view's
 * type is 1. The snapshot and realtime hooks both rebuild the whole point list by copying that
 * value. updateMaxMinValue takes the visible range straight from the points, and onCalcXY sets the
 * coordinates that onDraw connects. The one setting supplies the line colour and width.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class ForeignAccTransChart extends AdditionalChart {
	/**
	 * Index of the only setting.
	 */
	private static final int DEFAULT_SERIES_INDEX = 0;
	public static final String TITLE = TextLabel.decodeString("");

	/**
	 * 資料點
	 */
	private ArrayList<ForeignAccTransPoint> points = new ArrayList<ForeignAccTransPoint>();

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	@Override
	public void onProcessSnapshotData() {
		points.clear();
		// When unavailable the list stays empty, so later passes find no points.
		if (!isAvailable()) {
			return;
		}
		for (int i = 0; i < valueInfos.size(); i++) {
			ForeignAccTransPoint point = new ForeignAccTransPoint(this);
			point.value = valueInfos.get(i).stockForeignAccTrans;
			points.add(point);
		}
	}

	/**
	 * Constructor
	 */
	public ForeignAccTransChart(ChartView parent) {
		super(parent);
		roundValues = true;
		flatRangeCentered = true;
	}

	@Override
	public void onProcessRealtimeData(boolean update) {
		// Rebuilds everything instead of updating the newest point, so update is ignored.
		onProcessSnapshotData();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Resetting clears state left on the paint by earlier drawing before the line colour and
		// width are set.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setColor(settingInfos.get(DEFAULT_SERIES_INDEX).color);
		paint.setStrokeWidth(settingInfos.get(DEFAULT_SERIES_INDEX).width);
		for (int i = startIndex; i <= endIndex - 1; i++) {
			ForeignAccTransPoint a = points.get(i);
			ForeignAccTransPoint b = points.get(i + 1);
			canvas.drawLine(a.x, a.y, b.x, b.y, paint);
		}
	}

	@Override
	public void onCalcXY(RectF contentRect) {
		super.onCalcXY(contentRect);
		int size = endIndex - startIndex + 1;
		for (int i = 0; i < size; i++) {
			ForeignAccTransPoint point = points.get(i + startIndex);
			// Here i is the offset from startIndex, which gives the slot centre.
			point.x = (float) (chartRect.left + itemWidth
					* (i + 0.5F));
			point.y = getYPositionByValue(point.value);
		}
	}

	@Override
	public void updateMaxMinValue(int start, int end) {
		super.updateMaxMinValue(start, end);
		// The base range is replaced with sentinels so that only the visible points decide it;
		// with no points in range, max stays at −9.999999999E9 and min at 9.999999999E9.
		maxValue = -9.999999999E9;
		minValue = 9.999999999E9;
		for (int i = startIndex; i <= endIndex; i++) {
			// Skips indices past the point list, e.g. when the list is empty because the chart
			// type is not 1.
			if (i < points.size()) {
				maxValue = Math.max(maxValue, points.get(i).value);
				minValue = Math.min(minValue, points.get(i).value);
			}
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float left, float top) {
		settingBox.begin(canvas, left,
				top).text(getTitle())
				.end();
	}

	@Override
	public String getTitle() {
		return Indicator.decodeString("");
	}

	@Override
	public boolean isAvailable() {
		return chartView.getChartType() == 1;
	}

	/**
	 * 取得預設值
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		List<SettingInfo> list = new ArrayList<SettingInfo>();
		SettingInfo setting1 = new SettingInfo(Indicator.decodeString(""), SettingInfo.Type.LINE, 0.0f, Color.rgb(0xff, 0x00, 0x00),
				2f, false);
		list.add(setting1);
		return list;
	}

}
