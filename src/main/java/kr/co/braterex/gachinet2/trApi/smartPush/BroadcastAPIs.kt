/*
 * Declares Retrofit endpoints for a banner list and a broadcast list, plus companion helpers that
 * run each call. Each helper takes an endpoint from BroadcastRequester, using the XML-backed
 * instance for banners and the JSON-backed one for broadcasts. It runs the request on the RxJava
 * io scheduler and hands the result or error to the caller's two lambdas on the Android main
 * thread. Each helper returns the Disposable from subscribe, so the caller can cancel the request.
 */
package kr.co.braterex.gachinet2.trApi.smartPush

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.trApi.broadcast.model.BannerListXML
import kr.co.braterex.gachinet2.trApi.broadcast.model.BroadcastListJson
import retrofit2.http.GET
import retrofit2.http.Query

interface BroadcastAPIs {
    @GET(API_BANNER_LIST)
    fun bannerList(): Observable<BannerListXML>

    /**
     * The free and paid variants call the same path; the paid one only adds the PayId query
     * parameter.
     */
    @GET(API_BROADCAST_LIST)
    fun broadcastListFree(@Query("bType")bType: String, @Query("rNum")rNum: Int): Observable<BroadcastListJson>
    @GET(API_BROADCAST_LIST)
    fun broadcastListPaid(@Query("bType")bType: String, @Query("PayId")payId: String, @Query("rNum")rNum: Int): Observable<BroadcastListJson>


    data class SmartPushResponse(var MESSAGE: String, var RANDOMKEY: String?, var RESULT: String = "")


    companion object {
        const val API_BANNER_LIST = "/protv/admin/BannerList.asp"
        const val API_BROADCAST_LIST = "/protv/mobile/proTV_mobileInfo.asp"

        // Uses xmlRequester to match the BannerListXML response type, while the broadcast helpers
        // below use jsonRequester.
        fun getBannerList(onNext:(BannerListXML) -> Unit, onError:(Throwable) -> Unit) =
                BroadcastRequester.xmlRequester.bannerList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {  onNext.invoke(it)  },
                                {  onError.invoke(it)  }
                        )

        // Both onNext and onError run on the main thread, so they may touch views directly;
        // onError runs instead of onNext when the request or parsing fails.
        fun getBroadcastListPaid(bType: String, payId: String, rNum: Int,
                                      onNext:(BroadcastListJson) -> Unit, onError:(Throwable) -> Unit) =
                BroadcastRequester.jsonRequester.broadcastListPaid(bType, payId, rNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {  onNext.invoke(it)  },
                                {  onError.invoke(it)  }
                        )


        fun getBroadcastListFree(bType: String, rNum: Int,
                                 onNext:(BroadcastListJson) -> Unit, onError:(Throwable) -> Unit) =
                BroadcastRequester.jsonRequester.broadcastListFree(bType, rNum)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {  onNext.invoke(it)  },
                                {  onError.invoke(it)  }
                        )
    }
}
