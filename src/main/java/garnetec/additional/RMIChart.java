/*
 * Computes an RSI-style momentum line in which each change compares a close with the close
 * `period` snapshots earlier. Sums of up and down moves over a window of n changes then give 100 −
 * 100/(1 + up/down). Snapshot and realtime processing both rebuild the whole series through
 * computeRmi. updateMaxMinValue and onCalcXY map visible values to pixels, and onDraw draws the
 * line plus fixed 70 and 30 level lines. Indices below n - 1 + period hold no computed value and
 * are skipped both in the range and when drawing.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Series;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class RMIChart extends AdditionalChart {
	private ArrayList<RmiPoint> points = new ArrayList<RmiPoint>();

	private static final int LINE_SETTING_INDEX = 2;

	private static final int PERIOD_SETTING_INDEX = 0;
	private static final int VALUE_SETTING_INDEX = 1;
	private static final int UPPER_LEVEL = 70;
	private static final int LOWER_LEVEL = 30;

	public static final String TITLE = TextLabel.decodeString("");

	@Override
	public void regulateSettingInfo(List<SettingInfo> settingInfo) {
		// PERIOD
		if (settingInfo.get(PERIOD_SETTING_INDEX).value <= 0) {
			settingInfo.get(PERIOD_SETTING_INDEX).value = 1;
		}

		// VALUE
		if (settingInfo.get(VALUE_SETTING_INDEX).value <= 1) {
			settingInfo.get(VALUE_SETTING_INDEX).value = 2;
		}
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		List<SettingInfo> settingInfo = new ArrayList<SettingInfo>();
		settingInfo.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.VALUE, 5, 0, 0, false));
		settingInfo.add(new SettingInfo(TextLabel.decodeString(""), SettingInfo.Type.VALUE, 14, 0, 0, false));
		settingInfo.add(new SettingInfo(Series.decodeString(""), SettingInfo.Type.LINE, 0, Color.rgb(231, 25, 9), 2, false));
		return settingInfo;
	}

	public RMIChart(ChartView chartView) {
		super(chartView);
	}

	@Override
	public void onProcessSnapshotData() {
		this.computeRmi();
	}

	@Override
	public void onProcessRealtimeData(boolean addNew) {
		this.computeRmi();
		return;
	}

	@Override
	public void updateMaxMinValue(int startIndex, int endIndex) {
		super.updateMaxMinValue(startIndex, endIndex);

		// The range starts at 20..80 so the 30 and 70 level lines fit, and visible values beyond
		// those limits widen it.
		maxValue = 80;
		minValue = 20;

		for (int i = this.startIndex; i <= this.endIndex; ++i) {
			// With the default period 5 and window 14, the first usable index is 14 - 1 + 5 = 18.
			if (i < settings.get(VALUE_SETTING_INDEX).value - 1 + settings.get(PERIOD_SETTING_INDEX).value) {
				continue;
			}
			double value = points.get(i).value;
			if (value > maxValue) {
				maxValue = value;
			}

			if (value < minValue) {
				minValue = value;
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setColor(settings.get(LINE_SETTING_INDEX).color);
		paint.setStrokeWidth(settings.get(LINE_SETTING_INDEX).width);

		// Ends one short of endIndex because each segment joins point i with point i + 1.
		for (int i = this.startIndex; i <= this.endIndex - 1; ++i) {
			if (i < settings.get(VALUE_SETTING_INDEX).value - 1 + settings.get(PERIOD_SETTING_INDEX).value) {
				continue;
			}
			float startX = points.get(i).x;
			float startY = points.get(i).y;
			float stopX = points.get(i + 1).x;
			float stopY = points.get(i + 1).y;
			canvas.drawLine(startX, startY, stopX, stopY, paint);
		}

		{
			paint.setColor(ChartColors.LEVEL_LINE);
			paint.setStrokeWidth(3.0f);

			// A level line is drawn only when its value lies strictly inside the range, and the
			// 20..80 floor from updateMaxMinValue puts both levels inside.
			if (UPPER_LEVEL < maxValue) {
				float linePosY = getYPositionByValue(UPPER_LEVEL);
				canvas.drawLine(this.plotRect.left, linePosY, this.plotRect.right, linePosY, paint);
				String label = Series.decodeString("");
				canvas.drawText(label, this.plotRect.right - 5.0f - textPaint.measureText(TextLabel.decodeString("")), linePosY
						- textPaint.descent(), textPaint);
			}

			if (LOWER_LEVEL > minValue) {
				float linePosY = getYPositionByValue(LOWER_LEVEL);
				canvas.drawLine(this.plotRect.left, linePosY, this.plotRect.right, linePosY, paint);
				String label = Series.decodeString("");
				canvas.drawText(label, this.plotRect.right - 5.0f - textPaint.measureText(TextLabel.decodeString("")), linePosY
						- textPaint.descent(), textPaint);
			}
		}

	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float left, float top) {
		settingBox.begin(canvas, left, top).addText(this.getTitle() + TextLabel.decodeString("") + (int) settings.get(PERIOD_SETTING_INDEX).value + Series.decodeString("") + (int) settings.get(VALUE_SETTING_INDEX).value).end();
	}

	@Override
	public String getTitle() {
		return Series.decodeString("");
	}

	@Override
	public void onCalcXY(RectF screenRect) {
		super.onCalcXY(screenRect);

		for (int i = this.startIndex, j = 0; i <= this.endIndex; ++i, ++j) {
			RmiPoint bar = points.get(i);
			bar.x = plotRect.left + itemWidth * (j + 0.5f);
			bar.y = this.getYPositionByValue(bar.value);
		}
	}

	private void computeRmi() {
		points.clear();

		int length = this.snapshots.size();
		if (length == 0) {
			return;
		}

		double ups[] = new double[length];
		double downs[] = new double[length];
		double ups_smoothed[] = new double[length];
		double downs_smoothed[] = new double[length];
		double rsi[] = new double[length];

		// Settings are stored as doubles and truncated to int for indexing.
		int period = (int) settings.get(PERIOD_SETTING_INDEX).value;
		int n = (int) settings.get(VALUE_SETTING_INDEX).value;

		// UP,DOWN
		for (int i = period; i < length; ++i) {
			ValueInfo today = snapshots.get(i);
			ValueInfo yesterday = snapshots.get(i - period);

			if (yesterday.close < today.close) {
				ups[i] = today.close - yesterday.close;
				downs[i] = 0;
			} else {
				ups[i] = 0;
				downs[i] = yesterday.close - today.close;
			}
		}

		{ //RMI
			// Each index sums the n changes ending at it. Starting at n - 1 + period makes the
			// oldest summed change index period, the first one computed.
			for (int index = n - 1 + period; index < length; ++index) {
				double up = 0;
				double down = 0;
				int startIndex = index - n + 1;
				int endIndex = index;
				for (int i = startIndex; i <= endIndex; ++i) {
					up += ups[i];
					down += downs[i];
				}

				// With no movement in the window, the first usable index gets a neutral 50 and
				// later ones repeat the previous value.
				if (up == 0 && down == 0) {
					// flat
					if (index == n - 1 + period) {
						rsi[index] = 50;
						ups_smoothed[index] = 1;
						downs_smoothed[index] = 1;
					} else {
						rsi[index] = rsi[index - 1];
						ups_smoothed[index] = ups_smoothed[index - 1];
						downs_smoothed[index] = downs_smoothed[index - 1];
					}
					continue;
				}

				// A window of only falls gives 0 and a window of only rises gives 100, so the
				// general formula below never divides by a zero down sum.
				if (up == 0) {
					//down only
					ups_smoothed[index] = up;
					downs_smoothed[index] = down;
					rsi[index] = 0;
					continue;
				}

				if (down == 0) {
					// up only
					ups_smoothed[index] = 9999999;
					downs_smoothed[index] = 1;
					rsi[index] = 100;
					continue;
				}

				ups_smoothed[index] = up;
				downs_smoothed[index] = down;
				// e.g. up 6 and down 2: 100 − 100 / (1 + 3) = 75.
				rsi[index] = 100 - 100 / (1 + ups_smoothed[index] / downs_smoothed[index]); //RSI=100－100/(1+UP平均值／DOWN平均值)
			}
		}

		// One point per snapshot; indices before the first usable one keep the array default of 0.
		for (int i = 0; i < length; ++i) {
			RmiPoint newPoint = new RmiPoint(this);
			newPoint.value = rsi[i];
			points.add(newPoint);
		}
	}
}
