/*
 * Draws a candle chart whose bars arrive in pages from ChartDelegate, each page older than the
 * last, and whose last bar follows real-time ticks. refreshChart resets the state and asks for the
 * newest page. putDataList puts each page in front of rawValues, and showing the oldest bar asks
 * for the next page until notifyDataEnded. values is what the sub-charts see: the same bars, or a
 * series the primary chart builds itself. Each onDraw lays out the main panel, which holds the
 * primary chart and the overlays on one scale, then the additional panels and the date row, then
 * draws the tools on top.
 */
package fcl.garnetec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import fcl.garnetec.overlay.OverlayChart;
import fcl.garnetec.primary.PrimaryChart;
import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.ChartSettingDelegate;
import fcl.garnetec.setting.ChartTheme;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.view.StandardChartSettingDialog;
import fcl.garnetec.tool.DrawTool;
import fcl.garnetec.tool.PriceLineTool;
import fcl.garnetec.tool.ToolDrawInfo;
import fcl.garnetec.tool.ToolTypeSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The chart: holds the bars, asks its delegate for pages of older bars, lays out the primary chart
 * with its overlays over the additional panels, scrolls and zooms, merges real-time ticks, and
 * keeps the drawing tools.
 */
public class ChartView extends View {
    /**
     * requestChartData gets null for the newest page and the last page's key after that. It must
     * be answered with putDataList or notifyDataEnded, because loading stays set until one of them
     * runs.
     */
    public interface ChartDelegate {
        void requestChartData(ChartView chart, String lastKey);

        void pushCurrentItemPrice(double price);

        void onAlarmButtonClicked(ChartView chart, double closeValue);
    }

    /**
     * How many bar slots fill the main panel's width: 60 at start and after resetChart, kept
     * within 10 to 200 by pinch zoom.
     */
    private static final int DEFAULT_CANDLE_COUNT = 60, MIN_CANDLE_COUNT = 10, MAX_CANDLE_COUNT = 200;

    ChartDelegate chartDelegate;
    ChartSettingDelegate settingDelegate;
    /**
     * The close of the bar under the finger at the last touch-down.
     */
    double alarmData;
    DrawTool selectedTool;
    final PointF touchPoint = new PointF();
    float touchDownX, touchDownY;
    /**
     * Committed tools. They are saved through settingDelegate after each change and rebuilt by
     * loadTools when the first page arrives.
     */
    final List<DrawTool> drawTools = new ArrayList<>();
    /**
     * Posted on touch-down with the long-press timeout. It is removed by a second finger, a move
     * beyond 30 px, or release.
     */
    final LongClickChecker longClickAction = new LongClickChecker(this);

    /**
     * Every registered sub-chart, split by class. A chart's added flag decides whether it is
     * shown.
     */
    private final List<SubChart> primaries = new ArrayList<>(), overlays = new ArrayList<>(), additionals = new ArrayList<>();
    /**
     * The one primary chart drawn, chosen in applySetting.
     */
    private SubChart primary;
    /**
     * rawValues holds the bars as received, oldest first. values holds what the sub-charts draw.
     */
    private final ArrayList<ValueInfo> rawValues = new ArrayList<>(), values = new ArrayList<>();
    /**
     * Passed unchanged to the next requestChartData.
     */
    private String nextKey;
    /**
     * stale means the request in flight was sent before the last refresh. dataEnded stops further
     * page requests.
     */
    private boolean loading, stale, dataEnded, showLegend = true, toolStarted;
    /**
     * offset counts bars hidden on the right by scrolling. chartType -1 means the type has not
     * been read from the settings yet. startIndex and endIndex are the visible range that
     * layoutPanels sets.
     */
    private int chartType = -1, chartInterval, candleCount = DEFAULT_CANDLE_COUNT, offset, startIndex, endIndex, fractionDigit;
    /**
     * scrollRest keeps the part of a bar that a drag has moved but not yet scrolled. pinchCount
     * and pinchDistance are the candle count and finger spread when the second finger went down.
     */
    private float mainHeightRate, scrollRest, pinchDistance, pinchCount, lastTouchX;
    private ChartTheme theme = new ChartTheme();
    private DrawTool drawingTool;
    private ChartCustomActionLayout actionLayout;
    private final RectF mainRect = new RectF(), dateRect = new RectF();
    private final List<RectF> panelRects = new ArrayList<>();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs on the main looper; onDraw uses it to delay the next page request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size of the price and date labels.
        gridPaint.setTextSize(ChartColors.dpToPx(context, 10));
    }

    public void setDelegate(ChartDelegate delegate) {
        chartDelegate = delegate;
    }

    public void setChartSettingDelegate(ChartSettingDelegate delegate) {
        settingDelegate = delegate;
    }

    public ChartSettingDelegate getChartSettingDelegate() {
        return settingDelegate;
    }

    /** Called by SubChartBundle for every chart it creates. */
    public void addSubChart(SubChart chart) {
        (chart instanceof PrimaryChart ? primaries : chart instanceof OverlayChart ? overlays : additionals).add(chart);
    }

    public int getChartType() {
        return chartType;
    }

    public int getChartInterval() {
        return chartInterval;
    }

    int getCandleCount() {
        return candleCount;
    }

    public ChartTheme getChartTheme() {
        return theme;
    }

    public void refreshChart(int type, int interval) {
        chartType = type;
        chartInterval = interval;
        // Saved before refreshing, so the next first refresh reads this type and interval back.
        if (settingDelegate != null) settingDelegate.saveChartTypeAndInterval(type, interval);
        refreshChart();
    }

    /** Applies the saved settings, drops the bars and asks the delegate for the newest page. */
    public void refreshChart() {
        // Only the first refresh reads type and interval from the settings; refreshChart(int, int)
        // sets them beforehand.
        if (chartType < 0) {
            try {
                // Without a delegate the chart starts at type 1 with interval 0.
                chartType = settingDelegate != null ? settingDelegate.loadChartType() : 1;
                chartInterval = settingDelegate != null ? settingDelegate.loadChartInterval() : 0;
            } catch (ClassCastException e) {
                chartType = -1;
            }
            // A stored value of another type, or type and interval saved under one key (the key texts
            // are empty), gives a pair no server serves: defaults.
            if (chartType < 0 || chartType > 3 || chartType == 0 && chartInterval <= 0) {
                // For example, a stored type 0 with interval 0 becomes type 1 with interval 0.
                chartType = 1;
                chartInterval = 0;
            }
        }
        // Runs first so the page that arrives starts on the primary and added charts chosen here.
        applySetting();
        rawValues.clear();
        values.clear();
        // Tools are rebuilt by loadTools when the first page of this refresh arrives.
        drawTools.clear();
        drawingTool = selectedTool = null;
        for (SubChart c : allCharts()) c.onClearChart();
        nextKey = null;
        dataEnded = false;
        offset = 0;
        // An answer still in flight belongs to the old request. stale makes the next putDataList
        // or notifyDataEnded drop it, and requestMore below returns at once because loading is
        // still set, so dropStale sends this refresh's request later.
        stale = loading;
        requestMore();
        invalidate();
    }

    private void requestMore() {
        // At most one request at a time, and none after notifyDataEnded or without a delegate.
        if (loading || dataEnded || chartDelegate == null) return;
        loading = true;
        chartDelegate.requestChartData(this, nextKey);
    }

    /** A page of bars (oldest first) older than those held; key asks for the next older page. */
    public void putDataList(List<ValueInfo> list, String key) {
        if (dropStale()) return;
        loading = false;
        nextKey = key;
        // True only for the first page after a refresh, which is when the saved tools are loaded.
        boolean first = rawValues.isEmpty();
        for (ValueInfo v : list) {
            // Bars without timeMs get it from baseTime, so setRealtimeValue can compare their
            // buckets.
            if (v.timeMs == 0) v.timeMs = parseTime(v.baseTime);
        }
        // Each page is older than every bar held, so it goes in front: after pages A and then B,
        // rawValues holds B followed by A.
        rawValues.addAll(0, list);
        // Recomputed over all bars: 2 digits as soon as any close is not whole, such as 1520.5,
        // otherwise 0.
        fractionDigit = 0;
        for (ValueInfo v : rawValues) {
            if (v.close != Math.floor(v.close)) fractionDigit = 2;
        }
        // Every shown chart restarts on the whole series, not only on the new page.
        startCharts();
        if (first) loadTools();
        invalidate();
    }

    public void notifyDataEnded() {
        if (dropStale()) return;
        loading = false;
        dataEnded = true;
    }

    // The answer to a page asked for before the last refresh: dropped, and the refreshed chart's page asked for.
    private boolean dropStale() {
        if (!stale) return false;
        stale = loading = false;
        requestMore();
        return true;
    }

    private void startCharts() {
        // A primary chart with usesOwnValues fills values from rawValues itself. Otherwise values
        // holds the same ValueInfo objects as rawValues.
        if (primary != null && primary.usesOwnValues) {
            ((PrimaryChart) primary).copyValues(values, rawValues);
        } else {
            values.clear();
            values.addAll(rawValues);
        }
        // Each shown chart gets onStartChart and then onProcessSnapshotData, in that order.
        for (SubChart c : activeCharts()) {
            c.onStartChart(values);
            c.onProcessSnapshotData();
        }
    }

    /** Merges a tick into the last bar, or appends a bar when the tick's time starts a new one. */
    public void setRealtimeValue(double price, int volume, String time, long timeMs) {
        // Ticks that arrive before the first page are ignored, since there is no bar to merge them
        // into.
        if (rawValues.isEmpty()) return;
        ValueInfo last = rawValues.get(rawValues.size() - 1);
        long tickMs = parseTime(time);
        // With chartType 0 and interval 5, ticks at 09:07 and 09:09 share a bucket and merge,
        // while a tick at 09:10 opens a new bar.
        boolean isNew = bucket(tickMs) != bucket(last.timeMs);
        if (isNew) {
            ValueInfo v = new ValueInfo();
            // A new bar starts with open, high, low and close at the tick price and with the
            // tick's volume.
            v.open = v.high = v.low = v.close = price;
            v.trans = volume;
            v.baseTime = v.printTime = time;
            v.timeMs = tickMs;
            rawValues.add(v);
            // When scrolled back, the offset grows by one so the bars on screen stay in place as
            // the new bar is added. At offset 0 the view follows the newest bar.
            if (offset > 0) offset++;
        } else {
            last.close = price;
            last.high = Math.max(last.high, price);
            last.low = Math.min(last.low, price);
            last.trans += volume;
        }
        // A derived series is updated through appendLastValue. Otherwise values shares its objects
        // with rawValues, so a merged tick is already in it and only a new bar must be appended.
        if (primary != null && primary.usesOwnValues) {
            ((PrimaryChart) primary).appendLastValue(values, rawValues);
        } else if (isNew) {
            values.add(rawValues.get(rawValues.size() - 1));
        }
        for (SubChart c : activeCharts()) {
            // A chart's valueList is refilled when its length differs from values, and always for
            // a derived series, before onProcessRealtimeData runs.
            if (c.valueList.size() != values.size() || primary != null && primary.usesOwnValues) {
                c.valueList.clear();
                c.valueList.addAll(values);
            }
            c.onProcessRealtimeData(isNew);
        }
        if (chartDelegate != null) chartDelegate.pushCurrentItemPrice(price);
        invalidate();
    }

    // Time digits (yyyyMMdd[HHmm]) read as UTC milliseconds; 0 when there are none.
    private static long parseTime(String time) {
        // All non-digits are dropped, so any separators work. Digits 1 to 8 give year, month and
        // day, and digits 9 to 12 give hour and minute when present; fewer than 8 digits give 0.
        String d = time == null ? "" : time.replaceAll("\\D", "");
        if (d.length() < 8) return 0;
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the seconds and milliseconds, so equal texts give equal times.
        c.clear();
        c.set(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)),
                d.length() >= 12 ? Integer.parseInt(d.substring(8, 10)) : 0, d.length() >= 12 ? Integer.parseInt(d.substring(10, 12)) : 0);
        return c.getTimeInMillis();
    }

    // The bar a time falls in for the chart type: minutes by interval, day, week (from Monday), month.
    private long bucket(long ms) {
        // floorDiv keeps times before the epoch in the right day.
        long day = Math.floorDiv(ms, 86400000L);
        switch (chartType) {
            case 0:
                // An interval below 1 counts as 1.
                return Math.floorDiv(ms, 60000L * Math.max(1, chartInterval));
            case 2:
                // Epoch day 0 was a Thursday, so adding 3 puts the split before Monday: day 3, a
                // Sunday, gives 0 and day 4, a Monday, gives 1.
                return Math.floorDiv(day + 3, 7);
            case 3:
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                c.setTimeInMillis(ms);
                // year*12 + month gives consecutive distinct numbers across the turn of a year.
                return c.get(Calendar.YEAR) * 12L + c.get(Calendar.MONTH);
            default:
                // Type 1 and any other type get one bar per UTC day.
                return day;
        }
    }

    public void requestChartMode(int mode, boolean value) {
        // Every chart gets the mode, whether it is shown or not.
        for (SubChart c : allCharts()) c.onChartModeChanged(mode, value);
        invalidate();
    }

    /** Loads the settings: visible charts, their settings, theme, candle count, main panel height. */
    private void applySetting() {
        ChartSettingData data = null;
        try {
            data = settingDelegate != null ? settingDelegate.loadSetting() : null;
        } catch (ClassCastException e) {
            // A stored value of another type under the same key (the key texts are empty): defaults.
        }
        // Without a saved theme the default ChartTheme is used.
        theme = data != null && data.theme != null ? data.theme : new ChartTheme();
        // saved is true when the settings name any visible chart. Otherwise each chart's
        // isDefaultChart decides whether it is shown.
        boolean saved = data != null && (!TextUtils.isEmpty(data.visiblePrimaryTitle)
                || !data.visibleOverlayTitles.isEmpty() || !data.visibleAdditionalTitles.isEmpty());
        // The first registered primary chart is used unless the saved title names another one.
        primary = primaries.isEmpty() ? null : primaries.get(0);
        for (SubChart c : primaries) {
            if (saved && c.getTitle().equals(data.visiblePrimaryTitle)) {
                primary = c;
                break;
            }
        }
        for (SubChart c : allCharts()) {
            List<SettingInfo> defaults = c.getDefaultSettingInfo();
            List<SettingInfo> s = data == null || data.currentSettings == null ? null : data.currentSettings.get(c.getTitle());
            // Saved settings are used when they have the rows the chart expects.
            boolean fits = s != null && s.size() == defaults.size();
            // The rows must also match in type one by one. Three saved rows against four defaults,
            // or a second row of another type, fall back to the defaults.
            for (int i = 0; fits && i < s.size(); i++) fits = s.get(i).type == defaults.get(i).type;
            // The chosen rows go through new SettingInfo into a new list, which
            // regulateSettingInfo adjusts before setSettings stores it.
            List<SettingInfo> copy = new ArrayList<>();
            for (SettingInfo si : fits ? s : defaults) copy.add(new SettingInfo(si));
            c.regulateSettingInfo(copy);
            c.setSettings(copy);
            if (c instanceof PrimaryChart) {
                // Only the chosen primary is added; every other primary chart is hidden.
                c.added = c == primary;
            } else {
                c.added = saved ? (c instanceof OverlayChart ? data.visibleOverlayTitles : data.visibleAdditionalTitles).contains(c.getTitle())
                        : c.isDefaultChart;
            }
        }
        // A saved count above 200 becomes 200. Zero or less keeps the current count.
        if (data != null && data.candleCount > 0) candleCount = Math.min(MAX_CANDLE_COUNT, data.candleCount);
        // layoutPanels ignores a rate outside 0 to 1 and uses its 3-share split instead.
        mainHeightRate = data != null ? data.mainChartHeightRate : 0;
    }

    private List<SubChart> allCharts() {
        List<SubChart> all = new ArrayList<>(primaries);
        all.addAll(overlays);
        all.addAll(additionals);
        return all;
    }

    // The primary chart and the overlays shown on the main panel.
    private List<SubChart> mainCharts() {
        List<SubChart> list = new ArrayList<>();
        if (primary != null) list.add(primary);
        // An overlay is drawn only when it is both added and isAvailable.
        for (SubChart c : overlays) if (c.added && c.isAvailable()) list.add(c);
        return list;
    }

    // The charts shown: the primary, the added overlays and the added additional charts.
    private List<SubChart> activeCharts() {
        List<SubChart> list = new ArrayList<>();
        // Unlike the drawing lists, this one ignores isAvailable, so an added chart that is not
        // available still receives data.
        for (SubChart c : allCharts()) if (c == primary || c.added && !(c instanceof PrimaryChart)) list.add(c);
        return list;
    }

    private List<SubChart> visibleAdditionals() {
        List<SubChart> list = new ArrayList<>();
        for (SubChart c : additionals) if (c.added && c.isAvailable()) list.add(c);
        return list;
    }

    public void showSettingDialog() {
        new StandardChartSettingDialog(getContext(), this, chartType, new StandardChartSettingDialog.ChartSettingChangeListener() {
            @Override
            public void onChartSettingChanged() {
                // After a settings change the charts restart on the bars already held, and no page
                // is requested.
                applySetting();
                startCharts();
                invalidate();
            }
        }).show();
    }

    /** The action bar whose buttons run ButtonActionHandler on this chart. */
    public ChartCustomActionLayout getActionLayout() {
        // Created once, with a ButtonActionHandler bound to this chart.
        if (actionLayout == null) actionLayout = new ChartCustomActionLayout(getContext(), new ButtonActionHandler(this));
        return actionLayout;
    }

    /*
     * layout and drawing
     */

    private void layoutPanels() {
        // 56 dp on the right hold the price labels and 16 dp at the bottom hold the date row.
        float right = getWidth() - ChartColors.dpToPx(getContext(), 56);
        float bottom = getHeight() - ChartColors.dpToPx(getContext(), 16);
        List<SubChart> adds = visibleAdditionals();
        // Without a saved rate the main panel gets 3 shares and each additional panel 1. With two
        // panels the main panel takes 3/5 of the height above the date row and each panel 1/5.
        float mainShare = mainHeightRate > 0 && mainHeightRate < 1 ? mainHeightRate : 3f / (3 + adds.size());
        mainRect.set(0, 0, right, bottom * (adds.isEmpty() ? 1 : mainShare));
        float h = adds.isEmpty() ? 0 : (bottom - mainRect.bottom) / adds.size();
        panelRects.clear();
        // The additional panels share the rest equally and are stacked below the main panel.
        for (int i = 0; i < adds.size(); i++) panelRects.add(new RectF(0, mainRect.bottom + h * i, right, mainRect.bottom + h * (i + 1)));
        dateRect.set(0, bottom, right, getHeight());
        int lead = 0;
        for (SubChart c : mainCharts()) lead = Math.max(lead, c.getMaxLeadingIndicatorCount());
        // The offset is clamped to the bars present, which may have shrunk since the last scroll.
        offset = Math.max(0, Math.min(offset, values.size() - 1));
        // At offset 0 the range runs lead slots past the last bar. For example, 100 bars, offset
        // 0, lead 26 and 60 candles give endIndex 125 and startIndex 66, while offset 10 gives 89
        // and 30.
        endIndex = values.size() - 1 - offset + (offset == 0 ? lead : 0);
        startIndex = Math.max(0, endIndex - candleCount + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a page and a primary chart exist.
        if (values.isEmpty() || primary == null) return;
        layoutPanels();
        List<SubChart> main = mainCharts();
        // The main panel's charts share one scale: the widest range among those that are neither
        // auxiliary nor customDrawing and report max at least min.
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (SubChart c : main) {
            c.updateMaxMinValue(startIndex, end(c));
            if (!c.auxiliary && !c.customDrawing && c.maxValue >= c.minValue) {
                max = Math.max(max, c.maxValue);
                min = Math.min(min, c.minValue);
            }
        }
        // 5% of the range is added above and below, so 100 to 110 becomes 99.5 to 110.5.
        double pad = (max - min) * 0.05;
        for (SubChart c : main) {
            c.maxValue = max + pad;
            c.minValue = min - pad;
            c.onCalcXY(mainRect);
        }
        List<SubChart> adds = visibleAdditionals();
        for (int i = 0; i < adds.size(); i++) {
            SubChart c = adds.get(i);
            c.updateMaxMinValue(startIndex, end(c));
            // An empty range in an additional panel becomes 0 to 1.
            if (c.maxValue < c.minValue) {
                c.maxValue = 1;
                c.minValue = 0;
            }
            c.onCalcXY(panelRects.get(i));
        }

        // The order is grid, backgrounds, main charts, panels, legends and then tools, so later
        // layers cover earlier ones.
        drawGrid(canvas);
        for (SubChart c : main) c.onDrawBackground(canvas, mainRect);
        for (SubChart c : main) c.onDraw(canvas);
        for (SubChart c : adds) c.onDraw(canvas);
        if (showLegend) {
            float rowHeight = ChartColors.dpToPx(getContext(), 16), y = mainRect.top + 2;
            for (SubChart c : main) {
                if (((OverlayChart) c).isDrawingSettingBox()) {
                    c.onDrawSettingBox(canvas, mainRect.left + 5, y);
                    y += rowHeight;
                }
            }
            for (SubChart c : adds) c.onDrawSettingBox(canvas, c.chartRect.left + 5, c.chartRect.top + 2);
        }
        for (DrawTool t : drawTools) t.draw(canvas);
        // A tool being drawn is shown on top before it is committed.
        if (drawingTool != null && !drawTools.contains(drawingTool)) drawingTool.draw(canvas);
        // Showing the oldest bar asks for the next older page. Posting moves the request out of
        // the draw pass, and requestMore ignores it while loading or after notifyDataEnded.
        if (startIndex == 0) handler.post(new Runnable() {
            @Override
            public void run() {
                requestMore();
            }
        });
    }

    private int end(SubChart c) {
        // Never past the slots this chart itself reaches beyond the last bar.
        return Math.min(endIndex, values.size() - 1 + c.getMaxLeadingIndicatorCount());
    }

    private void drawGrid(Canvas canvas) {
        gridPaint.setColor(ChartColors.gridLineColor);
        canvas.drawRect(mainRect.left, mainRect.top, mainRect.right, mainRect.bottom, gridPaint);
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(Color.DKGRAY);
        // Three price labels at 1/4, 1/2 and 3/4 of the main panel's height, read back through the
        // primary chart's scale.
        for (int i = 1; i < 4; i++) {
            float y = mainRect.top + mainRect.height() * i / 4;
            canvas.drawText(ChartColors.formatNumber(primary.getValueByYPosition(y), fractionDigit), mainRect.right + 5, y, gridPaint);
        }
        gridPaint.setTextAlign(Paint.Align.CENTER);
        // A date label every quarter of the candle count, for example every 15 bars for 60.
        int step = Math.max(1, candleCount / 4);
        for (int i = startIndex; i <= Math.min(endIndex, values.size() - 1); i += step) {
            canvas.drawText(values.get(i).printTime == null ? "" : values.get(i).printTime,
                    getCandleXPositionByIndex(i - startIndex), dateRect.bottom - 4, gridPaint);
        }
        gridPaint.setTextAlign(Paint.Align.LEFT);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    /*
     * positions
     */

    public int getOverlayNumberFractionDigit() {
        // The digit count chosen in putDataList from the closes.
        return fractionDigit;
    }

    public float getOverlayYPositionByValue(double value) {
        return primary.getYPositionByValue(value);
    }

    public double getValueByYPosition(float y) {
        SubChart c = getSubChartByYPosition(y);
        // Outside every panel the primary chart's scale is used.
        return (c == null ? primary : c).getValueByYPosition(y);
    }

    private float itemWidth() {
        // Each slot is width / candleCount wide, however many bars are present.
        return mainRect.width() / candleCount;
    }

    public ValueInfo getValueInfoByXPosition(float x) {
        // With the panel at 0, a width of 600 and 60 candles, slots are 10 px wide and x = 255
        // gives startIndex + 25. Outside the panel or the data the result is null.
        int i = startIndex + (int) Math.floor((x - mainRect.left) / itemWidth());
        return i >= 0 && i < values.size() && x >= mainRect.left && x <= mainRect.right ? values.get(i) : null;
    }

    public float getCandleXPositionByTouchX(float x) {
        // Snaps x to the centre of its slot. The slot is counted from the visible start.
        return getCandleXPositionByIndex((int) Math.floor((x - mainRect.left) / itemWidth()));
    }

    /** Centre of the index-th visible bar. */
    public float getCandleXPositionByIndex(int index) {
        // With 10 px slots, index 25 gives left + 255.
        return mainRect.left + itemWidth() * (index + 0.5f);
    }

    public int getValueInfoIndexByTime(String printTime, String baseTime) {
        // Both texts must match; the result is -1 when no bar matches.
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.equals(values.get(i).printTime, printTime) && TextUtils.equals(values.get(i).baseTime, baseTime)) return i;
        }
        return -1;
    }

    public int getCurrentStartIndex() {
        return startIndex;
    }

    public SubChart getSubChartByYPosition(float y) {
        // The main panel always answers the primary chart, even where an overlay is drawn.
        if (y >= mainRect.top && y <= mainRect.bottom) return primary;
        List<SubChart> adds = visibleAdditionals();
        for (int i = 0; i < adds.size() && i < panelRects.size(); i++) {
            if (y >= panelRects.get(i).top && y <= panelRects.get(i).bottom) return adds.get(i);
        }
        return null;
    }

    public RectF getEntireChartRect() {
        // Spans the main and additional panels down to the date row.
        return new RectF(mainRect.left, mainRect.top, mainRect.right, dateRect.top);
    }

    public RectF getDateLayout() {
        return dateRect;
    }

    public float getProcessedTouchX(float x) {
        // Clamped into the main panel's width.
        return Math.max(mainRect.left, Math.min(mainRect.right, x));
    }

    public float getProcessedTouchY(float y) {
        // Clamped between the main panel's top and the date row.
        return Math.max(mainRect.top, Math.min(dateRect.top, y));
    }

    /*
     * touch: scroll, pinch zoom, long press, drawing tools
     */

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        touchPoint.set(e.getX(), e.getY());
        // While a tool is being drawn or edited, every event goes to it and the chart neither
        // scrolls nor zooms.
        if (drawingTool != null) {
            // start() receives only the first touch-down; later events only reach onTouch.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN && !toolStarted) {
                drawingTool.start(new PointF(e.getX(), e.getY()));
                toolStarted = true;
            }
            drawingTool.onTouch(e);
            // On release, a tool that commit() accepts while isCompleted() is false joins
            // drawTools once, the tools are saved and drawing mode ends.
            if (e.getActionMasked() == MotionEvent.ACTION_UP && drawingTool.commit() && !drawingTool.isCompleted()) {
                if (!drawTools.contains(drawingTool)) drawTools.add(drawingTool);
                saveTools();
                drawingTool = null;
            }
            invalidate();
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = e.getX();
                touchDownY = e.getY();
                // A new drag starts with no leftover part of a bar.
                scrollRest = 0;
                lastTouchX = e.getX();
                ValueInfo v = getValueInfoByXPosition(e.getX());
                if (v != null) alarmData = v.close;
                postDelayed(longClickAction, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                removeCallbacks(longClickAction);
                // A second finger cancels the long press, and zoom starts from the current spread
                // and count.
                pinchDistance = spread(e);
                pinchCount = candleCount;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 30 px on either axis cancels the long press.
                if (Math.abs(e.getX() - touchDownX) > 30 || Math.abs(e.getY() - touchDownY) > 30) removeCallbacks(longClickAction);
                if (e.getPointerCount() >= 2 && pinchDistance > 0) {
                    // Spreading the fingers shows fewer bars: 60 bars at a 200 px spread become 30
                    // at 400 px, kept within 10 to 200.
                    candleCount = Math.max(MIN_CANDLE_COUNT, Math.min(MAX_CANDLE_COUNT, Math.round(pinchCount * pinchDistance / Math.max(1, spread(e)))));
                } else {
                    // Dragging right raises offset and shows older bars. Parts of a bar carry
                    // over: with 10 px slots a 25 px drag scrolls 2 bars and keeps 0.5.
                    scrollRest += (e.getX() - lastTouchX) / Math.max(1, itemWidth());
                    int bars = (int) scrollRest;
                    scrollRest -= bars;
                    // The offset stays between 0 and the last index.
                    offset = Math.max(0, Math.min(values.size() - 1, offset + bars));
                }
                lastTouchX = e.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longClickAction);
                // The pinch ends here, so a later one-finger move scrolls again.
                pinchDistance = 0;
                return true;
        }
        // Other actions fall through to View.
        return super.onTouchEvent(e);
    }

    private static float spread(MotionEvent e) {
        // Distance between the first two pointers; it is called only while at least two are down.
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    public void startToolDrawing(DrawTool tool) {
        drawingTool = tool;
        // With toolStarted false, the next touch-down calls start() on the tool.
        toolStarted = false;
        selectedTool = null;
        invalidate();
    }

    /** Selects a saved tool (long press) so it can be moved, edited or erased. */
    public void setSelectedTool(DrawTool tool) {
        selectedTool = tool;
        // restore() runs before the tool becomes drawingTool. toolStarted is set, so touches move
        // or edit the tool without calling start().
        tool.restore();
        drawingTool = tool;
        toolStarted = true;
        invalidate();
    }

    public void resetChart() {
        // Bars and tools are kept; only zoom, scroll and the tool selection are reset.
        candleCount = DEFAULT_CANDLE_COUNT;
        offset = 0;
        drawingTool = selectedTool = null;
        invalidate();
    }

    public void onTextButtonClicked() {
        // Toggles the legend and setting boxes drawn at the top of each panel.
        showLegend = !showLegend;
        invalidate();
    }

    public void onEraserButtonClicked() {
        // Erases every tool and saves the empty list.
        drawTools.clear();
        drawingTool = selectedTool = null;
        saveTools();
        invalidate();
    }

    public void onEraserCloseButtonClicked() {
        // The edited tool is saved only if commit() accepts it and it is already in drawTools; a
        // new tool that was never added is dropped.
        if (drawingTool != null && drawingTool.commit() && drawTools.contains(drawingTool)) saveTools();
        drawingTool = selectedTool = null;
        invalidate();
    }

    private void saveTools() {
        // Without a delegate, tools live only until the next refresh.
        if (settingDelegate == null) return;
        List<ToolDrawInfo> infos = new ArrayList<>();
        for (DrawTool t : drawTools) infos.add(t.getInfo());
        settingDelegate.saveTool(infos);
    }

    private void loadTools() {
        List<ToolDrawInfo> infos = settingDelegate == null ? null : settingDelegate.loadTool();
        if (infos == null) return;
        for (ToolDrawInfo info : infos) {
            // A tool is a PriceLineTool unless toolTitle names a ToolTypeSetting.Type.
            DrawTool tool = new PriceLineTool(this);
            for (ToolTypeSetting.Type type : ToolTypeSetting.Type.values()) {
                if (type.name().equals(info.toolTitle)) tool = new ToolTypeSetting(this, type);
            }
            for (SubChart c : allCharts()) {
                // A tool is attached to the first added chart whose title matches parentTitle. A
                // tool whose chart is not added is skipped.
                if (c.added && c.getTitle().equals(info.parentTitle)) {
                    tool.load(c, info);
                    drawTools.add(tool);
                    break;
                }
            }
        }
    }
}
