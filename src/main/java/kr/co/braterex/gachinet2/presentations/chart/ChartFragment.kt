/*
 * Shows a chart screen for the stock held in entry 0 of the search history list, with a spinner of
 * past entries and three pager tabs (detail, general, history catch). Picking a spinner entry
 * passes it to SearchHistoryManager.addHistory, and updateView then rereads the list, resets the
 * spinner, updates the favorite flag and pushes entry 0 to the detail and history catch tabs.
 * Real-time recent-stock updates arrive through onUpdateRecentStockData, are wrapped in PriceData
 * and go to chartPriceData and the general tab. The subscriber is switched on in onResume and off
 * in onPause. The action methods index searchHistoryList[0] without a check, so they need a
 * non-empty history.
 */
package kr.co.braterex.gachinet2.presentations.chart

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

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

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.databinding.FragmentChartBinding
import kr.co.braterex.gachinet2.databinding.ListChartSpinnerBinding
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.KakaoTradingManager
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.PriceDataManager.PriceData
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.favorite.SearchActivity
import kr.co.braterex.gachinet2.presentations.login.LoginActivity

@AndroidEntryPoint(Fragment::class)
class ChartFragment : Hilt_ChartFragment(), OnUpdateRealTimeDataListener {

    private lateinit var binding: FragmentChartBinding
    @Inject lateinit var stockMasterDao: StockMasterDao
    /**
     * Lazy because requireContext only works once attached; it is first touched in onResume and
     * keeps only the application context.
     */
    private val realTimeSubscriber: RealTimeSubscriber by lazy { RealTimeSubscriber(requireContext().applicationContext) }

    /**
     * Read once at construction and replaced on every updateView; entry 0 is the stock on screen.
     */
    var searchHistoryList: List<SearchHistoryManager.SearchHistoryItem> = SearchHistoryManager.getHistory()
    /**
     * Bound by the layout through binding.fragment; favoriteButtonAction uses it to pick between
     * removing and adding a favorite.
     */
    var favoriteAdded: ObservableBoolean = ObservableBoolean()
    var chartPriceData: ObservableField<PriceData> = ObservableField()

    /**
     * The pager adapter's instantiateItem may swap these for the instances the fragment manager
     * actually holds, so calls made through these fields reach the attached tabs.
     */
    var detailFragment = ChartDetailFragment()
        private set
    var generalFragment = ChartGeneralFragment()
        private set
    var historyCatchFragment = ChartHistoryCatchFragment()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChartBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // chartSpinnerAdapter is a property initialised at construction, so it already exists here
        // even though it is declared further down.
        binding.spinner.adapter = chartSpinnerAdapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the stock already shown; updateView's own setSelection(0) also
                // lands here, and returning early stops a refresh loop. Picking position 2 records
                // that entry, and updateView then moves the selection back to 0.
                if (position == 0) return
                val selectedItem = searchHistoryList[position]
                SearchHistoryManager.addHistory(selectedItem)

                updateView()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nothing
            }
        }

        // Uses childFragmentManager so the tab fragments live inside this fragment; the adapter
        // always reports three pages.
        binding.tabViewPager.adapter = ChartPagerAdapter(childFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.tabViewPager)

        // The tabs exist only after setupWithViewPager, and the !! relies on the adapter's count
        // of 3. Tab 0 starts styled as selected to match the pager's first page.
        binding.tabLayout.getTabAt(0)!!.setupCustomTextView(R.string.tab_name_chart, true)
        binding.tabLayout.getTabAt(1)!!.setupCustomTextView(R.string.tab_name_general, false)
        binding.tabLayout.getTabAt(2)!!.setupCustomTextView(R.string.tab_name_history_catch, false)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // The cast holds only because every tab received a TextView from
                // setupCustomTextView.
                val customView = tab.customView as TextView
                customView.updateTabTextStyle(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) return
                val customView = tab.customView as TextView
                customView.updateTabTextStyle(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // nothing
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The visibility flag is set before onResume(this) registers the listener, and updateView
        // then subscribes for the current stock.
        realTimeSubscriber.isViewVisible = true
        realTimeSubscriber.onResume(this)
        updateView()
    }

    override fun onPause() {
        super.onPause()
        realTimeSubscriber.isViewVisible = false
        realTimeSubscriber.onPause()
    }

    private fun TabLayout.Tab.setupCustomTextView(@StringRes title: Int, isSelected: Boolean): TabLayout.Tab {
        val textView = TextView(activity)
        // The custom view is assigned before layoutParams is touched, because the width and height
        // lines need layoutParams to be non-null.
        customView = textView
        textView.text = getString(title)
        textView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.updateTabTextStyle(isSelected)
        return this
    }

    private fun TextView.updateTabTextStyle(isSelected: Boolean) {
        // setTextAppearance(int) exists from API 23; older devices use the overload that takes a
        // Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(
                if (isSelected) R.style.ChartTabSelected
                else R.style.ChartTabNormal
            )
        } else {
            @Suppress("DEPRECATION")
            setTextAppearance(
                this@ChartFragment.context,
                if (isSelected) R.style.ChartTabSelected
                else R.style.ChartTabNormal
            )
        }
    }

    /**
     * Order matters: the list is reread before the adapter is notified, so getCount and getView
     * see the new entries.
     */
    private fun updateView() {
        searchHistoryList = SearchHistoryManager.getHistory()
        chartSpinnerAdapter.notifyDataSetChanged()
        // runOnUiThread runs at once when already on the UI thread; if the fragment is detached,
        // activity is null and the reset is skipped.
        activity?.runOnUiThread {
            binding.spinner.setSelection(0)
        }

        // Throws IndexOutOfBoundsException if the history is empty.
        val shortCode = searchHistoryList[0].shortCode
        favoriteAdded.set(FavoriteStockManager.isFavoriteAdded(shortCode))
        // The shake report names the stock last shown here.
        AppPreference.putString("currentStockCode", shortCode)

        // 가친넷 로그인 시 실시간 데이터 요청
        if (LoginModule.instance.gachinetLogined.get()) {
            // Subscribes only when logged in; the data comes back through onUpdateRecentStockData.
            realTimeSubscriber.subscribeRecentStock(listOf(searchHistoryList[0].fullCode))
        }

        // view 업데이트 요청
        detailFragment.onNeedUpdate(searchHistoryList[0])
        // The general tab is not updated here; it receives real-time PriceData instead.
        historyCatchFragment.onNeedUpdate(searchHistoryList[0])
    }

    // 차트 검색
    fun searchButtonAction() {
        val intent = Intent(activity, SearchActivity::class.java)
            .putExtra("actionType", "selectChartItem")
        activity?.startActivity(intent)
    }

    // 차트 즐겨찾기 처리
    fun favoriteButtonAction() {
        val stock = searchHistoryList[0]
        // favoriteAdded is refreshed from FavoriteStockManager on every updateView.
        if (favoriteAdded.get()) {
            val result = FavoriteStockManager.removeFavoriteStock(stock.shortCode)
            favoriteAdded.set(false)
            Toast.makeText(activity, result, Toast.LENGTH_SHORT).show()
        } else {
            // The dialog row index `which` is passed as the group index, so the names must be in
            // the order the manager uses for its groups.
            val groupNameList = FavoriteStockManager.getFavoriteGroupName().toTypedArray()
            AlertDialog.Builder(activity)
                .setTitle(R.string.text_favorite)
                .setItems(groupNameList) { _, which ->
                    val result = FavoriteStockManager.addFavoriteStock(which, stock.shortCode)
                    // result.first decides whether the flag flips, and result.second is shown as a
                    // toast either way.
                    if (result.first) {
                        favoriteAdded.set(true)
                    }
                    Toast.makeText(activity, result.second, Toast.LENGTH_SHORT).show()
                }
                .show()
        }
    }

    // 로그인 화면 이동
    fun loginButtonAction() {
        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }

    // 카카오톡 주식 주문 기능
    fun orderButtonAction() {
        val stock = searchHistoryList[0]
        // Only a stored false shows the popup; any other value goes straight to trading.
        if (AppPreference.getBoolean("tradePopupOpen") == false) {
            val dialog = CommonDialog(
                requireContext(),
                getString(R.string.title_trade_popup),
                getString(R.string.content_trade_popup),
                true
            ) { dialog, positiveAction ->
                if (positiveAction) {
                    // The "do not show again" state is saved only on the positive action, so
                    // cancelling leaves the popup enabled for the next order.
                    AppPreference.putBoolean(
                        "tradePopupOpen",
                        dialog.doNotShowAgainButtonState
                    )
                    KakaoTradingManager.moveToKakaoTrading(requireActivity(), stock.shortCode)
                }
            }
            dialog.showDoNotShowAgainButton = true
            dialog.show()
        } else {
            KakaoTradingManager.moveToKakaoTrading(requireActivity(), stock.shortCode)
        }
    }

    override fun onUpdateRecentStockData(data: RecentStockData) {
        val newData = PriceData(data.tickerSymbol)
        newData.setRecentStockData(data)
        // ObservableField.set sends no change notification when the new value equals the old one;
        // clearing it first makes observers refresh even for an identical quote.
        chartPriceData.set(null)        // 동일 데이터에 대한 처리
        chartPriceData.set(newData)

        generalFragment.onNeedUpdate(newData)
    }

    /**
     * Only recent-stock data is subscribed here, so the other callbacks have nothing to do.
     */
    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {
        // nothing
    }

    override fun onUpdateIndexData(data: IndexData) {
        // nothing
    }

    override fun onUpdateShortIndexData(data: ShortIndexData) {
        // nothing
    }

    override fun onUpdateForexData(data: ForexData) {
        // nothing
    }

    override fun onUpdateShortForexData(data: ShortForexData) {
        // nothing
    }

    override fun onUpdateViData(data: ViData) {
        // nothing
    }

    override fun onUpdateTradeData(data: TradeData) {
        // nothing
    }

    override fun onUpdateTraderData(data: TraderData) {
        // nothing
    }

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {
        // nothing
    }

    private val chartSpinnerAdapter = object : BaseAdapter() {
        override fun getCount(): Int {
            // Follows searchHistoryList, which updateView swaps before calling
            // notifyDataSetChanged.
            return searchHistoryList.size
        }

        override fun getItem(position: Int): Any? {
            // No item or id is exposed; the selection listener works from the position and reads
            // searchHistoryList directly.
            return null
        }

        override fun getItemId(position: Int): Long {
            return -1
        }

        override fun getView(position: Int, convertView: View?, parentView: ViewGroup?): View {
            // A recycled view reuses its binding; if getBinding or inflate returns null, a blank
            // View is returned instead of a row.
            var binder: ListChartSpinnerBinding? =
                if (convertView != null) DataBindingUtil.getBinding(convertView)
                else DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.list_chart_spinner, parentView, false
                )

            binder ?: return View(context)
            binder!!.item = searchHistoryList[position]
            binder!!.executePendingBindings()

            return binder!!.root
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab is resumed.
     */
    inner class ChartPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The fragment manager calls this only for a position it has no fragment for; positions
         * other than 1 and 2 fall back to the detail tab.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> generalFragment
                2 -> historyCatchFragment
                else -> detailFragment
            }
        }

        override fun getCount(): Int {
            return 3
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After recreation, super may return a fragment restored by the manager rather than
            // one from getItem. Assigning it back keeps detailFragment, generalFragment and
            // historyCatchFragment pointing at the attached instances that onNeedUpdate must
            // reach.
            val fragment = super.instantiateItem(container, position)
            when (position) {
                1 -> generalFragment = fragment as ChartGeneralFragment
                2 -> historyCatchFragment = fragment as ChartHistoryCatchFragment
                else -> detailFragment = fragment as ChartDetailFragment
            }
            return fragment
        }
    }
}
