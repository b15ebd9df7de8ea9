/*
 * Kotlin shortcuts for tying a disposable to lifecycle-driven disposal, with ON_DESTROY as the
 * default event. The += operator and the first addTo reuse a given AndroidLifecycleDisposable. The
 * other overloads build a new observer on each call, and every addTo returns the receiver for
 * chaining.
 */
@file:JvmName("AndroidLifecycleDisposableKt")

package co.kr.braterex.master.util.rx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import io.reactivex.disposables.Disposable

internal val DEFAULT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

/**
 * += always passes the default event, which also resets that instance's shared event to
 * ON_DESTROY.
 */
operator fun AndroidLifecycleDisposable.plusAssign(disposable: Disposable) = add(disposable)

fun Disposable.addTo(androidDisposable: AndroidLifecycleDisposable, disposeEvent: Lifecycle.Event = DEFAULT): Disposable {
    androidDisposable.add(this, disposeEvent)
    return this
}

fun Disposable.addTo(activity: ComponentActivity, disposeEvent: Lifecycle.Event = DEFAULT): Disposable {
    AndroidLifecycleDisposable(activity).add(this, disposeEvent)
    return this
}

fun Disposable.addTo(fragment: Fragment, disposeEvent: Lifecycle.Event = DEFAULT): Disposable {
    AndroidLifecycleDisposable(fragment).add(this, disposeEvent)
    return this
}

fun Disposable.addTo(lifecycle: Lifecycle, disposeEvent: Lifecycle.Event = DEFAULT): Disposable {
    AndroidLifecycleDisposable(lifecycle).add(this, disposeEvent)
    return this
}
