/*
 * Holds one drawing's saved state: the tool and parent chart titles, the chart type, the begin and
 * end values with their print and base times, and the line style. It converts this state to and
 * from a JSONObject. Reading uses opt lookups, so missing keys become empty strings, zero or NaN
 * instead of throwing. Color and width then fall back to the defaults.
 */
package fcl.garnetec.tool;

import android.graphics.Color;

import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.Indicator;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolDrawInfo {
    /**
     * This opaque default also replaces a stored color of 0 when reading.
     */
    public static final int DEFAULT_TOOL_COLOR = Color.rgb(0x4A, 0xB8, 0x00);
    public static final float DEFAULT_TOOL_LINE_WIDTH = 2.0f;

    public String toolTitle;
    public String parentTitle;
    public int chartType;

    public double beginValue;
    public String beginPrintTime;
    public String beginBaseTime;

    public double endValue;
    public String endPrintTime;
    public String endBaseTime;

    public int lineColor;
    public float lineWidth;

    public JSONObject toJSON() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put(ValueInfo.xorDecode(""), toolTitle);
        jo.put(Indicator.decodeString(""), parentTitle);
        jo.put(ValueInfo.xorDecode(""), chartType);
        jo.put(Indicator.decodeString(""), beginValue);
        jo.put(ValueInfo.xorDecode(""), beginPrintTime);
        jo.put(Indicator.decodeString(""), beginBaseTime);
        jo.put(ValueInfo.xorDecode(""), endValue);
        jo.put(Indicator.decodeString(""), endPrintTime);
        jo.put(ValueInfo.xorDecode(""), endBaseTime);
        jo.put(Indicator.decodeString(""), lineColor);
        jo.put(ValueInfo.xorDecode(""), lineWidth);
        return jo;
    }

    /**
     * A missing beginValue or endValue stays NaN; only color and width get defaults.
     */
    public ToolDrawInfo(JSONObject object) throws JSONException {
        toolTitle = object.optString(Indicator.decodeString(""));
        parentTitle = object.optString(ValueInfo.xorDecode(""));
        chartType = object.optInt(Indicator.decodeString(""));
        beginValue = object.optDouble(ValueInfo.xorDecode(""));
        beginPrintTime = object.optString(Indicator.decodeString(""));
        beginBaseTime = object.optString(ValueInfo.xorDecode(""));
        endValue = object.optDouble(Indicator.decodeString(""));
        endPrintTime = object.optString(ValueInfo.xorDecode(""));
        endBaseTime = object.optString(Indicator.decodeString(""));
        lineColor = object.optInt(ValueInfo.xorDecode(""));
        // A color of 0 is treated as missing, so fully transparent black cannot be restored.
        if (lineColor == 0) lineColor = DEFAULT_TOOL_COLOR;
        lineWidth = (float)object.optDouble(Indicator.decodeString(""));
        if (Float.isNaN(lineWidth)) lineWidth = DEFAULT_TOOL_LINE_WIDTH;
    }

    /**
     * New drawings start with the default style; the other fields stay null or zero until start
     * and commit fill them.
     */
    public ToolDrawInfo() {
        lineColor = DEFAULT_TOOL_COLOR;
        lineWidth = DEFAULT_TOOL_LINE_WIDTH;
    }
}
