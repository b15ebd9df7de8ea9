/*
 * Declares the quotation REST calls for candles of each period and for the current prices of
 * several securities, and builds their Retrofit client. Each call returns an Observable that makes
 * the request when subscribed and emits the decoded list once.
 */
package co.kr.braterex.master.retrofit

import co.kr.braterex.master.retrofit.config.RestConfig
import co.kr.braterex.master.retrofit.model.candle.BaseCandle
import co.kr.braterex.master.retrofit.model.candle.DayCandle
import co.kr.braterex.master.retrofit.model.candle.MonthCandle
import co.kr.braterex.master.retrofit.model.candle.WeekCandle
import co.kr.braterex.master.retrofit.model.snapshot.RecentSecuritiesMany
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import io.reactivex.Observable
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 시세 REST: 캔들(분, 일, 주, 월)과 여러 종목의 현재가. Candles come newest first; [to] (yyyy-MM-dd)
 * and [lastKey] (a candleTime) bound the page from above, exclusively.
 */
interface CandleRetrofit {

    @GET("candles/minutes/{unit}")
    fun getCandleMinutes(@Path("unit") minuteUnit: Int, @Query("code") code: String, @Query("count") count: Int,
                         @Query("to") to: String? = null, @Query("lastKey") lastKey: String? = null): Observable<List<BaseCandle>>

    @GET("candles/days")
    fun getCandleDays(@Query("code") code: String, @Query("count") count: Int,
                      @Query("to") to: String? = null, @Query("lastKey") lastKey: String? = null): Observable<List<DayCandle>>

    @GET("candles/weeks")
    fun getCandleWeeks(@Query("code") code: String, @Query("count") count: Int,
                       @Query("to") to: String? = null, @Query("lastKey") lastKey: String? = null): Observable<List<WeekCandle>>

    @GET("candles/months")
    fun getCandleMonths(@Query("code") code: String, @Query("count") count: Int,
                        @Query("to") to: String? = null, @Query("lastKey") lastKey: String? = null): Observable<List<MonthCandle>>

    /**
     * The codes go out as a JSON array in the POST body.
     */
    @POST("securities/recent")
    fun postRecentSecuritiesMany(@Body shortCodes: List<String>): Observable<List<RecentSecuritiesMany>>

    companion object {
        // Unknown keys in the answers are skipped, so new server fields do not fail decoding.
        private val json = Json { ignoreUnknownKeys = true }

        fun create(): CandleRetrofit {
            // The host follows the server mode at the time of the call (QuotationUrlBuilder).
            val baseUrl = RestConfig().getHttpUrlBuilder(RestConfig.SERVER_QUOTATION)!!.addPathSegment("").build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(CandleRetrofit::class.java)
        }
    }
}
