/*
 * Returns a fresh, empty HttpUrl.Builder for every environment, so callers must set the scheme and
 * host themselves. RestConfig uses it for SERVER_NOT_DEFINED.
 */
package co.kr.braterex.master.retrofit.config.urlbuilder.url

import co.kr.braterex.master.retrofit.config.urlbuilder.UrlBuilder
import okhttp3.HttpUrl

class NormalUrlBuilder : UrlBuilder {

    override fun dev(): HttpUrl.Builder {
        return HttpUrl.Builder()
    }

    override fun  staging(): HttpUrl.Builder {
        return HttpUrl.Builder()
    }

    override fun real(): HttpUrl.Builder {
        return HttpUrl.Builder()
    }
}
