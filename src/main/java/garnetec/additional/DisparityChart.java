/*
 * Draws up to five disparity lines, each being the closing price as a percentage of its own simple
 * moving average, plus fixed reference lines at 110 and 90. Each of the first five settings gives
 * one line's averaging period, and a period of 0 switches that line off everywhere.
 * onProcessSnapshotData rebuilds one DisparityPoint per bar and onProcessRealtimeData recomputes
 * only the newest one. updateMaxMinValue then sets the vertical range, and onCalcXY turns the
 * values into coordinates that onDraw connects.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 乖離率
 * 
 */
public class DisparityChart extends AdditionalChart {
	public static final String TITLE = ChartTheme.xorDecode("");
	/**
	 * Number of lines, and of leading settings read as periods; settingInfos must hold at least
	 * this many entries.
	 */
	private static final int LINE_COUNT = 5;
	public static final int BASE_LINE_HIGH = 110;
	public static final int BASE_LINE_LOW = 90;
	public static final int BASE_LINE_COLOR = Color.rgb(0x80, 0x80, 0x80);
	public static final int BASE_LINE_WIDTH = 3;
	private float baselineHighY; /* 110線 */
	private float baselineLowY; /* 90線 */

	/**
	 * One point per bar, index-aligned with valueInfos.
	 */
	private ArrayList<DisparityPoint> points = new ArrayList<DisparityPoint>();

	public DisparityChart(ChartView parent) {
		super(parent);
	}

	@Override
	public void updateMaxMinValue(int start, int end) {
		super.updateMaxMinValue(start, end);
		// The range starts at 80 to 120 so both reference lines stay inside it; enabled lines can
		// only widen it.
		maxValue = 120;
		minValue = 80;
		for (int b = 0; b < LINE_COUNT; b++) {
			if (settingInfos.get(b).value == 0)
				continue;
			for (int i = startIndex; i <= endIndex; i++) {
				// Range and drawing use bars from index period onward, one bar later than the
				// first computed value at period − 1; for period 5 they start at bar 5.
				if (i < settingInfos.get(b).value)
					continue;
				maxValue = Math.max(maxValue, points.get(i).disparities[b]);
				minValue = Math.min(minValue, points.get(i).disparities[b]);
			}
		}
	}

	@Override
	public void onCalcXY(RectF contentRect) {
		super.onCalcXY(contentRect);

		for (int i = startIndex; i <= endIndex; i++) {
			for (int b = 0; b < LINE_COUNT; b++) {
				if (settingInfos.get(b).value == 0)
					continue;
				if (i < settingInfos.get(b).value)
					continue;
				DisparityPoint point = points.get(i);
				// x is written only when at least one line is enabled for this bar, using the same
				// slot-centre formula as the other charts.
				point.x = chartRect.left + itemWidth
						* ((float) (i - startIndex + 0.5F));
				point.yPositions[b] = getYPositionByValue(point.disparities[b]);
			}
		}
		// Reference line positions depend on the current range, so they are recomputed on every
		// layout.
		baselineHighY = getYPositionByValue(BASE_LINE_HIGH);
		baselineLowY = getYPositionByValue(BASE_LINE_LOW);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.setStyle(Paint.Style.STROKE);
		/* 110 & 90 線繪制 */
		paint.setColor(BASE_LINE_COLOR);
		paint.setStrokeWidth(BASE_LINE_WIDTH);
		canvas.drawLine(chartRect.left, baselineHighY, chartRect.right, baselineHighY, paint);
		canvas.drawLine(chartRect.left, baselineLowY, chartRect.right, baselineLowY, paint);

		for (int b = 0; b < LINE_COUNT; b++) {
			if (settingInfos.get(b).value == 0)
				continue;
			paint.setColor(settingInfos.get(b).color);
			paint.setStrokeWidth(settingInfos.get(b).width);
			for (int i = startIndex; i < endIndex; i++) {
				if (i < settingInfos.get(b).value)
					continue;
				DisparityPoint current = points.get(i);
				DisparityPoint next = points.get(i + 1);
				canvas.drawLine((float) current.x,
						(float) current.yPositions[b], (float) next.x,
						(float) next.yPositions[b], paint);
			}
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float left, float top) {
		/* 標題 */
		settingBox.begin(canvas, left,
				top).text(
				getTitle());
		// Counts the enabled lines so the setting box can judge whether labelled entries fit.
		int validValueCount = LINE_COUNT;
		for (int b = 0; b < LINE_COUNT; b++) {
			if (settingInfos.get(b).value == 0)
				validValueCount--;
		}

		// 太多條
		if (settingBox.isTooWide(
				SubChartBundle.decodeString(""),
				validValueCount, validValueCount, chartRect.right)) {
			// Compact form: one shared label followed by a bare period number per enabled line.
			settingBox.text(ChartTheme.xorDecode(""));
			/* v(多行)[顏色] 資料 */
			for (int b = 0; b < LINE_COUNT; b++) {
				if (settingInfos.get(b).value != 0)
					settingBox.color(settingInfos.get(b).color).text(String.valueOf((int) settingInfos.get(b).value));
			}
		} else {
			for (int b = 0; b < LINE_COUNT; b++) {
				if (settingInfos.get(b).value != 0)
					settingBox.color(settingInfos.get(b).color)
							.text(SubChartBundle.decodeString("") + (int) settingInfos.get(b).value);
			}
		}
	}
	
	@Override
	public void regulateSettingInfo(List<SettingInfo> infos) { /* 調整設定 */
		for (int b = 0; b < LINE_COUNT; b++) {
			// Negative periods become 0, which switches the line off.
			if(infos.get(b).value<0) {
				infos.get(b).value = 0;
			}
		}
	}

	@Override
	public String getTitle() {
		return SubChartBundle.decodeString("");
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	/**
	 * 取得預設值
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		List<SettingInfo> list = new ArrayList<SettingInfo>();
		SettingInfo setting1 = new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE_LINE, 5.0f,
				ChartColors.MA5_COLOR, 2.0f, false);
		list.add(setting1);
		SettingInfo setting2 = new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE_LINE, 10.0f,
				ChartColors.MA10_COLOR, 2.0f, false);
		list.add(setting2);
		SettingInfo setting3 = new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE_LINE, 20.0f,
				ChartColors.MA20_COLOR, 2.0f, false);
		list.add(setting3);
		SettingInfo setting4 = new SettingInfo(SubChartBundle.decodeString(""), SettingInfo.Type.VALUE_LINE, 60.0f,
				ChartColors.MA60_COLOR, 2.0f, false);
		list.add(setting4);
		SettingInfo setting5 = new SettingInfo(ChartTheme.xorDecode(""), SettingInfo.Type.VALUE_LINE, 0.0f,
				ChartColors.MA_OPTIONAL_COLOR, 2.0f, false);
		list.add(setting5);
		return list;
	}

	@Override
	public void onProcessSnapshotData() {
		points.clear();
		int dataSize = valueInfos.size();
		if (dataSize == 0)
			return;

		// Calculate MA data
		double[][] maData = new double[LINE_COUNT][dataSize];
		for (int b = 0; b < LINE_COUNT; b++) {
			if (settingInfos.get(b).value == 0)
				continue;
			for (int i = 0; i < dataSize; i++) {
				// An average needs period closes ending at bar i, so for period 5 the first
				// average is at bar 4.
				if (i < settingInfos.get(b).value - 1)
					continue;
				double sum = valueInfos.get(i).close;
				for (int k = 1; k < settingInfos.get(b).value; k++) {
					sum += valueInfos.get(i - k).close;
				}
				maData[b][i] = sum / settingInfos.get(b).value;
			}
		}

		for (int i = 0; i < valueInfos.size(); i++) {
			DisparityPoint point = new DisparityPoint();
			for (int b = 0; b < LINE_COUNT; b++) {
				if (settingInfos.get(b).value == 0)
					continue;
				if (i < settingInfos.get(b).value - 1)
					continue;
				// Example: a close of 105 against an average of 100 gives 105, i.e. 5% above the
				// average.
				point.disparities[b] = (valueInfos.get(i).close / maData[b][i]) * 100.0;
			}
			points.add(point);
		}
	}

	@Override
	public void onProcessRealtimeData(boolean update) {
		// A new bar appends a fresh point; otherwise the newest point is overwritten. points must
		// already match valueInfos in length, as the snapshot leaves it.
		if (update)
			points.add(new DisparityPoint());

		int current = points.size() - 1;
		DisparityPoint point = points.get(current);

		for (int b = 0; b < LINE_COUNT; b++) {
			if (settingInfos.get(b).value == 0)
				continue;
			if (current < settingInfos.get(b).value - 1)
				continue;
			// Only the newest bar's averages are recomputed from its trailing closes, so earlier
			// points keep their values.
			double sum = valueInfos.get(current).close;
			for (int k = 1; k < settingInfos.get(b).value; k++) {
				sum += valueInfos.get(current - k).close;
			}
			double avg = sum / settingInfos.get(b).value;
			point.disparities[b] = (valueInfos.get(current).close / avg) * 100.0;
		}
	}
}
