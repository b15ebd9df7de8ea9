/*
 * Wraps the UrlBuilder it is given; RestConfig passes the v13 and v14 StockPlus builders. dev,
 * staging and real each return the wrapped builder's result unchanged, so that builder's version
 * segment carries through.
 */
package co.kr.braterex.master.retrofit.config.urlbuilder.authedurl

import co.kr.braterex.master.retrofit.config.urlbuilder.UrlBuilder
import okhttp3.HttpUrl

class AuthedStockPlusUrlBuilder : UrlBuilder {

    private val urlBuilder: UrlBuilder

    constructor(urlBuilder: UrlBuilder) {
        this.urlBuilder = urlBuilder
    }

    override fun dev(): HttpUrl.Builder {
        return urlBuilder.dev()
    }

    override fun  staging(): HttpUrl.Builder {
        return urlBuilder.staging()
    }

    override fun real(): HttpUrl.Builder {
        return urlBuilder.real()
    }
}
