/*
 * Shows a stock chart for the selected search-history item, filling it with paged history from
 * ChartDataManager and live ticks from a RealTimeSubscriber. onViewCreated connects the chart to
 * chartDelegate and a setting delegate, and the chart then asks chartDelegate for pages by key.
 * The callback either adds each page or ends paging. onResume subscribes and refreshes, onPause
 * unsubscribes, and onNeedUpdate swaps the item and refreshes. updateView keeps the period radio
 * buttons in step with the chart's type and interval, and only regular-hours recent-stock ticks
 * reach the chart.
 */
package kr.co.braterex.gachinet2.presentations.chart

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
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
import kr.co.braterex.gachinet2.databinding.FragmentChartDetailBinding
import kr.co.braterex.gachinet2.modules.ChartDataManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager

/**
 * The Hilt_ChartDetailFragment base class is generated from this annotation and performs the
 * injection.
 */
@AndroidEntryPoint(Fragment::class)
class ChartDetailFragment : Hilt_ChartDetailFragment(), OnUpdateRealTimeDataListener {
    private lateinit var binding: FragmentChartDetailBinding

    private lateinit var settingDelegate: StandardChartSettingDelegate

    private lateinit var subChartBundle: SubChartBundle

    /**
     * Stays null until onNeedUpdate runs. While it is null, requestChartData ends paging at once
     * and the tool save/load key falls back to "".
     */
    private var currentItem: SearchHistoryManager.SearchHistoryItem? = null

    /**
     * This is lazy because requireContext is only valid once the fragment is attached, and the
     * first use is in onResume.
     */
    private val realTimeSubscriber: RealTimeSubscriber by lazy {
        RealTimeSubscriber(requireContext().applicationContext)
    }

    /**
     * This can arrive before the view exists. In that case updateView returns early and the next
     * onResume redraws for the stored item.
     */
    fun onNeedUpdate(item: SearchHistoryManager.SearchHistoryItem) {
        currentItem = item

        updateView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChartDetailBinding.inflate(inflater, container, false)
        // Hands this fragment to the layout's data-binding variable named fragment.
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The delegate has to be in place before the chart asks for any data, because all history
        // comes through chartDelegate.
        binding.chartView.setDelegate(chartDelegate)

        subChartBundle = SubChartBundle(
            binding.chartView,
            0
        ).apply {
            // Moving average and volume are marked as the default sub charts of this bundle.
            movingAverage.isDefaultChart = true
            volume.isDefaultChart = true
        }

        settingDelegate = StandardChartSettingDelegate(
            activity,
            StandardChartSettingDelegate.ChartSettingKey("DETAIL", "DETAIL", "CHART")
        ).apply {
            // The key is read each time tools are saved or loaded, so it follows the item that is
            // current at that moment.
            enableToolSaveLoad { return@enableToolSaveLoad currentItem?.shortCode ?: "" }
        }

        binding.chartView.setChartSettingDelegate(settingDelegate)

    }

    override fun onResume() {
        super.onResume()
        // The visibility flag is set before the fragment registers itself as listener.
        realTimeSubscriber.isViewVisible = true
        realTimeSubscriber.onResume(this)

        // Redraws in case onNeedUpdate changed the item while the fragment was paused.
        updateView()
    }

    override fun onPause() {
        super.onPause()

        realTimeSubscriber.isViewVisible = false
        realTimeSubscriber.onPause()
    }

    private fun updateView() {
        // Guards against onNeedUpdate or onResume running before onCreateView has assigned
        // binding.
        if (!::binding.isInitialized) {
            return
        }

        binding.chartView.refreshChart()

        // All four buttons go back to elevation 0 so that only the selected one is raised to 1
        // below.
        ViewCompat.setTranslationZ(binding.minuteButton, 0f)
        ViewCompat.setTranslationZ(binding.dayButton, 0f)
        ViewCompat.setTranslationZ(binding.weekButton, 0f)
        ViewCompat.setTranslationZ(binding.monthButton, 0f)

        // Chart type: 0 = minute, 1 = day, 2 = week, 3 = month
        when (binding.chartView.chartType) {
            0 -> {
                // The label is read back from the chart. For example, a 15-minute interval shows
                // "15분".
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
                // Any unknown type is shown as day, which matches the DAY fallback in
                // requestChartData.
                binding.radioGroup.check(R.id.day_button)
                ViewCompat.setTranslationZ(binding.dayButton, 1f)
            }
        }
    }

    /* View 동작 관련 함수들*/
    fun landscapeButtonAction() {
        val detailIntent = Intent(
            activity,
            LandscapeChartActivity::class.java
        )

        activity?.startActivity(detailIntent)
    }

    /**
     * Handles clicks from the four period buttons and from the minute sub-options, and lifts the
     * clicked view above the others.
     */
    fun chartRadioButtonAction(view: View) {
        ViewCompat.setTranslationZ(binding.minuteButton, 0f)
        ViewCompat.setTranslationZ(binding.dayButton, 0f)
        ViewCompat.setTranslationZ(binding.weekButton, 0f)
        ViewCompat.setTranslationZ(binding.monthButton, 0f)
        ViewCompat.setTranslationZ(view, 1f)
        when (view.id) {
            // Only toggles the minute sub-menu and returns early, so the chart is not reloaded and
            // the closing step below is skipped.
            R.id.minute_button -> {
                binding.radioMinuteGroup.visibility =
                    if( binding.radioMinuteGroup.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                return
            }
            R.id.minute_1_button -> {
                // Type 0 means minutes and the second argument is the interval. The label is then
                // rebuilt from chartInterval, for example "1분".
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
            R.id.day_button -> {
                // Day, week and month pass interval 0.
                binding.chartView.refreshChart(1, 0)
            }
            R.id.week_button -> {
                binding.chartView.refreshChart(2, 0)
            }
            R.id.month_button -> {
                binding.chartView.refreshChart(3, 0)
            }
        }

        // Any real selection closes the minute sub-menu.
        binding.radioMinuteGroup.visibility = View.GONE

    }

    /**
     * Builds the bar time from today's local date plus the hour and minute of tradeTime, with the
     * seconds fixed at 00. For example, tradeTime "093512" gives "YYYYMMDD 09:35:00".
     */
    override fun onUpdateRecentStockData(data: RecentStockData) {
        val fYear = DecimalFormat("00")
        val fDate = Calendar.getInstance(Locale.KOREA)
        fDate.add(Calendar.DATE, 0)
        val strYear = fDate.get(Calendar.YEAR).toString()
        val strMonth = fYear.format((fDate.get(Calendar.MONTH) + 1))
        val strDay = fYear.format(fDate.get(Calendar.DATE))
        // tradeTime needs at least four characters, otherwise subSequence throws. This happens
        // before the activity check below.
        val hour = data.tradeTime.subSequence(0, 2)
        val minute = data.tradeTime.subSequence(2, 4)
        // Ticks that arrive after the fragment has detached are dropped.
        if (activity == null) {
            return
        }

        // Ticks from any board other than regular hours are ignored, so they never reach the
        // chart.
        if (data.gBoard != GBoard.REGULAR_HOURS) {
            return
        }

        // Volume is truncated to Int, and the minute-level string is passed together with the raw
        // timestamp.
        binding.chartView.setRealtimeValue(
            data.tradePrice,
            data.tradeVolume.toInt(),
            "$strYear${strMonth}${strDay} $hour:$minute:00",
            data.timestamp
        )
    }

    /**
     * The remaining feeds are not used by this screen.
     */
    override fun onUpdateTradeData(data: TradeData) {}

    override fun onUpdateViData(data: ViData) {}

    override fun onUpdateForexData(data: ForexData) {}

    override fun onUpdateTraderData(data: TraderData) {}

    override fun onUpdateShortForexData(data: ShortForexData) {}

    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {}

    override fun onUpdateShortIndexData(data: ShortIndexData) {}

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {}

    override fun onUpdateIndexData(data: IndexData) {}

    /**
     * The chart calls this whenever it needs an older page, and also once with no key for the
     * first load.
     */
    private val chartDelegate = object : ChartView.ChartDelegate {
        override fun requestChartData(
            chart: ChartView,
            lastKey: String?
        ) {
            // With no current item the elvis branch ends paging right away, so the chart stops
            // asking.
            currentItem?.let {
                // The chart's type number maps to the request type, and unknown values fall back
                // to DAY.
                val type = when (chart.chartType) {
                    0 -> ChartDataManager.Type.MINUTE
                    1 -> ChartDataManager.Type.DAY
                    2 -> ChartDataManager.Type.WEEK
                    3 -> ChartDataManager.Type.MONTH
                    else -> ChartDataManager.Type.DAY
                }

                // A null lastKey becomes "" to ask for the first page. The nextKey from the
                // callback is stored by putDataList for the next request.
                ChartDataManager.requestChartData(
                    binding.chartView.chartInterval,
                    it.fullCode,
                    lastKey ?: "",
                    type
                ) { chartDataList, nextKey, message ->
                    if (activity == null) {
                        // The result may arrive after the fragment has detached, and then it is
                        // thrown away.
                        return@requestChartData
                    }

                    // An empty page ends paging; an error message is shown in either case.
                    if (chartDataList.isEmpty()) {
                        chart.notifyDataEnded()
                    } else {
                        chart.putDataList(chartDataList, nextKey)
                    }
                    if (message != "") {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            } ?: chart.notifyDataEnded()
        }

        // Alarm clicks and current-price pushes are ignored here.
        override fun onAlarmButtonClicked(chart: ChartView, closeValue: Double) {}

        override fun pushCurrentItemPrice(currentItemPrice: Double) {}
    }
}
