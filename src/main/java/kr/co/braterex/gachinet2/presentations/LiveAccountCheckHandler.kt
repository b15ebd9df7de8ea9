/*
 * Handles the account-check result in the live-list flow. A PAID_USER role requests a live ticket
 * for the stream owner's username and this user. It passes LiveTicketHandler on success and a
 * toast error handler scoped to the broadcast screen on failure. Any other role gets a denial
 * alert.
 */
package kr.co.braterex.gachinet2.presentations

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetAccountCheckData
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamDataItem

class LiveAccountCheckHandler(
    private val data: LiveStreamDataItem,
    private val username: String,
    private val activity: MainActivity,
    private val scheduleId: Long,
    private val userNickName: String,
) : (GachinetAccountCheckData) -> Unit {

    override fun invoke(accountCheckData: GachinetAccountCheckData) {
        // A null or non-matching role takes the else branch.
        if (TextUtils.equals("PAID_USER", accountCheckData.role)) {
            GachinetTicketAPIs.requestLiveTicket(
                data.user.username,
                username,
                LiveTicketHandler(
                    data,
                    activity,
                    scheduleId,
                    userNickName,
                    username
                ),
                OnErrorWithToastNormalAPI(
                    activity,
                    NetworkErrorProcessor.ScreenType.BROADCAST
                )
            )
        } else {
            // Unlike the push flow, the button has a null listener, so it only closes the dialog
            // and does not touch the progress indicator.
            AlertDialog.Builder(activity)
                .setMessage("입장 권한이 없는 사용자입니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
    }
}
