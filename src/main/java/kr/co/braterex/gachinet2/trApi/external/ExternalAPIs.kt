/*
 * Declares the Retrofit GET for VOD info and a helper that runs it asynchronously. getExternalVOD
 * uses the XML requester, performs the request on the IO scheduler and hands the parsed result or
 * error to the callbacks on the Android main thread.
 */
package kr.co.braterex.gachinet2.trApi.external

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.trApi.external.model.ExternalVODXML
import retrofit2.http.GET
import retrofit2.http.Query

interface ExternalAPIs {
    @GET("/protv/mobile/vodinfo.asp")
    fun externalVOD(@Query("analID") analID: String, @Query("bRoom") bRoom: String): Observable<ExternalVODXML>

    companion object {
        // Keep the returned Disposable and dispose it when the caller goes away, so the callbacks
        // stop firing.
        fun getExternalVOD(analID: String, bRoom: String, onNext: (ExternalVODXML) -> Unit, onError: (Throwable) -> Unit): Disposable {
            return ExternalRequester.xmlRequester.externalVOD(analID, bRoom)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { onNext(it)
                            },
                            { onError(it) })
        }
    }
}
