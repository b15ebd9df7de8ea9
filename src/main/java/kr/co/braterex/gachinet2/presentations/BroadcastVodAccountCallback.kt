/*
 * Handles an account check before VOD playback. A "PAID_USER" role requests a VOD ticket for the
 * broadcast's id; any other role shows a notice that cannot be cancelled. Success goes to
 * BroadcastVodTicketCallback and failure goes to the toast-based network error handler for the
 * broadcast screen. Unlike the live flow, it takes no separate schedule id or nickname, because
 * the id comes from the item itself.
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
 * 동영상
 * PAID_USER일 경우 requestVodTicket을 하며
 * 아닐시 경고창을 띄움
 */
class BroadcastVodAccountCallback(
    private val item: LiveItem,
    private val username: String,
    private val activity: MainActivity
) : (GachinetAccountCheckData) -> Unit {
    override fun invoke(accountCheckData: GachinetAccountCheckData) {
        // The comparison is null-tolerant and exact, so a null role or a role that differs in case
        // is refused.
        if (TextUtils.equals("PAID_USER", accountCheckData.role)) {
            // 입장 권한이 있는 사용자
            GachinetTicketAPIs.requestVodTicket(
                scheduleId = item.broadcastInfo.id.toString(),
                username = username,
                onNext = BroadcastVodTicketCallback(
                    activity = activity,
                    item = item,
                    username = username
                ),
                onError = OnErrorWithToastNormalAPI(
                    context = activity,
                    type = NetworkErrorProcessor.ScreenType.BROADCAST
                )
            )

        } else {
            // The button only closes the dialog and calls nothing on the activity.
            AlertDialog.Builder(activity)
                .setMessage("입장 권한이 없는 사용자입니다.")
                .setNegativeButton("확인", null)
                .setCancelable(false)
                .show()
        }
    }
}
