/*
 * Builds the quotation service's base URL for each environment, each time as a new HttpUrl.Builder
 * that callers can extend with further path segments and queries. Dev uses plain http, while
 * staging and production use https. Every variant starts its path with the fixed v1 segment.
 */
package co.kr.braterex.master.retrofit.config.urlbuilder.url

import co.kr.braterex.master.retrofit.config.urlbuilder.UrlBuilder
import okhttp3.HttpUrl

class QuotationUrlBuilder : UrlBuilder {

    companion object {
        private const val VERSION = "v1"
    }

    override fun dev(): HttpUrl.Builder {
        return HttpUrl.Builder()
                .scheme("http")

                .host("quot-api-dev.brokerapp-dev.example")
                .addPathSegment(VERSION)
    }

    override fun staging(): HttpUrl.Builder {
        return HttpUrl.Builder()
                .scheme("https")

                .host("quot-api-staging.brokerapp.example")
                .addPathSegment(VERSION)
    }

    override fun real(): HttpUrl.Builder {
        return HttpUrl.Builder()
                .scheme("https")

                .host("quot-api.brokerapp.example")
                .addPathSegment(VERSION)
    }
}
