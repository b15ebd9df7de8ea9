/*
 * Points the smart-push endpoints at their host and lazily creates a JSON client and a
 * plain-string client, each built once on first use.
 */
package kr.co.braterex.gachinet2.trApi.smartPush

import kr.co.braterex.gachinet2.modules.network.AbsRequester

const val URL_SMARTPUSH_HOST = "http://smartpush.service.example:6321"

object SmartPushRequester : AbsRequester<SmartPushAPIs>(URL_SMARTPUSH_HOST, SmartPushAPIs::class.java) {
    internal val jsonRequester by lazy { createJsonRequester() }
    internal val stringRequester by lazy { createStringRequester() }
}
