package co.kr.braterex.master.retrofit

import co.kr.braterex.master.retrofit.base.OnResponseListener
import co.kr.braterex.master.retrofit.base.Request

import okhttp3.Call

/**
 * cancel and dispatchError have empty bodies, so cancel() does not stop the stored call.
 */
abstract class OkHttpRequest<T> : Request<T> {

    var call: Call? = null

    override fun cancel() {
    }

    private fun <R> dispatchError(listener: OnResponseListener<R>, e: Exception) {
    }

    companion object
}
