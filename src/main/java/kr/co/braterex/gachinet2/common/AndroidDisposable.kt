/*
 * Collects RxJava subscriptions into a lazily created CompositeDisposable so they can be disposed
 * together; after dispose, the next add starts a fresh container.
 */
package kr.co.braterex.gachinet2.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AndroidDisposable {
    private var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }

        compositeDisposable?.add(disposable)
    }

    fun dispose() {
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
