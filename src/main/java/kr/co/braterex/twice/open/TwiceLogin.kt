/*
 * Signs a user in through the united account service and stores the resulting tokens in the
 * caller's Token, then reports the outcome through a callback. The password overload chains two
 * requests: login yields a refresh token, which is then sent with scheduleId to refresh to get the
 * access, chatting and wms tokens. The ticket overload gets all its tokens from one check request.
 * Both overloads handle errors the same way. An HTTP error blanks token.data, then a 401 gives
 * NotAvailable and any other code NeedAnonymousLogin. A non-HTTP error gives Fail and leaves
 * token.data untouched.
 */
package kr.co.braterex.twice.open

import androidx.activity.ComponentActivity
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.open.token.TokenData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import retrofit2.HttpException

object TwiceLogin {
    /**
     * Each path calls result exactly once. On success, the stored refresh token is the one from
     * login, because the refresh response is read only for the other three tokens.
     */
    fun login(
        token: Token,
        partnerUniqueId: String,
        id: String,
        pw: String,
        scheduleId: Long,
        result: (ret: LoginResultUnited) -> Unit
    ) {
        // A new Account proxy is built here and another for refresh, each with its own Retrofit.
        TwiceRetrofitServiceUnited.Account.create().login(partnerUniqueId, id, pw)
            .compose(twiceRxRetrofit())
            .subscribe(
                { data ->
                    TwiceRetrofitServiceUnited.Account.create()
                        .refresh(partnerUniqueId, data.token.refreshToken2, scheduleId)
                        .compose(twiceRxRetrofit()).subscribe(
                            { tokenData ->
                                token.data = TokenData(
                                    refreshToken = data.token.refreshToken2,
                                    accessToken = tokenData.accessToken,
                                    chattingToken = tokenData.chattingToken,
                                    wmsToken = tokenData.wmsAuthToken,
                                    beginStamp = currentTimestamp()
                                )

                                // beginStamp is taken when the tokens are stored, which is after
                                // both requests have finished.
                                result(LoginResultUnited.Success(data.partnerId, data.nickname))
                            },
                            {
                                // For example, if refresh fails with HTTP 403, all four tokens are
                                // blanked, the current time is stamped and the result is
                                // NeedAnonymousLogin; a 401 gives NotAvailable instead.
                                if (it is HttpException) {
                                    token.data = TokenData(
                                        refreshToken = "",
                                        accessToken = "",
                                        chattingToken = "",
                                        wmsToken = "",
                                        beginStamp = currentTimestamp()
                                    )
                                    if (it.code() == 401) {
                                        result(LoginResultUnited.NotAvailable)
                                    } else {
                                        result(LoginResultUnited.NeedAnonymousLogin)
                                    }
                                } else {
                                    // Errors without an HTTP status, such as I/O failures, leave
                                    // token.data as it was, and a null message becomes an empty
                                    // reason.
                                    result(LoginResultUnited.Fail(it.localizedMessage ?: ""))
                                }
                            }
                        )
                },
                {
                    // Login itself failed, so refresh is never called; the same mapping as in the
                    // refresh error branch applies.
                    if (it is HttpException) {
                        token.data = TokenData(
                            refreshToken = "",
                            accessToken = "",
                            chattingToken = "",
                            wmsToken = "",
                            beginStamp = currentTimestamp()
                        )
                        if (it.code() == 401) {
                            result(LoginResultUnited.NotAvailable)
                        } else {
                            result(LoginResultUnited.NeedAnonymousLogin)
                        }
                    } else {
                        result(LoginResultUnited.Fail(it.localizedMessage ?: ""))
                    }
                }
            )
    }

    /**
     * In this ticket overload, one check request returns every token, and it is the only overload
     * that passes its subscription to addTo with the activity.
     */
    fun login(
        activity: ComponentActivity,
        token: Token,
        partnerUniqueId: String,
        scheduleId: Long,
        ticket: String,
        nickname: String,
        result: (ret: LoginResultUnited) -> Unit
    ) {
        TwiceRetrofitServiceUnited.Account.create().check(partnerUniqueId, scheduleId, ticket, nickname)
            .compose(twiceRxRetrofit())
            .subscribe(
                {
                    // All four tokens, including refreshToken2, come from the token object of the
                    // check response.
                    token.data = TokenData(
                        refreshToken = it.token.refreshToken2,
                        accessToken = it.token.accessToken,
                        chattingToken = it.token.chattingToken,
                        wmsToken = it.token.wmsAuthToken,
                        beginStamp = currentTimestamp()
                    )

                    result(LoginResultUnited.Success(it.partnerId, it.nickname))
                },
                {
                    if (it is HttpException) {
                        token.data = TokenData(
                            refreshToken = "",
                            accessToken = "",
                            chattingToken = "",
                            wmsToken = "",
                            beginStamp = currentTimestamp()
                        )
                        if (it.code() == 401) {
                            result(LoginResultUnited.NotAvailable)
                        } else {
                            result(LoginResultUnited.NeedAnonymousLogin)
                        }
                    } else {
                        result(LoginResultUnited.Fail(it.localizedMessage ?: ""))
                    }
                }
            ).addTo(activity)
    }
}
