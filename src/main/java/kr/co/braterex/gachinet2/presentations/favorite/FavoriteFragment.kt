/*
 * Shows the stocks of the favorite group chosen in a spinner as a list with live prices. On resume
 * or on a spinner change, updateView empties the list, resolves each stored code through the stock
 * master DAO on an IO thread, builds PriceData rows, then swaps them in on the main thread and
 * subscribes to real-time recent-stock feeds by full code. onUpdateRecentStockData patches the
 * matching rows and redraws the list. Row taps record search history and post a chart event, while
 * the public action methods open the edit, add, login or trading screens.
 */
package kr.co.braterex.gachinet2.presentations.favorite

import androidx.fragment.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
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
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.util.isOnlyNumber
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.databinding.FragmentFavoriteBinding
import kr.co.braterex.gachinet2.databinding.ListFavoriteBinding
import kr.co.braterex.gachinet2.modules.ExplorationDataManager
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.KakaoTradingManager
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.PriceDataManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.login.LoginActivity
import kr.co.braterex.twice.util.rx.addTo
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(Fragment::class)
class FavoriteFragment: Hilt_FavoriteFragment(), OnUpdateRealTimeDataListener {
    private lateinit var binding: FragmentFavoriteBinding

    @Inject
    lateinit var stockMasterDao: StockMasterDao

    /**
     * Lazy because requireContext() only works once the fragment is attached; it is first touched
     * in onResume, and the application context is passed so the subscriber does not hold the
     * activity.
     */
    private val realTimeSubscriber by lazy {
        RealTimeSubscriber(requireContext().applicationContext)
    }

    /**
     * updateView replaces this whole list, not just its contents, so the adapter and the real-time
     * handler must read the field each time rather than keep a reference.
     */
    var favoritePriceDataList = mutableListOf<PriceDataManager.PriceData>()
    /**
     * Row count and row data come straight from favoritePriceDataList, so each
     * notifyDataSetChanged call redraws from whatever list the field holds at that moment.
     */
    private val favoriteAdapter = object: BaseAdapter() {
        override fun getCount(): Int {
            return favoritePriceDataList.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return -1L
        }

        override fun getView(position: Int, convertView: View?, parentView: ViewGroup?): View {
            // A recycled row reuses its existing binding. If getBinding finds none, the elvis on
            // the whole if-expression returns an empty View, so that row shows nothing.
            val binding = if(convertView != null) {
                DataBindingUtil.getBinding<ListFavoriteBinding>(convertView)
            } else {
                DataBindingUtil.inflate<ListFavoriteBinding>(LayoutInflater.from(activity), R.layout.list_favorite, parentView, false)
            } ?: return View(activity)

            binding.item = favoritePriceDataList[position]
            // The row layout gets the fragment so it can reach public methods such as
            // itemOrderButtonAction.
            binding.fragment = this@FavoriteFragment
            // Binds at once, so a recycled row does not briefly show the previous item's values.
            binding.executePendingBindings()
            return binding.root
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner positions match the favorite group indexes that updateView, editButtonAction
        // and addButtonAction pass on. Setting the adapter makes Android fire onItemSelected for
        // the initial selection, so updateView can run both from here and from onResume.
        val adapter = ArrayAdapter(requireContext(), R.layout.list_farovite_spinner, FavoriteStockManager.getFavoriteGroupName())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateView()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // do nothing
            }
        }

        binding.listView.adapter = favoriteAdapter
        // The position indexes favoritePriceDataList directly, because getItem always returns
        // null.
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val data = favoritePriceDataList[position]
            SearchHistoryManager.addHistory(SearchHistoryManager.SearchHistoryItem(data.stockName, data.shortCode, data.fullCode, data.market))

            // Chart navigation is left to whichever EventBus subscriber handles MOVE_TO_CHART;
            // only the short code is sent.
            EventBus.getDefault().post(Event(Event.Type.MOVE_TO_CHART, data.shortCode))
        }
    }

    override fun onResume() {
        super.onResume()
        // The visibility flag is set before the listener is registered, and cleared before
        // onPause, so the subscriber sees this fragment as visible only between the two.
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
        // Clearing and notifying first leaves the list empty while the lookup runs, so rows from
        // another group are not shown meanwhile.
        favoritePriceDataList.clear()
        favoriteAdapter.notifyDataSetChanged()

        Observable.fromIterable(FavoriteStockManager.getFavoriteGroupStockCode(binding.spinner.selectedItemPosition))
            .flatMapMaybe {
                // An all-digit code, for example "123456", goes through the LIKE lookup, and any
                // other code needs an exact short-code match. A code with no match gives an empty
                // Maybe and is dropped from the list.
                if(it.isOnlyNumber()) {
                    stockMasterDao.findByShortCodeLike(it)
                } else {
                    stockMasterDao.findByShortCode(it)
                }
            }
            .map {
                // A null Korean name becomes an empty string, so the row never binds null.
                PriceDataManager.PriceData(it._shortCode).apply {
                    this.stockName = it.koreanName ?: ""
                    this.fullCode = it._code
                    this.market = it.market
                }
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The collected list replaces the field. Real-time ticks that arrived before this
                // only touched the earlier list.
                favoritePriceDataList = it
                favoriteAdapter.notifyDataSetChanged()
                // The subscription uses full codes, the same key onUpdateRecentStockData compares
                // with data.code.
                realTimeSubscriber.subscribeRecentStock(it.map { data -> data.fullCode })
            }, {
                // A failure is only reported, and the list stays empty until the next updateView.
                Firebase.crashlytics.recordException(it)
            }).addTo(this)
    }

    fun editButtonAction() {
        val intent = Intent(activity, FavoriteEditActivity::class.java)
        // The receiving activity gets the index of the selected group, not its name.
        intent.putExtra("favoriteIndex", binding.spinner.selectedItemPosition)
        activity?.startActivity(intent)
    }

    fun addButtonAction() {
        val intent = Intent(activity, SearchActivity::class.java)
        // The "favoriteAdd" action type and the group index tell the search screen to add its
        // result to this group.
        intent.putExtra("actionType", "favoriteAdd")
        intent.putExtra("favoriteIndex", binding.spinner.selectedItemPosition)
        activity?.startActivity(intent)
    }

    fun itemOrderButtonAction(view: View) {
        // When not logged in, the tap is ignored silently.
        if(!LoginModule.getInstance().gachinetLogined.get()) return

        // The tapped view's tag must hold the row's PriceData, otherwise this cast throws.
        val data = view.tag as PriceDataManager.PriceData
        if(!AppPreference.getBoolean("tradePopupOpen")) {
            val dialog = CommonDialog(requireContext(), getString(R.string.title_trade_popup), getString(R.string.content_trade_popup), true) { popup, confirmed ->
                if (confirmed) {
                    // The stored flag is the checkbox state at confirm time. Confirming without
                    // ticking it keeps the popup for the next tap, and cancelling neither saves
                    // nor navigates.
                    AppPreference.putBoolean("tradePopupOpen", popup.doNotShowAgainButtonState)

                    KakaoTradingManager.moveToKakaoTrading(requireActivity(), data.shortCode)
                }
            }
            dialog.showDoNotShowAgainButton = true
            dialog.show()
        } else {
            KakaoTradingManager.moveToKakaoTrading(requireActivity(), data.shortCode)
        }
    }

    fun loginButtonAction() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    /**
     * Of all the real-time feeds, only recent stock data is used; every other callback ignores its
     * data.
     */
    override fun onUpdateForexData(data: ForexData) {
        // do nothing
    }

    override fun onUpdateIndexData(data: IndexData) {
        // do nothing
    }

    override fun onUpdateRecentStockData(data: RecentStockData) {
        // Every row whose full code matches is updated, so a code listed twice updates both rows.
        favoritePriceDataList.forEachIndexed { index, t ->
            if(t.fullCode == data.code) {
                favoritePriceDataList[index].setRecentStockData(data)
            }
        }

        // The whole list is redrawn on every tick, even when no row matched.
        favoriteAdapter.notifyDataSetChanged()
    }

    override fun onUpdateShortForexData(data: ShortForexData) {
        // do nothing
    }

    override fun onUpdateShortIndexData(data: ShortIndexData) {
        // do nothing
    }

    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {
        // do nothing
    }

    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {
        // do nothing
    }

    override fun onUpdateTradeData(data: TradeData) {
        // do nothing
    }

    override fun onUpdateTraderData(data: TraderData) {
        // do nothing
    }

    override fun onUpdateViData(data: ViData) {
        // do nothing
    }
}
