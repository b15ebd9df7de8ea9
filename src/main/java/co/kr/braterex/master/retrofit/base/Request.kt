/*
 * Sends a request as an Observable or through a listener, and can cancel it.
 */
package co.kr.braterex.master.retrofit.base

import io.reactivex.Observable

interface Request<T> {

    fun send(): Observable<T>

    fun send(listener: OnResponseListener<T>)

    fun cancel()
}
