/*
 * Handles the account-check result for a live broadcast opened from a push. A PAID_USER role
 * requests a live ticket for the broadcast owner's username and this user, with
 * CheckPushPaidTicketCallback on success and CheckPushTicketFailHandler on failure. Any other role
 * shows a denial alert.
 */
package kr.co.braterex.gachinet2.presentations

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetAccountCheckData

class CheckPushAccountHandler(
    private val liveItem: LiveItem,
    private val username: String,
    private val activity: MainActivity,
    private val scheduleId: Long,
) : (GachinetAccountCheckData) -> Unit {

    override fun invoke(accountCheckData: GachinetAccountCheckData) {
        // The role must match exactly, so a null or differently cased role falls to the denial
        // branch.
        if (TextUtils.equals("PAID_USER", accountCheckData.role)) {
            GachinetTicketAPIs.requestLiveTicket(
                liveItem.broadcastInfo.user.username,
                username,
                CheckPushPaidTicketCallback(
                    activity,
                    scheduleId,
                    username
                ),
                CheckPushTicketFailHandler(activity)
            )
        } else {
            // The dialog can't be cancelled, so its button is the only way out, and that button
            // hides the activity's progress indicator.
            AlertDialog.Builder(activity)
                .setMessage("입장 권한이 없는 사용자입니다.")
                .setNegativeButton("확인") { _, _ ->
                    activity.progressGone()
                }.setCancelable(false)
                .show()
        }
    }
}
