/*
 * Callback pair that receives either a response of type T or the failure.
 */
package co.kr.braterex.master.retrofit.base

interface OnResponseListener<T> {

    fun onResponse(response: T)

    fun onError(t: Throwable)
}
