/*
 * Searches a live stream list for the first stream whose user nickname equals analNickname, then
 * starts an account check for that stream. The stream id serves as the request id and as the
 * scheduleId handed on to LiveAccountCheckHandler.
 */
package kr.co.braterex.gachinet2.presentations

import android.text.TextUtils

import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamData

class LiveListHandler(
    private val analNickname: String,
    private val username: String,
    private val activity: MainActivity,
    private val userNickName: String,
) : (LiveStreamData) -> Unit {

    override fun invoke(liveList: LiveStreamData) {
        for (liveData in liveList) {
            // This is an exact, case-sensitive match; if no stream matches, nothing is requested
            // and no message is shown.
            if (TextUtils.equals(liveData.user.nickname, analNickname)) {
                val snsId = liveData.id
                GachinetTicketAPIs.requestAccountCheck(
                    snsId,
                    username,
                    LiveAccountCheckHandler(
                        liveData,
                        username,
                        activity,
                        snsId,
                        userNickName
                    ),
                    OnErrorWithToastNormalAPI(
                        activity,
                        NetworkErrorProcessor.ScreenType.BROADCAST
                    )
                )
                // Stops after the first match, so at most one account check starts even if several
                // streams share the nickname.
                break
            }
        }
    }
}
