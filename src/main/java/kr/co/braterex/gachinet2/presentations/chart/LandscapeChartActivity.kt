/*
 * Shows one stock's price chart in landscape and keeps it updated with live trades. onCreate takes
 * the first search-history entry as the item. It connects the chart view to a delegate that loads
 * pages of history through ChartDataManager, then sets the default sub-charts and saved chart
 * settings. onResume marks the subscriber visible, redraws the chart, matches the period buttons
 * to the chart's current type and subscribes to trades for the item. onPause clears the visible
 * flag again. Button taps change the chart period, and regular-hours trades are pushed into the
 * chart as its newest value.
 */
package kr.co.braterex.gachinet2.presentations.chart

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import co.kr.braterex.master.current.OnUpdateRealTimeDataListener
import co.kr.braterex.master.current.RealTimeSubscriber
import co.kr.braterex.master.current.model.market.ForexData
import co.kr.braterex.master.current.model.market.IndexData
import co.kr.braterex.master.current.model.market.QuoteSizeData
import co.kr.braterex.master.current.model.market.RecentStockData
import co.kr.braterex.master.current.model.market.ShortForexData
import co.kr.braterex.master.current.model.market.ShortIndexData
import co.kr.braterex.master.current.model.market.ShortRecentStockData
import co.kr.braterex.master.current.model.market.TradeData
import co.kr.braterex.master.current.model.market.TraderData
import co.kr.braterex.master.current.model.market.ViData
import co.kr.braterex.master.current.model.other.GBoard
import dagger.hilt.android.AndroidEntryPoint
import fcl.garnetec.ChartView
import fcl.garnetec.setting.StandardChartSettingDelegate
import fcl.garnetec.setting.SubChartBundle
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.ActivityLandscapeChartBinding
import kr.co.braterex.gachinet2.modules.ChartDataManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager

@AndroidEntryPoint(AppCompatActivity::class)
class LandscapeChartActivity : Hilt_LandscapeChartActivity(), OnUpdateRealTimeDataListener {

    private lateinit var binding: ActivityLandscapeChartBinding
    private lateinit var settingDelegate: StandardChartSettingDelegate
    private lateinit var subChartBundle: SubChartBundle
    /**
     * Assigned in onCreate before any chart request can read its codes, so the delegate and the
     * trade callback can use it without a null check.
     */
    lateinit var currentItem: SearchHistoryManager.SearchHistoryItem

    /**
     * Built lazily on first use, which here is the first onResume, with the application context
     * rather than the activity.
     */
    private val realTimeSubscriber: RealTimeSubscriber by lazy {
        RealTimeSubscriber(applicationContext)
    }

    /**
     * The chart calls back through this object when it needs data; only requestChartData does any
     * work here.
     */
    private val chartDelegate = object : ChartView.ChartDelegate {

        override fun requestChartData(chart: ChartView, lastKey: String?) {
            // Chart type codes 0 to 3 select minute, day, week and month data; any other code
            // falls back to DAY, the same fallback the button sync in onResume uses.
            val type = when (chart.chartType) {
                0 -> ChartDataManager.Type.MINUTE
                1 -> ChartDataManager.Type.DAY
                2 -> ChartDataManager.Type.WEEK
                3 -> ChartDataManager.Type.MONTH
                else -> ChartDataManager.Type.DAY
            }

            // The chart's interval is sent with every request, and a null lastKey becomes an empty
            // string, so the first page and later pages share one call.
            ChartDataManager.requestChartData(
                binding.chartView.chartInterval,
                currentItem.fullCode,
                lastKey.orEmpty(),
                type
            ) { result, key, errorMeassage ->

                if (isFinishing) return@requestChartData

                // An empty page tells the chart the history has ended. A non-empty page is
                // appended along with the returned key, which the chart passes back as lastKey on
                // its next request.
                if (result.isEmpty()) {
                    chart.notifyDataEnded()
                } else {
                    chart.putDataList(result, key)
                }
                // The error toast is checked apart from the data branch, so a message can appear
                // even when a page was also delivered.
                if (errorMeassage != "")
                    Toast.makeText(this@LandscapeChartActivity, errorMeassage, Toast.LENGTH_SHORT)
                        .show()
            }
        }

        override fun pushCurrentItemPrice(value: Double) {
        }

        override fun onAlarmButtonClicked(chart: ChartView, value: Double) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only index 0 is read, so the history must hold at least one entry when this screen
        // opens.
        currentItem = SearchHistoryManager.getHistory()[0]

        binding = DataBindingUtil.setContentView<ActivityLandscapeChartBinding>(this, R.layout.activity_landscape_chart)
            .apply {
                activity = this@LandscapeChartActivity
            }

        binding.chartView.setDelegate(chartDelegate)

        subChartBundle = SubChartBundle(binding.chartView, 0)

        // Moving average and volume are flagged as default sub-charts on the bundle bound to this
        // chart view.
        subChartBundle.movingAverage.isDefaultChart = true
        subChartBundle.volume.isDefaultChart = true

        settingDelegate = StandardChartSettingDelegate(
            this,
            StandardChartSettingDelegate.ChartSettingKey("DETAIL", "DETAIL", "CHART")
        )
        // The lambda is read each time a tool save or load happens, so stored drawings follow
        // whatever currentItem holds at that moment.
        settingDelegate.enableToolSaveLoad(
            {
                currentItem.shortCode
            }
        )
        binding.chartView.setChartSettingDelegate(settingDelegate)
    }

    override fun onResume() {
        super.onResume()
        realTimeSubscriber.isViewVisible = true
        // The visible flag is set before the subscriber resumes, and the reverse order is used in
        // onPause.
        realTimeSubscriber.onResume(this)

        binding.chartView.refreshChart()

        // All four period buttons are dropped to elevation 0 first, so only the button chosen
        // below is raised to 1.
        ViewCompat.setTranslationZ(binding.minuteButton, 0f)
        ViewCompat.setTranslationZ(binding.dayButton, 0f)
        ViewCompat.setTranslationZ(binding.weekButton, 0f)
        ViewCompat.setTranslationZ(binding.monthButton, 0f)

        when (binding.chartView.chartType) {
            0 -> {
                // The minute button label follows the chart's interval; for example, interval 5
                // gives "5분".
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
                binding.radioGroup.check(R.id.minute_button)
                ViewCompat.setTranslationZ(binding.minuteButton, 1f)
            }
            1 -> {
                binding.radioGroup.check(R.id.day_button)
                ViewCompat.setTranslationZ(binding.dayButton, 1f)
            }
            2 -> {
                binding.radioGroup.check(R.id.week_button)
                ViewCompat.setTranslationZ(binding.weekButton, 1f)
            }
            3 -> {
                binding.radioGroup.check(R.id.month_button)
                ViewCompat.setTranslationZ(binding.monthButton, 1f)
            }
            else -> {
                binding.radioGroup.check(R.id.day_button)
                ViewCompat.setTranslationZ(binding.dayButton, 1f)
            }
        }

        // The subscription is requested on every resume, so live updates start again after each
        // pause.
        realTimeSubscriber.subscribeRecentStock(listOf(currentItem.fullCode))
    }

    override fun onPause() {
        super.onPause()
        realTimeSubscriber.isViewVisible = false
        realTimeSubscriber.onPause()
    }

    /**
     * Handles taps on the period buttons. Each minute_N button calls refreshChart(0, N) and then
     * relabels the minute button from the chart's stored interval; for example, minute_15 gives
     * refreshChart(0, 15) and the label "15분". Day, week and month pass interval 0.
     */
    fun chartRadioButtonAction(view: View) {
        ViewCompat.setTranslationZ(binding.minuteButton, 0f)
        ViewCompat.setTranslationZ(binding.dayButton, 0f)
        ViewCompat.setTranslationZ(binding.weekButton, 0f)
        ViewCompat.setTranslationZ(binding.monthButton, 0f)
        ViewCompat.setTranslationZ(view, 1f)

        when (view.id) {
            R.id.minute_1_button -> {
                binding.chartView.refreshChart(0, 1)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_3_button -> {
                binding.chartView.refreshChart(0, 3)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_5_button -> {
                binding.chartView.refreshChart(0, 5)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_10_button -> {
                binding.chartView.refreshChart(0, 10)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_15_button -> {
                binding.chartView.refreshChart(0, 15)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_30_button -> {
                binding.chartView.refreshChart(0, 30)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_45_button -> {
                binding.chartView.refreshChart(0, 45)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_60_button -> {
                binding.chartView.refreshChart(0, 60)
                binding.minuteButton.text = "${binding.chartView.chartInterval}분"
            }
            R.id.minute_button -> {
                // The main minute button only opens or closes the interval list and returns early,
                // so the list stays as toggled and the chart is not reloaded.
                binding.radioMinuteGroup.visibility =
                    if (binding.radioMinuteGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                return
            }
            R.id.day_button -> {
                binding.chartView.refreshChart(1, 0)
            }
            R.id.week_button -> {
                binding.chartView.refreshChart(2, 0)
            }
            R.id.month_button -> {
                binding.chartView.refreshChart(3, 0)
            }
        }

        // After any real period choice the interval list is hidden again.
        binding.radioMinuteGroup.visibility = View.GONE
    }

    override fun onUpdateIndexData(data: IndexData) {
    }

    /**
     * Builds a chart time from today's date on the device calendar plus the trade's hour and
     * minute, with seconds fixed at 00.
     */
    override fun onUpdateRecentStockData(data: RecentStockData) {
        val decimalFormat = DecimalFormat("00")
        val calendar = Calendar.getInstance(Locale.KOREA)
        calendar.add(Calendar.DATE, 0)
        val currentYearStr = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from 0, hence the +1. The "00" pattern pads to two digits, so
        // March 5 gives "03" and "05".
        val currentMonthStr = decimalFormat.format(calendar.get(Calendar.MONTH) + 1)
        val currentDayStr = decimalFormat.format(calendar.get(Calendar.DATE))

        // tradeTime must have at least four characters: the first two are the hour and the next
        // two are the minute, so "093015" becomes "09:30".
        val currentHourStr = data.tradeTime.subSequence(0, 2)
        val currentMiniuteStr = data.tradeTime.subSequence(2, 4)

        // Only regular-hours trades reach the chart. Volume is narrowed to Int for
        // setRealtimeValue, and the trade's own timestamp is passed alongside the text time.
        if (data.gBoard == GBoard.REGULAR_HOURS)
            binding.chartView.setRealtimeValue(
                data.tradePrice,
                data.tradeVolume.toInt(),
                "$currentYearStr$currentMonthStr$currentDayStr $currentHourStr:$currentMiniuteStr:00",
                data.timestamp
            )
    }

    override fun onUpdateForexData(data: ForexData) {
    }

    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {
    }

    override fun onUpdateShortIndexData(data: ShortIndexData) {
    }

    override fun onUpdateShortForexData(data: ShortForexData) {
    }

    override fun onUpdateViData(data: ViData) {
    }

    override fun onUpdateTradeData(data: TradeData) {
    }

    override fun onUpdateTraderData(data: TraderData) {
    }

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {
    }
}
