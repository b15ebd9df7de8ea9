/*
 * Turns a live ticket response into entry to the Twice live player. Free broadcasts have three
 * outcomes and paid broadcasts have one. Every Twice.live call passes the same partner id, the
 * schedule id and the activity's failCallback. The calls differ only in whether they send a ticket
 * with the username or a nickname alone.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.appcompat.app.AlertDialog

import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData
import kr.co.braterex.twice.open.Twice

/**
 * 라이브 티켓 조회 결과로 Twice 라이브 입장
 * 무료 방송에서 티켓이 비어 있으면 티켓 없이 닉네임으로 입장
 */
class BroadcastMasterTicketCallback(
    private val item: LiveItem,
    private val activity: MainActivity,
    private val scheduleId: Long,
    private val userNickName: String,
    private val username: String,
) : (GachinetTicketData) -> Unit {
    override fun invoke(ticketData: GachinetTicketData) {
        // For free broadcasts the ticket decides the path: null means the lookup failed, blank
        // means entry without a ticket, and anything else is sent as the ticket.
        if (item.isFree) {
            if (ticketData.ticket == null) {
                // Shows the server's message if there is one, or else a fixed failure text, and
                // opens no player.
                AlertDialog.Builder(activity)
                    .setMessage(ticketData.message ?: "입장 권한 조회에 실패했습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            } else if (ticketData.ticket.isBlank()) {
                // A blank ticket, such as "" or "  ", enters by nickname with no ticket or
                // username.
                Twice.live(
                    activity = activity,
                    partnerUniqueId = "apple-tree",
                    scheduleId = scheduleId,
                    nickname = userNickName,
                    failCallback = activity.failCallback
                )
            } else {
                // A non-blank ticket is sent with the username instead of the nickname.
                Twice.live(
                    activity = activity,
                    partnerUniqueId = "apple-tree",
                    scheduleId = scheduleId,
                    ticket = ticketData.ticket,
                    username = username,
                    failCallback = activity.failCallback
                )
            }
        } else {
            // Paid broadcasts skip these checks. A null ticket is sent as an empty string, so the
            // player is opened with the username whatever the response holds.
            Twice.live(
                activity = activity,
                partnerUniqueId = "apple-tree",
                scheduleId = scheduleId,
                ticket = ticketData.ticket ?: "",
                username = username,
                failCallback = activity.failCallback
            )
        }
    }
}
