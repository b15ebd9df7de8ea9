/*
 * Shows a stock's capture history as a list: each time a search item arrives, it loads the
 * captured dates, adds two header rows and one row per date, and, for logged-in users, fetches
 * daily candles to fill in the price on each capture date. Live recent-trade updates from the
 * real-time subscriber then refresh the current price and the gain since capture in the same
 * ExplorationData object, and the adapter redraws from it. All network work is tracked in one
 * CompositeDisposable, which is cleared when a new item loads and when the fragment is destroyed.
 * onNeedUpdate may arrive before the view exists, and loading then waits for onViewCreated.
 */
package kr.co.braterex.gachinet2.presentations.chart

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast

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
import co.kr.braterex.master.current.model.other.Change
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.retrofit.CandleRetrofit

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

import kr.co.braterex.gachinet2.GachinetApplication
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.controller.RetrofitService.StockHistory
import kr.co.braterex.gachinet2.databinding.FragmentChartHistoryCatchBinding
import kr.co.braterex.gachinet2.databinding.ListChartHistoryCatchBinding
import kr.co.braterex.gachinet2.modules.ExplorationDataManager
import kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData
import kr.co.braterex.gachinet2.modules.ExplorationDataManager.ExplorationData.DayHistory
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.exploration.sub.HistoryRequestConvertData
import kr.co.braterex.gachinet2.presentations.exploration.sub.HistoryRequestData

@AndroidEntryPoint(Fragment::class)
class ChartHistoryCatchFragment : Hilt_ChartHistoryCatchFragment(), OnUpdateRealTimeDataListener {
    /**
     * Set in onCreateView and null before it; onNeedUpdate checks this to tell whether the list
     * can be drawn yet.
     */
    private var binding: FragmentChartHistoryCatchBinding? = null
    //region Real-Time
    private val realTimeSubscriber by lazy { RealTimeSubscriber(requireContext().applicationContext) }
    //endregion
    @Inject
    lateinit var stockMasterDao: StockMasterDao
    /**
     * Holds the capture-history request and every candle request it starts, so one clear stops all
     * of them.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Last item passed to onNeedUpdate; updateView returns at once while it is null.
     */
    private var currentItem: SearchHistoryManager.SearchHistoryItem? = null
    /**
     * Replaced, not reset, on every load, so the adapter and the real-time callbacks, which read
     * this field each time, work on the current item's data.
     */
    private var historyCatchData = ExplorationData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChartHistoryCatchBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawing starts here because onNeedUpdate skips updateView while binding is null.
        binding?.listView?.adapter = chartHistoryCatchAdapter
        updateView()
    }

    override fun onResume() {
        super.onResume()

        //region Real-Time
        realTimeSubscriber.isViewVisible = true
        // The lazy subscriber is first created here, after the fragment is attached, so
        // requireContext succeeds; this fragment is passed in as the listener for the callbacks
        // below.
        realTimeSubscriber.onResume(this)
        //endregion
    }

    override fun onPause() {
        super.onPause()

        //region Real-Time
        realTimeSubscriber.isViewVisible = false
        realTimeSubscriber.onPause()
        //endregion
    }

    override fun onDestroy() {
        // Stops any request still in flight so no callback touches the list after the fragment is
        // gone.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * When the view is not created yet, the item is only stored, and onViewCreated later loads it.
     */
    fun onNeedUpdate(item: SearchHistoryManager.SearchHistoryItem) {
        currentItem = item
        if (binding == null) {
            return
        }
        updateView()
    }

    private fun updateView() {
        // The history request uses the short code without its first character.
        val shortCode = currentItem?.let { it.shortCode.substring(1) } ?: return
        val fullCode = currentItem!!.fullCode

        // Requests still running for a previous item are dropped before the data object is
        // replaced.
        disposable.clear()

        historyCatchData = ExplorationData().apply {
            this.shortCode = shortCode
            this.fullCode = fullCode
        }
        // The request runs on the IO scheduler set by subscribeOn below, but the map block runs on
        // the main thread because of the observeOn ahead of it, so the row list and adapter are
        // only touched on the main thread.
        StockHistory.create().capturedHistory(shortCode)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                //아이콘
                historyCatchData.added = it.icon

                //포착과거이력
                if (it.capturedDateList != null && it.capturedDateList!!.isNotEmpty()) {
                    var day = 0
                    // Two header rows marked "!" come first, so date rows start at index 2; the
                    // candle matching below relies on that.
                    DayHistory().apply {
                        this.position = "!"
                        this.catchDate = GachinetApplication.getInstance().getString(R.string.text_exploration_child_first)
                    }.also {
                        historyCatchData.dayHistory.add(it)
                    }
                    DayHistory().apply {
                        this.position = "!"
                        this.catchDate = GachinetApplication.getInstance().getString(R.string.text_exploration_child_best)
                    }.also {
                        historyCatchData.dayHistory.add(it)
                    }
                    // Date rows are numbered downwards: with three dates they get positions 3, 2
                    // and 1 in list order.
                    day = it.capturedDateList!!.size
                    it.capturedDateList!!.map { date ->
                        DayHistory().apply {
                            this.position = "${day--}"
                            this.catchDateRaw = date
                            // catchDateRaw keeps the full yyyy-MM-dd text used for parsing and for
                            // matching candles, while the shown text drops its first two
                            // characters, leaving a two-digit year.
                            this.catchDate = date.substring(2)
                        }
                    }.also {
                        historyCatchData.dayHistory.addAll(it)
                    }
                } else {
                    // With no dates only this message row is added, and the size of 1 skips the
                    // candle requests below.
                    DayHistory().apply {
                        this.catchDate = GachinetApplication.getInstance().getString(R.string.text_exploration_child_empty)
                    }.also {
                        historyCatchData.dayHistory.add(it)
                    }
                }
                // More than two rows means at least one date row besides the headers; the filter
                // below keeps only rows that carry a raw date.
                if (LoginModule.getInstance().gachinetLogined.get() && historyCatchData.dayHistory.size > 2) {
                    //포착후수익률
                    val captureDates = historyCatchData.dayHistory
                        .map { it.catchDateRaw }
                        .filter { it.isNotEmpty() }

                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
                    val todayDate = Date()

                    val historyRequestDataList = mutableListOf<HistoryRequestData>()

                    val convertList = captureDates.map { date ->
                        var convertData: HistoryRequestConvertData? = null
                        val captureDate = simpleDateFormat.parse(date)
                        // A date that fails to parse yields null here and is dropped by
                        // filterNotNull.
                        if (captureDate != null) {
                            // gapDay counts calendar days from the capture date through today
                            // inclusive, so a capture two days ago gives 3; tomorrow is the
                            // capture date plus one day and serves as a request's end point.
                            val diffDay = TimeUnit.DAYS.convert((todayDate.time - captureDate.time), TimeUnit.MILLISECONDS) + 1
                            val dateCalendar = Calendar.getInstance()
                            dateCalendar.time = captureDate
                            dateCalendar.add(Calendar.DATE, 1)
                            convertData = HistoryRequestConvertData(diffDay, simpleDateFormat.format(dateCalendar.time))
                        }
                        convertData
                    }.filterNotNull()

                    // Dates are split into groups whose span from the group's start stays within
                    // 360 days, one candle request per group: count is the days back from the
                    // group's end, and to is the previous group's tomorrow, null for the first.
                    // Tracing gapDays 10, 100, 500: at 500 the span passes 360, so (100, null) is
                    // added for the first two dates, then the last date opens a group and adds (1,
                    // its tomorrow).
                    var gapValue = 0L
                    var tomorrow: String? = null
                    convertList.forEachIndexed { index, item ->
                        if (item.gapDay - gapValue > 360) {
                            // At index 0 the item stands in for the previous one, giving a request
                            // of its own gapDay with to still null.
                            val oldItem = if (index - 1 < 0) convertList[0] else convertList[index - 1]
                            historyRequestDataList.add(HistoryRequestData(oldItem.gapDay - gapValue, tomorrow))
                            gapValue = item.gapDay
                            tomorrow = item.tomorrow
                            // A group opened by the last item holds only that date.
                            if (convertList.size == index + 1) {
                                historyRequestDataList.add(HistoryRequestData(1L, tomorrow))
                            }
                        } else {
                            // The last item closes the open group, covering its days since the
                            // group's start.
                            if (convertList.size == index + 1) {
                                historyRequestDataList.add(HistoryRequestData(item.gapDay - gapValue, tomorrow))
                            }
                        }
                    }

                    // subIndex starts at the first date row and persists across all responses; it
                    // advances only when a candle's date equals the current row's raw date, so
                    // prices are filled only for candles that come in row order with the same date
                    // format.
                    var subIndex = 2
                    historyRequestDataList.toObservable()
                        .flatMap { requestData ->
                            CandleRetrofit.create().getCandleDays(
                                fullCode,
                                count = requestData.count.toInt(),
                                to = requestData.to
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ responseList ->
                            for (candle in responseList) {
                                val dayHistory = historyCatchData.dayHistory[subIndex]
                                if (dayHistory.catchDateRaw == candle.date) {
                                    dayHistory.catchDatePrice = candle.tradePrice.toLong()
                                    // Stops at the last row so subIndex never passes the end of
                                    // the list.
                                    if (historyCatchData.dayHistory.size <= subIndex + 1) {
                                        break
                                    }
                                    subIndex++
                                }
                            }
                            // Period rates are recomputed after each response, as prices fill in.
                            ExplorationDataManager.updateDayHistoryRate(historyCatchData)
                            chartHistoryCatchAdapter.notifyDataSetChanged()
                        }, { e ->
                            Firebase.crashlytics.recordException(e)
                        }).addTo(disposable)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Draws the date rows at once; candle prices arrive later through their own
                // notify.
                chartHistoryCatchAdapter.notifyDataSetChanged()
            }, { e ->
                e.printStackTrace()
                // A failed history request is shown as a short toast with the chart screen's
                // network error message.
                val msg = NetworkErrorProcessor.makeNetworkErrorMessage(NetworkErrorProcessor.ScreenType.CHART, e)
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }).addTo(disposable)
    }

    override fun onUpdateRecentStockData(data: RecentStockData) {
        with(historyCatchData) {
            // Writes into whichever object updateView last created, so updates go to the current
            // item's rows.
            currentPrice = data.tradePrice.toLong()
            currentPriceString = ExplorationDataManager.PRICE_FORMAT.format(data.tradePrice)
            gapRateValue = data.gapFloat
            gapRateString = ExplorationDataManager.PERCENT_FORMAT.format(data.gapFloat)

            val flag = when (data.change) {
                Change.UPPER_LIMIT, Change.RISE -> {
                    ExplorationData.Flag.UP
                }

                Change.LOWER_LIMIT, Change.FALL -> {
                    ExplorationData.Flag.DOWN
                }

                else -> {
                    ExplorationData.Flag.SAME
                }
            }

            //포착 이후 수익률
            if (pmaesu > 0L) {
                //포착 이후 수익금
                pmaesuGap = currentPrice - pmaesu
                // The strings hold absolute values, the sign being carried by pmaesuFlag; the
                // pmaesu > 0 check also keeps the rate from dividing by zero. Example: pmaesu
                // 10000 and price 10500 give gap 500, rate 5.0 and flag UP.
                pmaesuGapString = ExplorationDataManager.PRICE_FORMAT.format(abs(pmaesuGap))

                //포착 이후 수익률
                pmaesuGapRate = (currentPrice.toFloat() - pmaesu) / pmaesu.toFloat() * 100
                pmaesuGapRateString = ExplorationDataManager.PERCENT_FORMAT.format(abs(pmaesuGapRate))

                //포착 이후 상승, 하락 플래그 값
                pmaesuFlag = if (pmaesuGap > 0L) ExplorationData.Flag.UP else if (pmaesuGap < 0L) ExplorationData.Flag.DOWN else ExplorationData.Flag.SAME
            }
            //기간별 수익률
            ExplorationDataManager.updateDayHistoryRate(this)
            // Period rates are redone against the new current price before the list redraws.
            chartHistoryCatchAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only recent-trade updates are used; this and the remaining callbacks are left empty.
     */
    override fun onUpdateTradeData(data: TradeData) {

    }

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {

    }

    override fun onUpdateViData(data: ViData) {

    }

    override fun onUpdateTraderData(data: TraderData) {

    }

    override fun onUpdateIndexData(data: IndexData) {

    }

    override fun onUpdateForexData(data: ForexData) {

    }

    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {

    }

    override fun onUpdateShortIndexData(data: ShortIndexData) {

    }

    override fun onUpdateShortForexData(data: ShortForexData) {

    }

    private val chartHistoryCatchAdapter = object : BaseAdapter() {
        override fun getCount(): Int {
            // The count follows whichever ExplorationData is current, so a replaced object changes
            // the row count on the next notify.
            return historyCatchData.dayHistory?.size ?: 0
        }

        // Rows are bound straight from dayHistory in getView, so no item object is handed out
        // here.
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return -1
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row reuses the binding attached to it; if none is found, an empty View is
            // returned instead of a bound row.
            val binding = if (convertView != null) {
                DataBindingUtil.getBinding<ListChartHistoryCatchBinding>(convertView)
            } else {
                DataBindingUtil.inflate<ListChartHistoryCatchBinding>(LayoutInflater.from(activity), R.layout.list_chart_history_catch, parent, false)
            } ?: return View(context)

            val item = historyCatchData.dayHistory?.get(position)
            binding.item = item
            binding.executePendingBindings()

            return binding.root
        }
    }
}
