/*
 * Starts VOD playback on the activity once a VOD ticket arrives. The broadcast id from the item is
 * used as the schedule id.
 */
package kr.co.braterex.gachinet2.presentations

import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData

/**
 * 동영상
 * 받은 GachinetTicketData의 티켓으로 VOD 재생 시작
 */
class BroadcastVodTicketCallback(
    private val activity: MainActivity,
    private val item: LiveItem,
    private val username: String
) : (GachinetTicketData) -> Unit {
    override fun invoke(it: GachinetTicketData) {
        val id = item.broadcastInfo.id

        // A missing ticket is replaced by an empty string, so playback is requested in every case.
        activity.startVod(
            scheduleId = id,
            ticket = it.ticket ?: "",
            username = username
        )
    }
}
