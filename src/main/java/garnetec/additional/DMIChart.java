/*
 * Computes the Directional Movement Index for a price series and draws its +DI and −DI lines as a
 * sub-chart. A full recompute in onProcessSnapshotData first builds ATR values through ATRChart
 * and then the DMI list from them. onProcessRealtimeData updates the same two lists for the newest
 * bar, in the same order, because every DI value divides by the ATR at its own index. The first
 * setting holds the period, and the second and third style the +DI and −DI lines. onCalcXY must
 * fill the points array before onDraw strokes it.
 */
package garnetec.additional;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.garnetec.ChartView;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.setting.SettingInfo;

import java.util.ArrayList;
import java.util.List;

public class DMIChart extends AdditionalChart {
	public static final String TITLE = MultiPeriodAverage.decodeString("");
	/**
	 * DMI 點資訊
	 */
	public static class DMIInfo {
		/**
		 * Raw +DM and −DM of this bar against the previous bar; both stay 0 for index 0.
		 */
		public double pdm;
		public double mdm;
		/**
		 * Smoothed +DM and −DM; they stay 0 until the index reaches the period.
		 */
		public double pdmsmma;
		public double mdmsmma;
		/**
		 * +DI and −DI as percentages of the ATR at the same index.
		 */
		public double pdi;
		public double mdi;
	}

	/**
	 * DMI畫面資訊
	 */
	public static class DMIPoint {
		/**
		 * Screen coordinates of one visible bar: x at the bar's centre and the y of each DI line.
		 */
		public float x;
		public float pdiY;
		public float mdiY;
	}

	/**
	 * Both lists hold one entry per bar and are indexed by the same position as valueInfos.
	 */
	private ArrayList<ATRChart.ATRInfo> atrInfos;
	private ArrayList<DMIInfo> dmiInfos;
	
	/**
	 * Indexes into settingInfos: 0 is the period, 1 styles the +DI line and 2 styles the −DI line.
	 */
	private static final int VALUE_ZERO = 0;
	private static final int VALUE_ONE = 1;
	private static final int VALUE_TWO = 2;
	/**
	 * 畫面上的點, 這邊把要畫的點存起來以供畫面使用
	 */
	private DMIPoint[] points = new DMIPoint[200];

	public DMIChart(ChartView parent) {
		super(parent);
		for(int i=0;i<points.length;i++) {
			points[i] = new DMIPoint();
		}
	}

	@Override
	public String getTitle() {
		return ValueInfo.xorDecode("");
	}

	@Override
	public List<SettingInfo> getDefaultSettingInfo() {
		return getDefaultSettingInfoStatic();
	}

	/**
	 * 
	 * @return 預設設定資料
	 */
	public static List<SettingInfo> getDefaultSettingInfoStatic() {
		List<SettingInfo> list = new ArrayList<SettingInfo>();
		SettingInfo setting1 = new SettingInfo(ValueInfo.xorDecode(""), SettingInfo.Type.VALUE, 14f, 0, 0.0f, false);
		list.add(setting1);
		SettingInfo setting2 = new SettingInfo(MultiPeriodAverage.decodeString(""), SettingInfo.Type.LINE, 0.0f, Color.GRAY, 2f, false);
		list.add(setting2);
		SettingInfo setting3 = new SettingInfo(ValueInfo.xorDecode(""), SettingInfo.Type.LINE, 0.0f, 0xffff00ff, 2f, false);
		list.add(setting3);
		return list;
	}

	@Override
	public void regulateSettingInfo(List<SettingInfo> infos) {
		// Keeps the period at least 1, so the averaging loops and the divisions by period have a
		// positive divisor.
		if (infos.get(VALUE_ZERO).value <= 0.0f) {
			infos.get(VALUE_ZERO).value = 1.0f;
		}
	}

	@Override
	public void onProcessSnapshotData() { /* 快照 計算 */
		// ATR must be built first because snapshotDMI reads atrInfos at every index from the
		// period onward.
		atrInfos = ATRChart.snapshotATR(valueInfos, (int) settingInfos.get(VALUE_ZERO).value);
		dmiInfos = snapshotDMI(valueInfos, atrInfos, (int) settingInfos.get(VALUE_ZERO).value);
	}
	
	/**
	 * 計算DMI
	 */
	public static ArrayList<DMIInfo> snapshotDMI(List<ValueInfo> source,
			List<ATRChart.ATRInfo> atrInfos, int period) {
		ArrayList<DMIInfo> infos = new ArrayList<DMIInfo>();
		for(int i=0;i<source.size();i++) {
			DMIInfo info = new DMIInfo();
			// UpMove = Current High – Prior High; DownMove = Prior Low – Current Low
		    // If (UpMove > DownMove and UpMove > 0), then +DM = UpMove, else, +DM = 0
			// If (DownMove > UpMove and DownMove > 0), then –DM = DownMove, else, –DM = 0
			if (i>0) {
				// Example: highs 10 then 12 and lows 8 then 7 give upMove 2 and downMove 1, so +DM
				// is 2 and −DM is 0; equal moves give 0 for both.
				double upMove = (double) (source.get(i).high - source.get(i - 1).high);
				double downMove = (double) (source.get(i - 1).low - source.get(i).low);
				if (upMove > downMove && upMove > 0) {
					info.pdm = upMove;
				} else {
					info.pdm = 0;
				}
				if (downMove > upMove && downMove > 0) {
					info.mdm = downMove;
				} else {
					info.mdm = 0;
				}
			}
			// The first smoothed value is the period average of +DM/–DM; later values use (prior x (period - 1) + current) / period
			if (i==period) {
				// With period 3 at i = 3 this sums the +DM of bars 3, 2 and 1, so bar 0, whose DM
				// is always 0, never enters the first average.
				double sum = info.pdm;
				for(int k=1;k<period;k++) {
					sum += infos.get(i-k).pdm;
				}
				info.pdmsmma = sum / period;
				sum = info.mdm;
				for(int k=1;k<period;k++) {
					sum += infos.get(i-k).mdm;
				}
				info.mdmsmma = sum / period;
				// A smoothed +DM of 1.5 against an ATR of 3.0 gives a +DI of 50.
				info.pdi = info.pdmsmma / atrInfos.get(i).atr * 100.0;
				info.mdi = info.mdmsmma / atrInfos.get(i).atr * 100.0;
			}
			else if (i>period){
				// Example with period 14: a prior smoothed value of 2.0 and a current +DM of 3.0
				// give (2.0 × 13 + 3.0) / 14 ≈ 2.071.
				info.pdmsmma = (infos.get(i-1).pdmsmma * (period-1) + info.pdm)/ period;
				info.mdmsmma = (infos.get(i-1).mdmsmma * (period-1) + info.mdm)/ period;
				info.pdi = info.pdmsmma / atrInfos.get(i).atr * 100.0;
				info.mdi = info.mdmsmma / atrInfos.get(i).atr * 100.0;
			}
			// Bars before the period index are still appended with DI 0, keeping the list aligned
			// with source.
			infos.add(info);
		}
		return infos;
	}

	@Override
	public void onProcessRealtimeData(boolean update) { /* 即時 計算 */
		// ATR for the newest bar is updated first because realtimeDMI divides by it.
		ATRChart.realtimeATR(valueInfos, atrInfos, (int) settingInfos.get(VALUE_ZERO).value, update);
		realtimeDMI(valueInfos, atrInfos, dmiInfos, (int) settingInfos.get(VALUE_ZERO).value, update);
	}

	/**
	 * 計算最新DMI
	 */
	public static void realtimeDMI(List<ValueInfo> source,
			List<ATRChart.ATRInfo> atrInfos, ArrayList<DMIInfo> dmiInfos,
			int period, boolean isShift) {
		// A shift means a new bar was appended to source, so one blank entry keeps dmiInfos the
		// same length; without it, get(latest) below would run past the end. Otherwise the newest
		// entry is recomputed in place.
		if (isShift) {
			dmiInfos.add(new DMIInfo());
		}
		int latest = source.size() - 1;
		// With fewer than two bars there is no prior bar to take a move from.
		if (latest < 1)
			return;

		DMIInfo info = dmiInfos.get(latest);
		// UpMove = Current High – Prior High; DownMove = Prior Low – Current Low
	    // If (UpMove > DownMove and UpMove > 0), then +DM = UpMove, else, +DM = 0
		// If (DownMove > UpMove and DownMove > 0), then –DM = DownMove, else, –DM = 0
		if (latest>0) {
			double upMove = (double) (source.get(latest).high - source.get(latest - 1).high);
			double downMove = (double) (source.get(latest - 1).low - source.get(latest).low);
			if (upMove > downMove && upMove > 0) {
				info.pdm = upMove;
			} else {
				info.pdm = 0;
			}
			if (downMove > upMove && downMove > 0) {
				info.mdm = downMove;
			} else {
				info.mdm = 0;
			}
		}
		// The first smoothed value is the period average of +DM/–DM; later values use (prior x (period - 1) + current) / period
		if (latest==period) {
			// Repeats the snapshot smoothing for the newest index only, relying on the earlier
			// entries already holding their smoothed values.
			double sum = info.pdm;
			for(int k=1;k<period;k++) {
				sum += dmiInfos.get(latest-k).pdm;
			}
			info.pdmsmma = sum / period;
			sum = info.mdm;
			for(int k=1;k<period;k++) {
				sum += dmiInfos.get(latest-k).mdm;
			}
			info.mdmsmma = sum / period;
			info.pdi = info.pdmsmma / atrInfos.get(latest).atr * 100.0;
			info.mdi = info.mdmsmma / atrInfos.get(latest).atr * 100.0;
		}
		else if (latest>period){
			info.pdmsmma = (dmiInfos.get(latest-1).pdmsmma * (period-1) + info.pdm)/ period;
			info.mdmsmma = (dmiInfos.get(latest-1).mdmsmma * (period-1) + info.mdm)/ period;
			info.pdi = info.pdmsmma / atrInfos.get(latest).atr * 100.0;
			info.mdi = info.mdmsmma / atrInfos.get(latest).atr * 100.0;
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each pass strokes the segment from bar i to bar i+1, so the loop stops one short of
		// endIndex. Bars before the period index are skipped because their DI values are still 0.
		for (int i = startIndex; i < endIndex; i++) {
			if (i < settingInfos.get(VALUE_ZERO).value)
				continue;
			paint.setColor(settingInfos.get(VALUE_ONE).color);
			paint.setStrokeWidth(settingInfos.get(VALUE_ONE).width);
			canvas.drawLine((float) points[i - startIndex].x,
					(float) points[i - startIndex].pdiY,
					(float) points[i - startIndex + 1].x,
					(float) points[i - startIndex + 1].pdiY, paint);			
			
			paint.setColor(settingInfos.get(VALUE_TWO).color);
			paint.setStrokeWidth(settingInfos.get(VALUE_TWO).width);
			canvas.drawLine((float) points[i - startIndex].x,
					(float) points[i - startIndex].mdiY,
					(float) points[i - startIndex + 1].x,
					(float) points[i - startIndex + 1].mdiY, paint);	
		}
	}

	@Override
	public void updateMaxMinValue(int start, int end) {
		super.updateMaxMinValue(start, end);
		/* 再這邊更新最大值最小值 */
		for (int i = startIndex; i <= endIndex; i++) {
			if (i < settingInfos.get(VALUE_ZERO).value)
				continue;
			maxValue = Math.max(maxValue, dmiInfos.get(i).pdi);
			minValue = Math.min(minValue, dmiInfos.get(i).pdi);
			maxValue = Math.max(maxValue, dmiInfos.get(i).mdi);
			minValue = Math.min(minValue, dmiInfos.get(i).mdi);
		}
	}

	@Override
	public void onDrawSettingBox(Canvas canvas, float x, float y) {
		// The second label carries the period as an integer, e.g. a period of 14.0 is shown as 14.
		settingBox.begin(canvas, x, y)
				.color(settingInfos.get(VALUE_ONE).color).text(ValueInfo.xorDecode(""))
				.color(settingInfos.get(VALUE_TWO).color)
				.text(MultiPeriodAverage.decodeString("") + (int) settingInfos.get(VALUE_ZERO).value)
		        .end();
	}

	@Override
	public void onCalcXY(RectF contentRect) {
		super.onCalcXY(contentRect);
		/* 更新點座標 */
		for (int i=startIndex;i<=endIndex;i++) {
			DMIInfo info = dmiInfos.get(i);
			// Centres x in its slot: with itemWidth 10 the third visible bar (offset 2) lands at
			// left + 25. The loop includes endIndex, so dmiInfos must hold that index.
			points[i - startIndex].x = chartRect.left
					+ itemWidth
					* ((float) (i - startIndex + 0.5F));
			points[i - startIndex].pdiY = getYPositionByValue(info.pdi);
			points[i - startIndex].mdiY = getYPositionByValue(info.mdi);
		}
	}
}
