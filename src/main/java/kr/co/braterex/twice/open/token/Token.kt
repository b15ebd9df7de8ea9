/*
 * Keeps the session's tokens in one shared TokenData and decides from their age whether each may
 * be handed out. checkTime measures hours since the last refresh and since the session began. The
 * token getters and classifyForLogin act on its verdict, and tokenRefresh restarts the refresh
 * clock.
 */
package kr.co.braterex.twice.open.token

import javax.inject.Inject
import javax.inject.Singleton

import kr.co.braterex.twice.util.currentTimestamp

@Singleton
class Token @Inject constructor() {

    enum class ClassifyToLogin {
        LOGIN,
        ANONYMOUS,
        REFRESH,
        INVALIDATED
    }

    enum class TokenValidation {
        AVAILABLE,
        REFRESH,
        INVALIDATED
    }

    var data: TokenData = TokenData()

    val isLogin: Boolean
        get() = data.chattingToken.isNotBlank()

    fun checkTime(): TokenValidation {
        val now = currentTimestamp()
        // Integer division drops the remainder, so 59 minutes since the last refresh gives 0 and
        // still counts as AVAILABLE.
        val diffHours = (now - data.timestamp) / 3600000L // 1 hours
        val beginStamp = (now - data.beginStamp) / 3600000L
        return when {
            diffHours < 1 -> TokenValidation.AVAILABLE
            // A session that began 30 hours ago gives 30, which is not below 24, so it falls
            // through to INVALIDATED.
            beginStamp < 24 -> TokenValidation.REFRESH
            else -> TokenValidation.INVALIDATED
        }
    }

    val chattingToken: String get() {
        if (checkTime() != TokenValidation.AVAILABLE) return ""
        return data.chattingToken
    }

    val accessToken: String get() {
        if (checkTime() != TokenValidation.AVAILABLE) return ""
        return data.accessToken
    }

    val refreshToken: String get() {
        // Unlike the access and chatting tokens, the refresh token can still be read in the
        // REFRESH state.
        if (checkTime() == TokenValidation.INVALIDATED) return ""
        return data.refreshToken
    }

    val wmsToken: String get() {
        return data.wmsToken
    }

    fun tokenRefresh(accessToken: String, chattingToken: String, wmsToken: String) {
        data.accessToken = accessToken
        data.chattingToken = chattingToken
        data.wmsToken = wmsToken
        data.timestamp = currentTimestamp()
    }

    /**
     * A blank chatting token means ANONYMOUS before any time check, and checkTime may run twice
     * here.
     */
    fun classifyForLogin() = when {
        !isLogin -> ClassifyToLogin.ANONYMOUS
        checkTime() == TokenValidation.REFRESH -> ClassifyToLogin.REFRESH
        checkTime() == TokenValidation.INVALIDATED -> ClassifyToLogin.INVALIDATED
        else -> ClassifyToLogin.LOGIN
    }
}
