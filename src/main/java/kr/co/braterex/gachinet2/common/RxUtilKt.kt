/*
 * Lets subscriptions join either disposable holder with += or a chained addTo; addTo returns the
 * same Disposable so calls can continue fluently.
 */
@file:JvmName("RxUtilKt")

package kr.co.braterex.gachinet2.common

import io.reactivex.disposables.Disposable

operator fun AndroidDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun Disposable.addTo(androidDisposable: AndroidDisposable) : Disposable {
    androidDisposable.add(this)
    return this
}

operator fun AndroidLifecycleDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

fun Disposable.addTo(androidDisposable: AndroidLifecycleDisposable) : Disposable {
    androidDisposable.add(this)
    return this
}
