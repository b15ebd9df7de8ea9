/*
 * Computes an Average True Range series from the view's price bars and draws it as one line in a
 * sub-chart. onProcessSnapshotData rebuilds atrInfos in full through snapshotATR, while
 * onProcessRealtimeData passes the same list to realtimeATR, which appends an item or recomputes
 * only the last one. updateMaxMinValue widens the value range with the visible ATR values,
 * onCalcXY turns the visible items into points, and onDraw joins those points, so onCalcXY must
 * have run for the current startIndex and endIndex. Setting entry 0 supplies the period, the line
 * color and the stroke width.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 真实波幅值叠加图类
 */
public class ATRChart extends AdditionalChart {

	/**
	 * 0刻度
	 */
	private static final int ZERO_VALUE = 0;

	/**
	 * ATR序列数据项
	 */
	public static class ATRInfo {
		/**
		 * True range and its smoothed average for one bar; tr stays 0 for the first bar, which has
		 * no previous close, and atr stays 0 for every index below the period.
		 */
		public double atr;
		public double tr;
	}

	/**
	 * ATR默认标题
	 */
	public static final String TITLE = ChartSettingData.xorDecode("");

	/**
	 * ATR数据点序列
	 */
	private ArrayList<ATRInfo> atrInfos;

	/**
	 * ATR数据点坐标序列
	 */
	private PointF[] points = new PointF[200];

	/**
	 * 构造函数
	 * 
	 * @param view
	 *            父视图
	 */
	public ATRChart(ChartView view) {
		super(view);

		// 初始化数据点图像坐标序列
		for (int i = 0; i < points.length; i++) {
			// The points are allocated once and reused: onCalcXY overwrites x and y in place for
			// each visible item.
			points[i] = new PointF();
		}

		// 设置Y轴坐标值显示为整数
		roundValues = true;
	}

	/**
	 * Reads the period from setting entry 0, truncated to int, and replaces atrInfos with a list
	 * freshly computed over all current values.
	 */
	@Override
	public void onProcessSnapshotData() {
		int period = (int) settingInfos.get(0).value;
		atrInfos = snapshotATR(values, period);

	}

	/**
	 * Updates atrInfos in place for the newest bar only, so atrInfos must already cover every
	 * earlier bar.
	 */
	@Override
	public void onProcessRealtimeData(boolean isNewValue) {
		int period = (int) settingInfos.get(0).value;
		realtimeATR(values, atrInfos, period, isNewValue);
	}

	/**
	 * 快照式计算ATR属性
	 * 
	 * @param srcValues
	 *            输入源数据序列
	 * @param n
	 *            N日ATR
	 */
	public static ArrayList<ATRInfo> snapshotATR(List<ValueInfo> srcValues,
			int n) {
		ArrayList<ATRInfo> destArray = new ArrayList<ATRInfo>();
		for (int index = 0; index < srcValues.size(); index++) {
			ATRInfo valItem = new ATRInfo();
			if (index > 0) {
				valItem.tr = max3(
						srcValues.get(index).high - srcValues.get(index).low,
						Math.abs(srcValues.get(index).high
								- srcValues.get(index - 1).close),
						Math.abs(srcValues.get(index).low
								- srcValues.get(index - 1).close));
			}
			// At index n the first ATR is the plain mean of the n true ranges at indices 1 to n;
			// with n = 3 it is (tr1 + tr2 + tr3) / 3, so the zero tr of index 0 is never averaged
			// in.
			if (index == n) {
				// 第一次初始化ATR
				double sum = valItem.tr;
				for (int i = 1; i < n; i++) {
					sum += destArray.get(index - i).tr;
				}
				sum /= n;
				valItem.atr = sum;
			} else if (index > n) {
				double lastValue = destArray.get(index - 1).atr;
				valItem.atr = (lastValue * (n - 1) + valItem.tr) / n;
			}
			// Every index gets an item, with or without an ATR, so the output lines up one to one
			// with srcValues; if n is at least srcValues.size() no item gets an ATR.
			destArray.add(valItem);
		}
		return destArray;
	}

	/**
	 * 计算真实波幅的最大值
	 * 
	 * @param val1
	 *            值1
	 * @param val2
	 *            值2
	 * @param val3
	 *            值3
	 * @return 最大值
	 */
	public static double max3(double val1, double val2, double val3) {
		// Returns the largest of the three true-range candidates; for high 10, low 8 and previous
		// close 11 they are 2, 1 and 3, giving 3.
		return Math.max(Math.max(val1, val2), val3);
	}

	/**
	 * 实时更新ATR图属性
	 * 
	 * @param srcValues
	 *            输入源数据序列
	 * @param destArray
	 *            ATR原始输出序列，当isNewValue为true时将新增加一个有效数据，否则最后一个为重计算的数据。
	 * @param n
	 *            N日ATR
	 * @param isNewValue
	 *            是否新增一个原始数据
	 */
	public static void realtimeATR(List<ValueInfo> srcValues,
			ArrayList<ATRInfo> destArray, int n, boolean isNewValue) {
		// A new bar gets a blank item so that the last index of destArray matches the newest
		// value; otherwise the last item is overwritten, which lets one bar be updated repeatedly.
		if (isNewValue) {
			destArray.add(new ATRInfo());
		}

		// 计算ATR
		int index = destArray.size() - 1;
		// With a single item there is no previous close, so tr and atr keep their existing values.
		if (index == 0)
			return;
		ATRInfo valItem = destArray.get(index);
		if (index > 0) {
			valItem.tr = max3(
					srcValues.get(index).high - srcValues.get(index).low,
					Math.abs(srcValues.get(index).high
							- srcValues.get(index - 1).close),
					Math.abs(srcValues.get(index).low
							- srcValues.get(index - 1).close));
		}
		// Same seeding and smoothing as snapshotATR, reading earlier tr and atr values from
		// destArray, so those items must already be filled.
		if (index == n) {
			// 第一次初始化ATR
			double sum = valItem.tr;
			for (int i = 1; i < n; i++) {
				sum += destArray.get(index - i).tr;
			}
			sum /= n;
			valItem.atr = sum;
		} else if (index > n) {
			double lastValue = destArray.get(index - 1).atr;
			valItem.atr = (lastValue * (n - 1) + valItem.tr) / n;
		}
	}

	/**
	 * Skips indices below the period, whose atr is left at 0, so they do not pull minValue down to
	 * zero; each visible index must exist in atrInfos.
	 */
	@Override
	public void updateMaxMinValue(int leftIndex, int rightIndex) {
		super.updateMaxMinValue(leftIndex, rightIndex);
		for (int i = startIndex; i <= endIndex; i++) {
			if (i < settingInfos.get(0).value) {
				continue;
			} else {
				maxValue = Math.max(maxValue, atrInfos.get(i).atr);
				minValue = Math.min(minValue, atrInfos.get(i).atr);
			}
		}
	}

	/**
	 * Places each visible item at the center of its slot: with itemWidth 10 the first one sits at
	 * chartRect.left + 5; points[i] belongs to index startIndex + i.
	 */
	@Override
	public void onCalcXY(RectF rect) {
		super.onCalcXY(rect);
		int length = endIndex - startIndex + 1;
		for (int i = 0; i < length; i++) {
			ATRInfo item = atrInfos.get(i + startIndex);
			points[i].x = chartRect.left + itemWidth
					* (i + 0.5f);
			points[i].y = getYPositionByValue(item.atr);
		}
	}

	/**
	 * Shows the title text followed by the period truncated to int.
	 */
	@Override
	public void onDrawSettingBox(Canvas canvas, float tagXMin, float tagYMin) {
		settingBox.begin(canvas, tagXMin, tagYMin)
				.addText(getTitle() + SettingInfo.decode("")
						+ (int) settingInfos.get(0).value).draw();
	}

	/**
	 * Draws one segment from each visible item to the next, so the loop stops before endIndex;
	 * segments starting below the period are skipped because those items carry no ATR.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawPaint.setStyle(Paint.Style.STROKE);

		drawPaint.setColor(settingInfos.get(0).color);
		drawPaint.setStrokeWidth(settingInfos.get(0).width);
		for (int i = startIndex; i < endIndex; i++) {
			if (i < settingInfos.get(0).value) {
				continue;
			}
			canvas.drawLine(points[i - startIndex].x, points[i - startIndex].y,
					points[i - startIndex + 1].x, points[i - startIndex + 1].y, drawPaint);
		}
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	@Override
	public String getTitle() {
		return SettingInfo.decode("");
	}

	/**
	 * Raises a non-positive period to 1; the processing methods divide by this value after
	 * truncating it to int.
	 */
	@Override
	public void regulateSettingInfo(List<SettingInfo> settingInfos) {
		if (settingInfos.get(0).value <= 0) {
			settingInfos.get(0).value = 1;
		}
	}

	/**
	 * @return the default setting info
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		// A single VALUE_LINE entry, read by position as entry 0: 14 goes in the slot ATR uses as
		// its period, followed by a red color and 2 for the line.
		List<SettingInfo> tmpList = new ArrayList<SettingInfo>();
		tmpList.add(new SettingInfo(ChartSettingData
				.xorDecode(""),
				SettingInfo.Type.VALUE_LINE, 14, Color.rgb(231, 25, 9), 2,
				false));

		return tmpList;
	}

}
