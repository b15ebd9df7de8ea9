/*
 * Declares the Retrofit HTTP calls for three endpoints (a form-posted account check, the current
 * on-air schedules, and a paged list of recorded schedules) plus one companion wrapper per call.
 * Each wrapper gets the interface from TwiceRequester.twiceRequester, runs the request on the io
 * scheduler, delivers the result or error on the Android main thread, and returns the Disposable
 * so the caller can drop a pending delivery.
 */
package kr.co.braterex.gachinet2.trApi.twice

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamData
import kr.co.braterex.gachinet2.trApi.twice.model.TwiceUserData
import kr.co.braterex.gachinet2.trApi.twice.model.VodStreamData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TwiceAPIs {

	/**
	 * The four values go in a form-encoded body; partnerUniqueId has a default, so
	 * requestUserCheck passes only the other three.
	 */
	@FormUrlEncoded
	@POST("account/check")
	fun userCheck(
		@Field("partnerUniqueId") partnerUniqueId: String = "YOUR_PARTNER_UNIQUE_ID",
		@Field("scheduleId") scheduleId: Long,
		@Field("ticket") ticket: String,
		@Field("username") username: String
	): Observable<TwiceUserData>

	@GET("schedules/current/onair")
	fun liveList(@Query("partnerId") partnerId: Int = 13): Observable<LiveStreamData>

	/**
	 * requestVodList overrides only page, so page 3 sends isRecorded=true, page=3, size=10,
	 * partnerId=13, paymentInformation=PAID.
	 */
	@GET("schedules")
	fun vodList(
		@Query("isRecorded") isRecorded: Boolean = true,
		@Query("page") page: Int = 1,
		@Query("size") size: Int = 10,
		@Query("partnerId") partnerId: Int = 13,
		@Query("paymentInformation") paymentInformation: String = "PAID",
	): Observable<VodStreamData>

	companion object {
		fun requestUserCheck(scheduleId: Long, ticket: String, username: String, onNext: (TwiceUserData)->Unit, onError: (Throwable)->Unit): Disposable {
			// Passing an error lambda keeps failures out of RxJava's global error handler, and
			// observeOn lets both callbacks touch views.
			val disposable = TwiceRequester.twiceRequester.userCheck(scheduleId = scheduleId, ticket = ticket, username = username).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ onNext(it) }, { onError(it) })
			return disposable
		}

		fun requestLiveList(onNext: (LiveStreamData)->Unit, onError: (Throwable)->Unit): Disposable {
			val disposable = TwiceRequester.twiceRequester.liveList().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ onNext(it) }, { onError(it) })
			return disposable
		}

		fun requestVodList(page: Int = 1, onNext: (VodStreamData)->Unit, onError: (Throwable)->Unit): Disposable {
			val disposable = TwiceRequester.twiceRequester.vodList(page = page).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ onNext(it) }, { onError(it) })
			return disposable
		}
	}
}
