/*
 * Starts the Twice live player from a ticket response and passes activity.failCallback on every
 * entry. For items not marked PAID, a null ticket shows an alert, a blank ticket enters with
 * userNickName and a non-blank ticket enters with ticket and username. PAID items always enter
 * with ticket and username.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.appcompat.app.AlertDialog

import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamDataItem
import kr.co.braterex.twice.open.Twice

import kotlin.text.isBlank

class LiveTicketHandler(
    private val data: LiveStreamDataItem,
    private val activity: MainActivity,
    private val scheduleId: Long,
    private val userNickName: String,
    private val username: String,
) : (GachinetTicketData) -> Unit {
    override fun invoke(ticketData: GachinetTicketData) {
        val ticket = ticketData.ticket
        // Only the exact string "PAID" takes the else branch; "FREE" or any other value is checked
        // for a ticket first.
        if ("PAID" != data.paymentInformation) {
            if (ticket != null) {
                // isBlank is true for both "" and whitespace-only values such as "  ".
                if (ticket.isBlank()) {
                    // A blank ticket enters with the nickname only
                    Twice.live(
                        activity,
                        "apple-tree",
                        scheduleId,
                        userNickName,
                        activity.failCallback
                    )
                } else {
                    Twice.live(
                        activity,
                        "apple-tree",
                        scheduleId,
                        ticket,
                        username,
                        activity.failCallback
                    )
                }
            } else {
                // Uses the server's message when one is present, otherwise a default
                // lookup-failure text.
                val message = ticketData.message ?: ("입장 권한 조회에 실패했습니다.")
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
        } else {
            // The PAID path skips the null and blank checks; a null ticket is passed as "".
            Twice.live(
                activity,
                "apple-tree",
                scheduleId,
                ticket ?: "",
                username,
                activity.failCallback
            )
        }
    }
}
