/*
 * Computes RSI from consecutive closes: each step's rise or fall is summed over a window of
 * `period` changes and converted with 100 − 100/(1 + up/down). Snapshot and realtime processing
 * both rebuild the full list through computeRsi. updateMaxMinValue, onCalcXY and onDraw then work
 * on visible points only, and the user-set upper and lower levels are drawn as horizontal lines
 * with numeric labels. Indices below the period have no computed value and are skipped.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.TextLabel;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;
import java.util.List;

public class RSIChart extends AdditionalChart {
	private ArrayList<RsiPoint> points = new ArrayList<RsiPoint>();

	private static final int PERIOD_SETTING_INDEX = 0;
	private static final int UPPER_SETTING_INDEX = 1;
	private static final int LOWER_SETTING_INDEX = 2;

	public static final String TITLE = TextLabel.decodeString("");

	@Override
	public void regulateSettingInfo(List<SettingInfo> settingInfo) {
		// PERIOD
		if (settingInfo.get(PERIOD_SETTING_INDEX).value <= 1) {
			settingInfo.get(PERIOD_SETTING_INDEX).value = 2;
		}

		// UPPER
		if (settingInfo.get(UPPER_SETTING_INDEX).value <= 0) {
			settingInfo.get(UPPER_SETTING_INDEX).value = 1;
		} else if (settingInfo.get(UPPER_SETTING_INDEX).value >= 100) {
			settingInfo.get(UPPER_SETTING_INDEX).value = 99;
		}

		// LOWER
		if (settingInfo.get(LOWER_SETTING_INDEX).value <= 0) {
			settingInfo.get(LOWER_SETTING_INDEX).value = 1;
		} else if (settingInfo.get(LOWER_SETTING_INDEX).value >= 100) {
			settingInfo.get(LOWER_SETTING_INDEX).value = 99;
		}
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		List<SettingInfo> settingInfo = new ArrayList<SettingInfo>();
		// The first setting holds both the period and the line colour and width, which onDraw
		// reads from the same entry.
		settingInfo.add(new SettingInfo(TextLabel.decodeString(""), SettingInfo.Type.VALUE_LINE, 14, Color.rgb(231, 25, 9), 2, false));
		settingInfo.add(new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE, 70, 0, 0, false));
		settingInfo.add(new SettingInfo(TextLabel.decodeString(""), SettingInfo.Type.VALUE, 30, 0, 0, false));
		return settingInfo;
	}

	public RSIChart(ChartView chartView) {
		super(chartView);
	}

	@Override
	public void onProcessSnapshotData() {
		this.computeRsi();
	}

	@Override
	public void onProcessRealtimeData(boolean addNew) {
		this.computeRsi();
		return;
	}

	@Override
	public void updateMaxMinValue(int startIndex, int endIndex) {
		super.updateMaxMinValue(startIndex, endIndex);

		// The range is padded 10 beyond the levels, so the defaults 70 and 30 give 20..80 before
		// visible values widen it.
		maxValue = settings.get(UPPER_SETTING_INDEX).value + 10;
		minValue = settings.get(LOWER_SETTING_INDEX).value - 10;

		for (int i = this.startIndex; i <= this.endIndex; ++i) {
			// Indices below the period keep the default rsi of 0 and would drag the range down, so
			// they are skipped.
			if (i < settings.get(PERIOD_SETTING_INDEX).value) {
				continue;
			}
			double value = points.get(i).rsi;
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

		paint.setColor(settings.get(PERIOD_SETTING_INDEX).color);
		paint.setStrokeWidth(settings.get(PERIOD_SETTING_INDEX).width);

		for (int i = this.startIndex; i <= this.endIndex - 1; ++i) {
			if (i < settings.get(PERIOD_SETTING_INDEX).value) {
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

			int upperLevel = (int) settings.get(UPPER_SETTING_INDEX).value;
			int lowerLevel = (int) settings.get(LOWER_SETTING_INDEX).value;

			// A level is drawn only when strictly inside the range, which the 10-point padding
			// from updateMaxMinValue ensures for both levels.
			if (upperLevel < maxValue) {
				float linePosY = getYPositionByValue(upperLevel);
				canvas.drawLine(this.plotRect.left, linePosY, this.plotRect.right, linePosY, paint);
				String label = "" + upperLevel;
				// The label is right-aligned 5 px from the plot's right edge, and its baseline is
				// raised by the descent so the text sits just above the line.
				canvas.drawText(label, this.plotRect.right - 5.0f - textPaint.measureText(label), linePosY - textPaint.descent(), textPaint);
			}

			if (lowerLevel > minValue) {
				float linePosY = getYPositionByValue(lowerLevel);
				canvas.drawLine(this.plotRect.left, linePosY, this.plotRect.right, linePosY, paint);
				String label = "" + lowerLevel;
				canvas.drawText(label, this.plotRect.right - 5.0f - textPaint.measureText(label), linePosY - textPaint.descent(), textPaint);
			}
		}

	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float left, float top) {
		settingBox.begin(canvas, left, top).addText(this.getTitle() + SubChartBundle.decodeString("") + (int) settings.get(PERIOD_SETTING_INDEX).value).end();
	}

	@Override
	public String getTitle() {
		return SubChartBundle.decodeString("");
	}

	@Override
	public void onCalcXY(RectF screenRect) {
		super.onCalcXY(screenRect);

		for (int i = this.startIndex, j = 0; i <= this.endIndex; ++i, ++j) {
			RsiPoint bar = points.get(i);
			bar.x = plotRect.left + itemWidth * (j + 0.5f);
			bar.y = this.getYPositionByValue(bar.rsi);
		}
	}

	private void computeRsi() {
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

		// Index 0 has no previous close, so ups[0] and downs[0] stay 0.
		for (int i = 1; i < length; ++i) {
			ValueInfo today = snapshots.get(i);
			ValueInfo yesterday = snapshots.get(i - 1);

			if (yesterday.close < today.close) {
				ups[i] = today.close - yesterday.close;
				downs[i] = 0;
			} else {
				ups[i] = 0;
				downs[i] = yesterday.close - today.close;
			}
		}

		{ //RSI
			int n = (int) settings.get(PERIOD_SETTING_INDEX).value;
			// The window for an index covers changes index - n + 1 through index, and starting at
			// n keeps index 0 out of every window. e.g. with n 14, the first value at index 14
			// sums changes 1..14.
			for (int index = n; index < length; ++index) {
				double up = 0;
				double down = 0;
				int startIndex = index - n + 1;
				int endIndex = index;
				for (int i = startIndex; i <= endIndex; ++i) {
					up += ups[i];
					down += downs[i];
				}

				// With no movement in the window, the first value is a neutral 50 and later ones
				// repeat the previous value.
				if (up == 0 && down == 0) {
					// flat
					if (index == n) {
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

				// A window of only falls yields 0 and one of only rises yields 100, which keeps
				// the general formula from dividing by a zero down sum.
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
				// e.g. up 4 and down 4 give 100 − 100 / 2 = 50.
				rsi[index] = 100 - 100 / (1 + ups_smoothed[index] / downs_smoothed[index]); //RSI=100－100/(1+UP平均值／DOWN平均值)
			}
		}

		// The list always matches the snapshot count, so indices from the other methods line up
		// with snapshots.
		for (int i = 0; i < length; ++i) {
			RsiPoint newPoint = new RsiPoint(this);
			newPoint.rsi = rsi[i];
			points.add(newPoint);
		}
	}
}
