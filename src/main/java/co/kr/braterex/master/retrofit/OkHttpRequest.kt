package co.kr.braterex.master.retrofit

import co.kr.braterex.master.retrofit.base.OnResponseListener
import co.kr.braterex.master.retrofit.base.Request

import okhttp3.Call

/**
 * cancel() stops the stored call; dispatchError has an empty body.
 */
abstract class OkHttpRequest<T> : Request<T> {

    var call: Call? = null

    override fun cancel() {
        call?.cancel()
    }

    private fun <R> dispatchError(listener: OnResponseListener<R>, e: Exception) {
    }

    companion object
}
