/*
 * Builds Retrofit client instances of the API interface apiClass. Each one is wired with an
 * RxJava2 call adapter and one converter: Gson for JSON, scalars for raw strings, or SimpleXML.
 * The no-argument builders read hostURL at call time, so reassigning it affects only requesters
 * created afterwards. The overloads that take customHostURL bypass hostURL for that one call.
 * Every call builds a fresh Retrofit, so callers that want to reuse a client should keep the
 * returned instance.
 */
package kr.co.braterex.gachinet2.modules.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

open class AbsRequester<T>(var hostURL : String, val apiClass: Class<T>) {

    /**
     * Retrofit's build() throws IllegalArgumentException for a base URL that does not end in "/",
     * so hostURL must carry the trailing slash.
     */
    fun createJsonRequester(): T {
        return Retrofit.Builder()
                .baseUrl(hostURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(apiClass)
    }

    fun createStringRequester(): T {
        return Retrofit.Builder()
                .baseUrl(hostURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(apiClass)
    }

    fun createXMLRequester(): T {
        return Retrofit.Builder()
                .baseUrl(hostURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
                .create(apiClass)
    }

    /**
     * Uses the same Gson and RxJava2 configuration as createJsonRequester against hostURL.
     */
    fun createTwiceJsonRequester(): T {
        return Retrofit.Builder()
                .baseUrl(hostURL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(apiClass)
    }

    fun createJsonRequester(customHostURL : String): T {
        return Retrofit.Builder()
            .baseUrl(customHostURL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(apiClass)
    }

    /**
     * This overload is protected, unlike the public JSON overload, so only subclasses can point a
     * string requester at another host.
     */
    protected fun createStringRequester(customHostURL: String): T {
        return Retrofit.Builder()
            .baseUrl(customHostURL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(apiClass)
    }

    protected fun createXMLRequester(customHostURL: String): T {
        return Retrofit.Builder()
            .baseUrl(customHostURL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
            .create(apiClass)
    }

}
