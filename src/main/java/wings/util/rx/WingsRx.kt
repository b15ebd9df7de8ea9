/*
 * Renames only: each function forwards straight to the master module's helper and adds no
 * behaviour.
 */
package wings.util.rx

import androidx.activity.ComponentActivity
import co.kr.braterex.master.util.rx.composeRxRetrofit
import io.reactivex.disposables.Disposable
import co.kr.braterex.master.util.rx.addTo as addToLifecycle

/**
 * The wings names of the master module's Rx helpers: disposed with the activity, and requests on
 * the io scheduler with results on the main thread.
 */
fun Disposable.addTo(activity: ComponentActivity): Disposable = addToLifecycle(activity)

/**
 * The element type T is given at the call site and passed through unchanged.
 */
fun <T> wingsRxRetrofit() = composeRxRetrofit<T>()
