/*
 * Computes the Chaikin oscillator: an accumulation/distribution line built from where each bar
 * closes within its high-low range, weighted by the bar's trans value, then the difference between
 * a fast and a slow exponential average of that line. Setting entries 0 and 1 hold the fast and
 * slow periods, and entry 2 the oscillator's color and width. onProcessSnapshotData rebuilds
 * oscPoints, onProcessRealtimeData appends or recomputes only the last state from its predecessor,
 * and onCalcXY stores coordinates on the states that onDraw joins above a gray zero line.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Indicator;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.ItemListPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 佳庆振荡线
 */
public class ChaikinsOSCChart extends AdditionalChart {
	
	/**
	 * 默认佳庆指标图标题
	 */
	public static final String TITLE = Indicator.decodeString("");
	
	private static final int ZERO_VALUE = 0;
	
	private static final int ONE_VALUE = 1;
	
	private static final int TWO_VALUE = 2;
	
	/**
	 * Style and level of the zero line; BASE_LINE_VALUE also anchors the value range, and
	 * BASE_LINE_WIDTH also serves as the first setting's default.
	 */
	public static final int BASE_LINE_COLOR = Color.rgb(128, 128, 128);
	
	public static final int BASE_LINE_VALUE = 0;
	
	public static final int BASE_LINE_WIDTH = 3;
	
	/**
	 * 佳庆点图像序列
	 */
	private ArrayList<ChaikinsOscState> oscPoints = new ArrayList<ChaikinsOscState>();
	
	/**
	 * 0线Y坐标
	 */
	private float baseLineY;

	/**
	 * 构造函数
	 * 
	 * @param view
	 *            图表视图
	 */
	public ChaikinsOSCChart(ChartView view) {
		super(view);
	}

	@Override
	public String getTitle() {
		return ItemListPopup.xorDecode("");
	}

	@Override
	public void onProcessSnapshotData() {
		oscPoints.clear();

		// Chaikin指标序列计算
		int count = values.size();
		float n = settingInfos.get(0).value;
		float m = settingInfos.get(1).value;
		// The averaging weights come from the periods: n = 3 gives alpha 2 / 4 = 0.5 and m = 10
		// gives beta 2 / 11, about 0.18, so the fast line follows the ADL more closely.
		double alpha = 2.0 / (n + 1);
		double beta = 2.0 / (m + 1);
		double last_J = 0;
		for (int i = 0; i < count; i++) {
			ValueInfo valItem = values.get(i);
			ChaikinsOscState rs = new ChaikinsOscState();
			double high_low = valItem.high - valItem.low;
			// A bar with equal high and low carries the previous ADL forward, so the zero range is
			// never divided by.
			if (valItem.high == valItem.low) {
				rs.adl = last_J;
			} else {
				// The multiplier (2 * close - low - high) / (high - low) runs from -1 at the low
				// to 1 at the high; with high 12, low 8 and close 11 it is 2 / 4 = 0.5, adding
				// half of trans to the running total.
				double a = (valItem.close * 2.0 - valItem.low - valItem.high);
				double b = high_low;
				double c = a / b;
				rs.adl = last_J + c * valItem.trans;
			}
			
			// 快线EMA
			if (i == 0) {
				rs.fastEma = rs.adl;
			} else {
				double last_M = oscPoints.get(i - 1).fastEma;
				rs.fastEma = alpha * rs.adl + (1 - alpha) * last_M;
			}
			
			// 慢线EMA
			if (i == 0) {
				rs.slowEma = rs.adl;
			} else {
				double last_M = oscPoints.get(i - 1).slowEma;
				rs.slowEma = beta * rs.adl + (1 - beta) * last_M;
			}
			
			rs.oscillator = rs.fastEma - rs.slowEma;
			// last_J carries the running ADL into the next bar.
			last_J = rs.adl;
			oscPoints.add(rs);
		}
	}

	/**
	 * Appends a blank state for a new bar, otherwise overwrites the last one; each call reads only
	 * the previous state, so repeated updates of one bar do not compound. values must hold at
	 * least as many bars as oscPoints.
	 */
	@Override
	public void onProcessRealtimeData(boolean isNewValue) {
		if (isNewValue) {
			oscPoints.add(new ChaikinsOscState());
		}
		
		int index = oscPoints.size() - 1;
		ValueInfo valItem = values.get(index);
		ChaikinsOscState rs = oscPoints.get(index);
		
		double last_J = 0;
		// The first bar starts its ADL from 0, matching the snapshot path.
		if (index != 0) {
			last_J = oscPoints.get(index - 1).adl;
		}
		
		float n = settingInfos.get(0).value;
		float m = settingInfos.get(1).value;
		double alpha = 2.0 / (n + 1);
		double beta = 2.0 / (m + 1);
		
		// MFV
		double high_low = valItem.high - valItem.low;
		if (valItem.high == valItem.low) {
			rs.adl = last_J;
		} else {
			double a = (valItem.close * 2.0 - valItem.low - valItem.high);
			double b = high_low;
			double c = a / b;
			rs.adl = last_J + c * valItem.trans;
		}
		
		// 快线EMA
		if (index == 0) {
			rs.fastEma = rs.adl;
		} else {
			double last_M = oscPoints.get(index - 1).fastEma;
			rs.fastEma = alpha * rs.adl + (1 - alpha) * last_M;
		}
		
		// 慢线EMA
		if (index == 0) {
			rs.slowEma = rs.adl;
		} else {
			double last_M = oscPoints.get(index - 1).slowEma;
			rs.slowEma = beta * rs.adl + (1 - beta) * last_M;
		}
		
		rs.oscillator = rs.fastEma - rs.slowEma;
	}

	/**
	 * Makes the fast period positive and the slow period larger than it, e.g. fast 5 with slow 4
	 * makes slow 6.
	 */
	@Override
	public void regulateSettingInfo(List<SettingInfo> settingInfos) {
		if (settingInfos.get(0).value <= 0) {
			settingInfos.get(0).value = 1;
		}
		if (settingInfos.get(1).value <= settingInfos.get(0).value) {
			settingInfos.get(1).value = settingInfos.get(0).value + 1;
		}
	}

	/**
	 * Starting both limits at 0 keeps the zero line inside the range; indices below slow period -
	 * 1 are left out, and the superclass result is replaced.
	 */
	@Override
	public void updateMaxMinValue(int leftIndex, int rightIndex) {
		super.updateMaxMinValue(leftIndex, rightIndex);
		
		// 先设置上下限
		maxValue = BASE_LINE_VALUE;
		minValue = BASE_LINE_VALUE;
		
		for (int i = startIndex; i <= endIndex; i++) {
			if (i < settingInfos.get(1).value - 1) {  
				continue;
			}
			maxValue = Math.max(maxValue, oscPoints.get(i).oscillator);
			minValue = Math.min(minValue, oscPoints.get(i).oscillator);
		}
	}

	/**
	 * Same slot-centred x as the other charts, plus the y of the zero line once the range is set.
	 */
	@Override
	public void onCalcXY(RectF rect) {
		super.onCalcXY(rect);
		
		int length = endIndex - startIndex + 1;
		for (int i = 0; i < length; i++) {
			ChaikinsOscState rs = oscPoints.get(i + startIndex);
			rs.x = chartRect.left + itemWidth
					* (i + 0.5f);
			rs.y = getYPositionByValue(rs.oscillator);
		}
		baseLineY = getYPositionByValue(BASE_LINE_VALUE);
	}

	/**
	 * Text is built from two decoded labels and the fast and slow periods, each truncated to int.
	 */
	@Override
	public void onDrawSettingBox(Canvas canvas, float tagXMin, float tagYMin) {
		settingBox
				.begin(canvas, tagXMin, tagYMin).addText(
						ItemListPopup.xorDecode("")
								+ (int) settingInfos.get(0).value
								+ Indicator.decodeString("") + (int) settingInfos.get(1).value).draw();
	}

	/**
	 * Draws the zero line first, then joins each visible state to the next, skipping those below
	 * slow period - 1 just as updateMaxMinValue does.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		drawPaint.setStyle(Paint.Style.STROKE);

		// Base Line
		drawPaint.setColor(BASE_LINE_COLOR);
		drawPaint.setStrokeWidth(BASE_LINE_WIDTH);
		canvas.drawLine(chartRect.left,
				baseLineY, chartRect.right, baseLineY, drawPaint);

		// 振荡线
		drawPaint.setColor(settingInfos.get(2).color);
		drawPaint.setStrokeWidth(settingInfos.get(2).width);

		for (int i = startIndex; i < endIndex; i++) {
			if (i < settingInfos.get(1).value - 1) {
				continue;
			}
			ChaikinsOscState curr = oscPoints.get(i);
			ChaikinsOscState next = oscPoints.get(i + 1);

			// 连接相邻点
			canvas.drawLine(curr.x,
					curr.y, next.x, next.y, drawPaint);
		}
	}

	/**
	 * @return the default setting info
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		// Entries 0 and 1 are VALUE settings read as the fast and slow periods, with
		// BASE_LINE_WIDTH (3) and 10 in the slot the other charts use for their period; entry 2 is
		// a LINE setting whose color and width draw the oscillator.
		List<SettingInfo> tmpList = new ArrayList<SettingInfo>();
		tmpList.add(new SettingInfo(ItemListPopup.xorDecode(""),
				SettingInfo.Type.VALUE, BASE_LINE_WIDTH, BASE_LINE_VALUE,
				BASE_LINE_VALUE, false));
		tmpList.add(new SettingInfo(Indicator.decodeString(""),
				SettingInfo.Type.VALUE, 10, BASE_LINE_VALUE,
				BASE_LINE_VALUE, false));
		tmpList.add(new SettingInfo(ItemListPopup.xorDecode(""),
				SettingInfo.Type.LINE, 0, Color.rgb(231, 25, 9), 2, false));

		return tmpList;
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

}
