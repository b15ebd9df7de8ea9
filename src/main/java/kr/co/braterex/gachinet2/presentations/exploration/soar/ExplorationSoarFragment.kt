/*
 * Shows a ranked list of rising stocks for the period picked in five tabs, then keeps each row's
 * price current from real-time updates. Selecting a tab or resuming calls updateView, which clears
 * viewModel.dataList and starts requestSoarData. That request fetches ranked codes, fills dataList
 * with placeholder rows and fetches candle snapshots for those codes. The snapshots are merged
 * into the rows by position, the list is given to the adapter, and the rows' full codes are
 * subscribed on realTimeSubscriber. onUpdateRecentStockData then patches the prices in dataList
 * and in the adapter's list at the same index.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar

import androidx.fragment.app.Fragment
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.master.model.stock.Market
import co.kr.braterex.master.retrofit.CandleRetrofit
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.FragmentExplorationSoarBinding
import kr.co.braterex.gachinet2.modules.ExplorationDataManager
import kr.co.braterex.gachinet2.presentations.exploration.ExplorationViewModel
import kr.co.braterex.gachinet2.presentations.exploration.soar.candle.CandleValue
import kr.co.braterex.gachinet2.presentations.exploration.soar.data.ExplorationSoarData
import kr.co.braterex.gachinet2.presentations.exploration.soar.data.TabTime
import kr.co.braterex.gachinet2.trApi.exploration.ExplorationRequester
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo

@AndroidEntryPoint(Fragment::class)
class ExplorationSoarFragment : Hilt_ExplorationSoarFragment(), OnUpdateRealTimeDataListener {

    @Inject
    lateinit var stockMasterDao: StockMasterDao

    /**
     * Lazy so that requireContext is first called once the fragment is attached; the subscriber is
     * built on the application context.
     */
    private val realTimeSubscriber by lazy {
        RealTimeSubscriber(requireContext().applicationContext)
    }

    private lateinit var binding: FragmentExplorationSoarBinding

    private val viewModel: ExplorationSoarViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside another fragment.
     */
    private val parentViewModel: ExplorationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val disposable = AndroidLifecycleDisposable(this)

    /**
     * Only one soar request is kept, so a quick change of tab disposes the older request before
     * its results can overwrite the newer list.
     */
    private var soarRequest: Disposable? = null

    private val adapter by lazy {
        ExplorationSoarAdapter(requireContext(), viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExplorationSoarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        binding.listView.layoutManager = layoutManager

        with(binding.tabLayout) {
            // Only the first tab gets the selected text style here; the listener is added after
            // all tabs, so building the tabs does not run updateView.
            addTab(createTabForExploration(this, R.string.tab_name_soar_1, true))
            addTab(createTabForExploration(this, R.string.tab_name_soar_2))
            addTab(createTabForExploration(this, R.string.tab_name_soar_3))
            addTab(createTabForExploration(this, R.string.tab_name_soar_4))
            addTab(createTabForExploration(this, R.string.tab_name_soar_5))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    tab?.customView?.let { customView ->
                        updateTabTextStyle(customView as TextView, true)
                    }
                    // Each new selection reloads the list for that period; onTabReselected does
                    // nothing, so tapping the current tab does not reload.
                    updateView()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab ?: return
                    tab?.customView?.let { customView ->
                        updateTabTextStyle(customView as TextView, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The visibility flag is set before onResume is passed on, and updateView follows, so
        // coming back to the screen refetches the list and resubscribes.
        realTimeSubscriber.isViewVisible = true
        realTimeSubscriber.onResume(this)

        updateView()
    }

    override fun onPause() {
        super.onPause()
        realTimeSubscriber.isViewVisible = false
        realTimeSubscriber.onPause()
    }

    private fun updateView() {
        with(viewModel) {
            // Cleared at once, so the previous period's rows disappear while the new request is in
            // flight.
            dataList.clear()
            adapter.notifyDataSetChanged()

            val tabTime = getSelectedTabTime(binding.tabLayout.selectedTabPosition)
            requestSoarData(tabTime)
        }
    }

    fun requestSoarData(tabTime: TabTime) {
        // Each period maps to one mode letter for the ranking request, for example ThreeMonth
        // gives "C".
        val mode = when(tabTime) {
            TabTime.Week -> "A"
            TabTime.Month -> "B"
            TabTime.ThreeMonth-> "C"
            TabTime.SixMonth-> "D"
            TabTime.Year -> "E"
        }

        soarRequest?.dispose()
        ExplorationRequester.gachinetRequester.gachinet(mode)
            .flatMapIterable { it }
            .map {
                // A six-character code gets an "A" prefix, so "123456" becomes "A123456"; codes of
                // other lengths pass unchanged. Name, price and full code stay empty and the
                // market stays UNKNOWN until the candle data fills them.
                val code = if(it.code.length == 6) "A${it.code}" else it.code
                ExplorationSoarData("","", code,"", it.updown, Market.UNKNOWN)
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapObservable {
                // Runs on the main thread, so the list is replaced where the view reads it before
                // the candle request is made.
                viewModel.dataList.clear()
                viewModel.dataList.addAll(it)
                // Codes are taken in list order, which lets the candle results be matched back by
                // index.
                val codes = it.map { it.shortCode }
                CandleRetrofit.create().postRecentSecuritiesMany(codes).subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Candles are matched by position, not looked up by code. A row is replaced only
                // when the candle at its index has the same shortCode, and candles past the end of
                // the list are skipped. Unmatched rows keep their placeholders, including an empty
                // fullCode.
                it.forEachIndexed { index, candle ->
                    val data = viewModel.dataList.getOrNull(index) ?: return@forEachIndexed
                    if (data.shortCode == candle.shortCode) {
                        // The percent comes from the ranking response; name, formatted price, full
                        // code and market come from the candle.
                        val newData = ExplorationSoarData(candle.name, ExplorationDataManager.PRICE_FORMAT.format(candle.tradePrice), candle.shortCode, candle.code, data.percent, candle.market)
                        newData.candleValue = CandleValue(candle.openingPrice, candle.highPrice, candle.lowPrice, candle.tradePrice, candle.prevClosingPrice)
                        viewModel.dataList[index] = newData
                    }
                }

                adapter.setList(viewModel.dataList)

                // These full codes are the keys onUpdateRecentStockData compares against incoming
                // data.code.
                val dataList = viewModel.dataList.map {
                    it.fullCode
                }

                realTimeSubscriber.subscribeRecentStock(dataList)

            }, {
                // A failure in either request lands here. The list keeps whatever was last
                // written, which is empty or placeholder rows.
                it.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(it)
            })
            .also { soarRequest = it }
            .addTo(disposable)
    }

    /**
     * Builds a tab whose title is a plain TextView, so its text style can be switched by
     * updateTabTextStyle.
     */
    private fun createTabForExploration(tabLayout: TabLayout, titleId: Int, selected: Boolean = false): TabLayout.Tab {
        val tab = tabLayout.newTab()
        val textview = TextView(activity)
        tab.customView = textview
        textview.text = getString(titleId)
        textview.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textview.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        updateTabTextStyle(textview, selected)
        return tab
    }

    private fun updateTabTextStyle(textView: TextView, selected: Boolean) {
        // From API 23 the one-argument setTextAppearance is used; older versions need the overload
        // that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(if (selected) R.style.ExplorationTabSelected else R.style.ExplorationTabNormal)
        } else {
            textView.setTextAppearance(context, if (selected) R.style.ExplorationTabSelected else R.style.ExplorationTabNormal)
        }
    }

    override fun onUpdateIndexData(data: IndexData) {

    }

    override fun onUpdateTradeData(data: TradeData) {

    }

    override fun onUpdateShortForexData(data: ShortForexData) {

    }

    override fun onUpdateShortIndexData(data: ShortIndexData) {

    }

    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {
        Log.i("", "")
    }

    override fun onUpdateViData(data: ViData) {

    }

    override fun onUpdateTraderData(data: TraderData) {

    }

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {

    }

    override fun onUpdateForexData(data: ForexData) {

    }

    /**
     * Every row whose fullCode equals the update's code is changed, so a code that appears twice
     * updates both rows.
     */
    override fun onUpdateRecentStockData(data: RecentStockData) {
        viewModel.dataList.forEachIndexed { index, explorationSoarData ->
            if (explorationSoarData.fullCode == data.code) {
                val soarData = viewModel.dataList[index]
                soarData.price = ExplorationDataManager.PRICE_FORMAT.format(data.tradePrice)

                // The adapter's list is written at the same index as dataList, which holds only
                // while both lists keep the same order.
                adapter.currentList[index].price = soarData.price
                adapter.notifyItemChanged(index)
            }
        }
    }
}
