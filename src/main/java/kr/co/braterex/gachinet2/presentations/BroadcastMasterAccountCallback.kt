/*
 * Handles the result of an account check before entering a live broadcast. A role of exactly
 * "PAID_USER" starts a live ticket request keyed by the broadcaster's username and the viewer's
 * username; any other role shows a notice that cannot be cancelled. A successful ticket response
 * goes to BroadcastMasterTicketCallback, which gets the same item, activity, schedule id, nickname
 * and username. Request failures go to the toast-based network error handler for the broadcast
 * screen.
 */
package kr.co.braterex.gachinet2.presentations

import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.presentations.broadcast.live.LiveItem
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetAccountCheckData

/**
 * PAID_USER 계정이면 라이브 티켓을 요청하며
 * 아닐시 경고창을 띄움
 */
class BroadcastMasterAccountCallback(
    private val item: LiveItem,
    private val username: String,
    private val activity: MainActivity,
    private val scheduleId: Long,
    private val userNickName: String
) : (GachinetAccountCheckData) -> Unit {
    override fun invoke(accountCheckData: GachinetAccountCheckData) {
        // TextUtils.equals accepts null and is case-sensitive, so a null role or "paid_user"
        // counts as unequal and falls to the dialog.
        if (TextUtils.equals("PAID_USER", accountCheckData.role)) {
            // 입장 권한이 있는 사용자
            GachinetTicketAPIs.requestLiveTicket(
                masterId = item.broadcastInfo.user.username,
                username = username,
                onNext = BroadcastMasterTicketCallback(
                    item = item,
                    activity = activity,
                    scheduleId = scheduleId,
                    userNickName = userNickName,
                    username = username
                ),
                onError = OnErrorWithToastNormalAPI(
                    context = activity,
                    type = NetworkErrorProcessor.ScreenType.BROADCAST
                )
            )
        } else {
            // The button has no listener, so tapping it only closes the dialog.
            // setCancelable(false) means that tap is the only way to close it.
            AlertDialog.Builder(activity)
                .setMessage("입장 권한이 없는 사용자입니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
    }
}
