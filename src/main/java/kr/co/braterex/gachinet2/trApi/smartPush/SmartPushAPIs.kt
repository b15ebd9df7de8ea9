/*
 * Declares the smart-push endpoints for fetching a device random key and for a holiday check.
 * Companion helpers send each request on the io scheduler and report back on the main thread. The
 * random-key call goes through the JSON requester and maps into SmartPushResponse. The holiday
 * call uses the string requester, so the raw body reaches onNext as a String. Both helpers return
 * the subscription's Disposable.
 */
package kr.co.braterex.gachinet2.trApi.smartPush

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SmartPushAPIs {
    @Headers("ACCEPT: application/json")
    @GET("/device/randomKey")
    fun randomKey(@Query("os")os: String, @Query("service")service: String,
                  @Query("app")app: String, @Query("version")version: String
    ): Observable<SmartPushResponse>

    @GET("/service/isHoliday")
    fun isHoliday(@Query("code")code: String): Observable<String>


    /**
     * Response of the randomKey request; "RANDOMKEY" may be null.
     */
    data class SmartPushResponse(var MESSAGE: String, var RANDOMKEY: String?, var RESULT: String = "")


    companion object {
        // This silences the lint warning about an ignored subscribe result, but the Disposable is
        // still returned for callers that need to cancel.
        @SuppressLint("CheckResult")
        fun getRandomKey(os: String, service: String, app: String, version: String,
                             onNext: (SmartPushResponse) -> Unit, onError:(Throwable) -> Unit
        ) = SmartPushRequester.jsonRequester.randomKey(os, service, app, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {  onNext.invoke(it)  },
                        {  onError.invoke(it)  }
                )


        fun isHoliday(code: String, onNext: (String) -> Unit, onError:(Throwable) -> Unit) =
                SmartPushRequester.stringRequester.isHoliday("gachinet")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {  onNext.invoke(it)  },
                                {  onError.invoke(it)  }
                        )

    }
}
