/*
 * Callback contract for persisting chart state: settings data, drawn tools, the default theme, and
 * chart type with interval, where one save call stores both values that two separate load methods
 * read.
 */
package fcl.garnetec.setting;

import fcl.garnetec.tool.ToolDrawInfo;

import java.util.List;

/**
 * 保存和读取chart的配置
 */
public interface ChartSettingDelegate {
    void saveSetting(ChartSettingData data);

    ChartSettingData loadSetting();

    ChartTheme loadDefaultTheme(); //K线颜色 默认配色

    void saveTool(List<ToolDrawInfo> toolDrawInfos);

    List<ToolDrawInfo> loadTool();

    void changeToolAppearance(ToolDrawInfo toolDrawInfo);

    int loadChartType();

    int loadChartInterval();

    void saveChartTypeAndInterval(int type, int interval);
}
