/*
 * Declares the Retrofit endpoint groups for the live service's REST API, with one nested interface
 * per resource. Each group has a companion create() that builds its client from a private Retrofit
 * factory in the outer companion. Most groups use json(), which returns RxJava2 Observables.
 * Account also offers createCoroutine() for its suspend method, and OldVod targets a separate
 * legacy host with either a string or a Gson converter. Each create() call builds a fresh Retrofit
 * instance, so callers should keep the returned proxy rather than call create() again. Methods
 * with a token parameter take the full Authorization value from the caller.
 */
package kr.co.braterex.twice.net.united

import io.reactivex.Observable
import kr.co.braterex.twice.net.NullOnEmptyConverterFactory
import kr.co.braterex.twice.net.data.BlockViewerData
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.ReportViewerData
import kr.co.braterex.twice.net.data.UnitedBanWordData
import kr.co.braterex.twice.net.data.ViewersStatus
import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import kr.co.braterex.twice.net.data.wownet.SummaryData
import kr.co.braterex.twice.net.data.wownet.WownetBanUserData
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.data.wownet.WownetScheduleData
import kr.co.braterex.twice.net.data.wownet.WownetTokenData
import kr.co.braterex.twice.net.wownet.OldVodData
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior

interface TwiceRetrofitServiceUnited {

    /**
     * Sign-in, ticket check, profile and token refresh calls. The Observable methods need the
     * proxy from create(), because the createCoroutine() proxy has no RxJava2 call adapter and
     * Retrofit rejects Observable return types there.
     */
    interface Account {
        companion object {
            private const val CHECK_PARTNER_ID = "partnerUniqueId"
            private const val CHECK_SCHEDULE_ID = "scheduleId"
            private const val CHECK_TICKET = "ticket"
            private const val CHECK_USERNAME = "username"
            private const val CHECK = "account/check"
            private const val ME = "account/me"
            private const val REFRESH = "account/token/refresh"
            private const val REFRESH_TOKEN = "refreshToken"

            fun create(): Account = json().create(Account::class.java)
            fun createCoroutine(): Account = coroutine().create(Account::class.java)
        }

        /**
         * Form-encoded POST, so the three fields go in the request body, not the URL. A non-2xx
         * reply reaches the subscriber as an error instead of a UnitedCheckData.
         */
        @FormUrlEncoded
        @POST("account/sign_in")
        fun login(
            @Field(CHECK_PARTNER_ID) partnerUniqueId: String,
            @Field(CHECK_USERNAME) username: String,
            @Field("password") password: String
        ): Observable<UnitedCheckData>

        /**
         * Uses the same form encoding as login. The Long scheduleId is sent as its decimal text,
         * so 1234 becomes scheduleId=1234.
         */
        @FormUrlEncoded
        @POST(CHECK)
        fun check(
            @Field(CHECK_PARTNER_ID) partnerUniqueId: String,
            @Field(CHECK_SCHEDULE_ID) scheduleId: Long,
            @Field(CHECK_TICKET) ticket: String,
            @Field(CHECK_USERNAME) username: String
        ): Observable<UnitedCheckData>

        /**
         * The token string is sent unchanged as the Authorization header, so any scheme prefix
         * must already be part of it.
         */
        @GET(ME)
        fun me(@Header(TOKEN) token: String): Observable<UnitedLoginUserData>

        /**
         * Not form-encoded: all three values travel as URL query parameters of the POST.
         */
        @POST(REFRESH)
        fun refresh(
            @Query(CHECK_PARTNER_ID) partnerUniqueId: String,
            @Query(REFRESH_TOKEN) refreshToken: String,
            @Query(CHECK_SCHEDULE_ID) scheduleId: Long
        ): Observable<WownetTokenData>

        /**
         * Hits the same endpoint as refresh but sends only the refresh token. It suspends the
         * caller until the reply arrives and returns the parsed body directly; a non-2xx status is
         * thrown as an exception.
         */
        @POST(REFRESH)
        suspend fun refreshCoroutine(@Query(REFRESH_TOKEN) refreshToken: String): TwiceRefreshTokenData.Wownet
    }

    interface BanUser {
        companion object {
            private const val BAN_PARTNER_ID = "partnerId"
            private const val BAN_USERS = "ban_users"
            private const val BAN_USERS_PAGE = "page"
            private const val BAN_USERS_SCHEDULE = "scheduleId"
            private const val BAN_USERS_SIZE = "size"
            private const val BAN_USERS_TYPE = "banType"

            fun create(): BanUser = json().create(BanUser::class.java)
        }

        /**
         * chatBanUsers and liveBanUsers call the same ban_users endpoint and differ only in their
         * default banType, and an explicit banType overrides it. Kotlin fills omitted defaults
         * before the proxy is invoked, so every query parameter is sent. With size 999 and page 1,
         * one request returns at most 999 bans, and more need later pages.
         */
        @GET(BAN_USERS)
        fun chatBanUsers(
            @Query(BAN_PARTNER_ID) partnerId: Int,
            @Query(BAN_USERS_SCHEDULE) scheduleId: Long,
            @Query(BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.CHAT,
            @Query(BAN_USERS_SIZE) size: Int = 999,
            @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>

        @GET(BAN_USERS)
        fun liveBanUsers(
            @Query(BAN_PARTNER_ID) partnerId: Int,
            @Query(BAN_USERS_SCHEDULE) scheduleId: Long,
            @Query(BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.LIVE,
            @Query(BAN_USERS_SIZE) size: Int = 999,
            @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>
    }

    interface BanWord {
        companion object {
            private const val BAN_WORD = "ban_words"
            private const val BAN_WORD_PAGE = "page"
            private const val BAN_WORD_PARTNER = "partnerId"
            private const val BAN_WORD_SERVICE_TYPE = "serviceType"
            private const val BAN_WORD_SIZE = "size"

            fun create(): BanWord = json().create(BanWord::class.java)
        }

        /**
         * The defaults request one page of up to 9999 entries, so a partner with more ban words
         * needs further page values to get the rest.
         */
        @GET(BAN_WORD)
        fun banwords(
            @Query(BAN_WORD_PARTNER) partnerId: Int,
            @Query(BAN_WORD_SIZE) size: Int = 9999,
            @Query(BAN_WORD_PAGE) page: Int = 1
        ): Observable<PageableData<UnitedBanWordData>>
    }

    /**
     * create() uses the scalars converter, which can deliver oldWithVodId's raw String but not an
     * OldVodData. oldWithRoom therefore needs the proxy from createJson().
     */
    interface OldVod {
        companion object {
            private const val OLD_VOD_ID = "vod_id"
            private const val OLD_VOD_IDX = "idx"
            private const val OLD_VOD_ROOM = "bRoom"
            private const val OLD_VOD_WITH_ID = "vod_info.asp"
            private const val OLD_VOD_WITH_ROOM = "vod_list_json.asp"

            fun create(): OldVod = oldVodXml().create(OldVod::class.java)
            fun createJson(): OldVod = oldVod().create(OldVod::class.java)
        }

        @GET(OLD_VOD_WITH_ID)
        fun oldWithVodId(
            @Query(OLD_VOD_ID) vodId: String,
            @Query(OLD_VOD_IDX) idx: String
        ): Observable<String>

        /**
         * The vodId argument is sent as the bRoom query parameter, not as vod_id.
         */
        @GET(OLD_VOD_WITH_ROOM)
        fun oldWithRoom(
            @Query(OLD_VOD_ROOM) vodId: String,
            @Query(OLD_VOD_IDX) idx: String
        ): Observable<OldVodData>
    }

    interface Partner {
        companion object {
            private const val PARTNER_INQUIRY = "partners/join_us/{partnerUniqueId}"
            private const val PARTNER_UNIQUE_ID = "partnerUniqueId"

            fun create(): Partner = json().create(Partner::class.java)
        }

        /**
         * The argument replaces {partnerUniqueId} in the path and is URL-encoded by Retrofit; for
         * example, ABC gives partners/join_us/ABC.
         */
        @GET(PARTNER_INQUIRY)
        fun inquiry(
            @Path(PARTNER_UNIQUE_ID) partnerUniqueId: String
        ): Observable<UnitedPartnerInquiryData>
    }

    interface Schedule {
        companion object {
            /**
             * Both paths share the {scheduleId} placeholder, so a path of 42 yields schedules/42
             * and schedules/42/summary.
             */
            private const val SCHEDULE = "schedules/{scheduleId}"
            private const val SCHEDULE_ID = "scheduleId"
            private const val SUMMARY = "schedules/{scheduleId}/summary"

            fun create(): Schedule = json().create(Schedule::class.java)
        }

        @GET(SCHEDULE)
        fun schedule(@Path(SCHEDULE_ID) path: Long): Observable<WownetScheduleData>

        @GET(SUMMARY)
        fun summary(@Path(SCHEDULE_ID) path: Long): Observable<SummaryData>
    }

    interface Viewers {
        companion object {
            private const val BLOCK = "viewers/{username}/block"
            private const val REPORT = "viewers/{username}/report"
            private const val REPORT_MESSAGE_KEY = "messageKey"
            private const val STATUS = "viewers/status"
            private const val STATUS_SCHEDULE_ID = "scheduleId"
            private const val UNBLOCK = "viewers/{username}/unblock"
            private const val USERNAME = "username"
            fun create(): Viewers = json().create(Viewers::class.java)
        }

        /**
         * The username fills the path and the token is sent as Authorization. Block, report,
         * status and unblock all require the token.
         */
        @POST(BLOCK)
        fun block(
            @Path(USERNAME) blockedUsername: String,
            @Header(TOKEN) token: String
        ): Observable<BlockViewerData>

        /**
         * messageKey travels as a query parameter of this POST, not in a body.
         */
        @POST(REPORT)
        fun report(
            @Path(USERNAME) reportedUsername: String,
            @Header(TOKEN) token: String,
            @Query(REPORT_MESSAGE_KEY) messageKey: String
        ): Observable<ReportViewerData>

        @GET(STATUS)
        fun status(
            @Header(TOKEN) token: String,
            @Query(STATUS_SCHEDULE_ID) scheduleId: Long
        ): Observable<ViewersStatus>

        /**
         * Wrapping the result in Response<Void> skips body parsing and emits the response for any
         * HTTP status. Callers must check isSuccessful themselves, because only transport failures
         * become errors.
         */
        @DELETE(UNBLOCK)
        fun unblock(
            @Path(USERNAME) blockedUsername: String,
            @Header(TOKEN) token: String
        ): Observable<Response<Void>>
    }

    interface Video {
        companion object {
            private const val VOD = "vods"
            private const val VOD_PAGE = "page"
            private const val VOD_PARTNER_ID = "partnerId"
            private const val VOD_SCHEDULE_ID = "scheduleId"
            private const val VOD_SIZE = "size"

            fun create(): Video = json().create(Video::class.java)
        }

        /**
         * By default the request asks for enabled videos only, 50 per page, starting at page 1.
         */
        @GET(VOD)
        fun vod(
            @Header(TOKEN) token: String,
            @Query(VOD_PARTNER_ID) partnerId: Int,
            @Query(VOD_SCHEDULE_ID) scheduleId: Long,
            @Query("isEnable") isEnable: Boolean = true,
            @Query(VOD_SIZE) size: Int = 50,
            @Query(VOD_PAGE) page: Int = 1
        ): Observable<PageableData<UnitedVideoData>>
    }

    companion object {
        private const val API_VERSION = "v1"
        /**
         * Retrofit requires the base URL to end in a slash, and relative paths are appended after
         * v1/. For example, ME resolves to this base followed by account/me.
         */
        private const val BASE_URL_PUBLIC = "https://live-api.example/api/$API_VERSION/"
        private const val BASE_URL_TEST = "https://live-api-test.example/api/$API_VERSION/"
        private const val OLD_VOD_URL = "http://legacy-api.example/Service/flash/"
        /**
         * Header name used by every method that takes a token parameter.
         */
        private const val TOKEN = "Authorization"

        // No call adapter: used by suspend functions
        private fun coroutine(): Retrofit {
            // Uses plain Gson with no empty-body converter, unlike json().
            return Retrofit.Builder()
                .baseUrl(BASE_URL_PUBLIC)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        /**
         * Retrofit asks converter factories in the order they were added, so
         * NullOnEmptyConverterFactory is consulted before Gson for each response type. The RxJava2
         * adapter is what lets methods return Observable.
         */
        private fun json(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(BASE_URL_PUBLIC)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(NullOnEmptyConverterFactory().nullOnEmptyConverterFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        private fun mock(): MockRetrofit {
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL_TEST)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val behavior = NetworkBehavior.create()
            return MockRetrofit.Builder(retrofit)
                .networkBehavior(behavior)
                .build()
        }

        // Returns raw response bodies as strings
        private fun oldVodXml(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(OLD_VOD_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        /**
         * Uses the same legacy host as oldVodXml but parses bodies with Gson, for typed results
         * such as OldVodData.
         */
        private fun oldVod(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(OLD_VOD_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }
    }
}
