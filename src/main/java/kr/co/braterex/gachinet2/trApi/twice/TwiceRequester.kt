/*
 * Singleton that builds TwiceAPIs clients through AbsRequester for URL_TWICE_REQUEST; each lazy
 * property creates its client once, on first access, and the companion wrappers use
 * twiceRequester.
 */
package kr.co.braterex.gachinet2.trApi.twice

import kr.co.braterex.gachinet2.modules.network.AbsRequester

object TwiceRequester : AbsRequester<TwiceAPIs>(URL_TWICE_REQUEST, TwiceAPIs::class.java) {
	internal val jsonRequester: TwiceAPIs by lazy {
		createJsonRequester()
	}
	internal val stringRequester: TwiceAPIs by lazy {
		createStringRequester()
	}
	internal val xmlRequester: TwiceAPIs by lazy {
		createXMLRequester()
	}
	internal val twiceRequester: TwiceAPIs by lazy {
		createTwiceJsonRequester()
	}
}
