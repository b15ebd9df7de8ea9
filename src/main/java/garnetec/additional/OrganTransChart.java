/*
 * Builds one bar per snapshot from its stockOrganTrans value, drawn from a zero baseline and
 * coloured by sign. onProcessSnapshotData rebuilds the bar list, which stays empty unless the
 * chart type is 1. updateMaxMinValue sets a range that always includes zero, onCalcXY turns each
 * visible value into a rectangle and colour, and onDraw fills those rectangles, so a frame needs
 * the calls in that order.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.SubChart;
import fcl.garnetec.setting.SubChartBundle;

import java.util.ArrayList;

public class OrganTransChart extends AdditionalChart {
	public static final String TITLE = SubChartBundle.decodeString("");
	private ArrayList<OrganTransPoint> bars = new ArrayList<OrganTransPoint>();

	public OrganTransChart(ChartView chartView) {
		super(chartView);

		flatRangeCentered = true;
		roundValues = true;
	}

	// recompute positions according to screenRect and current params
	@Override
	public void onCalcXY(RectF screenRect) {
		super.onCalcXY(screenRect);
		// Number of visible bars; e.g. startIndex 10 and endIndex 14 give 5 bars in slots 0..4
		// counted from plotRect.left.
		int count = endIndex - startIndex + 1;
		for (int i = 0; i < count; ++i) {
			OrganTransPoint point = bars.get(i + startIndex);
			point.left = plotRect.left + itemWidth * i;
			point.right = plotRect.left + itemWidth * (i + 1);
			// Every bar except the last loses one pixel on the right, which leaves a gap between
			// neighbours while the final bar still reaches the plot edge.
			if (i < count - 1) {
				point.right -= 1;
			}

			// Because both limits start at zero, equal limits mean every visible value is zero, so
			// a one-pixel grey bar is centred vertically instead of dividing an empty range.
			if (maxValue == minValue) {
				point.top = plotRect.top + (plotRect.bottom - plotRect.top) / 2 - 0.5f;
				point.bottom = plotRect.top + (plotRect.bottom - plotRect.top) / 2 + 0.5f;
				point.color = Color.DKGRAY;
			} else if (point.value > 0) {
				point.top = this.getYPositionByValue(point.value);
				point.bottom = this.getYPositionByValue(0);
				point.color = chartView.getChartTheme().upColor;
			} else if (point.value == 0) {
				point.top = this.getYPositionByValue(0) - 0.5f;
				point.bottom = this.getYPositionByValue(0) + 0.5f;
				point.color = Color.DKGRAY;
			} else {
				point.top = this.getYPositionByValue(0);
				point.bottom = this.getYPositionByValue(point.value);
				point.color = chartView.getChartTheme().downColor;
			}
		}
	}

	@Override
	public void updateMaxMinValue(int startIndex, int endIndex) {
		super.updateMaxMinValue(startIndex, endIndex);

		// Starting both limits at zero keeps the baseline in range: visible values 3 and 5 give
		// the range 0..5, not 3..5.
		maxValue = 0;
		minValue = 0;

		for (int i = this.startIndex; i <= this.endIndex; ++i) {
			maxValue = Math.max(maxValue, bars.get(i).value);
			minValue = Math.min(minValue, bars.get(i).value);
		}
	}

	@Override
	public void onProcessSnapshotData() {
		bars.clear();
		if (!isAvailable()) {
			return;
		}

		for (int i = 0; i < snapshots.size(); ++i) {
			OrganTransPoint newPoint = new OrganTransPoint(this);
			newPoint.value = this.snapshots.get(i).stockOrganTrans;
			bars.add(newPoint);
		}
	}

	@Override
	public void onProcessRealtimeData(boolean addNew) {
		// Realtime updates rebuild every bar from all snapshots rather than appending one.
		onProcessSnapshotData();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint.reset();
		for (int i = this.startIndex; i <= this.endIndex; ++i) {
			OrganTransPoint point = bars.get(i);
			paint.setColor(point.color);
			canvas.drawRect(point.left, point.top, point.right, point.bottom, paint);
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float left, float top) {
		settingBox.begin(canvas, left, top).addText(this.getTitle()).end();
	}

	@Override
	public boolean isAvailable() {
		return chartView.getChartType() == 1;
	}

	@Override
	public String getTitle() {
		return SubChart.decode("");
	}
}
