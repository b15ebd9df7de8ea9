/*
 * Hides the activity's progress indicator and opens the Twice live player with the received
 * ticket, the username and the shared partner id.
 */
package kr.co.braterex.gachinet2.presentations

import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData
import kr.co.braterex.twice.open.Twice

class CheckPushPaidTicketCallback(
    private val activity: MainActivity,
    private val scheduleId: Long,
    private val username: String
) : (GachinetTicketData) -> Unit {

    override fun invoke(it : GachinetTicketData) {
        activity.progressGone()

        // A null ticket is sent as an empty string rather than stopping entry. This matches
        // CheckPushLiveTicketCallback step for step.
        Twice.live(
            activity = activity,
            partnerUniqueId = "apple-tree",
            scheduleId = scheduleId,
            ticket = it.ticket ?: "",
            username = username,
            failCallback = activity.failCallback
        )
    }
}
