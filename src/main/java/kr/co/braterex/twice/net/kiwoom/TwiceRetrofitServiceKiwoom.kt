/*
 * Declares Retrofit endpoint interfaces for one REST API, grouped by resource into six nested
 * interfaces. Each interface's companion create() builds a new Retrofit against BASE_URL and
 * returns a proxy implementing it. json() adds the RxJava2 adapter so methods can return
 * Observable. coroutine() leaves it out, for suspend methods that return the body directly. No
 * interceptor is configured, so authenticated calls need the caller to pass the Authorization
 * value as a header argument.
 */
package kr.co.braterex.twice.net.kiwoom

import io.reactivex.Observable
import kr.co.braterex.twice.net.data.BanUserData
import kr.co.braterex.twice.net.data.BanWordData
import kr.co.braterex.twice.net.data.KiwoomUserData
import kr.co.braterex.twice.net.data.LoginUserData
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.PartnersData
import kr.co.braterex.twice.net.data.RefreshTokenData
import kr.co.braterex.twice.net.data.ScheduleData
import kr.co.braterex.twice.net.data.SignInData
import kr.co.braterex.twice.net.data.VideoData
import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TwiceRetrofitServiceKiwoom {
    companion object {
        /**
         * The trailing slash lets relative paths append to the base URL: for example, "account/me"
         * resolves to ".../api/account/me". A leading slash on a path would drop the "api/"
         * segment.
         */
        private const val BASE_URL = "https://player.partner-broker.example/api/"
        private const val BASE_URL_TEST = "https://playerdev.partner-broker.example/api/"
        /**
         * The string passed for this header is sent unchanged, so the caller must supply the full
         * Authorization value.
         */
        private const val TOKEN = "Authorization"
        /**
         * Builds a new Retrofit instance on every call. RxJava2CallAdapterFactory lets Observable
         * return types work, and Gson converts the response bodies.
         */
        private fun json(): Retrofit {
            return Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        /**
         * Has no call adapter. On an instance built here, an Observable-returning method fails
         * when invoked, so only the suspend methods are usable.
         */
        private fun coroutine(): Retrofit {
            return Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }
    interface Account {
        /**
         * The username and password travel as query parameters of the POST, not in a request body.
         */
        @POST(SIGN_IN)
        fun signIn(
            @Query(SIGN_IN_USERNAME) userName: String,
            @Query(SIGN_IN_PASSWORD) password: String
        ): Observable<SignInData>
        /**
         * Sends the given string as the Cookie header together with a customerId query parameter.
         */
        @POST(COOKIE_SIGN_IN)
        fun signInWithCookie(
            @Header(COOKIE) cookie: String,
            @Query(CUSTOMER_ID) customerId: String
        ): Observable<KiwoomUserData>
        @GET(ME)
        fun me(
            @Header(TOKEN) token: String
        ): Observable<LoginUserData>
        @POST(REFRESH)
        fun refresh(
            @Query(REFRESH_TOKEN) refreshToken: String
        ): Observable<RefreshTokenData>
        /**
         * Targets the same endpoint as refresh. It suspends until the response arrives and throws
         * instead of emitting an error, decoding into TwiceRefreshTokenData.Kiwoom.
         */
        @POST(REFRESH)
        suspend fun refreshCoroutine(
            @Query(REFRESH_TOKEN) refreshToken: String
        ): TwiceRefreshTokenData.Kiwoom
        companion object {
            private const val SIGN_IN = "account/sign_in"
            private const val SIGN_IN_USERNAME = "username"
            private const val SIGN_IN_PASSWORD = "password"
            private const val REFRESH = "account/token/refresh"
            private const val REFRESH_TOKEN = "refreshToken"
            private const val COOKIE_SIGN_IN = "account/check"
            private const val COOKIE = "Cookie"
            private const val CUSTOMER_ID = "customerId"
            private const val ME = "account/me"
            fun create(): Account {
                return json().create(Account::class.java)
            }
            /**
             * Declared suspend, so it can only be called from a coroutine, although building the
             * proxy does not itself suspend.
             */
            suspend fun createCoroutine(): Account {
                return coroutine().create(Account::class.java)
            }
        }
    }
    interface Partner {
        @GET(PARTNERS)
        fun partners(
            @Header(TOKEN) token: String
        ): Observable<List<PartnersData>>
        companion object {
            private const val PARTNERS = "partners"
            fun create(): Partner {
                return json().create(Partner::class.java)
            }
        }
    }
    interface BanWord {
        /**
         * With the default values, banwords(token) sends size=9999&page=1, asking for the list as
         * one large page.
         */
        @GET(BAN_WORD)
        fun banwords(
            @Header(TOKEN) token: String,
            @Query(BAN_WORD_SIZE) size: Int = 9999,
            @Query(BAN_WORD_PAGE) page: Int = 1
        ): Observable<PageableData<BanWordData>>
        companion object {
            private const val BAN_WORD = "ban_words"
            private const val BAN_WORD_SIZE = "size"
            private const val BAN_WORD_PAGE = "page"

            fun create(): BanWord {
                return json().create(BanWord::class.java)
            }
        }
    }
    interface Video {
        /**
         * Returns the videos filtered by the given schedule id.
         */
        @GET(VIDEOS)
        fun videos(
            @Header(TOKEN) token: String,
            @Query(VIDEOS_SCHEDULE_ID) scheduleId: Long
        ): Observable<List<VideoData>>
        companion object {
            private const val VIDEOS = "videos"
            private const val VIDEOS_SCHEDULE_ID = "scheduleId"
            fun create(): Video {
                return json().create(Video::class.java)
            }
        }
    }
    interface Schedule {
        /**
         * Sends no Authorization header, unlike the other GET calls here.
         */
        @GET(CURRENT)
        fun currentSchedule(): Observable<ScheduleData>
        companion object {
            private const val SCHEDULES = "schedules"
            private const val CURRENT = "schedules/current"
            fun create(): Schedule {
                return json().create(Schedule::class.java)
            }
        }
    }
    interface BanUser {
        /**
         * The defaults send size=999&page=1, so calling banUsers(token) alone requests one page of
         * up to 999 entries.
         */
        @GET(BAN_USERS)
        fun banUsers(
            @Header(TOKEN) token: String,
            @Query(BAN_USERS_SIZE) size: Int = 999,
            @Query(BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<BanUserData>>
        /**
         * Returns the decoded page directly. Retrofit throws HttpException when the status is not
         * 2xx.
         */
        @GET(BAN_USERS)
        suspend fun banUsersCoroutine(
            @Header(TOKEN) token: String,
            @Query(BAN_USERS_SIZE) size: Int = 999,
            @Query(BAN_USERS_PAGE) page: Int = 1
        ): PageableData<BanUserData>
        companion object {
            private const val BAN_USERS = "ban_users"
            private const val BAN_USERS_SIZE = "size"
            private const val BAN_USERS_PAGE = "page"
            fun create(): BanUser {
                return json().create(BanUser::class.java)
            }
            // Unlike Account.createCoroutine, this is not suspend, so it can be called outside a
            // coroutine.
            fun createCoroutine(): BanUser {
                return coroutine().create(BanUser::class.java)
            }
        }
    }
}
