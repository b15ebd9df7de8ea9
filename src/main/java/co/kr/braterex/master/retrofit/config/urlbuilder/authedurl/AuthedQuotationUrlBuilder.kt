/*
 * Wraps another UrlBuilder for RestConfig's authed quotation entry. It forwards each environment
 * call unchanged to the wrapped builder, so it returns exactly what the plain builder returns.
 */
package co.kr.braterex.master.retrofit.config.urlbuilder.authedurl

import co.kr.braterex.master.retrofit.config.urlbuilder.UrlBuilder
import okhttp3.HttpUrl

class AuthedQuotationUrlBuilder : UrlBuilder {

    private val urlBuilder: UrlBuilder

    constructor(urlBuilder: UrlBuilder) {
        this.urlBuilder = urlBuilder
    }

    override fun dev(): HttpUrl.Builder {
        return urlBuilder.dev()
    }

    override fun staging(): HttpUrl.Builder {
        return urlBuilder.staging()
    }

    override fun real(): HttpUrl.Builder {
        return urlBuilder.real()
    }
}
