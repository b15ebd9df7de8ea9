/*
 * Base for the indicator sub-charts: it draws a grid of four equal horizontal bands with value
 * labels on the right edge before the subclass drawing runs, and formats those labels either as
 * whole numbers or with fractionDigits decimals. When flatRangeCentered is set and maxValue equals
 * minValue, the mapping between values and positions is pinned to the vertical middle of
 * chartRect.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Paint;

import fcl.garnetec.ChartColors;
import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.ChartTheme;

/**
 * 附图类的基类
 */
public abstract class AdditionalChart extends SubChart {

	/**
	 * 绘制直线的画笔
	 */
	protected Paint linePaint;
	
	/**
	 * 值域上下限相等时将值显示在中央
	 */
	protected boolean flatRangeCentered = false;
	
	/**
	 * 显示值刻度
	 */
	protected boolean showValueLabels = true;
	
	/**
	 * 显示数字为整数
	 */
	protected boolean roundValues = false;
	
	/**
	 * 显示数字的小数点位数
	 */
	protected int fractionDigits = 2;

	public AdditionalChart(ChartView view) {
		super(view);

		// 初始化画笔
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// linePaint is used here only for the grid and border lines drawn in onDraw.
		linePaint.setColor(ChartColors.gridLineColor);
	}
	
	public final int getNumberFractionDigit() {
		return fractionDigits;
	}

	/**
	 * When flatRangeCentered is set and maxValue equals minValue, every value maps to the vertical
	 * middle, e.g. top 100 and bottom 300 give 200; otherwise the superclass mapping applies.
	 */
	@Override
	public final float getYPositionByValue(double value) {
		if (flatRangeCentered && maxValue == minValue) {
			return chartRect.top + (chartRect.bottom - chartRect.top) / 2;
		} else {
			return super.getYPositionByValue(value);
		}
	}

	/**
	 * Draws the top border and three inner lines at each quarter of the height (top 0 and bottom
	 * 200 give y 50, 100 and 150), each labelled 5 pixels right of the chart, then the bottom and
	 * right borders, and only then calls the superclass so later drawing lands on top.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		// 刻度文字样式
		textPainter
				.setFont(ChartTheme.xorDecode(""));
		textPainter.color = -12303292;
		textPainter.alignment = 0;
		textPainter.textSize = 19;
		canvas.drawLine(chartRect.left, chartRect.top, chartRect.right, chartRect.top,
				linePaint);
		for (int i = 1; i < 4; i++) {
			float ty = chartRect.top
					+ (chartRect.bottom - chartRect.top) / 4.0f * i;

			// 主区域
			canvas.drawLine(chartRect.left, ty, chartRect.right, ty,
					linePaint);

			// 右侧刻度值
			if (showValueLabels) {
				textPainter.drawText(canvas,
						chartRect.right + 5, ty, getValueStringByYPosition(ty));
			}
		}

		// 底边
		canvas.drawLine(chartRect.left, chartRect.bottom, chartRect.right, chartRect.bottom,
				linePaint);

		// 绘制右侧边
		canvas.drawLine(chartRect.right, chartRect.top, chartRect.right,
				chartRect.bottom, linePaint);

		super.onDraw(canvas);
	}

	/**
	 * In the centered flat case every position reads back as maxValue, so all labels show the same
	 * number.
	 */
	@Override
	public final double getValueByYPosition(float y) {
		if (flatRangeCentered && maxValue == minValue) {
			return maxValue;
		} else {
			return super.getValueByYPosition(y);
		}
	}

	/**
	 * 获取给定Y坐标点的值并转换为字符串
	 * 
	 * @param ty
	 *            Y坐标
	 * @return 点上的值对应的字符串表示
	 */
	public final String getValueStringByYPosition(float ty) {
		// Hidden labels produce no text.
		if (!showValueLabels) {
			return "";
		}
		
		// roundValues rounds to the nearest whole number before formatting, e.g. 12.5 becomes 13;
		// otherwise fractionDigits sets the number of decimals.
		if (roundValues) {
			return ChartColors.formatInteger(Math.round(getValueByYPosition(ty)));
		} else {
			return ChartColors.formatDecimal(getValueByYPosition(ty),
				fractionDigits);
		}
	}
	
	/**
	 * 设置保留的小数点位数
	 * @param digits 小数点位数
	 */
	public final void setNumberFractionDigit(int digits) {
		// Takes effect on the next draw and has no effect on labels while roundValues is set.
		this.fractionDigits = digits;
	}
}
