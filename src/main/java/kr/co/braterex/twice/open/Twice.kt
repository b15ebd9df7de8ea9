/*
 * Starts the playback screens for live broadcasts and recorded videos, or reports why they cannot
 * start through a caller-supplied callback that takes a result code and a message. Every live
 * entry point ends in TwicePermission.check, and nothing further happens, not even a callback,
 * unless permission is granted. Token-based paths fetch a token holder through a Hilt entry point;
 * the vod paths overwrite its data with tokens from the account check before requesting the video
 * list. Server calls are Rx chains composed with twiceRxRetrofit, and the results are packed into
 * an Intent extra under "TWICE_LIVE_INFO" or "TWICE_VOD_LIST_INFO" for LiveActivity or
 * TwiceVodActivity.
 */
package kr.co.braterex.twice.open

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import dagger.hilt.android.EntryPointAccessors
import kr.co.braterex.twice.hilt.TokenEntryPoint
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.open.result.TwiceLiveResult
import kr.co.braterex.twice.open.result.TwiceVodResult
import kr.co.braterex.twice.open.token.TokenData
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import kr.co.braterex.twice.ui.vod.TwiceVodViewData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.newTwiceFlagTask
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import retrofit2.HttpException

/**
 * Holds no fields, so every call is independent and all progress lives in the Rx subscriptions
 * each method creates.
 */
object Twice {

    /**
     * Login-based live entry: the token holder is fetched before the permission check, login runs
     * with it, and only a LoginResultUnited.Success leads to the video info lookup using the
     * partnerId that login returned. A live broadcast opens LiveActivity, a banned user or a
     * broadcast that has not started is reported through failCallback, and any other
     * TwiceVideoInfo subtype ends without a screen or a callback.
     */
    fun live(
        activity: ComponentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        partnerUniqueId: String,
        scheduleId: Long,
        ticket: String,
        username: String,
        failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // 사용자 토큰 정리
        val token =
            EntryPointAccessors.fromApplication(activity.applicationContext, TokenEntryPoint::class.java)
                .token()

        // A false result is dropped silently, so callers get no failCallback when permission is
        // refused.
        TwicePermission.check(activity) { ok ->
            if (ok) {
                // 로그인 호출
                TwiceLogin.login(activity, token, partnerUniqueId, scheduleId, ticket, username) {
                    // Branches on the login outcome; only Success continues, and the last else
                    // makes any outcome not listed here count as an authentication failure.
                    if (it is LoginResultUnited.Success) {
                        // 로그인 성공하면 방송 정보를 조회한다
                        TwiceStatus.videoInfo(activity, token, partnerUniqueId, it.partnerId, scheduleId, username)
                            .subscribe({ info ->
                                if (info is TwiceVideoInfo.TwiceLiveInfo) {
                                    // 진행중인 방송이 있으면
                                    val intent = Intent(activity, LiveActivity::class.java)
                                    // The info object travels as an Intent extra, so LiveActivity
                                    // receives it under this exact key.
                                    intent.putExtra("TWICE_LIVE_INFO", info)
                                    intent.addFlags(newTwiceFlagTask)
                                    // With a launcher the result comes back through the caller's
                                    // ActivityResultLauncher; with null it falls back to
                                    // startActivityForResult with request code 248, so the result
                                    // reaches the activity's own onActivityResult instead.
                                    launcher?.launch(intent) ?: activity.startActivityForResult(intent, 248)
                                } else if (info is TwiceVideoInfo.TwiceLiveBaned) {
                                    // 강퇴 당한 유저임
                                    failCallback(TwiceLiveResult.BanedUser, "")
                                } else if (info is TwiceVideoInfo.TwiceLiveNotStarted) {
                                    // 방송 시작 전
                                    failCallback(TwiceLiveResult.LiveNotStarted, "")
                                }
                            }, { error ->
                                // 방송 정보 조회가 정상 응답이 아닌 경우
                                failCallback(TwiceLiveResult.LiveApiFail, error.localizedMessage ?: "")
                            }).addTo(activity)
                    } else if (it is LoginResultUnited.Fail) {
                        // 사용자 인증 에러
                        failCallback(TwiceLiveResult.UserAuthFail, it.reason)
                    } else if (it is LoginResultUnited.NotAvailable) {
                        // 방송 서비스 이용 권한 에러
                        failCallback(TwiceLiveResult.LiveNotAvailable, "방송 입장 권한 오류")
                    } else {
                        // Reports a fixed message here rather than a reason from the server,
                        // because only the Fail branch carries one.
                        failCallback(TwiceLiveResult.UserAuthFail, "사용자 인증 오류")
                    }
                }
            }
        }
    }

    /**
     * Same login flow with no launcher, so the screen is always started through
     * startActivityForResult with request code 248.
     */
    fun live(
        activity: ComponentActivity,
        partnerUniqueId: String,
        scheduleId: Long,
        ticket: String,
        username: String,
        failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // Passing null selects the startActivityForResult fallback inside the full overload.
        live(activity, null, partnerUniqueId, scheduleId, ticket, username, failCallback)
    }

    /**
     * Nickname-only entry with no login; it resolves to the overload below that takes a nullable
     * launcher, passing null.
     */
    fun live(
        activity: ComponentActivity,
        partnerUniqueId: String,
        scheduleId: Long,
        nickname: String,
        failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // Six arguments match the nickname overload, not the ticket and username overload, because
        // no ticket is given.
        live(activity, null, partnerUniqueId, scheduleId, nickname, failCallback)
    }

    /**
     * Skips the token and login: it looks up the partner by partnerUniqueId and feeds partner.id
     * into the video info request, so a failure in either request arrives at the one error handler
     * as LiveApiFail.
     */
    fun live(
        activity: ComponentActivity,
        launcher: ActivityResultLauncher<Intent>?,
        partnerUniqueId: String,
        scheduleId: Long,
        nickname: String,
        failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        TwicePermission.check(activity) { ok ->
            if (ok) {
                // flatMap chains the second request after the first, so the video info lookup
                // starts only once the partner lookup has returned an id.
                TwiceRetrofitServiceUnited.Partner.create().inquiry(partnerUniqueId)
                    .compose(twiceRxRetrofit())
                    .flatMap { partner ->
                        TwiceStatus.videoInfo(partnerUniqueId, partner.id, scheduleId, nickname)
                    }
                    .subscribe({
                        // Same dispatch as the login path; a TwiceVideoInfo subtype not matched
                        // here produces neither a screen nor a callback.
                        if (it is TwiceVideoInfo.TwiceLiveInfo) {
                            val intent = Intent(activity, LiveActivity::class.java)
                            intent.putExtra("TWICE_LIVE_INFO", it)
                            intent.addFlags(newTwiceFlagTask)
                            // A null launcher falls back to startActivityForResult with request
                            // code 248, as in the login overload.
                            launcher?.launch(intent) ?: activity.startActivityForResult(
                                intent,
                                248
                            )
                        } else if (it is TwiceVideoInfo.TwiceLiveBaned) {
                            failCallback(TwiceLiveResult.BanedUser, "")
                        } else if (it is TwiceVideoInfo.TwiceLiveNotStarted) {
                            failCallback(TwiceLiveResult.LiveNotStarted, "")
                        }
                    }, {
                        // api fail
                        failCallback(TwiceLiveResult.LiveApiFail, it.localizedMessage ?: "")
                    }).addTo(activity)
            }
        }
    }

    /**
     * Id and password login variant; the launcher is non-null here, so the screen is always
     * started through it, and the id is also passed as the user name in the video info lookup.
     */
    fun live(
        activity: ComponentActivity,
        launcher: ActivityResultLauncher<Intent>,
        partnerUniqueId: String,
        id: String,
        pw: String,
        scheduleId: Long,
        failCallback: (TwiceLiveResult, String) -> Unit
    ) {
        // 사용자 토큰 정리
        val token =
            EntryPointAccessors.fromApplication(activity.applicationContext, TokenEntryPoint::class.java)
                .token()

        TwicePermission.check(activity) { ok ->
            if (ok) {
                // 로그인 호출
                TwiceLogin.login(token, partnerUniqueId, id, pw, scheduleId) {
                    // Outcome handling mirrors the ticket-based overload, including the fallback
                    // to UserAuthFail for outcomes not listed.
                    if (it is LoginResultUnited.Success) {
                        // 로그인 성공하면 방송 정보를 조회한다
                        TwiceStatus.videoInfo(activity, token, partnerUniqueId, it.partnerId, scheduleId, id)
                            .subscribe({ info ->
                                if (info is TwiceVideoInfo.TwiceLiveInfo) {
                                    // 진행중인 방송이 있으면
                                    val intent = Intent(activity, LiveActivity::class.java)
                                    intent.putExtra("TWICE_LIVE_INFO", info)
                                    intent.addFlags(newTwiceFlagTask)
                                    // No startActivityForResult fallback, since the launcher
                                    // parameter cannot be null in this overload.
                                    launcher.launch(intent)
                                } else if (info is TwiceVideoInfo.TwiceLiveBaned) {
                                    // 강퇴 당한 유저임
                                    failCallback(TwiceLiveResult.BanedUser, "")
                                } else if (info is TwiceVideoInfo.TwiceLiveNotStarted) {
                                    // 방송 시작 전
                                    failCallback(TwiceLiveResult.LiveNotStarted, "")
                                }
                            }, { error ->
                                // 방송 정보 조회가 정상 응답이 아닌 경우
                                failCallback(TwiceLiveResult.LiveApiFail, error.localizedMessage ?: "")
                            }).addTo(activity)
                    } else if (it is LoginResultUnited.Fail) {
                        // 사용자 인증 에러
                        failCallback(TwiceLiveResult.UserAuthFail, it.reason)
                    } else if (it is LoginResultUnited.NotAvailable) {
                        // 방송 서비스 이용 권한 에러
                        failCallback(TwiceLiveResult.LiveNotAvailable, "방송 입장 권한 오류")
                    } else {
                        // Uses the same fixed message as the ticket-based overload for login
                        // outcomes other than Fail and NotAvailable.
                        failCallback(TwiceLiveResult.UserAuthFail, "사용자 인증 오류")
                    }
                }
            }
        }
    }

    /**
     * Builds the list purely on the client: each OldVods gives a URL and title, every other view
     * field is an empty string, and an empty input still opens the screen with an empty list.
     */
    fun vodWithUrls(activity: Activity, urls: List<OldVods>) {
        val info = urls.map {
            TwiceVodViewData(it.url, "", it.title, "", "", "")
        }.let { vod -> TwiceVideoInfo.TwiceVodListInfo(vod) }
        val intent = Intent(activity, TwiceVodActivity::class.java)
        intent.putExtra("TWICE_VOD_LIST_INFO", info)
        intent.addFlags(newTwiceFlagTask)
        activity.startActivity(intent)
    }

    /**
     * Single-video shortcut: one entry with only URL and title filled, opened with startActivity,
     * so no result returns to the caller.
     */
    fun vodWithUrl(activity: Activity, title: String, url: String) {
        val info = TwiceVideoInfo.TwiceVodListInfo(
            listOf(TwiceVodViewData(url, "", title, "", "", ""))
        )
        val intent = Intent(activity, TwiceVodActivity::class.java)
        intent.putExtra("TWICE_VOD_LIST_INFO", info)
        intent.addFlags(newTwiceFlagTask)
        activity.startActivity(intent)
    }

    /**
     * Asks the old video service by vodId and company code for a response body read here as XML
     * text, then pulls out three tag values to build a single-entry list. This subscription is not
     * added to the activity, so it is not tied to the activity's lifetime.
     */
    fun vodWithVodID(
        activity: Activity,
        companyCode: String,
        vodId: String,
        failCallback: (TwiceVodResult, String) -> Unit
    ) {
        TwiceRetrofitServiceUnited.OldVod.create().oldWithVodId(vodId, companyCode)
            .compose(twiceRxRetrofit())
            .subscribe({
                // Each value stays an empty string if its tag is absent, and if a tag appears more
                // than once the last one read wins.
                var url = ""
                var analNick = ""
                var title = ""

                // Declared outside the try but only assigned inside it.
                var eventType = 0
                try {
                    val factory = XmlPullParserFactory.newInstance()
                    val xpp = factory.newPullParser()
                    xpp.setInput(StringReader(it))
                    eventType = xpp.eventType
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        // name is null for text and document events, so the null check below lets
                        // only element starts through.
                        val tag = xpp.name
                        if (eventType == XmlPullParser.START_TAG && tag != null) {
                            // nextText returns the element's text and leaves the parser on its
                            // END_TAG, so <Url>abc</Url> sets url to "abc" and the next() below
                            // moves past the closing tag.
                            when (tag) {
                                "Url" -> url = xpp.nextText()
                                "AnalNick" -> analNick = xpp.nextText()
                                "vodTitle" -> title = xpp.nextText()
                            }
                        }
                        // Advancing here at the end of each pass is what eventually reaches
                        // END_DOCUMENT and ends the loop.
                        eventType = xpp.next()
                    } // while (eventType ...
                    // The list always has exactly one entry, even when none of the three tags was
                    // found.
                    val list = arrayListOf<TwiceVodViewData>()
                    list.add(TwiceVodViewData(url, analNick, title, "", "", ""))
                    val vodList = TwiceVideoInfo.TwiceVodListInfo(list)
                    val intent = Intent(activity, TwiceVodActivity::class.java)
                    intent.putExtra("TWICE_VOD_LIST_INFO", vodList)
                    intent.addFlags(newTwiceFlagTask)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    failCallback(TwiceVodResult.VodApiFail, e.localizedMessage ?: "")
                }
            }, {
                // Network and HTTP errors from the request itself land here with the same result
                // code as parse errors.
                failCallback(TwiceVodResult.VodApiFail, it.localizedMessage ?: "")
            })
    }

    /**
     * Room-based lookup through the JSON service: every entry in data becomes view data that also
     * carries recording date, thumbnail and RTMP URL. An empty data list still opens the screen,
     * and like vodWithVodID the subscription is not tied to the activity.
     */
    fun vodWithVodRoom(
        activity: Activity,
        companyCode: String,
        bRoom: String,
        failCallback: (TwiceVodResult, String) -> Unit
    ) {
        TwiceRetrofitServiceUnited.OldVod.createJson().oldWithRoom(bRoom, companyCode)
            .compose(twiceRxRetrofit())
            .subscribe({ vods ->
                val data = vods.data.map {
                    // Argument order matters: the fourth to sixth positions are date, thumbnail
                    // URL and RTMP URL, which the URL-only paths leave empty.
                    TwiceVodViewData(it.url, it.analnick, it.title, it.rec_date, it.thumbnail_url, it.rtmpurl)
                }.let { vod -> TwiceVideoInfo.setUnitedVodData(vod) }
                val intent = Intent(activity, TwiceVodActivity::class.java)
                intent.putExtra("TWICE_VOD_LIST_INFO", data)
                intent.addFlags(newTwiceFlagTask)
                activity.startActivity(intent)
            }, {
                failCallback(TwiceVodResult.VodApiFail, it.localizedMessage ?: "")
            })
    }

    /**
     * Checks the account with partnerUniqueId, scheduleId, ticket and username, stores the
     * returned tokens in the shared token holder, then fetches the schedule's videos with the new
     * access token. Unlike the overload without a launcher, it launches the screen even when the
     * list is empty.
     */
    fun vod(
        activity: ComponentActivity,
        launcher: ActivityResultLauncher<Intent>,
        partnerUniqueId: String,
        scheduleId: Long,
        ticket: String,
        username: String,
        failCallback: (TwiceVodResult, String) -> Unit
    ) {
        // 사용자 토큰 정리
        val token =
            EntryPointAccessors.fromApplication(activity.applicationContext, TokenEntryPoint::class.java)
                .token()

        TwiceRetrofitServiceUnited.Account.create()
            .check(partnerUniqueId, scheduleId, ticket, username)
            .compose(twiceRxRetrofit())
            .subscribe({ account ->
                token.data = account.token.let {
                    // A null vodWmsAuthToken becomes an empty string and the current timestamp is
                    // stored alongside the tokens; this write happens before the video request
                    // starts.
                    TokenData(
                        it.refreshToken2, it.accessToken, it.chattingToken, it.vodWmsAuthToken ?: "", currentTimestamp()
                    )
                }
                // The video request is nested in the account callback because it needs both the
                // access token and partnerId from that response; the inner subscription is also
                // added to the activity.
                TwiceRetrofitServiceUnited.Video.create()
                    .vod(account.token.accessToken, account.partnerId, scheduleId)
                    .compose(twiceRxRetrofit())
                    .subscribe({ vod ->
                        val vArray = arrayListOf<TwiceVodViewData>()
                        // Start and end times are parsed from the server's date-time text into
                        // epoch milliseconds; the start is then reformatted to "yyyy-MM-dd HH:mm"
                        // for display, and a timeStamp that is not a number becomes 0, so "120"
                        // gives 120 and "abc" gives 0.
                        vod.content.forEach { v ->
                            val start = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA
                            ).parse(v.recordStartDate).time
                            val end = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA
                            ).parse(v.recordEndDate).time
                            vArray.add(
                                TwiceVodViewData(
                                    v.mobileStreamUrl,
                                    v.nickname,
                                    v.title,
                                    SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm", Locale.KOREA
                                    ).format(Date(start)),
                                    "",
                                    "",
                                    v.timeStamp.toLongOrNull() ?: 0L,
                                    start,
                                    end,
                                )
                            )
                        }
                        // Schedule id and partnerUniqueId go along with the list, which the
                        // URL-only paths never supply.
                        val nav = TwiceVideoInfo.setUnitedVodData(vArray, scheduleId, partnerUniqueId)
                        val intent = Intent(activity, TwiceVodActivity::class.java)
                        intent.putExtra("TWICE_VOD_LIST_INFO", nav)
                        intent.addFlags(newTwiceFlagTask)
                        launcher.launch(intent)
                    }, {
                        failCallback(TwiceVodResult.VodApiFail, it.localizedMessage ?: "")
                    }).addTo(activity)
            }, {
                // Status codes are checked only on the account request: 404 maps to VodNotFound,
                // 401 to VodNotAvailable, and every other error, HTTP or not, to VodApiFail.
                if (it is HttpException && it.code() == 404) {
                    failCallback(TwiceVodResult.VodNotFound, it.localizedMessage ?: "")
                } else if (it is HttpException && it.code() == 401) {
                    failCallback(TwiceVodResult.VodNotAvailable, it.localizedMessage ?: "")
                } else {
                    failCallback(TwiceVodResult.VodApiFail, it.localizedMessage ?: "")
                }
            }).addTo(activity)
    }

    /**
     * Same account and video flow as the launcher overload, but it opens the screen with
     * startActivity, so no result returns, and an empty video list is reported as VodNotFound with
     * an empty message instead of opening the screen.
     */
    fun vod(
        activity: ComponentActivity,
        partnerUniqueId: String,
        scheduleId: Long,
        ticket: String,
        username: String,
        failCallback: (TwiceVodResult, String) -> Unit
    ) {
        // 사용자 토큰 정리
        val token =
            EntryPointAccessors.fromApplication(activity.applicationContext, TokenEntryPoint::class.java)
                .token()

        TwiceRetrofitServiceUnited.Account.create()
            .check(partnerUniqueId, scheduleId, ticket, username)
            .compose(twiceRxRetrofit())
            .subscribe({ account ->
                token.data = account.token.let {
                    TokenData(
                        it.refreshToken2, it.accessToken, it.chattingToken, it.vodWmsAuthToken ?: "", currentTimestamp()
                    )
                }
                TwiceRetrofitServiceUnited.Video.create()
                    .vod(account.token.accessToken, account.partnerId, scheduleId)
                    .compose(twiceRxRetrofit())
                    .subscribe({ vod ->
                        val vArray = arrayListOf<TwiceVodViewData>()
                        vod.content.forEach { v ->
                            val start = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA
                            ).parse(v.recordStartDate).time
                            val end = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA
                            ).parse(v.recordEndDate).time
                            vArray.add(
                                TwiceVodViewData(
                                    v.mobileStreamUrl,
                                    v.nickname,
                                    v.title,
                                    SimpleDateFormat(
                                        "yyyy-MM-dd HH:mm", Locale.KOREA
                                    ).format(Date(start)),
                                    "",
                                    "",
                                    v.timeStamp.toLongOrNull() ?: 0L,
                                    start,
                                    end,
                                )
                            )
                        }
                        // This empty check is the only difference in data handling from the
                        // launcher overload, which opens the screen with zero entries.
                        if (vArray.isEmpty()) {
                            // 데이터가 비어있음
                            failCallback(TwiceVodResult.VodNotFound, "")
                        } else {
                            val nav = TwiceVideoInfo.setUnitedVodData(vArray, scheduleId, partnerUniqueId)
                            val intent = Intent(activity, TwiceVodActivity::class.java)
                            intent.putExtra("TWICE_VOD_LIST_INFO", nav)
                            intent.addFlags(newTwiceFlagTask)
                            activity.startActivity(intent)
                        }
                    }, {
                        failCallback(TwiceVodResult.VodApiFail, it.localizedMessage ?: "")
                    }).addTo(activity)
            }, {
                // Same status mapping as the launcher overload: 404 gives VodNotFound, 401 gives
                // VodNotAvailable, and anything else gives VodApiFail.
                if (it is HttpException && it.code() == 404) {
                    failCallback(TwiceVodResult.VodNotFound, it.localizedMessage ?: "")
                } else if (it is HttpException && it.code() == 401) {
                    failCallback(TwiceVodResult.VodNotAvailable, it.localizedMessage ?: "")
                } else {
                    failCallback(TwiceVodResult.VodApiFail, it.localizedMessage ?: "")
                }
            }).addTo(activity)
    }

    /**
     * Input pair for vodWithUrls; only the title and URL reach the screen, with every other view
     * field left empty.
     */
    data class OldVods(val title: String, val url: String)
}
