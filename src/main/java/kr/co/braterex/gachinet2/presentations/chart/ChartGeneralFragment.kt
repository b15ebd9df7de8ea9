/*
 * Shows a trading summary for one security as a fixed list of labelled rows, such as volume, open,
 * high, low, close, price limits and optional 52-week extremes. The host supplies the security
 * through onNeedUpdate, and real-time stock updates then change it in place. Each onResume also
 * requests the limit and 52-week values for it over the network. Every change ends in
 * notifyDataSetChanged, so the anonymous adapter re-reads priceData and rebuilds its rows.
 */
package kr.co.braterex.gachinet2.presentations.chart

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import co.kr.braterex.master.retrofit.CandleRetrofit

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.FragmentChartGeneralBinding
import kr.co.braterex.gachinet2.databinding.ListChartGeneralBinding
import kr.co.braterex.gachinet2.modules.PriceDataManager

@AndroidEntryPoint(Fragment::class)
class ChartGeneralFragment: Hilt_ChartGeneralFragment(), OnUpdateRealTimeDataListener {
    private lateinit var binding: FragmentChartGeneralBinding

    /**
     * The one security on display, shared by every callback and by the adapter. While it is null,
     * every row shows an empty value.
     */
    private var priceData: PriceDataManager.PriceData? = null

    /**
     * Lazy, because requireContext() would throw before the fragment is attached. It is first
     * touched in onResume, after attachment.
     */
    private val realTimeSubscriber by lazy { RealTimeSubscriber(requireContext().applicationContext) }
    /**
     * Holds the requests started in each onResume. It is cleared only in onDestroy, so a request
     * still running after onPause can finish and update the rows.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChartGeneralBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Notifying right after attaching shows any priceData that arrived through onNeedUpdate
        // before this view existed.
        binding.listView.adapter = chartGeneralAdapter
        chartGeneralAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        // The visibility flag is set before onResume(this) and cleared again in onPause, so the
        // two stay paired.
        realTimeSubscriber.isViewVisible = true
        realTimeSubscriber.onResume(this)

        // Runs only when a security is already set. Only result[0] is read, because exactly one
        // short code is requested. A missing price becomes 0 and is formatted from 0.0. For
        // example, an upper limit of 12345.6 gives a highLimitValue of 12345, since toLong
        // truncates.
        priceData?.let {
            disposable.add(CandleRetrofit.create().postRecentSecuritiesMany(shortCodes = listOf(it.shortCode))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    it.highLimitValue = result[0].upperLimitPrice?.toLong() ?: 0L
                    it.highLimitString = PriceDataManager.NUMBER_FORMAT.format(result[0].upperLimitPrice ?: 0.0)
                    it.lowLimitValue = result[0].lowerLimitPrice?.toLong() ?: 0L
                    it.lowLimitString = PriceDataManager.NUMBER_FORMAT.format(result[0].lowerLimitPrice ?: 0.0)

                    it.high52WeekValue = result[0].high52wPrice?.toLong() ?: 0L
                    it.high52WeekString = PriceDataManager.NUMBER_FORMAT.format(result[0].high52wPrice ?: 0.0)
                    it.high52WeekDate = result[0].high52wDate ?: ""

                    it.low52WeekValue = result[0].low52wPrice?.toLong() ?: 0L
                    it.low52WeekString = PriceDataManager.NUMBER_FORMAT.format(result[0].low52wPrice ?: 0.0)
                    it.low52WeekDate = result[0].low52wDate ?: ""

                    // getCount depends on the 52-week values, so this call can grow the list from
                    // 7 rows to 9.
                    chartGeneralAdapter.notifyDataSetChanged()
                }, { throwable ->
                    Firebase.crashlytics.recordException(throwable)
                })
            )
        }
    }

    override fun onPause() {
        super.onPause()

        realTimeSubscriber.isViewVisible = false
        realTimeSubscriber.onPause()
    }

    override fun onDestroy() {
        // Disposing the pending requests keeps their callbacks from touching priceData or the
        // adapter after destruction.
        disposable.clear()
        super.onDestroy()
    }

    fun onNeedUpdate(data: PriceDataManager.PriceData?) {
        // The object is replaced only when the short code differs, and a null code counts the same
        // as "". Passing the same security again keeps the old object and the limits already
        // fetched for it. A new security gets its limits only at the next onResume.
        if (priceData?.shortCode ?: "" != data?.shortCode ?: "") {
            priceData = data
        }

        // Before onCreateView runs, the adapter is not attached yet. The notify in onViewCreated
        // covers that case.
        if (!this::binding.isInitialized) return
        chartGeneralAdapter.notifyDataSetChanged()
    }

    override fun onUpdateRecentStockData(data: RecentStockData) {
        // Updates the current object in place. Real-time data that arrives while priceData is null
        // is dropped. The other listener callbacks below ignore their data.
        priceData?.apply {
            this.setRecentStockData(data)
            chartGeneralAdapter.notifyDataSetChanged()
        }
    }

    override fun onUpdateForexData(data: ForexData) {}
    override fun onUpdateIndexData(data: IndexData) {}
    override fun onUpdateQuoteSizeData(data: QuoteSizeData) {}
    override fun onUpdateShortForexData(data: ShortForexData) {}
    override fun onUpdateShortIndexData(data: ShortIndexData) {}
    override fun onUpdateShortRecentStockData(data: ShortRecentStockData) {}
    override fun onUpdateTradeData(data: TradeData) {}
    override fun onUpdateTraderData(data: TraderData) {}
    override fun onUpdateViData(data: ViData) {}

    /**
     * The rows have no backing items, so getItem returns null and getItemId returns -1. Each row
     * is rebuilt straight from priceData by its position.
     */
    private val chartGeneralAdapter = object: BaseAdapter() {
        // The two 52-week rows are shown only when at least one 52-week value is known
        override fun getCount(): Int {
            return if ((priceData?.high52WeekValue ?: 0L) != 0L || (priceData?.low52WeekValue ?: 0L) != 0L) {
                9
            } else {
                7
            }
        }
        override fun getItem(position: Int): Any? = null
        override fun getItemId(position: Int): Long = -1

        override fun getView(position: Int, convertView: View?, parentView: ViewGroup?): View {
            // A recycled row already carries its binding, so getBinding reuses it instead of
            // inflating a new one.
            val binding: ListChartGeneralBinding? = if (convertView != null) {
                DataBindingUtil.getBinding(convertView)
            } else {
                DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.list_chart_general, parentView, false)
            }

            if (binding == null) {
                // If no binding can be obtained, a blank view is returned so that getView still
                // returns a View.
                return View(context)
            }

            // Positions 0 to 6 always appear. Positions 7 and 8 are reached only when getCount
            // returns 9.
            when (position) {
                0 -> {
                    binding.title = "거래량"
                    binding.value = priceData?.volumeString ?: ""
                }
                1 -> {
                    binding.title = "시가"
                    binding.value = priceData?.openString ?: ""
                }
                2 -> {
                    binding.title = "고가"
                    binding.value = priceData?.highString ?: ""
                }
                3 -> {
                    binding.title = "저가"
                    binding.value = priceData?.lowString ?: ""
                }
                4 -> {
                    binding.title = "종가"
                    binding.value = priceData?.currentPriceString ?: ""
                }
                5 -> {
                    binding.title = "상한"
                    binding.value = priceData?.highLimitString ?: ""
                }
                6 -> {
                    binding.title = "하한"
                    binding.value = priceData?.lowLimitString ?: ""
                }
                7 -> {
                    binding.title = "52주 최고"
                    binding.value = priceData?.high52WeekString ?: ""
                    binding.subTitle = priceData?.high52WeekDate ?: ""
                }
                8 -> {
                    binding.title = "52주 최저"
                    binding.value = priceData?.low52WeekString ?: ""
                    binding.subTitle = priceData?.low52WeekDate ?: ""
                }
            }

            // Applies the new title and value right away, so the row is bound before ListView
            // measures it.
            binding.executePendingBindings()

            return binding.root
        }
    }
}
