/*
 * Builds every chart the library offers, registers each with a ChartView and keeps a typed handle
 * to it. Separately, it reports which charts a given chart type may offer, each with its default
 * settings. The charts fall into three groups, primary, overlay and additional, and the
 * constructor and getChartListInfo walk them in the same order. getChartListInfo is static and
 * creates no charts, so it needs no ChartView, and its result depends only on chartType.
 */
package fcl.garnetec.setting;

import fcl.garnetec.ChartView;
import fcl.garnetec.overlay.*;
import fcl.garnetec.primary.*;
import garnetec.additional.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates every chart of the library and adds it to a ChartView; lists their titles and default
 * settings for the settings dialog and the setting delegate.
 */
public class SubChartBundle {
    /**
     * These are the primary charts. candle and candleTrans are one class built with false and
     * true, the same flag getChartListInfo passes to CandleChart.defaultSettings for TITLE and
     * TITLE_TRANS.
     */
    public final CandleChart candle;
    public final CandleChart candleTrans;
    public final BarChart bar;
    public final LineChart line;
    public final ThreeBreakLineChart threeBreakLine;
    /**
     * Overlay charts run from here through volumeAtPrice; tRadar is the one getChartListInfo
     * leaves out for chart types 0, 2 and 3.
     */
    public final MovingAverageLine movingAverage;
    public final BollingerBandsChart bollingerBands;
    public final EnvelopeChart envelope;
    public final ParabolicSARChart parabolicSAR;
    public final IchimokoCloudChart ichimokoCloud;
    public final MeshChart mesh;
    public final LogChart log;
    public final GuidelineChart guideline;
    public final CustomLineChart customLine;
    public final PivotChart pivot;
    public final PriceChannelChart priceChannel;
    public final TRadarChart tRadar;
    public final VolumeAtPriceChart volumeAtPrice;
    /**
     * These are the additional panels; the last five, from foreignTrans on, are likewise left out
     * of the list for chart types 0, 2 and 3.
     */
    public final VolumeChart volume;
    public final MACDChart macd;
    public final RSIChart rsi;
    public final StochasticFastChart stochasticFast;
    public final StochasticSlowChart stochasticSlow;
    public final ATRChart atr;
    public final CCIChart cci;
    public final ChaikinsOSCChart chaikinsOSC;
    public final DMIChart dmi;
    public final DisparityChart disparity;
    public final MassIndexChart massIndex;
    public final MFIChart mfi;
    public final MomentumChart momentum;
    public final NCOChart nco;
    public final NVIChart nvi;
    public final OBVChart obv;
    public final PVIChart pvi;
    public final RMIChart rmi;
    public final RVIChart rvi;
    public final SonarChart sonar;
    public final TRIXChart trix;
    public final VolumeOSCChart volumeOSC;
    public final VolumeRatioChart volumeRatio;
    public final WilliamsRChart williamsR;
    public final InvestmentPsychologyChart investmentPsychology;
    public final FreshPsychologyChart freshPsychology;
    public final ForeignTransChart foreignTrans;
    public final OrganTransChart organTrans;
    public final ForeignAccTransChart foreignAccTrans;
    public final OrganAccTransChart organAccTrans;
    public final ForeignOrganTrendChart foreignOrganTrend;

    /**
     * Each line constructs a chart, keeps it in its final field and registers it, all in one
     * expression. addSubChart is called for all 49 charts whatever chartType is, including the
     * ones getChartListInfo leaves out.
     */
    public SubChartBundle(ChartView view, int chartType) {
        view.addSubChart(candle = new CandleChart(view, false));
        view.addSubChart(candleTrans = new CandleChart(view, true));
        view.addSubChart(bar = new BarChart(view));
        view.addSubChart(line = new LineChart(view));
        view.addSubChart(threeBreakLine = new ThreeBreakLineChart(view));
        // movingAverage starts the overlay group, in the same order as getChartListInfo's overlay
        // entries.
        view.addSubChart(movingAverage = new MovingAverageLine(view));
        view.addSubChart(bollingerBands = new BollingerBandsChart(view));
        view.addSubChart(envelope = new EnvelopeChart(view));
        view.addSubChart(parabolicSAR = new ParabolicSARChart(view));
        view.addSubChart(ichimokoCloud = new IchimokoCloudChart(view));
        view.addSubChart(mesh = new MeshChart(view));
        view.addSubChart(log = new LogChart(view));
        view.addSubChart(guideline = new GuidelineChart(view));
        view.addSubChart(customLine = new CustomLineChart(view));
        view.addSubChart(pivot = new PivotChart(view));
        view.addSubChart(priceChannel = new PriceChannelChart(view));
        view.addSubChart(tRadar = new TRadarChart(view));
        view.addSubChart(volumeAtPrice = new VolumeAtPriceChart(view));
        // volume starts the additional group; from here down, each line matches, in order, an
        // additional entry of getChartListInfo.
        view.addSubChart(volume = new VolumeChart(view));
        view.addSubChart(macd = new MACDChart(view));
        view.addSubChart(rsi = new RSIChart(view));
        view.addSubChart(stochasticFast = new StochasticFastChart(view));
        view.addSubChart(stochasticSlow = new StochasticSlowChart(view));
        view.addSubChart(atr = new ATRChart(view));
        view.addSubChart(cci = new CCIChart(view));
        view.addSubChart(chaikinsOSC = new ChaikinsOSCChart(view));
        view.addSubChart(dmi = new DMIChart(view));
        view.addSubChart(disparity = new DisparityChart(view));
        view.addSubChart(massIndex = new MassIndexChart(view));
        view.addSubChart(mfi = new MFIChart(view));
        view.addSubChart(momentum = new MomentumChart(view));
        view.addSubChart(nco = new NCOChart(view));
        view.addSubChart(nvi = new NVIChart(view));
        view.addSubChart(obv = new OBVChart(view));
        view.addSubChart(pvi = new PVIChart(view));
        view.addSubChart(rmi = new RMIChart(view));
        view.addSubChart(rvi = new RVIChart(view));
        view.addSubChart(sonar = new SonarChart(view));
        view.addSubChart(trix = new TRIXChart(view));
        view.addSubChart(volumeOSC = new VolumeOSCChart(view));
        view.addSubChart(volumeRatio = new VolumeRatioChart(view));
        view.addSubChart(williamsR = new WilliamsRChart(view));
        view.addSubChart(investmentPsychology = new InvestmentPsychologyChart(view));
        view.addSubChart(freshPsychology = new FreshPsychologyChart(view));
        // The day-only panels are added here for every chart type; only the list built by
        // getChartListInfo filters them.
        view.addSubChart(foreignTrans = new ForeignTransChart(view));
        view.addSubChart(organTrans = new OrganTransChart(view));
        view.addSubChart(foreignAccTrans = new ForeignAccTransChart(view));
        view.addSubChart(organAccTrans = new OrganAccTransChart(view));
        view.addSubChart(foreignOrganTrend = new ForeignOrganTrendChart(view));
    }

    /**
     * Holds three pairs of parallel lists: the settings at index i of a defaults list belong to
     * the title at index i of the matching titles list.
     */
    public static class ChartListInfo {
        public final List<String> primaryTitles = new ArrayList<>(), overlayTitles = new ArrayList<>(), additionalTitles = new ArrayList<>();
        public final List<List<SettingInfo>> primaryDefaultSettings = new ArrayList<>(), overlayDefaultSettings = new ArrayList<>(),
                additionalDefaultSettings = new ArrayList<>();
    }

    /**
     * Appends to both lists together, which keeps each titles list and its defaults list the same
     * length and aligned.
     */
    private static void add(List<String> titles, List<List<SettingInfo>> defaults, String title, List<SettingInfo> setting) {
        titles.add(title);
        defaults.add(setting);
    }

    /** The charts offered for a chart type; the day-only ones (type 1) are left out for 0, 2 and 3. */
    public static ChartListInfo getChartListInfo(int chartType) {
        // Only 0, 2 and 3 turn the day-only charts off; every other value turns them on, including
        // 1, negative numbers and anything above 3.
        boolean day = chartType != 0 && chartType != 2 && chartType != 3;
        ChartListInfo info = new ChartListInfo();
        // The primary entries are the same five for every chart type, so the primary lists always
        // hold 5 items.
        add(info.primaryTitles, info.primaryDefaultSettings, CandleChart.TITLE, CandleChart.defaultSettings(false));
        add(info.primaryTitles, info.primaryDefaultSettings, CandleChart.TITLE_TRANS, CandleChart.defaultSettings(true));
        // Charts with no settings get a new empty list on each call, never shared between results.
        add(info.primaryTitles, info.primaryDefaultSettings, BarChart.TITLE, new ArrayList<SettingInfo>());
        add(info.primaryTitles, info.primaryDefaultSettings, LineChart.TITLE, new ArrayList<SettingInfo>());
        add(info.primaryTitles, info.primaryDefaultSettings, ThreeBreakLineChart.TITLE, new ArrayList<SettingInfo>());
        // Overlays give 13 entries when day is true and 12 otherwise, since only TRadar depends on
        // it.
        add(info.overlayTitles, info.overlayDefaultSettings, MovingAverageLine.TITLE, MovingAverageLine.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, BollingerBandsChart.TITLE, BollingerBandsChart.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, EnvelopeChart.TITLE, EnvelopeChart.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, ParabolicSARChart.TITLE, ParabolicSARChart.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, IchimokoCloudChart.TITLE, IchimokoCloudChart.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, MeshChart.TITLE, MeshChart.getDefaultSettingInfoStatic());
        // Log and CustomLine also get empty lists, like the primary charts after the two candles.
        add(info.overlayTitles, info.overlayDefaultSettings, LogChart.TITLE, new ArrayList<SettingInfo>());
        add(info.overlayTitles, info.overlayDefaultSettings, GuidelineChart.TITLE, GuidelineChart.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, CustomLineChart.TITLE, new ArrayList<SettingInfo>());
        add(info.overlayTitles, info.overlayDefaultSettings, PivotChart.TITLE, PivotChart.getDefaultSettingInfoStatic());
        add(info.overlayTitles, info.overlayDefaultSettings, PriceChannelChart.TITLE, PriceChannelChart.getDefaultSettingInfoStatic());
        // Because this entry may be skipped, later positions shift with chartType: VolumeAtPrice
        // is index 12 of the overlay list for type 1 but 11 for type 2. An index is therefore
        // meaningful only together with the chartType it came from.
        if (day) add(info.overlayTitles, info.overlayDefaultSettings, TRadarChart.TITLE, new ArrayList<SettingInfo>());
        add(info.overlayTitles, info.overlayDefaultSettings, VolumeAtPriceChart.TITLE, VolumeAtPriceChart.getDefaultSettingInfoStatic());
        // Additional panels give 26 entries always, plus the five day-only ones at the end, 31 in
        // all.
        add(info.additionalTitles, info.additionalDefaultSettings, VolumeChart.TITLE, VolumeChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, MACDChart.TITLE, MACDChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, RSIChart.TITLE, RSIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, StochasticFastChart.TITLE, StochasticFastChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, StochasticSlowChart.TITLE, StochasticSlowChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, ATRChart.TITLE, ATRChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, CCIChart.TITLE, CCIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, ChaikinsOSCChart.TITLE, ChaikinsOSCChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, DMIChart.TITLE, DMIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, DisparityChart.TITLE, DisparityChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, MassIndexChart.TITLE, MassIndexChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, MFIChart.TITLE, MFIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, MomentumChart.TITLE, MomentumChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, NCOChart.TITLE, NCOChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, NVIChart.TITLE, NVIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, OBVChart.TITLE, OBVChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, PVIChart.TITLE, PVIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, RMIChart.TITLE, RMIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, RVIChart.TITLE, RVIChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, SonarChart.TITLE, SonarChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, TRIXChart.TITLE, TRIXChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, VolumeOSCChart.TITLE, VolumeOSCChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, VolumeRatioChart.TITLE, VolumeRatioChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, WilliamsRChart.TITLE, WilliamsRChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, InvestmentPsychologyChart.TITLE, InvestmentPsychologyChart.getDefaultSettingInfoStatic());
        add(info.additionalTitles, info.additionalDefaultSettings, FreshPsychologyChart.TITLE, FreshPsychologyChart.getDefaultSettingInfoStatic());
        // These five are the last entries, so skipping them shifts no earlier index.
        if (day) add(info.additionalTitles, info.additionalDefaultSettings, ForeignTransChart.TITLE, new ArrayList<SettingInfo>());
        if (day) add(info.additionalTitles, info.additionalDefaultSettings, OrganTransChart.TITLE, new ArrayList<SettingInfo>());
        if (day) add(info.additionalTitles, info.additionalDefaultSettings, ForeignAccTransChart.TITLE, ForeignAccTransChart.getDefaultSettingInfoStatic());
        if (day) add(info.additionalTitles, info.additionalDefaultSettings, OrganAccTransChart.TITLE, OrganAccTransChart.getDefaultSettingInfoStatic());
        if (day) add(info.additionalTitles, info.additionalDefaultSettings, ForeignOrganTrendChart.TITLE, ForeignOrganTrendChart.getDefaultSettingInfoStatic());
        // A new ChartListInfo and new title lists are built on every call.
        return info;
    }

    // The hidden texts stay as given: nothing is decoded.
    public static String decodeString(String s) {
        return s;
    }

    /**
     * Like decodeString, it hands back the very reference it got, so null in means null out.
     */
    public static String decode(String s) {
        return s;
    }
}
