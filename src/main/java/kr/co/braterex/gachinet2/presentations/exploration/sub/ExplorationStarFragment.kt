/*
 * Shows a screened list of stocks in an expandable list. Each group is one stock, and its children
 * are a header, one row per past catch day, and a footer. updateView fetches the feed, filters and
 * converts its entries, and fills in code and market from the local stock master. It then stores
 * the list in the view model and, when logged in, subscribes to real-time quotes;
 * onUpdateRecentStockData then updates prices and gaps in place. Drawing a group starts a one-time
 * load of its past catch history and, when logged in, of daily candles that price those days. The
 * adapter, the real-time callback and the button handlers all read and change the same
 * viewModel.explorationDataList, and each change is followed by notifyDataSetChanged.
 */
package kr.co.braterex.gachinet2.presentations.exploration.sub

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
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
import co.kr.braterex.master.util.isOnlyNumber
import co.kr.braterex.master.retrofit.CandleRetrofit
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.controller.RetrofitService
import kr.co.braterex.gachinet2.databinding.FragmentExplorationStarBinding
import kr.co.braterex.gachinet2.databinding.ListExplorationBinding
import kr.co.braterex.gachinet2.databinding.ListExplorationChildBinding
import kr.co.braterex.gachinet2.databinding.ListExplorationChildFooterBinding
import kr.co.braterex.gachinet2.databinding.ListExplorationChildHeaderBinding
import kr.co.braterex.gachinet2.databinding.ListPowerhouseBinding
import kr.co.braterex.gachinet2.modules.ExplorationDataManager
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.KakaoTradingManager
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.exploration.ExplorationEvent
import kr.co.braterex.gachinet2.presentations.exploration.ExplorationViewModel
import kr.co.braterex.gachinet2.trApi.exploration.ExplorationRequester
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(Fragment::class)
class ExplorationStarFragment : Hilt_ExplorationStarFragment(), OnUpdateRealTimeDataListener {
    /**
     * Used only by updateView to look up each stock's full code and market; it is injected before
     * any lifecycle callback that uses it.
     */
    @Inject
    lateinit var stockMasterDao: StockMasterDao

    /**
     * Lazy because requireContext throws before attach; the subscriber is built on the first
     * onResume and holds the application context rather than the activity.
     */
    private val realTimeSubscriber: RealTimeSubscriber by lazy {
        RealTimeSubscriber(requireContext().applicationContext)
    }

    /**
     * Fragment-scoped view model that owns explorationDataList; every adapter method indexes into
     * that list by position.
     */
    private val viewModel: ExplorationStarViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child fragment; it
     * supplies currentTabId and the shared event stream.
     */
    private val parentViewModel: ExplorationViewModel by viewModels({requireParentFragment()})

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentExplorationStarBinding

    /**
     * Every Rx subscription in this class is added here with addTo, which ties it to this
     * fragment's lifecycle.
     */
    private val disposable = AndroidLifecycleDisposable(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentExplorationStarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout binds to the parent's view model, not to this fragment's own one.
        binding.viewModel = parentViewModel

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers only one observer.
        parentViewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                ExplorationEvent.FavoriteInitialized -> {
                    // The event is reset to None so that a later observer does not receive
                    // FavoriteInitialized again and clear the marks a second time; postValue
                    // applies this asynchronously.
                    parentViewModel.event.postValue(ExplorationEvent.None)
                    // When favorites are reset elsewhere, only the local flags are cleared; the
                    // list is not reloaded.
                    viewModel.explorationDataList.forEach { item ->
                        item.isFavorite = false
                    }
                    explorationAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }

        // The adapter is set once per view, while the data list behind it is replaced on each
        // load.
        binding.listView.setAdapter(explorationAdapter)
    }

    override fun onResume() {
        super.onResume()

        // The visibility flag is set before onResume(this) registers this fragment as the listener
        // for real-time updates.
        realTimeSubscriber.isViewVisible = true
        realTimeSubscriber.onResume(this)

        // The list is reloaded on every resume, including when the user returns from the chart or
        // trade screens.
        updateView()
    }

    override fun onPause() {
        super.onPause()

        realTimeSubscriber.isViewVisible = false
        // Pausing stops delivery, so quotes that arrive while in the background are not applied;
        // the reload in onResume brings the list up to date.
        realTimeSubscriber.onPause()
    }

    /**
     * Loads the list in four steps: fetch the feed, filter and convert it, resolve each stock
     * against the master DB, then publish on the main thread. Any exception in the chain,
     * including the !! checks and substring calls, ends in the error toast, and the list stays
     * empty.
     */
    fun updateView() {
        // A new empty list, rather than a cleared one, blanks the screen while loading; anything
        // still holding the old list no longer affects what is shown.
        viewModel.explorationDataList = ArrayList()
        explorationAdapter.notifyDataSetChanged()

        ExplorationRequester.xmlRequester.explorationStar()
            .map {
                val list = arrayListOf<ExplorationDataManager.ExplorationData>()
                // A null itemList gives an empty result instead of an error.
                val list2 = it.itemList ?: return@map list

                // adminHide must be exactly false, so null drops the entry; then adminAdd or
                // active must be exactly true. Example: adminHide=false, adminAdd=null,
                // active=true is kept, while adminHide=null is always dropped.
                list.addAll(
                    list2.filter { xml ->
                        xml.adminHide == false && (xml.adminAdd == true || xml.active == true)
                    }.map { xml ->
                        ExplorationDataManager.ExplorationData().also { data ->
                            data.shortCode = xml.shortCode!!
                            data.stockName = xml.korName!!
                            // outcome depends only on whether force is present, not on its value.
                            data.outcome = xml.force != null

                            // searchTimeHHMM must have at least four characters. Example: "0935"
                            // becomes "09:35", while a shorter string throws and fails the whole
                            // load.
                            val hhmm = xml.searchTimeHHMM!!
                            val hh = hhmm.substring(0, 2)
                            val mm = hhmm.substring(2, 4)
                            data.catchTime = "$hh:$mm"

                            // The favorite flag is read once, at load time; later changes come
                            // through the button handler or the FavoriteInitialized event.
                            data.isFavorite = FavoriteStockManager.isFavoriteAdded(data.shortCode)
                        }
                    }
                )

                list
            }
            .flatMapIterable { it }
            .flatMapSingle { data ->
                (if (data.shortCode.isOnlyNumber()) stockMasterDao.findByShortCodeLike(data.shortCode)
                else stockMasterDao.findByShortCode(data.shortCode))
                    .map {
                        data.fullCode = it._code
                        data.market = it.market
                        data
                    }
                    .switchIfEmpty(Single.just(data))
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.explorationDataList = it
                explorationAdapter.notifyDataSetChanged()

                if (LoginModule.getInstance().gachinetLogined.get()) {
                    // Real-time data is requested by fullCode, which is also the key
                    // onUpdateRecentStockData matches on.
                    realTimeSubscriber.subscribeRecentStock(it.map { item -> item.fullCode })
                }
            }, {
                it.printStackTrace()

                // Network errors are shown only as a short toast, and the list stays empty until
                // the next resume.
                Toast.makeText(activity, NetworkErrorProcessor.makeNetworkErrorMessage(
                    NetworkErrorProcessor.ScreenType.EXPLORATION, it), Toast.LENGTH_SHORT).show()
            })
            .addTo(disposable)
    }

    /**
     * view.tag must hold the row's ExplorationData, or the cast throws. Removing a favorite
     * happens at once, while adding one first asks for a target group.
     */
    fun itemFavoriteButtonAction(view: View) {
        val item = view.tag as ExplorationDataManager.ExplorationData
        var msg: String

        if (item.isFavorite) {
            msg = FavoriteStockManager.removeFavoriteStock(item.shortCode)
            item.isFavorite = false
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            explorationAdapter.notifyDataSetChanged()
        } else {
            val nameList = FavoriteStockManager.getFavoriteGroupName()

            AlertDialog.Builder(activity)
                .setTitle(R.string.text_favorite)
                .setItems(
                    nameList.toTypedArray<CharSequence>()
                ) { _, which ->
                    val result = FavoriteStockManager.addFavoriteStock(which, item.shortCode)
                    // result.first tells whether the add succeeded; result.second is the message,
                    // which is shown in either case.
                    if (result.first) {
                        item.isFavorite = true
                    }

                    Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show()

                    explorationAdapter.notifyDataSetChanged()
                }
                .show()
        }
    }

    /**
     * Records the stock in search history, then asks another screen, through EventBus, to open the
     * chart by shortCode.
     */
    fun itemChartButtonAction(view: View) {
        val item = view.tag as ExplorationDataManager.ExplorationData

        SearchHistoryManager.addHistory(
            SearchHistoryManager.SearchHistoryItem(
                name = item.stockName,
                shortCode = item.shortCode,
                fullCode = item.fullCode,
                market = item.market
            )
        )

        EventBus.getDefault().post(Event(Event.Type.MOVE_TO_CHART, item.shortCode))
    }

    fun itemOrderButtonAction(view: View) {
        val item = view.tag as ExplorationDataManager.ExplorationData

        // A stored true for "tradePopupOpen" means the user chose not to see the notice again, so
        // the app goes straight to trading.
        if (!AppPreference.getBoolean("tradePopupOpen")) {
            CommonDialog(
                requireContext(),
                getString(R.string.title_trade_popup),
                getString(R.string.content_trade_popup),
                true
            ) { view, okButton ->
                if (okButton) {
                    // The lambda's view is the dialog, not the clicked row; the preference is
                    // saved only when OK is pressed, and Cancel leaves it unchanged.
                    AppPreference.putBoolean("tradePopupOpen", view.doNotShowAgainButtonState)
                    KakaoTradingManager.moveToKakaoTrading(requireActivity(), item.shortCode)
                }
            }
                .apply {
                    showDoNotShowAgainButton = true
                }
                .show()
        } else {
            KakaoTradingManager.moveToKakaoTrading(requireActivity(), item.shortCode)
        }
    }

    /**
     * Updates every item whose fullCode matches the quote, so duplicate stocks in the list all
     * change together.
     */
    override fun onUpdateRecentStockData(data: RecentStockData) {
        viewModel.explorationDataList.forEach { item ->
            if (item.fullCode == data.code) {
                // toLong drops any fractional part of tradePrice before it is stored as
                // currentPrice.
                item.currentPrice = data.tradePrice.toLong()
                item.currentPriceString = ExplorationDataManager.PRICE_FORMAT.format(data.tradePrice)
                item.gapRateValue = data.gapFloat
                item.gapRateString = ExplorationDataManager.PERCENT_FORMAT.format(data.gapFloat)

                // Upper limit and rise map to UP, lower limit and fall map to DOWN, and every
                // other change maps to SAME.
                item.flag = when (data.change) {
                    Change.UPPER_LIMIT, Change.RISE -> {
                        ExplorationDataManager.ExplorationData.Flag.UP
                    }
                    Change.LOWER_LIMIT, Change.FALL -> {
                        ExplorationDataManager.ExplorationData.Flag.DOWN
                    }
                    else -> {
                        ExplorationDataManager.ExplorationData.Flag.SAME
                    }
                }

                // Skipped when pmaesu is 0 or less, which avoids division by zero. Example: pmaesu
                // 10000 and price 10500 give a gap of 500, a rate of 5.0 and UP. The strings hold
                // absolute values, so the sign comes from pmaesuFlag.
                if (item.pmaesu > 0) {
                    item.pmaesuGap = item.currentPrice - item.pmaesu
                    item.pmaesuGapString = ExplorationDataManager.PRICE_FORMAT.format(abs(item.pmaesuGap))
                    item.pmaesuGapRate = (item.currentPrice.toFloat() - item.pmaesu.toFloat()) / item.pmaesu.toFloat() * 100
                    item.pmaesuGapRateString =
                        ExplorationDataManager.PERCENT_FORMAT.format(abs(item.pmaesuGapRate))
                    item.pmaesuFlag = when {
                        item.pmaesuGap > 0 -> ExplorationDataManager.ExplorationData.Flag.UP
                        item.pmaesuGap < 0 -> ExplorationDataManager.ExplorationData.Flag.DOWN
                        else -> ExplorationDataManager.ExplorationData.Flag.SAME
                    }
                }

                // Past-day rates are recalculated against the new price.
                ExplorationDataManager.updateDayHistoryRate(item)
            }
        }

        // Redraws once after the loop, even when no item matched.
        explorationAdapter.notifyDataSetChanged()
    }

    /**
     * Groups map one to one to explorationDataList entries; getChild and getGroup return null, so
     * the views read the list directly by position.
     */
    private val explorationAdapter = object : BaseExpandableListAdapter() {
        override fun getChild(groupPosition: Int, childPosition: Int): Any? = null

        override fun getChildId(groupPosition: Int, childPosition: Int): Long = 0

        // Three child layouts: header, footer and history row, as numbered by getChildType.
        override fun getChildTypeCount(): Int = 3

        override fun getGroup(groupPosition: Int): Any? = null

        override fun getGroupId(groupPosition: Int): Long = 0

        // Declares three group types, which covers the 0 and 1 that getGroupType returns.
        override fun getGroupTypeCount(): Int = 3

        override fun hasStableIds(): Boolean = false

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

        // Keeps at most one group open by collapsing all the others.
        override fun onGroupExpanded(groupPosition: Int) {
            super.onGroupExpanded(groupPosition)

            for (i in 0 until viewModel.explorationDataList.size) {
                if (i != groupPosition) {
                    binding.listView.collapseGroup(i)
                }
            }

            // The 50 ms delay lets the expanded children lay out first. The zero-distance
            // smoothScrollBy stops any scroll already running before the list scrolls to the
            // group.
            binding.listView.postDelayed({
                binding.listView.smoothScrollBy(0, 0)
                binding.listView.smoothScrollToPosition(groupPosition)
            }, 50)
        }

        // Example: 3 dayHistory entries give 5 children: header at 0, rows at 1 to 3, and footer
        // at 4.
        override fun getChildrenCount(groupPosition: Int): Int {
            // + 2: header, footer
            return viewModel.explorationDataList[groupPosition].dayHistory.size + 2
        }

        override fun getGroupCount(): Int = viewModel.explorationDataList.size

        // Tab 1 uses the second group layout and every other tab uses the first, which matches the
        // branches in getGroupView.
        override fun getGroupType(groupPosition: Int): Int {
            return if (parentViewModel.currentTabId.get() == 1) {
                1
            } else {
                0
            }
        }

        // Runs at most once per item, because historyUpdated is set in doFinally whether the
        // request succeeds or fails. It applies only to 7-character short codes and drops the
        // first character for the request. Example: "X123456" sends "123456".
        fun requestFillEmptyPastCatchData(
            item: ExplorationDataManager.ExplorationData,
            onResult: (ExplorationDataManager.ExplorationData, String) -> Unit
        ) {
            if (item.historyRequesting || item.historyUpdated) {
                return
            }

            if (item.shortCode.length != 7) {
                return
            }

            // The flag is set before the request, so redraws while it is in flight do not start a
            // second one.
            item.historyRequesting = true

            RetrofitService.StockHistory.create()
                .capturedHistory(item.shortCode.substring(1))
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Fills item.dayHistory from the response; the candle pricing below reads
                    // those rows.
                    ExplorationDataManager.processPastCatchData(item, it)

                    // Candle prices are fetched only when logged in and there are more than two
                    // history rows.
                    if (LoginModule.getInstance().gachinetLogined.get()
                        && item.dayHistory.size > 2) {
                        val dates = item.dayHistory.map { d ->
                            d.catchDateRaw
                        }.filter { str ->
                            str.isNotEmpty()
                        }

                        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
                        val today = Date()

                        val requestList = mutableListOf<HistoryRequestData>()
                        var gapValue = 0L
                        var tomorrow: String? = null

                        val convertList = dates.mapNotNull { str ->
                            val captureDate = dateFormat.parse(str) ?: return@mapNotNull null
                            // gapDay is the number of whole days from the capture to now plus one.
                            // Example: a capture 10 days ago gives 11. tomorrow is the day after
                            // the capture, formatted as yyyy-MM-dd.
                            val day = TimeUnit.DAYS.convert(
                                today.time - captureDate.time,
                                TimeUnit.MILLISECONDS
                            ) + 1L
                            val cal = Calendar.getInstance()
                            cal.time = captureDate
                            cal.add(Calendar.DATE, 1)

                            HistoryRequestConvertData(day, dateFormat.format(cal.time))
                        }

                        // Splits the dates into candle requests in their given order. Example: gap
                        // days 5, 100 and 500 give 100 candles with no end date, then 500-499=1
                        // candle ending on the day after the third date.
                        convertList.forEachIndexed { index, data ->
                            if (data.gapDay - gapValue > 360) {
                                // For the first date, index 0 is used instead of -1.
                                val i = if (index - 1 < 0) 0 else index - 1
                                requestList.add(
                                    HistoryRequestData(
                                        count = convertList[i].gapDay - gapValue,
                                        to = tomorrow
                                    )
                                )

                                gapValue = data.gapDay - 1
                                tomorrow = data.tomorrow
                            }
                            if (convertList.size == index + 1) {
                                // 끝
                                requestList.add(
                                    HistoryRequestData(
                                        count = data.gapDay - gapValue,
                                        to = tomorrow
                                    )
                                )
                            }
                        }

                        // Matching starts at dayHistory index 2 and moves forward only on a date
                        // match. The counter is shared by every response, so candles must arrive
                        // in the same date order as dayHistory.
                        var itemIndex = 2

                        requestList.toObservable()
                            .flatMap {
                                CandleRetrofit.create().getCandleDays(
                                    code = item.fullCode,
                                    count = it.count.toInt(),
                                    to = it.to
                                )
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe( { list ->
                                for (candle in list) {
                                    // Dates are compared as strings, so catchDateRaw must use the
                                    // same format as candle.date.
                                    if (item.dayHistory[itemIndex].catchDateRaw == candle.date) {
                                        item.dayHistory[itemIndex].catchDatePrice = candle.tradePrice.toLong()

                                        // Stops at the last history row, so itemIndex never goes
                                        // past the end.
                                        if (item.dayHistory.size <= itemIndex + 1) {
                                            break
                                        }
                                        itemIndex++
                                    }
                                }

                                // Rates are recalculated and the list redrawn after each candle
                                // response.
                                ExplorationDataManager.updateDayHistoryRate(item)
                                notifyDataSetChanged()
                            }, {
                                // Candle errors are only recorded and never shown to the user.
                                Firebase.crashlytics.recordException(it)
                            })
                            .addTo(disposable)
                    }
                }
                .doFinally {
                    item.historyRequesting = false
                    item.historyUpdated = true
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An empty message means success.
                    onResult(item, "")
                }, {
                    it.printStackTrace()

                    onResult(
                        item,
                        NetworkErrorProcessor.makeNetworkErrorMessage(
                            NetworkErrorProcessor.ScreenType.EXPLORATION,
                            it
                        )
                    )
                })
                .addTo(disposable)
        }

        // Drawing a group starts its history load. The callback is ignored when the fragment is
        // detached or the item is no longer in the list, for example after updateView has replaced
        // it.
        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            requestFillEmptyPastCatchData(viewModel.explorationDataList[groupPosition]) { item, msg ->
                if (activity == null || !viewModel.explorationDataList.contains(item)) {
                    return@requestFillEmptyPastCatchData
                }

                // ExpandableListView.getAdapter returns its flattened wrapper adapter, which is a
                // BaseAdapter; notifying it redraws the rows.
                val listView = binding.listView

                (listView.adapter as BaseAdapter).notifyDataSetChanged()
            }

            // The layout is chosen by the parent's current tab.
            return when (parentViewModel.currentTabId.get()) {
                0 -> {
                    val binder = convertView?.let { DataBindingUtil.getBinding<ListExplorationBinding>(it) }
                        ?: DataBindingUtil.inflate(
                            LayoutInflater.from(activity),
                            R.layout.list_exploration,
                            parent,
                            false
                        )

                    // A recycled view that was not inflated through data binding, e.g. the
                    // placeholder View from another branch, is replaced by a fresh inflation above.
                    // An empty view is returned if no binding is available.
                    if (binder == null) {
                        return View(context)
                    }

                    binder.item = viewModel.explorationDataList[groupPosition]
                    binder.fragment = this@ExplorationStarFragment
                    // executePendingBindings applies the new item at once, so a recycled row does
                    // not show the previous stock for a frame.
                    binder.executePendingBindings()
                    binder.root
                }
                1 -> { // 파워하우스
                    val binder = if (convertView != null) {
                        DataBindingUtil.getBinding<ListPowerhouseBinding>(convertView)
                    } else {
                        DataBindingUtil.inflate(
                            LayoutInflater.from(activity),
                            R.layout.list_powerhouse,
                            parent,
                            false
                        )
                    }

                    if (binder == null) {
                        return View(context)
                    }

                    binder.item = viewModel.explorationDataList[groupPosition]
                    binder.fragment = this@ExplorationStarFragment
                    binder.executePendingBindings()
                    binder.root
                }
                else ->  {
                    // Any tab other than 0 or 1 gets an empty View.
                    View(activity)
                }
            }
        }

        // Must agree with the branches in getChildView, so that a recycled convertView always has
        // the layout its position expects.
        override fun getChildType(groupPosition: Int, childPosition: Int): Int {
            return when {
                childPosition == 0 -> {
                    0
                }
                childPosition == getChildrenCount(groupPosition) - 1 -> {
                    1
                }
                else -> {
                    2
                }
            }
        }

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLast: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            if (childPosition == 0) {
                val binder = if (convertView != null) {
                    DataBindingUtil.getBinding<ListExplorationChildHeaderBinding>(convertView)
                } else {
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.list_exploration_child_header,
                        parent,
                        false
                    )
                }

                if (binder == null) {
                    return View(context)
                }

                // The header binds the whole group item rather than a history row.
                binder.item = viewModel.explorationDataList[groupPosition]
                binder.fragment = this@ExplorationStarFragment
                binder.executePendingBindings()
                return binder.root
            }

            if (childPosition == getChildrenCount(groupPosition) - 1) {
                val binder = if (convertView != null) {
                    DataBindingUtil.getBinding<ListExplorationChildFooterBinding>(convertView)
                } else {
                    DataBindingUtil.inflate(
                        LayoutInflater.from(activity),
                        R.layout.list_exploration_child_footer,
                        parent,
                        false
                    )
                }

                if (binder == null) {
                    return View(context)
                }

                // The footer sets no variables; it only flushes its bindings.
                binder.executePendingBindings()
                return binder.root
            }

            val binder = if (convertView != null) {
                DataBindingUtil.getBinding<ListExplorationChildBinding>(convertView)
            } else {
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.list_exploration_child,
                    parent,
                    false
                )
            }

            if (binder == null) {
                return View(context)
            }

            // Row children are offset by the header. Example: childPosition 1 shows dayHistory[0].
            binder.item = viewModel.explorationDataList[groupPosition].dayHistory[childPosition - 1]
            binder.executePendingBindings()
            return binder.root
        }
    }

    /**
     * The remaining listener callbacks do nothing here; updateView subscribes only to recent-stock
     * data.
     */
    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {

    }

    override fun onUpdateShortIndexData(data: ShortIndexData) {

    }

    override fun onUpdateIndexData(data: IndexData) {

    }

    override fun onUpdateTradeData(data: TradeData) {

    }

    override fun onUpdateTraderData(data: TraderData) {

    }

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {

    }

    override fun onUpdateShortForexData(data: ShortForexData) {

    }

    override fun onUpdateForexData(data: ForexData) {

    }

    override fun onUpdateViData(data: ViData) {

    }
}
