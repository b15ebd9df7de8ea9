/*
 * Singleton event bus on a PublishSubject: post pushes any object, and setEvent exposes only one
 * StockMarketPost subtype.
 */
package co.kr.braterex.master.util.rx.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StockMarketEventBus @Inject constructor() {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun <T : StockMarketPost> setEvent(event: Class<T>): Observable<T> {
        // ofType drops other classes, and subscribers receive only posts made after they
        // subscribe.
        return subject.hide().ofType(event)
    }
}
