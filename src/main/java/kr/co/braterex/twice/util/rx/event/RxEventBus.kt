/*
 * A single app-wide PublishSubject relays posted objects to subscribers filtered by class;
 * subscribers receive only events posted after they subscribe.
 */
package kr.co.braterex.twice.util.rx.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RxEventBus @Inject constructor() {

    private val subject = PublishSubject.create<Any>()

    fun post(event : Any) {
        subject.onNext(event)
    }

    /**
     * hide() keeps subscribers from casting back to the subject, and ofType both filters and casts
     * to T.
     */
    fun <T : RxBusPost> setEvent(event: Class<T>) : Observable<T> = subject.hide().ofType(event)
}
