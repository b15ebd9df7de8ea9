/*
 * Holds six color ints, with field defaults for a fresh theme, and converts them to and from a
 * JSONObject. toJSON writes each color under a key taken from a decodeString call, and the JSON
 * constructor reads the same calls in the same order, so the two must stay in step whenever a
 * color is added.
 */
package fcl.garnetec.setting;

import android.graphics.Color;

import fcl.garnetec.ChartColors;
import fcl.garnetec.indicator.PathData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配色
 */
public class ChartTheme {
    public int upColor = ChartColors.UP_COLOR;
    public int downColor = ChartColors.DOWN_COLOR;
    public int crosshairHighColor = Color.rgb(244, 89, 21);
    public int crosshairLowColor = Color.rgb(16, 197, 224);
    public int crosshairUpColor = Color.rgb(240, 88, 88);
    public int crosshairDownColor = Color.rgb(82, 148, 231);

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(PathData.decodeString(""), this.upColor);
        json.put(SubChartBundle.decodeString(""), this.downColor);
        json.put(PathData.decodeString(""), this.crosshairHighColor);
        json.put(SubChartBundle.decodeString(""), this.crosshairLowColor);
        json.put(PathData.decodeString(""), this.crosshairUpColor);
        json.put(SubChartBundle.decodeString(""), this.crosshairDownColor);
        return json;
    }

    /**
     * optInt returns 0 for a missing or non-numeric key, so an absent entry replaces the field
     * default with 0 rather than keeping it.
     */
    public ChartTheme(JSONObject json) throws JSONException {
        this.upColor = json.optInt(PathData.decodeString(""));
        this.downColor = json.optInt(SubChartBundle.decodeString(""));
        this.crosshairHighColor = json.optInt(PathData.decodeString(""));
        this.crosshairLowColor = json.optInt(SubChartBundle.decodeString(""));
        this.crosshairUpColor = json.optInt(PathData.decodeString(""));
        this.crosshairDownColor = json.optInt(SubChartBundle.decodeString(""));
    }

    public ChartTheme() {
    }

    /**
     * Same alternating XOR as ChartSettingData.xorDecode but with the masks '<' and ' '; the last
     * char always gets '<'.
     */
    public static String xorDecode(String source) {
        char[] tryXor = new char[source.length()];

        for (int i = 0; i < tryXor.length; i++) {
            char ch = source.charAt(i);
            //从末尾数起交替使用两个掩码
            if ((tryXor.length - 1 - i) % 2 == 0) {
                ch = (char) (ch ^ '<');
            } else {
                ch = (char) (ch ^ ' ');
            }
            tryXor[i] = ch;
        }

        return new String(tryXor);
    }
}
