/*
 * Holds one editable chart setting and converts it to and from JSON with one-letter keys, so
 * setting lists can be saved and restored.
 */
package fcl.garnetec.setting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One setting row of a chart: a value, a line colour and width, a check or a mode.
 */
public class SettingInfo {
    public enum Type { VALUE, VALUE_FLOAT, VALUE_LINE, LINE, LINE_CHECK, CHECK, MODE }

    public String title;
    public Type type;
    public float value;
    public int color;
    public float width;
    public boolean checked;
    public int modeIndex;
    public String[] modeList;

    public SettingInfo(String title, Type type, float value, int color, float width, boolean checked) {
        this.title = title;
        this.type = type;
        this.value = value;
        this.color = color;
        this.width = width;
        this.checked = checked;
    }

    public SettingInfo(String title, String[] modeList) {
        this(title, Type.MODE, 0, 0, 0, false);
        this.modeList = modeList;
    }

    /**
     * Primitive fields are copied, but modeList is the same array, so changing one of its entries
     * shows in both objects.
     */
    public SettingInfo(SettingInfo o) {
        this(o.title, o.type, o.value, o.color, o.width, o.checked);
        modeIndex = o.modeIndex;
        modeList = o.modeList;
    }

    public SettingInfo(JSONObject json) throws JSONException {
        // Only "y" is required: without it getString throws JSONException, and an unknown name
        // makes valueOf throw IllegalArgumentException. optDouble gives NaN, so value or width are
        // NaN when "v" or "w" is absent.
        this(json.optString("t"), Type.valueOf(json.getString("y")), (float) json.optDouble("v"),
                json.optInt("c"), (float) json.optDouble("w"), json.optBoolean("k"));
        modeIndex = json.optInt("m");
        JSONArray modes = json.optJSONArray("l");
        if (modes != null) {
            // The array is sized from the JSON array, and optString turns non-string entries into
            // their text.
            modeList = new String[modes.length()];
            for (int i = 0; i < modeList.length; i++) modeList[i] = modes.optString(i);
        }
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("t", title).put("y", type.name()).put("v", value).put("c", color)
                .put("w", width).put("k", checked).put("m", modeIndex);
        // "l" is written only when modeList exists, and the reader leaves modeList null when "l"
        // is absent, so both sides agree.
        if (modeList != null) json.put("l", new JSONArray(modeList));
        return json;
    }

    // The hidden texts stay as given: nothing is decoded.
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
