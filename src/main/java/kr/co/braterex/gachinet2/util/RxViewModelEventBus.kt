/*
 * Posts go into one PublishSubject, and each observer from setEvent sees only later events of its
 * class.
 */
package kr.co.braterex.gachinet2.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxViewModelEventBus<T> where T : RxViewModelBusPost {

    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: T) = subject.onNext(event)

    fun setEvent(event: Class<T>): Observable<T> = subject.hide().ofType(event)
}
