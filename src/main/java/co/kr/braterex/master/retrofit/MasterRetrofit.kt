/*
 * Declares Retrofit endpoints for the stock master list and the master timestamps, returning
 * RxJava 2 streams that Gson decodes.
 */
package co.kr.braterex.master.retrofit

import co.kr.braterex.master.master.model.MarketStateData
import co.kr.braterex.master.master.model.StockMasterData
import co.kr.braterex.master.master.model.stock.ExchangeCountry

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MasterRetrofit {

    /**
     * The country fills the {COUNTRY} path slot, so the default requests KOREA_stockmaster_short.
     * The timestamp is sent as the nonce query parameter, which gives each call a distinct URL.
     */
    @GET(STOCK_MASTER)
    fun korStockMaster(@Path(COUNTRY) country: String = ExchangeCountry.KOREA.name, @Query(TIMESTAMP) timestamp : Long = System.currentTimeMillis()): Observable<List<StockMasterData>>

    @GET(MASTER_TIMESTAMP)
    fun masterTimestamp(@Query(TIMESTAMP) timestamp : Long = System.currentTimeMillis()): Single<List<MarketStateData>>

    companion object {
        private const val BASE_STATIC = "https://quotation-static.example/"
        private const val STOCK_MASTER = "{COUNTRY}_stockmaster_short"
        private const val COUNTRY = "COUNTRY"
        private const val TIMESTAMP = "nonce"
        private const val MASTER_TIMESTAMP = "stockmaster_timestamp"

        // The base URL is read once here, so a client built before updateRestMode keeps the old
        // host. Each HOST_MASTER value ends with a slash, as Retrofit requires of a base URL.
        fun create(): MasterRetrofit {
            val retrofit = Retrofit.Builder()
                .baseUrl(Urls.HOST_MASTER)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(MasterRetrofit::class.java)
        }
    }
}
