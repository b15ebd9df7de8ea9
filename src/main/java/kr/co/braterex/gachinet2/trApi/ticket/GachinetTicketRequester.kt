/*
 * Binds the ticket API interface to the ticket host through AbsRequester and exposes three
 * requester variants. Each variant is created lazily on first access and then reused.
 */
package kr.co.braterex.gachinet2.trApi.ticket

import kr.co.braterex.gachinet2.modules.network.AbsRequester

object GachinetTicketRequester : AbsRequester<GachinetTicketAPIs>(URL_GACHINET_HOST, GachinetTicketAPIs::class.java) {

    internal val jsonRequester: GachinetTicketAPIs by lazy { createJsonRequester() }

    internal val stringRequester: GachinetTicketAPIs by lazy { createStringRequester() }

    internal val xmlRequester: GachinetTicketAPIs by lazy { createXMLRequester() }
}
