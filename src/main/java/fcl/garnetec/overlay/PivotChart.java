package fcl.futurewizchart.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import fcl.futurewizchart.ChartView;
import fcl.futurewizchart.ValueInfo;
import fcl.futurewizchart.setting.ChartSettingData;
import fcl.futurewizchart.setting.SettingInfo;
import fcl.futurewizchart.util.TextDecoder;

import java.util.ArrayList;
import java.util.List;

public class PivotChart extends OverlayChart {
    public final static String TITLE  = TextDecoder.decode("");
    private final static int RESIST2_INDEX = 0;
    private final static int RESIST1_INDEX = 1;
    private final static int PIVOT_INDEX = 2;
    private final static int SUPPORT1_INDEX = 3;
    private final static int SUPPORT2_INDEX = 4;

    private ArrayList<DataInfo> dataList = new ArrayList<>();

    @Override
    public String getTitle() {
        return ChartSettingData.decodeString("");
    }

    public PivotChart(ChartView chartView) {
        super(chartView);
    }

    @Override
    public void onCalcXY(RectF area) {
        super.onCalcXY(area);
        for (int i = startIndex; i <= endIndex; i++) {
            DataInfo dataInfo = dataList.get(i);
            dataInfo.x = candleWidth * ((i - startIndex) + 0.5f);
            dataInfo.pivotY = getYPositionByValue(dataInfo.pivot);
            dataInfo.resist2Y = getYPositionByValue(dataInfo.resist2);
            dataInfo.resist1Y = getYPositionByValue(dataInfo.resist1);
            dataInfo.support1Y = getYPositionByValue(dataInfo.support1);
            dataInfo.support2Y = getYPositionByValue(dataInfo.support2);
        }
    }

    @Override
    public void onProcessRealtimeData(boolean isNewData) {
        if (isNewData) {
            dataList.add(new DataInfo());
        }

        int index = dataList.size() - 1;
        if (index == 0) {
            return;
        }

        // Pivot levels of a bar are derived from the previous bar
        ValueInfo lastValue = valueList.get(index - 1);
        DataInfo dataInfo = dataList.get(index);
        dataInfo.pivot = (lastValue.high + lastValue.low + lastValue.close) / 3.0;
        dataInfo.resist2 = dataInfo.pivot + lastValue.high - lastValue.low;
        dataInfo.resist1 = dataInfo.pivot * 2.0 - lastValue.low;
        dataInfo.support1 = dataInfo.pivot * 2.0 - lastValue.high;
        dataInfo.support2 = dataInfo.pivot - lastValue.high + lastValue.low;
    }

    @Override
    public void onProcessSnapshotData() {
        dataList.clear();
        for (int i = 0; i < valueList.size(); i++) {
            DataInfo dataInfo = new DataInfo();
            if (i != 0) {
                ValueInfo lastValue = valueList.get(i - 1);
                dataInfo.pivot = (lastValue.high + lastValue.low + lastValue.close) / 3.0;
                dataInfo.resist2 = dataInfo.pivot + lastValue.high - lastValue.low;
                dataInfo.resist1 = dataInfo.pivot * 2.0 - lastValue.low;
                dataInfo.support1 = dataInfo.pivot * 2.0 - lastValue.high;
                dataInfo.support2 = dataInfo.pivot - lastValue.high + lastValue.low;
            }
            dataList.add(dataInfo);
        }
    }

    @Override
    public void onDrawSettingBox(Canvas canvas, float x, float y) {
        settingBox.begin(canvas, x, y)
                .addColor(settingList.get(RESIST2_INDEX).color).addText(ChartSettingData.decodeString(""))
                .addColor(settingList.get(RESIST1_INDEX).color).addText(TextDecoder.decode(""))
                .addColor(settingList.get(PIVOT_INDEX).color).addText(ChartSettingData.decodeString(""))
                .addColor(settingList.get(SUPPORT1_INDEX).color).addText(TextDecoder.decode(""))
                .addColor(settingList.get(SUPPORT2_INDEX).color).addText(ChartSettingData.decodeString(""))
                .end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = startIndex; i < endIndex; i++) {
            if (i == 0) {
                continue;
            }

            DataInfo currentInfo = dataList.get(i);
            DataInfo nextInfo = dataList.get(i + 1);

            paint.setColor(settingList.get(RESIST2_INDEX).color);
            paint.setStrokeWidth(settingList.get(RESIST2_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.resist2Y, nextInfo.x, nextInfo.resist2Y, paint);

            paint.setColor(settingList.get(RESIST1_INDEX).color);
            paint.setStrokeWidth(settingList.get(RESIST1_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.resist1Y, nextInfo.x, nextInfo.resist1Y, paint);

            paint.setColor(settingList.get(PIVOT_INDEX).color);
            paint.setStrokeWidth(settingList.get(PIVOT_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.pivotY, nextInfo.x, nextInfo.pivotY, paint);

            paint.setColor(settingList.get(SUPPORT1_INDEX).color);
            paint.setStrokeWidth(settingList.get(SUPPORT1_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.support1Y, nextInfo.x, nextInfo.support1Y, paint);

            paint.setColor(settingList.get(SUPPORT2_INDEX).color);
            paint.setStrokeWidth(settingList.get(SUPPORT2_INDEX).width);
            canvas.drawLine(currentInfo.x, currentInfo.support2Y, nextInfo.x, nextInfo.support2Y, paint);
        }
    }

    public static List<SettingInfo> getDefaultSettingInfoStatic() {
        List<SettingInfo> list = new ArrayList<>();
        list.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(244, 169, 225), 3, false));
        list.add(new SettingInfo(ChartSettingData.decodeString(""), SettingInfo.Type.LINE, 0f, Color.rgb(166, 162, 247), 3, false));
        list.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(157, 222, 243), 3, false));
        list.add(new SettingInfo(ChartSettingData.decodeString(""), SettingInfo.Type.LINE, 0f, Color.rgb(162, 236, 176), 3, false));
        list.add(new SettingInfo(TextDecoder.decode(""), SettingInfo.Type.LINE, 0f, Color.rgb(255, 187, 160), 3, false));
        return list;
    }

    @Override
    public void regulateSettingInfo(List<SettingInfo> settings) {

    }

    @Override
    public List<SettingInfo> getDefaultSettingInfo() {
        return getDefaultSettingInfoStatic();
    }

    @Override
    public void updateMaxMinValue(int sIndex, int eIndex) {
        super.updateMaxMinValue(sIndex, eIndex);
        for (int i = startIndex; i <= endIndex; i++) {
            if (i == 0) {
                continue;
            }

            rangeMax = Math.max(rangeMax, dataList.get(i).pivot);
            rangeMin = Math.min(rangeMin, dataList.get(i).pivot);
            rangeMax = Math.max(rangeMax, dataList.get(i).resist2);
            rangeMin = Math.min(rangeMin, dataList.get(i).resist2);
            rangeMax = Math.max(rangeMax, dataList.get(i).resist1);
            rangeMin = Math.min(rangeMin, dataList.get(i).resist1);
            rangeMax = Math.max(rangeMax, dataList.get(i).support1);
            rangeMin = Math.min(rangeMin, dataList.get(i).support1);
            rangeMax = Math.max(rangeMax, dataList.get(i).support2);
            rangeMin = Math.min(rangeMin, dataList.get(i).support2);
        }
    }

    public static class DataInfo {
        public double pivot;
        public double resist2;
        public double resist1;
        public double support1;
        public double support2;

        public float x;
        public float pivotY;
        public float resist2Y;
        public float resist1Y;
        public float support1Y;
        public float support2Y;
    }
}
