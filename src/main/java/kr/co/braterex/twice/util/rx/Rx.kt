/*
 * Rx helpers for the module: addTo overloads that forward to the master module, transformers that
 * pick threads for bus events and Retrofit calls, and a click Observable for views.
 */
package kr.co.braterex.twice.util.rx

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import co.kr.braterex.master.util.rx.addTo as addToLifecycle
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The same lifecycle-bound container the master module uses. */
typealias AndroidLifecycleDisposable = co.kr.braterex.master.util.rx.AndroidLifecycleDisposable

/**
 * Each overload only forwards to the master module's addTo, which is imported as addToLifecycle to
 * keep the two apart.
 */
fun Disposable.addTo(disposable: AndroidLifecycleDisposable): Disposable = addToLifecycle(disposable)

fun Disposable.addTo(activity: ComponentActivity): Disposable = addToLifecycle(activity)

fun Disposable.addTo(fragment: Fragment): Disposable = addToLifecycle(fragment)

fun Disposable.addTo(lifecycle: Lifecycle): Disposable = addToLifecycle(lifecycle)

/** Work on the io scheduler, results on the main thread. */
fun <T> applySchedulers() = ObservableTransformer<T, T> {
    // subscribeOn moves the subscription, and any work done when subscribing, onto io. observeOn
    // then delivers every item on the main thread, where subscribers touch views.
    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/** View events are subscribed and delivered on the main thread. */
fun <T> applyViewSchedulers() = ObservableTransformer<T, T> {
    it.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Retrofit calls use the same pairing of io then main thread.
 */
fun <T> twiceRxRetrofit() = applySchedulers<T>()

/** Only moves the request to io: the zipped result picks its own observer thread. */
fun <T> twiceRxRetrofitZipping() = ObservableTransformer<T, T> { it.subscribeOn(Schedulers.io()) }

/**
 * Each click emits Unit. A view holds one click listener, so subscribing replaces any earlier one,
 * and disposing sets it to none.
 */
fun View.onClicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener { emitter.onNext(Unit) }
    emitter.setCancellable { setOnClickListener(null) }
}
