/*
 * Drives ChartView end to end on an 800 by 600 layout. A delegate records each data request key
 * and each pushed price, and a settings delegate keyed by a stock code stores settings and drawing
 * tools. SubChartBundle gives the tests access to the sub-charts whose lists and value ranges they
 * check. Each test enables the sub-chart it needs, calls refreshChart, feeds bars, sometimes adds
 * ticks with setRealtimeValue, and then draws. The expected numbers are worked out by hand from
 * the closes, such as 5 % padding on the price range or an indicator formula.
 */
package fcl.garnetec;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import fcl.garnetec.setting.ChartSettingData;
import fcl.garnetec.setting.SettingInfo;
import fcl.garnetec.setting.StandardChartSettingDelegate;
import fcl.garnetec.setting.SubChartBundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartViewTest {
    private ChartView view;
    private SubChartBundle bundle;
    private StandardChartSettingDelegate settings;
    private final List<String> requests = new ArrayList<>();
    private final List<Double> pushed = new ArrayList<>();

    @Before
    public void setUp() {
        view = new ChartView(RuntimeEnvironment.getApplication(), null);
        view.setDelegate(new ChartView.ChartDelegate() {
            public void requestChartData(ChartView chart, String lastKey) { requests.add(lastKey); }
            public void pushCurrentItemPrice(double price) { pushed.add(price); }
            public void onAlarmButtonClicked(ChartView chart, double closeValue) { }
        });
        bundle = new SubChartBundle(view, 0);
        settings = new StandardChartSettingDelegate(RuntimeEnvironment.getApplication(),
                new StandardChartSettingDelegate.ChartSettingKey("V", "T", "S"));
        // The supplier gives the stock code that keys saved drawing tools; priceLineSavedPerStock
        // swaps it to show that tools stay with their own code.
        settings.enableToolSaveLoad(() -> "005930");
        view.setChartSettingDelegate(settings);
        // A fixed layout gives getYPositionByValue and the candle X positions real pixel values
        // for the touch tests.
        view.layout(0, 0, 800, 600);
    }

    // Day bars 2024-03-01.. with the given closes; high = close + 1, low = close - 1.
    private static List<ValueInfo> bars(double... closes) {
        List<ValueInfo> list = new ArrayList<>();
        for (int i = 0; i < closes.length; i++) {
            ValueInfo v = new ValueInfo();
            v.open = closes[i];
            v.close = closes[i];
            v.high = closes[i] + 1;
            v.low = closes[i] - 1;
            v.trans = 100;
            // Bar i is dated on day i + 1 of the month, so index 0 becomes day 01, and baseTime
            // and printTime share the same string.
            v.baseTime = v.printTime = String.format("202403%02d", i + 1);
            list.add(v);
        }
        return list;
    }

    private void draw() {
        // Draws on an offscreen bitmap, then idles the main looper so that work posted during the
        // draw, such as the next page request, runs before any assertion.
        view.draw(new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void candlesPagedBackWithTheirRange() {
        // The first refresh asks for data once, with a null key, meaning the newest page.
        view.refreshChart(1, 0);
        assertEquals(1, requests.size());
        assertNull(requests.get(0));
        view.putDataList(bars(10, 20, 30), "older");
        draw();
        // Range of the candles: lows 9 .. highs 31, padded by 5 %.
        assertEquals(31 + 1.1, bundle.candle.maxValue, 1e-9);
        assertEquals(9 - 1.1, bundle.candle.minValue, 1e-9);
        // Fewer bars than fit: the next older page is asked for with the key given.
        assertEquals("older", requests.get(1));
        // After the end of the data is signalled, refreshChart(0, 5) stores interval 5 and asks
        // again from the newest page, with a null key.
        view.notifyDataEnded();
        view.refreshChart(0, 5);
        assertEquals(5, settings.loadChartInterval());
        assertNull(requests.get(2));
    }

    @Test
    public void realtimeTickMergesOrAppends() {
        bundle.volume.isDefaultChart = true;
        view.refreshChart(1, 0);
        view.putDataList(bars(10, 20), "k");
        // The tick falls on the second bar's day, so it merges into that bar: close and high
        // become 25, and the volume becomes 100 + 7 = 107. The tick at 161 falls on a new day and
        // adds a third bar that opens at 26.
        view.setRealtimeValue(25, 7, "20240302 09:35:00", 0);
        ValueInfo last = bundle.candle.valueList.get(1);
        assertEquals(2, bundle.candle.valueList.size());
        assertEquals(25, last.close, 0);
        assertEquals(25, last.high, 0);
        assertEquals(107, last.trans, 0);
        view.setRealtimeValue(26, 3, "20240303 09:00:00", 0);
        // The volume sub-chart, enabled at the start of this test, grows with the candles, so the
        // added bar shows in its list too.
        assertEquals(3, bundle.volume.valueList.size());
        assertEquals(26, bundle.volume.valueList.get(2).open, 0);
        // Each tick pushes its price, so the second push is the 26 of the appended bar.
        assertEquals(26.0, pushed.get(1), 0);
    }

    @Test
    public void envelopeWidensTheMainRange() {
        bundle.envelope.isDefaultChart = true;
        view.refreshChart(1, 0);
        double[] closes = new double[25];
        java.util.Arrays.fill(closes, 100);
        // Lows of 99 and highs of 101 lie inside the 94 to 106 band, so the envelope alone sets
        // the padded range.
        view.putDataList(bars(closes), "k");
        draw();
        // Envelope 20 / 6 %: 94 .. 106, padded by 5 % of 12.
        assertEquals(106.6, bundle.candle.maxValue, 1e-4);
        assertEquals(93.4, bundle.candle.minValue, 1e-4);
    }

    @Test
    public void rsiOfRisingClosesIsHundred() {
        bundle.rsi.isDefaultChart = true;
        view.refreshChart(1, 0);
        double[] closes = new double[20];
        // Each close is 1 above the one before, so there are no losses, and that is why the RSI
        // maximum is 100.
        for (int i = 0; i < closes.length; i++) closes[i] = 100 + i;
        view.putDataList(bars(closes), "k");
        draw();
        assertEquals(100, bundle.rsi.maxValue, 1e-9);
        assertEquals(20, bundle.rsi.minValue, 1e-9);
    }

    @Test
    public void sarOfARisingStartStaysUnderTheLows() {
        bundle.parabolicSAR.isDefaultChart = true;
        view.refreshChart(1, 0);
        view.putDataList(bars(10, 12, 14, 16, 18, 20), "k");
        draw();
        // The first stop is the first low: lows 9 .. highs 21, padded by 5 %.
        assertEquals(9 - 0.6, bundle.candle.minValue, 1e-9);
    }

    @Test
    public void macdAveragesBothPeriodsOverTheCloses() {
        bundle.macd.isDefaultChart = true;
        view.refreshChart(1, 0);
        double[] closes = new double[40];
        for (int i = 0; i < closes.length; i++) closes[i] = 100 + i;
        view.putDataList(bars(closes), "k");
        draw();
        // EMA(12) - EMA(26) of the closes 100 .. 139, largest on the last day.
        assertEquals(6.38673, bundle.macd.maxValue, 1e-5);
    }

    @Test
    public void cciCountsTheDaysAddedBeforeItsPeriod() {
        bundle.cci.isDefaultChart = true;
        view.refreshChart(1, 0);
        view.putDataList(bars(100, 100, 100), "k");
        // The ticks add days 4 to 16, one bar each, all at 100. Worked: with 13 values at a and
        // one at a + d, the mean is a + d / 14, the last value deviates by 13d / 14, and the mean
        // deviation is 13d / 98. That gives (13d / 14) / (0.015 · 13d / 98) = 7 / 0.015 = 14 /
        // 0.03, with d cancelling out.
        for (int day = 4; day <= 16; day++) view.setRealtimeValue(100, 1, String.format("202403%02d 10:00:00", day), 0);
        view.setRealtimeValue(130, 1, "20240317 10:00:00", 0);
        draw();
        // 13 days at 100, then a jump: CCI(14) = 14 / 0.03 whatever its size.
        assertEquals(14 / 0.03, bundle.cci.maxValue, 1e-3);
    }

    @Test
    public void savedSettingsAreApplied() {
        ChartSettingData data = new ChartSettingData();
        data.currentSettings = new HashMap<>();
        List<SettingInfo> ma = new ArrayList<>();
        // The defaults are copied with SettingInfo's copy constructor, so only the copies get mode
        // index 2 and value 7. Saved under the sub-chart's title, they are applied on the next
        // refreshChart.
        for (SettingInfo si : bundle.movingAverage.getDefaultSettingInfo()) ma.add(new SettingInfo(si));
        ma.get(0).modeIndex = 2;
        ma.get(1).value = 7;
        data.currentSettings.put(bundle.movingAverage.getTitle(), ma);
        settings.saveSetting(data);
        view.refreshChart(1, 0);
        assertEquals(2, bundle.movingAverage.settingInfos.get(0).modeIndex);
        assertEquals(7, bundle.movingAverage.settingInfos.get(1).value, 0);
    }

    @Test
    public void priceLineSavedPerStock() {
        view.refreshChart(1, 0);
        view.putDataList(bars(10, 20, 30), "k");
        draw();
        // With the price-line tool chosen, a tap at x 20 on the height of value 20 (down, then up
        // 10 ms later) places one tool ending at 20. The tool is saved under code 005930, and
        // after the code becomes 000660 loadTool gives null, not an empty list.
        new ButtonActionHandler(view).onButtonTag(ChartCustomActionLayout.ButtonTag.PRICE_LINE);
        float y = bundle.candle.getYPositionByValue(20);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, y, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 20, y, 0));
        assertEquals(1, view.drawTools.size());
        assertEquals(20, view.drawTools.get(0).getInfo().endValue, 1e-6);
        assertEquals(1, settings.loadTool().size());
        settings.enableToolSaveLoad(() -> "000660");
        assertNull(settings.loadTool());
    }

    @Test
    public void dragScrollsAsFarAsTheFingerMoves() {
        view.refreshChart(1, 0);
        double[] closes = new double[120];
        for (int i = 0; i < closes.length; i++) closes[i] = 100 + i % 7;
        view.putDataList(bars(closes), "k");
        draw();
        // w is the pixel distance between neighbouring candles, used as the unit of drag distance.
        float w = view.getCandleXPositionByIndex(1) - view.getCandleXPositionByIndex(0);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + 2.5f * w, 300, 0));
        draw();
        // The first 2.5 w move and the draw after it set the baseline start index. The two later
        // moves add 6 w and then 4 w, 10 widths in all, so the start must fall by exactly 10.
        int start = view.getCurrentStartIndex();
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100 + 8.5f * w, 300, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 100 + 12.5f * w, 300, 0));
        draw();
        assertEquals(start - 10, view.getCurrentStartIndex());
    }

    @Test
    public void ticksOnShortHistoryKeepDrawing() {
        bundle.stochasticFast.isDefaultChart = true;
        bundle.foreignTrans.isDefaultChart = true;
        view.refreshChart(1, 0);
        view.putDataList(bars(10, 20, 30), "k");
        // New days on a stochastic shorter than its period and on the day-only investor chart.
        for (int day = 4; day <= 8; day++) view.setRealtimeValue(30 + day, 1, "202403" + String.format("%02d", day) + " 10:00:00", 0);
        draw();
        assertEquals(8, bundle.foreignTrans.valueList.size());
        assertTrue(bundle.stochasticFast.maxValue >= bundle.stochasticFast.minValue);
    }
}
