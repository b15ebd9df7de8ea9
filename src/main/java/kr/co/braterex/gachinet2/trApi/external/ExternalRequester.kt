/*
 * Binds ExternalAPIs to the external host and exposes three requesters. Each is created only on
 * first access and then reused, and Kotlin's default lazy synchronizes that creation.
 */
package kr.co.braterex.gachinet2.trApi.external

import kr.co.braterex.gachinet2.modules.network.AbsRequester

const val URL_HOST_API_FUNP = "http://web2.fnup.com"

object ExternalRequester : AbsRequester<ExternalAPIs>(URL_HOST_API_FUNP, ExternalAPIs::class.java) {
    internal val jsonRequester: ExternalAPIs by lazy { createJsonRequester() }
    internal val stringRequester: ExternalAPIs by lazy { createStringRequester() }
    internal val xmlRequester: ExternalAPIs by lazy { createXMLRequester() }
}
