/*
 * Declares Retrofit endpoint interfaces for one web service, grouped by area: terms, login, signup
 * checks, account recovery, notice lists, grading, capture history and broadcast tickets. Each
 * group's companion create() builds a new Retrofit instance on every call. Text endpoints go
 * through build(), whose scalars converter hands back the raw response body as a String. Typed
 * endpoints go through buildJson(), whose Gson converter maps JSON bodies into the data classes.
 * Both builders register the RxJava2 adapter, so Observable methods send nothing until subscribed,
 * while Call methods run when the caller executes or enqueues them.
 */
package kr.co.braterex.gachinet2.controller

import io.reactivex.Observable
import kr.co.braterex.gachinet2.controller.data.CaptureHistoryData
import kr.co.braterex.gachinet2.controller.data.GradeLeaderBoardData
import kr.co.braterex.gachinet2.controller.data.NoticeData
import kr.co.braterex.gachinet2.controller.data.NoticeData2
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetAccountCheckData
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.text.RegexOption

interface RetrofitService {

    /**
     * Both endpoints return the page body as a raw String, because create() uses the scalars-based
     * build().
     */
    interface Terms {
        @GET(TERMS)
        fun article(): Observable<String>

        @GET(PRIVACY)
        fun policy(): Observable<String>


        companion object {
            private const val TERMS = "api/future/article-1"
            private const val PRIVACY = "api/future/article-2"

            fun create(): Terms {
                return build().create(Terms::class.java)
            }
        }
    }

    interface Login {
        @FormUrlEncoded
        @POST(LOGIN)
        fun login(
            @Field(QUERY_ID) id: String,
            @Field(QUERY_PASSWORD) password: String
        ): Observable<String>

        /**
         * Success keeps the middle segment of the login response untouched plus the nickname, and
         * Fail carries nothing.
         */
        sealed interface LoginResult {
            data class Success(val rawUserInfo: String, val userNickName: String) : LoginResult
            object Fail : LoginResult
        }

        companion object {
            /**
             * Splits the raw response on "<br>" in any letter case. For "1<br>abc<br>Nick", spl is
             * ["1","abc","Nick"], giving Success("abc","Nick"). For "1<br>abc", the last segment
             * is also spl[1], giving Success("abc","abc"). A success response needs at least two
             * segments.
             */
            fun loginMapped(id: String, password: String): Observable<LoginResult> =
                create()
                    .login(id, password)
                    .map { str ->
                        val spl = "<br>".toRegex(RegexOption.IGNORE_CASE)
                            .split(str)

                        // This is an exact string match, so any other first segment, including "1
                        // " or "01", maps to Fail.
                        if (spl[0] == "1")
                            LoginResult.Success(spl[1], spl.lastOrNull() ?: "")
                        else LoginResult.Fail
                    }

            fun create(): Login = build().create(Login::class.java)

            private const val LOGIN = "api/future/user/app-login"
        }
    }

    /**
     * Each check posts a single form field and returns the server's raw text, so callers interpret
     * the reply themselves.
     */
    interface Join {
        @FormUrlEncoded
        @POST(CHECK_ID)
        fun idCheck(@Field(QUERY_ID) id: String): Observable<String>

        @FormUrlEncoded
        @POST(CHECK_NICK)
        fun nickCheck(@Field(QUERY_NICK) nick: String): Observable<String>

        @FormUrlEncoded
        @POST(CHECK_PHONE)
        fun phoneCheck(@Field(QUERY_HP) hp: String): Observable<String>

        /**
         * Signup sends the password under the form key "pass", while login sends it under
         * "password".
         */
        @FormUrlEncoded
        @POST(JOIN)
        fun join(
            @Field(QUERY_ID) id: String,
            @Field(QUERY_PASS) pass: String,
            @Field(QUERY_NAME) name: String,
            @Field(QUERY_NICK) nick: String,
            @Field(QUERY_HP) hp: String
        ): Observable<String>

        companion object {
            private const val CHECK_ID = "api/future/user/check-id"
            private const val CHECK_NICK = "api/future/user/check-nickname"
            private const val CHECK_PHONE = "api/future/user/check-phone"
            private const val JOIN = "api/future/user/signup"

            fun create(): Join = build().create(Join::class.java)
        }
    }

    interface SearchAccount {
        @FormUrlEncoded
        @POST(SEARCH_ID)
        fun searchId(
            @Field(QUERY_NAME) name: String,
            @Field(QUERY_HP) hp: String
        ): Observable<String>

        /**
         * Password search needs name, id and phone together, while id search needs only name and
         * phone.
         */
        @FormUrlEncoded
        @POST(SEARCH_PW)
        fun searchPw(
            @Field(QUERY_NAME) name: String,
            @Field(QUERY_ID) id: String,
            @Field(QUERY_HP) hp: String
        ): Observable<String>

        companion object {
            private const val SEARCH_ID = "api/future/user/search-id"
            private const val SEARCH_PW = "api/future/user/search-pass"

            fun create(): SearchAccount = build().create(SearchAccount::class.java)
        }
    }

    /**
     * Uses buildJson(), so Gson parses each JSON array into a list. getSms2 differs from getSms in
     * both its path and its element type.
     */
    interface Rss {
        @GET(BOARD_URL)
        fun getBoard(
            @Query(QUERY_ID) id: String
        ): Observable<List<NoticeData>>

        @GET(SMS_URL)
        fun getSms(
            @Query(QUERY_ID) id: String
        ): Observable<List<NoticeData>>

        @GET(SMS_URL2)
        fun getSms2(
            @Query(QUERY_ID) id: String
        ): Observable<List<NoticeData2>>

        companion object {
            private const val BOARD_URL = "api/future/app/stock-board-list"
            private const val SMS_URL = "api/future/app/stock-sms-list"
            private const val SMS_URL2 = "api/future/app/sms-list"


            fun create(): Rss = buildJson().create(Rss::class.java)
        }
    }


    /**
     * 등급 구하기
     *
     * @property leaderBoard 등급 리더보드
     *
     * @property stockGrade 선택된 종목에 대한 등급
     */
    interface StockGrade {
        @GET(GRADE_LEADER_BOARD)
        fun leaderBoard(): Observable<List<GradeLeaderBoardData>>

        /**
         * The code argument travels as the "code" query parameter, and the reply is parsed as a
         * single object rather than a list.
         */
        @GET(GRADE_READ)
        fun stockGrade(
            @Query("code") code: String
        ): Observable<GradeLeaderBoardData>

        companion object {
            private const val GRADE_LEADER_BOARD = "api/future/app/grade/leader-board"
            private const val GRADE_READ = "api/future/app/grade/read"
            private const val GRADE_WRITE = "api/future/app/grade/write"

            fun create(): StockGrade = buildJson().create(StockGrade::class.java)
        }
    }


    /**
     * 포착 히스토리
     *
     * @property capturedHistory 해당 종목 포착 이력
     */
    interface StockHistory {
        /**
         * sCode is sent as the "scode" query parameter.
         */
        @GET(CAPTURE_HISTORY)
        fun capturedHistory(
            @Query("scode") sCode: String
        ): Observable<CaptureHistoryData>

        companion object {
            private const val CAPTURE_HISTORY = "api/future/app/stock-captured-history"

            fun create(): StockHistory = buildJson().create(StockHistory::class.java)
        }
    }

    /**
     * Each endpoint has two methods on the same path. The Observable form fits Rx chains, and the
     * Call form lets the caller run it with execute() or enqueue().
     */
    interface Broadcast {
        /**
         * Retrofit substitutes username into the {username} path segment, and scheduleId is sent
         * as a numeric form field.
         */
        @FormUrlEncoded
        @POST("api/broadcast/accounts/{username}/checking_paid")
        fun accountCheck(
            @Path("username") username: String,
            @Field("scheduleId") scheduleId: Long,
            @Header("Content-Length") contentLength: String = "0"
        ): Observable<GachinetAccountCheckData>

        @FormUrlEncoded
        @POST("api/broadcast/accounts/{username}/checking_paid")
        fun accountCheckCall(
            @Path("username") username: String,
            @Field("scheduleId") scheduleId: Long,
            @Header("Content-Length") contentLength: String = "0"
        ): Call<GachinetAccountCheckData>

        @FormUrlEncoded
        @POST("api/broadcast/live/ticket")
        fun liveTicket(
            @Field("analid") analid: String,
            @Field(QUERY_ID) id: String
        ): Observable<GachinetTicketData>

        @FormUrlEncoded
        @POST("api/broadcast/live/ticket")
        fun liveTicketCall(
            @Field("analid") analid: String,
            @Field(QUERY_ID) id: String
        ): Call<GachinetTicketData>

        /**
         * The scheduleId argument is sent as a String under the form key "keyid", unlike
         * accountCheck, which sends a Long under "scheduleId".
         */
        @FormUrlEncoded
        @POST("api/broadcast/vod/ticket")
        fun vodTicket(
            @Field("keyid") scheduleId: String,
            @Field(QUERY_ID) id: String
        ): Observable<GachinetTicketData>

        @FormUrlEncoded
        @POST("api/broadcast/vod/ticket")
        fun vodTicketCall(
            @Field("keyid") scheduleId: String,
            @Field(QUERY_ID) id: String
        ): Call<GachinetTicketData>

        companion object {
            fun create(): Broadcast = buildJson().create(Broadcast::class.java)
        }
    }

    /**
     * Holds the base URL and the shared form and query keys. Kotlin lets every nested interface
     * above read these private members.
     */
    companion object {
        private const val LEGACY_URL = "https://legacy.service.example/"
        private const val BASE_URL = "https://www.service.example/"
        private const val QUERY_ID = "id"
        private const val QUERY_NICK = "nick"
        private const val QUERY_HP = "hp"
        private const val QUERY_PASS = "pass"
        private const val QUERY_NAME = "name"
        private const val QUERY_PASSWORD = "password"


        /**
         * Paths are resolved against a base URL that ends in "/", so a relative path such as
         * "api/future/article-1" is appended to it. The scalars converter yields String bodies for
         * the text endpoints.
         */
        private fun build(baseUrl: String = BASE_URL): Retrofit =
            Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl(baseUrl)
                .build()

        /**
         * Gson converts responses into the declared types, so a body that does not match reaches
         * the Observable as an error instead of a value.
         */
        private fun buildJson(baseUrl: String = BASE_URL): Retrofit =
            Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
    }
}
