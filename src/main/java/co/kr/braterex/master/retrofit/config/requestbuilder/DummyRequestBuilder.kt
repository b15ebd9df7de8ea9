/*
 * Fallback RequestBuilder that returns a fresh, empty OkHttp Request.Builder on each call.
 */
package co.kr.braterex.master.retrofit.config.requestbuilder

import okhttp3.Request

internal class DummyRequestBuilder : RequestBuilder {
    override fun builder(): Request.Builder {
        return Request.Builder()
    }
}
