/*
 * Computes a positive volume index that starts at 100 and moves by the percentage change in close
 * only when trans rises above the previous snapshot's; otherwise it carries forward unchanged. An
 * optional exponential average, whose period is setting 1, is kept alongside.
 * onProcessSnapshotData builds the whole list, onProcessRealtimeData recomputes only the last
 * point and appends one when addNew is set, updateMaxMinValue and onCalcXY map visible values to
 * pixels, and onDraw joins neighbouring points with segments.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class PVIChart extends AdditionalChart {
	private ArrayList<PviPoint> points = new ArrayList<PviPoint>();

	private static final int LINE_SETTING_INDEX = 0;
	private static final int VALUE_SETTING_INDEX = 1;

	public static final String TITLE = SettingInfo.decodeString("");

	@Override
	public void regulateSettingInfo(List<SettingInfo> settingInfo) {
		// VALUE
		if (settingInfo.get(VALUE_SETTING_INDEX).value < 0) {
			settingInfo.get(VALUE_SETTING_INDEX).value = 0;
		}
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		List<SettingInfo> settingInfo = new ArrayList<SettingInfo>();
		settingInfo.add(new SettingInfo(TextLabel.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(231, 25, 9), 2, false));
		settingInfo.add(new SettingInfo(SettingInfo.decodeString(""), SettingInfo.Type.VALUE_LINE, 9, ChartColors.SIGNAL_LINE, 2, false));
		return settingInfo;
	}

	public PVIChart(ChartView chartView) {
		super(chartView);
	}

	@Override
	public void onProcessSnapshotData() {
		// PVI=昨日PVI+[（今日收盘价指数－昨日收盘价指数）/昨日收盘价指数]×昨日PVI;
		points.clear();

		// Smoothing factor 2/(N+1); with the default N of 9, k is 0.2, so each smoothed value is
		// 20% of today plus 80% of the previous smoothed value.
		double k = 2.0 / (settings.get(VALUE_SETTING_INDEX).value + 1); //SMOOTHED

		for (int i = 0; i < snapshots.size(); ++i) {
			PviPoint pvi = new PviPoint();
			if (i == 0) {
				pvi.value = 100;
			} else {
				double yesterdayPvi = points.get(i - 1).value;
				// e.g. previous PVI 100 and close moving from 10 to 11 on higher trans gives 100 +
				// 0.1 × 100 = 110; equal or lower trans keeps 100.
				if (snapshots.get(i).trans > snapshots.get(i - 1).trans) {
					pvi.value = yesterdayPvi + ((snapshots.get(i).close - snapshots.get(i - 1).close) / snapshots.get(i - 1).close) * yesterdayPvi;
				} else {
					pvi.value = yesterdayPvi;
				}
			}
			if (settings.get(VALUE_SETTING_INDEX).value != 0) {
				// The first point seeds the average with its own value. Later points read
				// points.get(i - 1), which works because each point is added before the next
				// iteration.
				pvi.smoothed = (i == 0) ? pvi.value : pvi.value * k + points.get(i - 1).smoothed * (1 - k);
			}
			points.add(pvi);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);

		// Stops at endIndex - 1 because each step draws the segment from point i to point i + 1.
		for (int i = startIndex; i < endIndex; ++i) {
			PviPoint preBar = points.get(i);
			PviPoint bar = points.get(i + 1);
			{
				paint.setColor(settings.get(LINE_SETTING_INDEX).color);
				paint.setStrokeWidth(settings.get(LINE_SETTING_INDEX).width);
				canvas.drawLine(preBar.x, preBar.y, bar.x, bar.y, paint);
			}

			// The smoothed segment is skipped for indices below N - 1, where fewer than N points
			// have fed the average.
			if (settings.get(VALUE_SETTING_INDEX).value != 0 && i >= settings.get(VALUE_SETTING_INDEX).value - 1) {
				paint.setColor(settings.get(VALUE_SETTING_INDEX).color);
				paint.setStrokeWidth(settings.get(VALUE_SETTING_INDEX).width);
				canvas.drawLine(preBar.x, preBar.smoothedY, bar.x, bar.smoothedY, paint);
			}
		}
	}

	@Override
	public void onProcessRealtimeData(boolean addNew) {
		// A point is appended only when addNew is set; otherwise the last point is recomputed in
		// place from the latest snapshot and its predecessor.
		if (addNew) {
			points.add(new PviPoint());
		}

		int index = points.size() - 1;

		PviPoint pvi = points.get(index);
		double k = 2.0 / (settings.get(VALUE_SETTING_INDEX).value + 1); //SMOOTHED
		if (index == 0) {
			pvi.value = 100;
		} else {
			double yesterdayPvi = points.get(index - 1).value;
			if (snapshots.get(index).trans > snapshots.get(index - 1).trans) {
				pvi.value = yesterdayPvi + ((snapshots.get(index).close - snapshots.get(index - 1).close) / snapshots.get(index - 1).close) * yesterdayPvi;
			} else {
				pvi.value = yesterdayPvi;
			}
		}

		if (settings.get(VALUE_SETTING_INDEX).value != 0) {
			pvi.smoothed = (index == 0) ? pvi.value : pvi.value * k + points.get(index - 1).smoothed * (1 - k);
		}
	}

	@Override
	public void onCalcXY(RectF screenRect) {
		super.onCalcXY(screenRect);

		for (int i = this.startIndex; i <= this.endIndex; ++i) {
			PviPoint bar = points.get(i);
			// Centre x of the item's slot, counted from startIndex; e.g. itemWidth 10 puts the
			// third visible item at plotRect.left + 25.
			bar.x = plotRect.left + itemWidth * (i - startIndex + 0.5f);
			bar.y = getYPositionByValue(bar.value);
			bar.smoothedY = getYPositionByValue(bar.smoothed);
		}
	}

	@Override
	public void updateMaxMinValue(int startIndex, int endIndex) {
		super.updateMaxMinValue(startIndex, endIndex);

		//Y轴的最大最小值，已经包含所有值得到的
		for (int i = this.startIndex; i <= this.endIndex; ++i) {
			maxValue = Math.max(maxValue, points.get(i).value);
			minValue = Math.min(minValue, points.get(i).value);
			// Smoothed values widen the range under the same index rule that onDraw uses, so early
			// averages that are never drawn do not stretch the axis.
			if (settings.get(VALUE_SETTING_INDEX).value != 0 && i >= settings.get(VALUE_SETTING_INDEX).value - 1) {
				maxValue = Math.max(maxValue, points.get(i).smoothed);
				minValue = Math.min(minValue, points.get(i).smoothed);
			}
		}

	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float left, float top) {
		settingBox.begin(canvas, left, top).addText(this.getTitle());
		// The period is shown in the setting box only while smoothing is on.
		if (settings.get(VALUE_SETTING_INDEX).value != 0) {
			settingBox.addText(SettingInfo.decodeString("")).addColor(settings.get(VALUE_SETTING_INDEX).color).addText("" + (int) settings.get(VALUE_SETTING_INDEX).value);
		}
		settingBox.end();
	}

	@Override
	public String getTitle() {
		return TextLabel.decodeString("");
	}
}
