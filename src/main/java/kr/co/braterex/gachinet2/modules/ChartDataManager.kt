/*
 * Fetches candles for one code from CandleRetrofit, picking the endpoint by period Type, and
 * converts each candle into a ValueInfo for the chart. The list is reversed, the work runs on the
 * io scheduler, and onResult is called on the Android main thread. The callback gets the list, the
 * key for the next page and an error message that is empty on success. ChartRealtimeData is a
 * separate holder for price, volume and trade time.
 */
package kr.co.braterex.gachinet2.modules

import co.kr.braterex.master.retrofit.CandleRetrofit
import fcl.garnetec.ValueInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ChartDataManager {


    enum class Type {
        MINUTE,
        DAY,
        WEEK,
        MONTH
    }


    /**
     * Plain holder whose setters only store the value given.
     */
    class ChartRealtimeData {

        var currentPrice: Long = 0
            get() = field
            set(currentPrice) {
                field = currentPrice
            }

        var tradeVolume: Long = 0
            get() = field
            set(tradeVolume) {
                field = tradeVolume
            }

        var tradeTime: String = ""
            get() = field
            set(tradeTime) {
                field = tradeTime
            }
    }

    fun requestChartData(
            minuteUnit: Int,
            fullCode: String,
            lastKey: String,
            type: Type,
            onResult: (List<ValueInfo>, lastKey: String, error: String) -> Unit
    ) {

        // Only MINUTE uses minuteUnit; every period passes the caller's lastKey to select which
        // page of REQUEST_COUNT candles comes back.
        val request = when (type) {
            Type.MINUTE -> CandleRetrofit.create().getCandleMinutes(minuteUnit, fullCode, REQUEST_COUNT, lastKey = lastKey)
            Type.DAY -> CandleRetrofit.create().getCandleDays(fullCode, REQUEST_COUNT, lastKey = lastKey)
            Type.WEEK -> CandleRetrofit.create().getCandleWeeks(fullCode, REQUEST_COUNT, lastKey = lastKey)
            Type.MONTH -> CandleRetrofit.create().getCandleMonths(fullCode, REQUEST_COUNT, lastKey = lastKey)
        }

        // After reversal, the first item's baseTime is handed back as the next lastKey, or an
        // empty string when no candles came back.
        request.map { it.map {
            ValueInfo().apply {
            open = it.open
            high = it.top
            low = it.bottom
            close = it.close
            trans = it.volume.toDouble()
            baseTime = it.time

            // Minute candles are labelled with their time, the other periods with their date.
            printTime = when (type) {
                Type.MINUTE -> it.time
                Type.DAY -> it.date
                Type.WEEK -> it.date
                Type.MONTH -> it.date
            }
        }}
        .reversed() } // 데이터를 역순으로 변경
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe( { onResult(it, it.firstOrNull()?.baseTime ?: "", "") }, {
            it.printStackTrace()
            // On failure the list is empty and the incoming lastKey is returned unchanged, so
            // asking again requests the same page.
            onResult(arrayListOf(), lastKey, NetworkErrorProcessor.makeNetworkErrorMessage(NetworkErrorProcessor.ScreenType.CHART, it))
        })
    }

    private const val REQUEST_COUNT = 100

}
