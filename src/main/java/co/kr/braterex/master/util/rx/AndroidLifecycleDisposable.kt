/*
 * Collects RxJava disposables and disposes them together when an observed lifecycle reaches a
 * chosen event. Construction registers the instance as an observer. add creates the composite
 * lazily, and a matching event disposes and clears it, so a later add starts a fresh composite.
 */
package co.kr.braterex.master.util.rx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AndroidLifecycleDisposable(lifecycle: Lifecycle) : LifecycleEventObserver {
    private var compositeDisposable: CompositeDisposable? = null
    private var disposeEvent = DEFAULT

    init {
        lifecycle.addObserver(this)
    }

    constructor(fragment: Fragment) : this(fragment.lifecycle)
    constructor(activity: ComponentActivity) : this(activity.lifecycle)

    fun add(disposable: Disposable, disposeEvent: Lifecycle.Event = DEFAULT) {
        // Each add overwrites this single shared event, so the latest call decides when everything
        // collected so far is disposed.
        this.disposeEvent = disposeEvent
        if (compositeDisposable == null) compositeDisposable = CompositeDisposable()
        compositeDisposable?.add(disposable)
    }

    private fun dispose() {
        compositeDisposable?.dispose()
        compositeDisposable = null
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == disposeEvent) {
            dispose()
        }
    }
}
