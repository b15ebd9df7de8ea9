/*
 * Factory for OkHttp Request.Builder instances, which RestConfig stores per server id.
 */
package co.kr.braterex.master.retrofit.config.requestbuilder

import okhttp3.Request

interface RequestBuilder {

    fun builder(): Request.Builder
}
