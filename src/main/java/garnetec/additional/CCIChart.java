/*
 * Computes the Commodity Channel Index from each bar's typical price (high + low + close) / 3 and
 * draws it between two threshold lines. For each index from n - 1 on, it averages the last n
 * typical prices, takes their mean absolute deviation from that average scaled by 0.015, and
 * divides the current price's distance from the average by it. onProcessSnapshotData rebuilds
 * cciPoints, onProcessRealtimeData updates or appends only the last state, and onCalcXY stores
 * screen coordinates on those same states for onDraw. Setting entries 0, 1 and 2 hold the period,
 * the upper threshold and the lower threshold, each with its color and width.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * CCI指标叠加图类
 */
public class CCIChart extends AdditionalChart {

	/**
	 * 0刻度标识
	 */
	private static final int ZERO_VALUE = 0;

	/**
	 * 1刻度标识
	 */
	private static final int ONE_VALUE = 1;

	/**
	 * 2刻度标识
	 */
	private static final int TWO_VALUE = 2;

	/**
	 * 默认CCI指标图标题
	 */
	public static final String TITLE = ChartTheme
			.xorDecode("");

	/**
	 * CCI点图像序列
	 */
	private ArrayList<CciRenderState> cciPoints = new ArrayList<CciRenderState>();

	/**
	 * CCI 1线Y坐标
	 */
	private float upperLineY;

	/**
	 * CCI 2线Y坐标
	 */
	private float lowerLineY;

	/**
	 * 构造函数
	 * 
	 * @param view
	 *            图表视图
	 */
	public CCIChart(ChartView view) {
		super(view);
	}

	@Override
	public void onProcessSnapshotData() {
		// Rebuilt from scratch each time; an empty value list leaves cciPoints empty.
		cciPoints.clear();

		// CCI指标序列计算
		int count = values.size();
		if (count == 0) {
			return;
		}
		double[] typicalPriceList = new double[count];
		double[] maList = new double[count];
		double[] lList = new double[count];
		double[] mList = new double[count];
		double[] cciList = new double[count];
		int n = (int) settingInfos.get(0).value;
		for (int i = 0; i < count; i++) {
			ValueInfo valItem = values.get(i);
			double tp = (valItem.high + valItem.low + valItem.close) / 3.0;
			typicalPriceList[i] = tp;
		}
		
		// MovingAverage
		for (int i = n - 1; i < count; i++) {
			double movingSum = 0;
			for (int j = n - 1; j >= 0; j--) {
				movingSum += typicalPriceList[i - j];
			}
			double movingAverage = movingSum / n;
			maList[i] = movingAverage;
		}
		
		// L
		for (int i = 0; i < count; i++) {
			// Before the first full window the average is 0, so these entries just hold the
			// typical price; the CCI step below sets those indices to 0 anyway.
			lList[i] = typicalPriceList[i] - maList[i];
		}
		
		// M
		for (int i = n - 1; i < count; i++) {
			// Deviations are measured from the current window's average maList[i], not from each
			// earlier point's own average.
			double mSum = 0;
			for (int j = n - 1; j >= 0; j--) {
				double v = typicalPriceList[i - j] - maList[i];
				mSum += Math.abs(v);
			}
			// Example with n = 3 and typical prices 10, 12, 14: average 12, absolute deviations 2,
			// 0, 2, so m = 4 / 3 * 0.015 = 0.02, and with L = 2 the CCI is 100.
			double m = mSum / n * 0.015f;
			mList[i] = m;
		}
		
		// CCI
		for (int i = 0; i < count; i++) {
			double cciVal;
			// Indices before the first full window get 0, as does a window of identical typical
			// prices, where m is 0 and the division would be undefined.
			if (i < n - 1) {
				cciVal = 0;
			} else if (mList[i] == 0) {
				cciVal = 0;
			} else {
				cciVal = lList[i] / mList[i];
			}
			// Each state keeps every intermediate value; the realtime path later reads earlier
			// states' typicalPrice from here.
			CciRenderState rs = new CciRenderState(this);
			rs.typicalPrice = typicalPriceList[i];
			rs.average = maList[i];
			rs.deviation = lList[i];
			rs.scaledMeanDeviation = mList[i];
			rs.cciValue = cciVal;
			
			cciList[i] = cciVal;
			cciPoints.add(rs);
		}
	}

	/**
	 * Whether to add a state is decided by comparing values with cciPoints rather than by
	 * isNewValue, so the last state is recomputed whenever no bar was added; cciPoints must
	 * already cover every earlier bar.
	 */
	@Override
	public void onProcessRealtimeData(boolean isNewValue) {
		int n = (int) settingInfos.get(0).value;
		int index = values.size() - 1;
		if (index > cciPoints.size() - 1) {
			cciPoints.add(new CciRenderState(this));
		}
		
		ValueInfo valItem = values.get(index);
		CciRenderState rs = cciPoints.get(index);
		
		// CCI
		// PI = (High + Low + Close) / 3
		double pi = (valItem.high + valItem.low + valItem.close) / 3.0;
		rs.typicalPrice = pi;
		// With fewer than n bars only the typical price is stored and the rest of the state is
		// left as it was.
		if (index < n - 1) {
			return;
		}
		
		// MA
		double movingSum = 0;
		// Recomputes the window average from the stored typical prices of the last n states,
		// including the one just updated.
		for (int i = n - 1; i >= 0; i--) {
			movingSum += cciPoints.get(index - i).typicalPrice;
		}
		double maValue = movingSum / n;
		rs.average = maValue;
		
		// L = PI - MA
		double l = pi - maValue;
		rs.deviation = l;
		
		// M = sum( ABS( PIi-MA ) / n ) * 0.015 
		double mSum = 0;
		for (int i = n - 1; i >= 0; i--) {
			double v = cciPoints.get(index - i).typicalPrice - maValue;
			mSum += Math.abs(v);
		}
		double m = mSum / n * 0.015f;
		rs.scaledMeanDeviation = m;
		
		// CCI = L / M，M为0时记为0
		double cciValue = m == 0 ? 0 : l / m;
		rs.cciValue = cciValue;
	}

	/**
	 * Starts the range from the thresholds scaled by 5/4, e.g. 100 and -100 give 125 and -125, so
	 * both threshold lines sit inside the chart with a margin, then widens it for any visible CCI
	 * beyond that; the superclass result is replaced. Because the upper threshold is kept positive
	 * and the lower one negative, the zero warm-up values always fall inside.
	 */
	@Override
	public void updateMaxMinValue(int leftIndex, int rightIndex) {
		super.updateMaxMinValue(leftIndex, rightIndex);

		// 先设置上下限
		maxValue = settingInfos.get(1).value * 5 / 4;
		minValue = settingInfos.get(2).value * 5 / 4;

		for (int i = startIndex; i <= endIndex; i++) {
			maxValue = Math.max(maxValue, cciPoints.get(i).cciValue);
			minValue = Math.min(minValue, cciPoints.get(i).cciValue);
		}
	}

	/**
	 * Stores each visible state's slot-centred x and its y on the state itself, then converts both
	 * thresholds to y once the range is known.
	 */
	@Override
	public void onCalcXY(RectF rect) {
		super.onCalcXY(rect);
		int length = endIndex - startIndex + 1;
		for (int i = 0; i < length; i++) {
			CciRenderState rs = cciPoints.get(i + startIndex);
			rs.x = chartRect.left + itemWidth
					* (i + 0.5f);
			rs.y = getYPositionByValue(rs.cciValue);
		}
		upperLineY = getYPositionByValue(settingInfos.get(1).value);
		lowerLineY = getYPositionByValue(settingInfos.get(2).value);
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float tagXMin, float tagYMin) {
		settingBox
				.begin(canvas, tagXMin, tagYMin)
				.addText(getTitle() + Indicator.decodeString("")
						+ (int) settingInfos.get(0).value).draw();
	}

	/**
	 * Resets drawPaint and turns on anti-aliasing, then draws the threshold lines before the bars
	 * and the CCI line so those end up on top.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawPaint.reset();
		drawPaint.setAntiAlias(true);

		// 1Line
		drawPaint.setColor(settingInfos.get(1).color);
		drawPaint.setStrokeWidth(settingInfos.get(1).width);
		canvas.drawLine(chartRect.left, upperLineY, chartRect.right,
				upperLineY, drawPaint);

		// 2Line
		drawPaint.setColor(settingInfos.get(2).color);
		drawPaint.setStrokeWidth(settingInfos.get(2).width);
		canvas.drawLine(chartRect.left, lowerLineY, chartRect.right,
				lowerLineY, drawPaint);

		// 超出1线、2线的部分
		for (int i = startIndex; i <= endIndex; i++) {
			if (i < settingInfos.get(0).value - 1) {
				continue;
			}
			CciRenderState rs = cciPoints.get(i);
			// Smaller y is higher on screen: a point above the upper line gets a vertical bar down
			// to that line, a point below the lower line a bar from that line down to it, each in
			// its threshold's color and width.
			if (rs.y < upperLineY) {
				drawPaint.setColor(settingInfos.get(1).color);
				drawPaint.setStrokeWidth(settingInfos.get(1).width);
				canvas.drawLine(rs.x,
						rs.y, rs.x, upperLineY, drawPaint);
			} else if (rs.y > lowerLineY) {
				drawPaint.setColor(settingInfos.get(2).color);
				drawPaint.setStrokeWidth(settingInfos.get(2).width);
				canvas.drawLine(rs.x,
						lowerLineY, rs.x, rs.y, drawPaint);
			}
		}
		
		// CCI Line
		drawPaint.setColor(settingInfos.get(0).color);
		drawPaint.setStrokeWidth(settingInfos.get(0).width);

		// Each segment joins a state to the next one, so the loop ends one before endIndex and
		// skips the warm-up states whose CCI is 0.
		for (int i = startIndex; i <= endIndex - 1; i++) {
			if (i < settingInfos.get(0).value - 1) {
				continue;
			}
			CciRenderState curr = cciPoints.get(i);
			CciRenderState next = cciPoints.get(i + 1);

			// 连接相邻点
			canvas.drawLine(curr.x,
					curr.y, next.x, next.y,
					drawPaint);
		}
	}

	/**
	 * @return the default setting info
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		// Entries are read by position elsewhere: 0 is the period, 1 the upper and 2 the lower
		// threshold, with 14, 100 and -100 in the same argument slot and black, red and blue as
		// their colors.
		List<SettingInfo> tmpList = new ArrayList<SettingInfo>();
		tmpList.add(new SettingInfo(Indicator.decodeString(""),
				SettingInfo.Type.VALUE_LINE, 14, Color.rgb(0, 0, 0), 2, false));
		tmpList.add(new SettingInfo(ChartTheme.xorDecode(""),
				SettingInfo.Type.VALUE_LINE, 100, Color.rgb(255, 0, 0), 2,
				false));
		tmpList.add(new SettingInfo(Indicator.decodeString(""),
				SettingInfo.Type.VALUE_LINE, -100, Color.rgb(0, 0, 255), 2,
				false));
		return tmpList;
	}

	@Override
	public String getTitle() {
		return ChartTheme.xorDecode("");
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	/**
	 * Replaces a non-positive period or upper threshold with 1 and a non-negative lower threshold
	 * with -1, e.g. a lower value of 20 becomes -1, so the upper threshold stays above zero and
	 * the lower one below it.
	 */
	@Override
	public void regulateSettingInfo(List<SettingInfo> settingInfos) {
		if (settingInfos.get(0).value <= 0) {
			settingInfos.get(0).value = 1;
		}
		if (settingInfos.get(1).value <= 0) {
			settingInfos.get(1).value = 1;
		}
		if (settingInfos.get(2).value >= 0) {
			settingInfos.get(2).value = -1;
		}
	}

}
