/*
 * Builds base URLs for the StockPlus API over https. The host depends on the environment, and the
 * first path segment is the version passed to the constructor. RestConfig creates one builder per
 * version, v13 and v14, and each call returns a new builder.
 */
package co.kr.braterex.master.retrofit.config.urlbuilder.url

import co.kr.braterex.master.retrofit.config.urlbuilder.UrlBuilder
import okhttp3.HttpUrl

class StockPlusUrlBuilder(private val version: String) : UrlBuilder {

    override fun dev(): HttpUrl.Builder {
        return HttpUrl.Builder()
                .scheme("https")
                .host("api-dev.brokerapp.example")
                .addPathSegment(version)
    }

    override fun staging(): HttpUrl.Builder {
        return HttpUrl.Builder()
                .scheme("https")
                .host("api-staging.brokerapp.example")
                .addPathSegment(version)
    }

    override fun real(): HttpUrl.Builder {
        return HttpUrl.Builder()
                .scheme("https")
                .host("api.brokerapp.example")
                .addPathSegment(version)
    }
}
