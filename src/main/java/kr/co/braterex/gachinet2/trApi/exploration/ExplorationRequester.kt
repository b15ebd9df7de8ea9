/*
 * Singleton that builds ExplorationAPIs clients over the inherited host and interface. Each client
 * is created on its first use and then reused.
 */
package kr.co.braterex.gachinet2.trApi.exploration

import kr.co.braterex.gachinet2.modules.network.AbsRequester

object ExplorationRequester : AbsRequester<ExplorationAPIs>(URL_EXPLORATION_HOST, ExplorationAPIs::class.java) {
    internal val jsonRequester: ExplorationAPIs by lazy {
        createJsonRequester()
    }
    internal val stringRequester: ExplorationAPIs by lazy {
        createStringRequester()
    }
    internal val xmlRequester: ExplorationAPIs by lazy {
        createXMLRequester()
    }
    internal val gachinetRequester: ExplorationAPIs by lazy {
        // This client uses its own base URL rather than the host passed to the constructor.
        createJsonRequester("https://service.example/")
    }
}
