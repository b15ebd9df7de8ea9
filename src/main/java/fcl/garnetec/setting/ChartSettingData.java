/*
 * Plain settings holder for the theme, candle count, main-chart height ratio, per-key setting
 * lists and the indicator titles to show. It is passed to ChartSettingDelegate.saveSetting and
 * returned by loadSetting, and it also carries a static character-mask helper.
 */
package fcl.garnetec.setting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * chart的部分配置
 */
public class ChartSettingData {
    public ChartTheme theme;   //配色
    public int candleCount = -1;   //K线 多少根

    public float mainChartHeightRate = -1;  //主框的高度比例

    public HashMap<String, List<SettingInfo>> currentSettings;

    public String visiblePrimaryTitle;  //主图显示哪些指标
    public ArrayList<String> visibleOverlayTitles;  //叠图显示哪些指标
    public ArrayList<String> visibleAdditionalTitles;           //附图显示哪些指标

    /**
     * XORs each char with one of two masks that alternate from the last char: for length 3, chars
     * 0 and 2 use 'L' and char 1 uses 0x1D, and applying it twice returns the input.
     */
    public static String xorDecode(String source) {
        char[] tryXor = new char[source.length()];

        for (int i = 0; i < tryXor.length; i++) {
            char ch = source.charAt(i);
            //从末尾数起交替使用两个掩码
            if ((tryXor.length - 1 - i) % 2 == 0) {
                ch = (char) (ch ^ 'L');
            } else {
                ch = (char) (ch ^ '\u001d');
            }
            tryXor[i] = ch;
        }

        return new String(tryXor);
    }
}
