/*
 * Wraps the three ticket-service calls (account check, live ticket, VOD ticket) as Rx
 * subscriptions that deliver a parsed model or an error to caller-supplied callbacks. Each
 * function takes the service from RetrofitService.Broadcast.create(), issues the request on the io
 * scheduler and switches to the Android main thread before invoking onNext or onError. So
 * callbacks may touch UI directly. The returned Disposable is the caller's only handle for
 * cancelling delivery, for example when a screen is destroyed.
 */
package kr.co.braterex.gachinet2.trApi.ticket

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.controller.RetrofitService
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetAccountCheckData
import kr.co.braterex.gachinet2.trApi.ticket.model.GachinetTicketData

interface GachinetTicketAPIs {

    companion object {

        fun requestAccountCheck(
            scheduleId: Long,
            username: String,
            onNext: (GachinetAccountCheckData) -> Unit,
            onError: (Throwable) -> Unit
        ): Disposable {
            // accountCheck takes username first and then scheduleId, the reverse of this
            // function's parameter order.
            return RetrofitService.Broadcast.create()
                .accountCheck(username, scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onNext(it) }
                ) { onError(it) }
        }

        fun requestLiveTicket(
            masterId: String,
            username: String,
            onNext: (GachinetTicketData) -> Unit,
            onError: (Throwable) -> Unit
        ): Disposable {
            // Live tickets are keyed by masterId, whereas VOD tickets use a String scheduleId.
            return RetrofitService.Broadcast.create()
                .liveTicket(masterId, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onNext(it) }
                ) { onError(it) }
        }

        fun requestVodTicket(
            scheduleId: String,
            username: String,
            onNext: (GachinetTicketData) -> Unit,
            onError: (Throwable) -> Unit
        ): Disposable {
            return RetrofitService.Broadcast.create()
                .vodTicket(scheduleId, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onNext(it) }
                ) { onError(it) }
        }
    }
}
