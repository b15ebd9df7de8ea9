/*
 * Ties a lazily created CompositeDisposable to an Android Lifecycle: it registers itself as an
 * observer on construction and disposes every added subscription when ON_DESTROY arrives.
 */
package kr.co.braterex.gachinet2.common

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AndroidLifecycleDisposable(lifecycle: Lifecycle) : LifecycleObserver {

    constructor(fragment: Fragment) : this(fragment.lifecycle)
    constructor(activity: ComponentActivity) : this(activity.lifecycle)

    private var compositeDisposable: CompositeDisposable? = null

    init {
        lifecycle.addObserver(this)
    }

    fun add(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }

        compositeDisposable?.add(disposable)
    }

    fun dispose() {
        compositeDisposable?.dispose()
        // Nulling lets a later add build a new container, since a disposed CompositeDisposable
        // disposes anything added to it at once.
        compositeDisposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dispose()
    }
}
