/*
 * Maps integer server ids to URL and request builder factories and picks the environment variant
 * from one shared mode. The init block fills the plain URL map first, then wraps each entry into
 * the authed map, so plain and authed lookups share the same underlying builders.
 * getHttpUrlBuilder and getAuthedHttpUrlBuilder look up a builder by id and pass it to
 * internalHttpGetUrlBuilder, which chooses dev, staging or real from currentMode.
 */
package co.kr.braterex.master.retrofit.config

import android.util.SparseArray
import co.kr.braterex.master.retrofit.config.requestbuilder.DummyRequestBuilder
import co.kr.braterex.master.retrofit.config.requestbuilder.RequestBuilder
import co.kr.braterex.master.retrofit.config.urlbuilder.UrlBuilder
import co.kr.braterex.master.retrofit.config.urlbuilder.authedurl.AuthedQuotationUrlBuilder
import co.kr.braterex.master.retrofit.config.urlbuilder.authedurl.AuthedStockPlusUrlBuilder
import co.kr.braterex.master.retrofit.config.urlbuilder.url.NormalUrlBuilder
import co.kr.braterex.master.retrofit.config.urlbuilder.url.QuotationUrlBuilder
import co.kr.braterex.master.retrofit.config.urlbuilder.url.StockPlusUrlBuilder
import okhttp3.HttpUrl
import okhttp3.Request

class RestConfig {

    companion object {
        const val SERVER_NOT_DEFINED = 0
        const val SERVER_STOCKPLUS = 1
        /**
         * Ids are SparseArray keys, not indexes, so the jump from 2 to 10 leaves no empty slots.
         */
        const val SERVER_STOCKPLUS_V14 = 10

        const val SERVER_QUOTATION: Int = 2

        /**
         * Only the initial capacity of each SparseArray; the arrays grow past it.
         */
        private const val SIZE_SERVER = 10

        /**
         * Held in the companion, so every instance shares one mode, and it is read on each URL
         * lookup; changing it affects only later calls.
         */
        var currentMode: ServerMode = ServerMode.PRODUCTION_MODE
    }

    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Server

    private val dummyRequestBuilder = DummyRequestBuilder()
    val urlBuilderMap = SparseArray<UrlBuilder>(SIZE_SERVER)
    val authedUrlBuilderMap = SparseArray<UrlBuilder>(SIZE_SERVER)
    val requestBuilderMap = SparseArray<RequestBuilder>(SIZE_SERVER)
    val authedRequestBuilderMap = SparseArray<RequestBuilder>(SIZE_SERVER)

    private fun getUrlBuilder(@Server server: Int): UrlBuilder {
        return urlBuilderMap.get(server)
    }

    private fun addUrlBuilder(@Server server: Int, urlBuilder: UrlBuilder) {
        urlBuilderMap.put(server, urlBuilder)
    }

    private fun addAuthedUrlBuilder(@Server server: Int, urlBuilder: UrlBuilder) {
        authedUrlBuilderMap.put(server, urlBuilder)
    }

    fun getRequestBuilder(@Server server: Int): Request.Builder {
        val builder = requestBuilderMap.get(server)
        // Falls back to a blank builder from DummyRequestBuilder when no RequestBuilder is
        // registered for the id.
        return builder?.builder() ?: dummyRequestBuilder.builder()
    }

    /**
     * Runs after the property initializers above, so the maps must stay declared before it. Plain
     * builders are added before authed ones because each authed entry wraps the plain entry for
     * the same id.
     */
    init {
        addUrlBuilder(SERVER_NOT_DEFINED, NormalUrlBuilder())
        addUrlBuilder(SERVER_STOCKPLUS, StockPlusUrlBuilder("v13"))
        addUrlBuilder(SERVER_STOCKPLUS_V14, StockPlusUrlBuilder("v14"))
        addUrlBuilder(SERVER_QUOTATION, QuotationUrlBuilder())

        // No wrapper here: the same NormalUrlBuilder instance sits in both maps.
        addAuthedUrlBuilder(SERVER_NOT_DEFINED, getUrlBuilder(SERVER_NOT_DEFINED))
        addAuthedUrlBuilder(SERVER_STOCKPLUS, AuthedStockPlusUrlBuilder(getUrlBuilder(SERVER_STOCKPLUS)))
        addAuthedUrlBuilder(SERVER_STOCKPLUS_V14, AuthedStockPlusUrlBuilder(getUrlBuilder(SERVER_STOCKPLUS_V14)))
        addAuthedUrlBuilder(SERVER_QUOTATION, AuthedQuotationUrlBuilder(getUrlBuilder(SERVER_QUOTATION)))
    }

    fun getHttpUrlBuilder(@Server server: Int): HttpUrl.Builder? {
        return internalHttpGetUrlBuilder(urlBuilderMap.get(server))
    }

    fun getAuthedHttpUrlBuilder(@Server server: Int): HttpUrl.Builder? {
        return internalHttpGetUrlBuilder(authedUrlBuilderMap.get(server))
    }

    /**
     * For example, SERVER_STOCKPLUS_V14 under PRODUCTION_MODE reaches
     * StockPlusUrlBuilder("v14").real(), an https builder whose first path segment is v14.
     */
    fun internalHttpGetUrlBuilder(urlBuilder: UrlBuilder): HttpUrl.Builder? {

        val mode = currentMode

        return when (mode) {
            ServerMode.DEV_MODE -> urlBuilder.dev()
            ServerMode.STAGING_MODE -> urlBuilder.staging()
            ServerMode.PRODUCTION_MODE -> urlBuilder.real()
        }
    }
}
