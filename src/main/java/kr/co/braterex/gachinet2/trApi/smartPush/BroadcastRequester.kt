/*
 * Holds the base host for the broadcast endpoints and lazily builds one BroadcastAPIs client per
 * response format. Each client is created on first access and then reused.
 */
package kr.co.braterex.gachinet2.trApi.smartPush

import kr.co.braterex.gachinet2.modules.network.AbsRequester

private const val URL_HOST_API_FUNP = "http://api.service.example"

object BroadcastRequester : AbsRequester<BroadcastAPIs>(URL_HOST_API_FUNP, BroadcastAPIs::class.java) {
    internal val jsonRequester by lazy { createJsonRequester() }
    internal val stringRequester by lazy { createStringRequester() }
    internal val xmlRequester by lazy { createXMLRequester() }
}
