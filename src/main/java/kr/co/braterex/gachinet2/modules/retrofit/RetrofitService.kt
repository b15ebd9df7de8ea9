/*
 * Creates Retrofit clients whose converter is picked by RetrofitParser, and declares the
 * MainServer endpoint that fetches one XML file from a fixed host. MainServer.create() is the
 * entry point. Its response is a raw String, which MainServerExtensions parses for the stock
 * explorer URL using the tag and attribute names kept here.
 */
package kr.co.braterex.gachinet2.modules.retrofit

import io.reactivex.Observable

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET

interface RetrofitService {

    companion object {
        private fun build(baseUrl: String, parser: RetrofitParser): Retrofit {
            val builder = Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

            val factory = when (parser) {
                RetrofitParser.GSON -> GsonConverterFactory.create()
                // XML uses the scalars converter, so the body reaches callers as a plain String to
                // be parsed by hand.
                RetrofitParser.XML -> ScalarsConverterFactory.create()
                RetrofitParser.SCALAR -> ScalarsConverterFactory.create()
            }
            builder.addConverterFactory(factory)

            return builder.build()
        }
    }

    interface MainServer {
        companion object {
            private const val BASE_URL = "http://quotes.example:8888/"
            private const val MAIN_SERVER = "gachinet_soar_mobile.xml"

            const val STOCK_EXPLORER = "StockExplorer"
            const val STOCK_EXPLORER_MAIN = "Main"
            const val STOCK_EXPLORER_URL = "url"

            fun create(): MainServer {
                val retrofit = build(BASE_URL, RetrofitParser.XML)
                return retrofit.create(MainServer::class.java)
            }
        }

        @GET(MAIN_SERVER)
        fun mainServer(): Observable<String>
    }
}
