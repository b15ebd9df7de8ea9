/*
 * Lets callers choose the event type by type argument instead of a Class object.
 */
@file:JvmName("RxViewModelEventBusKt")

package kr.co.braterex.gachinet2.util

import io.reactivex.Observable

inline fun <reified T> RxViewModelEventBus<T>.setEvent(): Observable<T> where T : RxViewModelBusPost = this.setEvent(T::class.java)
