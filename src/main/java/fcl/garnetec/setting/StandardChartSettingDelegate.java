/*
 * Persists chart display settings in one private SharedPreferences file, storing each value under
 * a name built from a prefix and one part of a ChartSettingKey. Load and save methods first
 * resolve the key through the optional ChartSettingKeyProvider, and otherwise use the key given at
 * construction or via setSettingKey. Titles, candle count, height rate and theme are filed under
 * the visibility key, chart type and interval under the type key, and per-title setting lists
 * under the sub-chart setting key, mostly as JSON text. Drawing tools are stored per stock code
 * instead, and only once enableToolSaveLoad has supplied a StockCodeProvider.
 */
package fcl.garnetec.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import fcl.garnetec.SubChart;
import fcl.garnetec.ValueInfo;
import fcl.garnetec.indicator.MultiPeriodAverage;
import fcl.garnetec.setting.view.ToolSettingDialog;
import fcl.garnetec.tool.ToolDrawInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandardChartSettingDelegate implements ChartSettingDelegate {
    /**
     * Name of the single preferences file that every method here reads and writes, opened in
     * private mode.
     */
    private static final String settingsFileName = ValueInfo.xorDecode("");
    /**
     * The prefixes below are joined with a key part (or a stock code for tools) to form entry
     * names, so one file can hold settings for many charts side by side.
     */
    private static final String chartTypeKeyPrefix = MultiPeriodAverage.decodeString("");
    private static final String visibilityKeyPrefix = ValueInfo.xorDecode("");
    private static final String subChartKeyPrefix = MultiPeriodAverage.decodeString("");
    private static final String themeKeyPrefix = ValueInfo.xorDecode("");
    private static final String toolKeyPrefix = MultiPeriodAverage.decodeString("");
    private static final String titleKeyPrefix = ValueInfo.xorDecode("");
    private static final String settingListKeyPrefix = MultiPeriodAverage.decodeString("");
    private static final String candleCountKeyPrefix = ValueInfo.xorDecode("");
    private static final String heightRateKeyPrefix = MultiPeriodAverage.decodeString("");
    private static final String intervalKeyPrefix = ValueInfo.xorDecode("");

    /**
     * Title lists that decide which per-title setting entries loadSetting, copySetting and
     * clearSetting visit; a title saved by saveSetting but absent from these lists is written yet
     * never read back, copied or removed.
     */
    private final static SubChartBundle.ChartListInfo chartList = SubChartBundle.getChartListInfo(7);

    protected final Context context;

    /**
     * Key used when no provider is set, and the key a provider is asked to resolve from.
     */
    protected ChartSettingKey originalSettingKey;

    /**
     * Only redirects later loads and saves; nothing already stored is moved or copied to the new
     * key.
     */
    public void setSettingKey(ChartSettingKey key) {
        this.originalSettingKey = key;
    }

    /**
     * Optional; when null every method works on originalSettingKey alone.
     */
    protected ChartSettingKeyProvider settingKeyProvider;

    public interface ChartSettingKeyProvider {
        /**
         * Maps the original key to the one actually read and written by load and save calls.
         */
        ChartSettingKey getSettingKey(Context context, ChartSettingKey originSettingKey);
        /**
         * Lists every key tied to the original one; copySetting pairs two such lists by index and
         * clearSetting removes each entry.
         */
        List<ChartSettingKey> getAllAvailableSettingKey(Context context, ChartSettingKey originSettingKey);
    }

    /**
     * Three independent namespaces, so two charts can share, for example, chart type and interval
     * while keeping separate titles or indicator settings.
     */
    public static class ChartSettingKey {
        public static final String DEF_VISIBILITY_KEY = SubChart.decodeString("");
        public static final String DEF_TYPE_KEY = SubChart.decodeString("");
        public static final String DEF_SETTING_KEY = SubChart.decodeString("");

        /**
         * Namespaces the primary and extra titles, candle count, height rate and theme.
         */
        public final String chartVisibilityKey;
        /**
         * Namespaces the chart type and interval.
         */
        public final String chartTypeKey;
        /**
         * Namespaces the per-title setting lists.
         */
        public final String subChartSettingKey;

        public ChartSettingKey() {
            this(DEF_VISIBILITY_KEY, DEF_TYPE_KEY, DEF_SETTING_KEY);
        }

        public ChartSettingKey(String chartVisibilityKey, String chartTypeKey, String subChartSettingKey) {
            this.chartVisibilityKey = chartVisibilityKey;
            this.chartTypeKey = chartTypeKey;
            this.subChartSettingKey = subChartSettingKey;
        }
    }

    /**
     * Stays null until enableToolSaveLoad is called, which turns loadTool and saveTool into
     * no-ops.
     */
    protected StockCodeProvider stockCodeProvider;

    public void enableToolSaveLoad(StockCodeProvider provider) {
        stockCodeProvider = provider;
    }

    public interface StockCodeProvider {
        String getStockCode();
    }

    /**
     * Holds the context for every preferences lookup and for showing the tool dialog.
     */
    public StandardChartSettingDelegate(Context context, ChartSettingKey key) {
        this.context = context;
        this.originalSettingKey = key;
    }

    public StandardChartSettingDelegate(Context context) {
        this(context, new ChartSettingKey());
    }

    public ChartSettingKey getSettingKey() {
        return originalSettingKey;
    }

    /**
     * Copies everything stored under the current keys to the target keys in one editor batch;
     * existing target values are overwritten, and a source entry that is missing is written as
     * null or as the numeric default.
     */
    public void copySetting(ChartSettingKey target) {
        SharedPreferences sharedPreferences = getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        List<ChartSettingKey> k1;
        List<ChartSettingKey> k2;
        // With a provider, both lists come from it and are paired by position, so the target list
        // must hold at least as many keys as the source list or get(i) fails.
        if (settingKeyProvider != null) {
            k1 = settingKeyProvider.getAllAvailableSettingKey(context, originalSettingKey);
            k2 = settingKeyProvider.getAllAvailableSettingKey(context, target);
        } else {
            k1 = new ArrayList<>();
            k1.add(originalSettingKey);

            k2 = new ArrayList<>();
            k2.add(target);
        }

        final int k1Count = k1.size();

        for (int i = 0 ; i < k1Count ; i++) {
            copySettingForEqualOriginalKey(sharedPreferences, editor, k1.get(i), k2.get(i));
        }

        editor.apply();
    }

    /**
     * Copies one source key to one destination key; each part of the key is copied independently,
     * so a key that differs only in type key still gets every visibility-keyed value.
     */
    protected void copySettingForEqualOriginalKey(SharedPreferences pref,
                                                  SharedPreferences.Editor editor,
                                                  ChartSettingKey src,
                                                  ChartSettingKey dst) {

        String primaryTitle = pref.getString(titleKeyPrefix+src.chartVisibilityKey, null);
        editor.putString(titleKeyPrefix+dst.chartVisibilityKey, primaryTitle);

        String overlayTitles = pref.getString(visibilityKeyPrefix+src.chartVisibilityKey, null);
        editor.putString(visibilityKeyPrefix+dst.chartVisibilityKey, overlayTitles);

        String additionalTitles = pref.getString(candleCountKeyPrefix+src.chartVisibilityKey, null);
        editor.putString(candleCountKeyPrefix+dst.chartVisibilityKey, additionalTitles);

        // Missing numbers come back as 0 and are written as 0, so the destination ends with an
        // explicit zero rather than no entry.
        int candleCount = pref.getInt(candleCountKeyPrefix+src.chartVisibilityKey, 0);
        float heightRate = pref.getFloat(heightRateKeyPrefix+src.chartVisibilityKey, 0f);

        editor.putInt(candleCountKeyPrefix+dst.chartVisibilityKey, candleCount);
        editor.putFloat(heightRateKeyPrefix+dst.chartVisibilityKey, heightRate);



        // Type-keyed values: chart type and interval.
        int chartType = pref.getInt(chartTypeKeyPrefix+src.chartTypeKey, 0);
        int interval = pref.getInt(intervalKeyPrefix+src.chartTypeKey, 0);
        editor.putInt(chartTypeKeyPrefix+dst.chartTypeKey, chartType);
        editor.putInt(intervalKeyPrefix+dst.chartTypeKey, interval);



        // Per-title lists are copied as raw JSON strings without parsing, for every title of the
        // three lists.
        for (String title : chartList.primaryTitles) {
            String primarySettings = pref.getString(settingListKeyPrefix+src.subChartSettingKey+subChartKeyPrefix+title, null);
            editor.putString(settingListKeyPrefix+dst.subChartSettingKey+subChartKeyPrefix+title, primarySettings);
        }

        for (String title : chartList.overlayTitles) {
            String overlaySettings = pref.getString(settingListKeyPrefix+src.subChartSettingKey+subChartKeyPrefix+title, null);
            editor.putString(settingListKeyPrefix+dst.subChartSettingKey+subChartKeyPrefix+title, overlaySettings);
        }

        for (String title : chartList.additionalTitles) {
            String additionalSettings = pref.getString(settingListKeyPrefix+src.subChartSettingKey+subChartKeyPrefix+title, null);
            editor.putString(settingListKeyPrefix+dst.subChartSettingKey+subChartKeyPrefix+title, additionalSettings);
        }


        String savedTools = pref.getString(visibilityKeyPrefix+src.chartVisibilityKey, null);
        editor.putString(visibilityKeyPrefix+dst.chartVisibilityKey, savedTools);

    }

    /**
     * Removes every entry belonging to the current key, or to each key the provider lists, in one
     * editor batch.
     */
    public void clearSetting() {
        SharedPreferences sharedPreferences = getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        List<ChartSettingKey> clearList;
        if (settingKeyProvider != null) {
            clearList = settingKeyProvider.getAllAvailableSettingKey(context, originalSettingKey);
        } else {
            clearList = new ArrayList<>();
            clearList.add(originalSettingKey);
        }

        // Each removal targets the same name a save would build, so a later load falls back to its
        // defaults.
        for (ChartSettingKey key : clearList) {
            editor.remove(titleKeyPrefix+key.chartVisibilityKey);
            editor.remove(visibilityKeyPrefix+key.chartVisibilityKey);
            editor.remove(candleCountKeyPrefix+key.chartVisibilityKey);
            editor.remove(heightRateKeyPrefix+key.chartVisibilityKey);
            editor.remove(themeKeyPrefix+key.chartVisibilityKey);
            editor.remove(intervalKeyPrefix+key.chartTypeKey);
            editor.remove(chartTypeKeyPrefix+key.chartTypeKey);

            for (String title : chartList.primaryTitles) {
                editor.remove(settingListKeyPrefix+key.subChartSettingKey+subChartKeyPrefix+title);
            }

            for (String title : chartList.overlayTitles) {
                editor.remove(settingListKeyPrefix+key.subChartSettingKey+subChartKeyPrefix+title);
            }

            for (String title : chartList.additionalTitles) {
                editor.remove(settingListKeyPrefix+key.subChartSettingKey+subChartKeyPrefix+title);
            }

            editor.remove(toolKeyPrefix+key.chartVisibilityKey);
        }

        editor.apply();
    }


    @Override
    public ChartSettingData loadSetting() {

        // Opens the same file as getPreferences but directly, so overriding getPreferences does
        // not change what this method reads.
        final SharedPreferences pref = context.getSharedPreferences(settingsFileName, Context.MODE_PRIVATE);

        // A provider may swap the key, for instance to pick a variant of the original one.
        ChartSettingKey k = originalSettingKey;
        if (settingKeyProvider != null) {
            k = settingKeyProvider.getSettingKey(context, originalSettingKey);
        }

        ChartSettingData data = new ChartSettingData();

        // The primary title defaults to an empty string, while both title lists default to empty
        // lists and never to null.
        String primaryTitle = loadPrimaryTitle(pref, k);
        ArrayList<String> overlayTitles = loadOverlayTitles(pref, k);
        ArrayList<String> additionalTitles = loadAdditionalTitles(pref, k);

        // With nothing stored, candle count and height rate come back as 0 and 0f.
        int candleCount = pref.getInt(candleCountKeyPrefix+k.chartVisibilityKey, 0);
        float heightRate = pref.getFloat(heightRateKeyPrefix+k.chartVisibilityKey, 0f);

        data.visiblePrimaryTitle = primaryTitle;
        data.visibleOverlayTitles = overlayTitles;
        data.visibleAdditionalTitles = additionalTitles;
        data.candleCount = candleCount;
        data.mainChartHeightRate = heightRate;

        // Only titles with a stored, parseable list get an entry, so callers must handle a title
        // missing from the map.
        data.currentSettings = new HashMap<>();

        for (String title : chartList.primaryTitles) {
            List<SettingInfo> setting = loadSettingList(pref, k, title);

            if (setting != null) {
                data.currentSettings.put(title, setting);
            }
        }

        for (String title : chartList.overlayTitles) {
            List<SettingInfo> setting = loadSettingList(pref, k, title);

            if (setting != null) {
                data.currentSettings.put(title, setting);
            }
        }

        for (String title : chartList.additionalTitles) {
            List<SettingInfo> setting = loadSettingList(pref, k, title);

            if (setting != null) {
                data.currentSettings.put(title, setting);
            }
        }

        // A missing or unparseable theme falls back to loadDefaultTheme, which a subclass can
        // override.
        data.theme = loadTheme(pref, k);

        if (data.theme == null) {
            data.theme = loadDefaultTheme();
        }

        return data;
    }

    /**
     * Writes only the fields the caller set: null objects and a -1 candle count or height rate
     * leave the stored values as they are.
     */
    @Override
    public void saveSetting(ChartSettingData data) {
        SharedPreferences sharedPreferences = getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        ChartSettingKey k = originalSettingKey;
        if (settingKeyProvider != null) {
            k = settingKeyProvider.getSettingKey(context, originalSettingKey);
        }

        if (data.visiblePrimaryTitle != null) {
            savePrimaryTitle(editor, k, data.visiblePrimaryTitle);
        }

        if (data.visibleOverlayTitles != null) {
            saveOverlayTitles(editor, k, data.visibleOverlayTitles);
        }

        if (data.visibleAdditionalTitles != null) {
            saveAdditionalTitles(editor, k, data.visibleAdditionalTitles);
        }

        // For example, a candleCount of -1 skips the write, while 0 is stored as 0.
        if (data.candleCount != -1) {
            editor.putInt(candleCountKeyPrefix+k.chartVisibilityKey, data.candleCount);
        }

        if (data.mainChartHeightRate != -1) {
            editor.putFloat(heightRateKeyPrefix+k.chartVisibilityKey, data.mainChartHeightRate);
        }

        // Every key in the map is written, including titles that are not in chartList.
        if (data.currentSettings != null) {
            for (String key : data.currentSettings.keySet()) {
                saveSettingList(editor, k, key, data.currentSettings.get(key));
            }
        }

        if (data.theme != null) {
            saveTheme(editor, k, data.theme);
        }

        editor.apply();
    }

    /**
     * A -1 for either argument keeps its stored value, so one of the two can be updated alone.
     */
    @Override
    public void saveChartTypeAndInterval(int type, int interval) {
        SharedPreferences sharedPreferences = getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        ChartSettingKey k = originalSettingKey;
        if (settingKeyProvider != null) {
            k = settingKeyProvider.getSettingKey(context, originalSettingKey);
        }

        if (type != -1) {
            editor.putInt(chartTypeKeyPrefix+k.chartTypeKey, type);
        }

        if (interval != -1) {
            editor.putInt(intervalKeyPrefix+k.chartTypeKey, interval);
        }

        editor.apply();

    }

    /**
     * Returns 1 when no type has been stored for the resolved key.
     */
    @Override
    public int loadChartType() {
        SharedPreferences sharedPreferences = getPreferences();

        ChartSettingKey k = originalSettingKey;
        if (settingKeyProvider != null) {
            k = settingKeyProvider.getSettingKey(context, originalSettingKey);
        }

        int type = sharedPreferences.getInt(chartTypeKeyPrefix+k.chartTypeKey, 1);

        return type;
    }

    /**
     * Returns 0 when no interval has been stored for the resolved key.
     */
    @Override
    public int loadChartInterval() {
        SharedPreferences sharedPreferences = getPreferences();

        ChartSettingKey k = originalSettingKey;
        if (settingKeyProvider != null) {
            k = settingKeyProvider.getSettingKey(context, originalSettingKey);
        }

        int type = sharedPreferences.getInt(intervalKeyPrefix+k.chartTypeKey, 0);

        return type;
    }

    /**
     * Used by loadSetting whenever no theme could be read.
     */
    @Override
    public ChartTheme loadDefaultTheme() {
        return new ChartTheme();
    }

    /**
     * Returns null when tool saving is not enabled, the stock code is null or empty, nothing is
     * stored for that code, or the stored JSON cannot be parsed.
     */
    @Override
    public List<ToolDrawInfo> loadTool() {
        SharedPreferences sharedPreferences = getPreferences();

        // The preferences are opened before this check but unused when it returns early.
        if (stockCodeProvider == null) { return null; }

        String stockCode = stockCodeProvider.getStockCode();

        if (TextUtils.isEmpty(stockCode)) { return null; }

        return loadTools(sharedPreferences, stockCode);
    }

    /**
     * Overwrites the whole tool list stored for the current stock code; if saving is not enabled
     * or the code is null or empty, nothing is written.
     */
    @Override
    public void saveTool(List<ToolDrawInfo> tool) {
        SharedPreferences sharedPreferences = getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // On this early return the editor is dropped without apply, so nothing changes.
        if (stockCodeProvider == null) { return; }

        String stockCode = stockCodeProvider.getStockCode();

        if (TextUtils.isEmpty(stockCode)) { return; }

        saveTools(editor, stockCode, tool);

        editor.apply();
    }

    /**
     * Single place that names the file for the writing and copy methods; loadSetting does not go
     * through it.
     */
    protected SharedPreferences getPreferences() {
        return context.getSharedPreferences(settingsFileName, Context.MODE_PRIVATE);
    }

    /**
     * Editing is handed to the dialog, which receives the given ToolDrawInfo instance.
     */
    @Override
    public void changeToolAppearance(final ToolDrawInfo toolDrawInfo) {
        new ToolSettingDialog(context, toolDrawInfo).show();
    }

    /*
     * utilities
     */

    private static String loadPrimaryTitle(SharedPreferences pref, ChartSettingKey k) {
        // Stored as a plain string, not JSON; an empty string stands for no saved title.
        return pref.getString(titleKeyPrefix+k.chartVisibilityKey, "");
    }

    private static void savePrimaryTitle(SharedPreferences.Editor editor, ChartSettingKey k, String title) {
        editor.putString(titleKeyPrefix+k.chartVisibilityKey, title);
    }

    /**
     * Stored as a JSON array of strings; a parse failure is logged and yields an empty list.
     */
    private static ArrayList<String> loadOverlayTitles(SharedPreferences pref, ChartSettingKey k) {
        ArrayList<String> result = new ArrayList<>();

        String titlesJsonString = pref.getString(visibilityKeyPrefix+k.chartVisibilityKey, null);

        if (titlesJsonString != null) {
            try {
                JSONArray titlesJson = new JSONArray(titlesJsonString);
                for (int i = 0 ; i < titlesJson.length() ; i++) {
                    // optString turns each element into a string, so non-string elements do not
                    // raise an exception.
                    result.add(titlesJson.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Overwrites the whole stored array; an empty list is saved as "[]", which loads back as an
     * empty list.
     */
    private static void saveOverlayTitles(SharedPreferences.Editor editor, ChartSettingKey k, ArrayList<String> titles) {
        JSONArray titlesJsonArray = new JSONArray();
        for (String title : titles) {
            titlesJsonArray.put(title);
        }

        editor.putString(visibilityKeyPrefix+k.chartVisibilityKey, titlesJsonArray.toString());
    }

    /**
     * Same JSON-array format as the overlay titles, under the candle-count-prefixed name.
     */
    private static ArrayList<String> loadAdditionalTitles(SharedPreferences pref, ChartSettingKey k) {
        ArrayList<String> result = new ArrayList<>();

        String titlesJsonString = pref.getString(candleCountKeyPrefix+k.chartVisibilityKey, null);

        if (titlesJsonString != null) {
            try {
                JSONArray titlesJson = new JSONArray(titlesJsonString);
                for (int i = 0 ; i < titlesJson.length() ; i++) {
                    result.add(titlesJson.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private static void saveAdditionalTitles(SharedPreferences.Editor editor, ChartSettingKey k, ArrayList<String> titles) {
        JSONArray titlesJsonArray = new JSONArray();
        for (String title : titles) {
            titlesJsonArray.put(title);
        }

        editor.putString(candleCountKeyPrefix+k.chartVisibilityKey, titlesJsonArray.toString());
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse, and loadSetting then omits
     * the title.
     */
    private static List<SettingInfo> loadSettingList(SharedPreferences pref, ChartSettingKey k, String title) {
        String settingListJsonString = pref.getString(settingListKeyPrefix+k.subChartSettingKey+subChartKeyPrefix+title, null);

        if (settingListJsonString == null) { return null; }

        try {
            List<SettingInfo> result = new ArrayList<>();

            JSONArray settingArray = new JSONArray(settingListJsonString);
            for (int i = 0 ; i < settingArray.length() ; i++) {
                // getJSONObject throws for any element that is not an object, which discards the
                // whole list rather than skipping the element.
                JSONObject settingJson = settingArray.getJSONObject(i);

                result.add(new SettingInfo(settingJson));
            }

            return result;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }


    /**
     * Builds the whole array first; if any toJSON call throws, the put is skipped and the
     * previously stored list stays.
     */
    private static void saveSettingList(SharedPreferences.Editor editor, ChartSettingKey k, String title, List<SettingInfo> settingList) {
        JSONArray settingJsonArray = new JSONArray();


        try {
            for (SettingInfo settingInfo : settingList) {
                JSONObject settingInfoJson = settingInfo.toJSON();

                settingJsonArray.put(settingInfoJson);
            }

            editor.putString(settingListKeyPrefix+k.subChartSettingKey+subChartKeyPrefix+title, settingJsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null for a missing entry or bad JSON so that the caller can substitute the default
     * theme.
     */
    private static ChartTheme loadTheme(SharedPreferences pref, ChartSettingKey k) {
        String themeJsonString = pref.getString(themeKeyPrefix+k.chartVisibilityKey, null);

        if (themeJsonString == null) { return null; }

        try {
            JSONObject themeJsonObject = new JSONObject(themeJsonString);

            // ChartTheme parses the JSON object itself; any JSONException it raises lands in the
            // catch below.
            return new ChartTheme(themeJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * If toJSON throws, nothing is written and the earlier theme stays stored.
     */
    private static void saveTheme(SharedPreferences.Editor editor, ChartSettingKey k, ChartTheme theme) {
        try {
            JSONObject themeJson = theme.toJSON();
            editor.putString(themeKeyPrefix+k.chartVisibilityKey, themeJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Tools are named by toolKeyPrefix plus the stock code, so each stock keeps its own list
     * whatever setting key is active.
     */
    private static List<ToolDrawInfo> loadTools(SharedPreferences pref, String stockCode) {
        String toolJsonString = pref.getString(toolKeyPrefix+stockCode, null);

        if (toolJsonString == null) { return null; }

        try {
            List<ToolDrawInfo> result = new ArrayList<>();

            JSONArray toolArray = new JSONArray(toolJsonString);
            for (int i = 0 ; i < toolArray.length() ; i++) {
                JSONObject toolJson = toolArray.getJSONObject(i);

                result.add(new ToolDrawInfo(toolJson));
            }

            return result;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * As with setting lists, a toJSON failure on any tool leaves the previously stored list for
     * that stock untouched.
     */
    private static void saveTools(SharedPreferences.Editor editor, String stockCode, List<ToolDrawInfo> tools) {
        JSONArray toolJsonArray = new JSONArray();

        try {
            for (ToolDrawInfo tool : tools) {
                JSONObject settingInfoJson = tool.toJSON();

                toolJsonArray.put(settingInfoJson);
            }

            editor.putString(toolKeyPrefix+stockCode, toolJsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
