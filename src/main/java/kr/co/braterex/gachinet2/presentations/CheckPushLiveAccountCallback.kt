/*
 * Handles an account check for entering a live broadcast in the push flow. A "PAID_USER" role
 * requests a live ticket for the broadcaster's username; any other role shows a notice. Success
 * continues in CheckPushLiveTicketCallback and failure in CheckPushLiveErrorCallback. Every
 * outcome here clears the progress indicator, either directly or through a dialog button.
 */
package kr.co.braterex.gachinet2.presentations

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetAccountCheckData

class CheckPushLiveAccountCallback(
    private val liveItem: LiveItem,
    private val username: String,
    private val activity: MainActivity,
    private val scheduleId: Long
) : (GachinetAccountCheckData) -> Unit {

    override fun invoke(accountCheckData: GachinetAccountCheckData) {
        // TextUtils.equals accepts null, so a null role is refused instead of throwing.
        if (TextUtils.equals("PAID_USER", accountCheckData.role)) {
            // 입장 권한이 있는 사용자
            GachinetTicketAPIs.requestLiveTicket(
                masterId = liveItem.broadcastInfo.user.username,
                username = username,
                onNext = CheckPushLiveTicketCallback(
                    activity = activity,
                    scheduleId = scheduleId,
                    username = username
                ),
                onError = CheckPushLiveErrorCallback(
                    activity = activity)
            )
        } else {
            // The button hides the activity's progress indicator. Because the dialog cannot be
            // cancelled, that tap is the only way out.
            AlertDialog.Builder(activity)
                .setMessage("입장 권한이 없는 사용자입니다.")
                .setNegativeButton("확인") { _, _ ->
                    activity.progressGone()
                }
                .setCancelable(false)
                .show()
        }
    }
}
