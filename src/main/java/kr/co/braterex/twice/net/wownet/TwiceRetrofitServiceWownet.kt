/*
 * Declares Retrofit endpoint interfaces for schedules, videos, a legacy video list, accounts,
 * banned users and banned words. Each interface's companion create() builds its proxy from a
 * private builder in the outer companion. Each builder call makes a fresh Retrofit, so proxies
 * share only constants such as the base URL and the TOKEN header name. Most interfaces use json(),
 * which registers the RxJava2 adapter so methods can return Observable, followed by the Scalars
 * and then the Gson converters. OldVod alone uses its own base URL, and Account's createCoroutine
 * uses a Gson-only builder for its suspend method.
 */
package kr.co.braterex.twice.net.wownet

import io.reactivex.Observable
import kr.co.braterex.twice.net.data.BanWordData
import kr.co.braterex.twice.net.data.PageableData
import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import kr.co.braterex.twice.net.data.wownet.WownetBanUserData
import kr.co.braterex.twice.net.data.wownet.WownetLoginUserData
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.data.wownet.WownetScheduleData
import kr.co.braterex.twice.net.data.wownet.WownetTokenData
import kr.co.braterex.twice.net.data.wownet.WownetUserData
import kr.co.braterex.twice.net.data.wownet.WownetVideoData
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.mock.MockRetrofit
import retrofit2.mock.NetworkBehavior

internal interface TwiceRetrofitServiceWownet {
    interface Schedule {
        companion object {
            /**
             * The path is relative, so it resolves under BASE_URL's trailing api/ segment; a
             * scheduleId of 42 becomes schedules/42 under that base.
             */
            private const val SCHEDULE: String = "schedules/{scheduleId}"
            private const val SCHEDULE_ID: String = "scheduleId"

            fun create(): Schedule = json().create(Schedule::class.java)
        }

        /**
         * current and schedule hit the same path. current hands back the raw body as a String,
         * through the Scalars converter that json() puts before Gson.
         */
        @GET(SCHEDULE)
        fun current(
            @Header(TOKEN) token: String,
            @Path(value = SCHEDULE_ID) path: Long
        ): Call<String>

        /**
         * This uses the same endpoint as current, but the Scalars converter passes on
         * WownetScheduleData, so Gson decodes the body and the Rx adapter wraps it in an
         * Observable.
         */
        @GET(SCHEDULE)
        fun schedule(
            @Header(TOKEN) token: String,
            @Path(value = SCHEDULE_ID) path: Long
        ): Observable<WownetScheduleData>
    }

    interface Video {
        companion object {
            /**
             * A vodId of 7 becomes vods/7 relative to BASE_URL.
             */
            private const val VOD: String = "vods/{id}"
            private const val VOD_ID: String = "id"

            fun create(): Video = json().create(Video::class.java)
        }

        @GET(VOD)
        fun vod(
            @Header(TOKEN) token: String,
            @Path(value = VOD_ID) vodId: Long
        ): Observable<WownetVideoData>
    }

    interface OldVod {
        companion object {
            /**
             * This path resolves against OLD_VOD_URL, not BASE_URL, because create() here goes
             * through the oldVod() builder.
             */
            private const val OLD_VOD: String = "vod_list_json.asp"
            private const val OLD_VOD_IDX: String = "idx"
            private const val OLD_VOD_ROOM: String = "bRoom"

            fun create(): OldVod = oldVod().create(OldVod::class.java)
        }

        /**
         * bRoom and idx are both sent as query strings; idx defaults to the string 1 when a Kotlin
         * caller leaves it out.
         */
        @GET(OLD_VOD)
        fun oldVod(
            @Query(value = OLD_VOD_ROOM) bRoom: String,
            @Query(value = OLD_VOD_IDX) idx: String = "1"
        ): Observable<OldVodData>
    }

    interface Account {
        companion object {
            private const val COOKIE: String = "Cookie"
            private const val CUSTOMER_ID: String = "customerId"

            private const val SIGN_IN: String = "account/sign_in"
            private const val SIGN_IN_USERNAME: String = "username"
            private const val SIGN_IN_PASSWORD: String = "password"

            private const val ME: String = "account/me"

            private const val REFRESH: String = "account/token/refresh"
            private const val REFRESH_TOKEN: String = "refreshToken"

            private const val CHECK: String = "account/check"
            private const val CHECK_USERNAME: String = "username"
            private const val CHECK_TICKET: String = "ticket"
            private const val CHECK_SCHEDULE_ID: String = "scheduleId"

            fun create(): Account = json().create(Account::class.java)
            /**
             * create() serves the Observable methods; createCoroutine() builds without the Rx
             * adapter, so calling an Observable method on that instance would find no adapter for
             * its return type, while refreshCoroutine is a suspend function Retrofit handles
             * itself.
             */
            fun createCoroutine(): Account = coroutine().create(Account::class.java)
        }

        /**
         * This POST carries all three arguments in the query string and sends no request body.
         */
        @POST(CHECK)
        fun check(
            @Query(value = CHECK_SCHEDULE_ID) scheduleId: Long,
            @Query(value = CHECK_TICKET) ticket: String,
            @Query(value = CHECK_USERNAME) username: String
        ): Observable<WownetUserData>

        @GET(ME)
        fun me(
            @Header(TOKEN) token: String
        ): Observable<WownetLoginUserData>

        /**
         * The refresh token goes in the query string, and unlike me this call sends no
         * Authorization header.
         */
        @POST(REFRESH)
        fun refresh(
            @Query(value = REFRESH_TOKEN) refreshToken: String
        ): Observable<WownetTokenData>

        // for coroutine
        @POST(REFRESH)
        suspend fun refreshCoroutine(
            @Query(value = REFRESH_TOKEN) refreshToken: String
        ): TwiceRefreshTokenData.Wownet
    }

    interface BanUser {
        companion object {
            private const val BAN_USERS: String = "ban_users"
            private const val BAN_USERS_SCHEDULE_ID: String = "scheduleId"
            private const val BAN_USERS_TYPE: String = "banType"
            private const val BAN_USERS_NICKNAME: String = "nickname"
            private const val BAN_USERS_SIZE: String = "size"
            private const val BAN_USERS_PAGE: String = "page"

            fun create(): BanUser = json().create(BanUser::class.java)
        }

        /**
         * A caller that leaves out the trailing arguments asks for page 1 with up to 999 entries
         * of banType CHAT; liveBanUsers is the same request with LIVE as its default.
         */
        @GET(BAN_USERS)
        fun chatBanUsers(
            @Header(TOKEN) token: String,
            @Query(value = BAN_USERS_SCHEDULE_ID) scheduleId: Long,
            @Query(value = BAN_USERS_NICKNAME) nickname: String,
            @Query(value = BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.CHAT,
            @Query(value = BAN_USERS_SIZE) size: Int = 999,
            @Query(value = BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>

        @GET(BAN_USERS)
        fun liveBanUsers(
            @Header(TOKEN) token: String,
            @Query(value = BAN_USERS_SCHEDULE_ID) scheduleId: Long,
            @Query(value = BAN_USERS_NICKNAME) nickname: String,
            @Query(value = BAN_USERS_TYPE) banType: WownetRetrofitData.BanType = WownetRetrofitData.BanType.LIVE,
            @Query(value = BAN_USERS_SIZE) size: Int = 999,
            @Query(value = BAN_USERS_PAGE) page: Int = 1
        ): Observable<PageableData<WownetBanUserData>>
    }

    interface BanWord {
        companion object {
            private const val BAN_WORD: String = "ban_words"
            private const val BAN_WORD_SIZE: String = "size"
            private const val BAN_WORD_PAGE: String = "page"

            fun create(): BanWord = json().create(BanWord::class.java)
        }

        /**
         * With the defaults, this asks for page 1 holding up to 9999 words.
         */
        @GET(BAN_WORD)
        fun banwords(
            @Header(TOKEN) token: String,
            @Query(value = BAN_WORD_SIZE) size: Int = 9999,
            @Query(value = BAN_WORD_PAGE) page: Int = 1
        ): Observable<PageableData<BanWordData>>
    }

    companion object {
        private const val OLD_VOD_URL = "http://vod.legacy.example/Service/flash/"

        private const val BASE_URL = "https://api.service.example/api/"
        private const val BASE_URL_TEST = "https://api-test.service.example/api/"
        private const val TOKEN: String = "Authorization"

        /**
         * A new Retrofit with Rx, Scalars and Gson is built on each call. Nothing here caches it.
         */
        private fun json(): Retrofit =
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        // for coroutine
        private fun coroutine(): Retrofit =
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        /**
         * The mock wraps the same base URL, adapter and Gson converter as json().
         * NetworkBehavior.create() applies its default simulated latency and failure rates.
         */
        private fun mock(): MockRetrofit {
            val retrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            val behavior = NetworkBehavior.create()

            val mockRetrofit = MockRetrofit.Builder(retrofit)
                .networkBehavior(behavior)
                .build()

            return mockRetrofit
        }

        /**
         * Unlike json(), this builder has no Scalars converter and adds Gson before the Rx
         * adapter; converters and call adapters are kept in separate lists, so that order has no
         * effect.
         */
        private fun oldVod(): Retrofit =
            Retrofit.Builder()
                .baseUrl(OLD_VOD_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }
}
