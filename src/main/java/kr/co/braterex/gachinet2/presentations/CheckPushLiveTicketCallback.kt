/*
 * Opens the Twice live player once a live ticket arrives in the push flow. It hides the activity's
 * progress indicator first.
 */
package kr.co.braterex.gachinet2.presentations

import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData
import kr.co.braterex.twice.open.Twice

class CheckPushLiveTicketCallback(
    private val activity: MainActivity,
    private val scheduleId: Long,
    private val username: String
) : (GachinetTicketData) -> Unit {

    override fun invoke(it : GachinetTicketData) {
        activity.progressGone()

        // A null ticket becomes an empty string, so the player is opened regardless. The
        // activity's failCallback is passed on as Twice's failure handler.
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
