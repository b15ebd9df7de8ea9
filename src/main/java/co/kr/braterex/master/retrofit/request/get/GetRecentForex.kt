/*
 * Fetches the latest forex quotes for the given codes from the quotation server and decodes the
 * JSON array into RecentForex items. Both send variants build a fresh request with newCall, which
 * also stores it in the inherited call property, and pass the response through parse. The
 * Observable form runs the request synchronously inside fromCallable once subscribed. The listener
 * form enqueues it and routes network or parse failures to onError. The HTTP client and JSON
 * decoder are shared by every instance.
 */
package co.kr.braterex.master.retrofit.request.get

import co.kr.braterex.master.current.model.other.RecentForex
import co.kr.braterex.master.retrofit.OkHttpRequest
import co.kr.braterex.master.retrofit.base.OnResponseListener
import co.kr.braterex.master.retrofit.config.RestConfig
import io.reactivex.Observable
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException

class GetRecentForex(
  private val codes: String
) :OkHttpRequest<Array<RecentForex>>() {

  private fun newCall(): Call {
    val config = RestConfig()
    val url = config.getHttpUrlBuilder(RestConfig.SERVER_QUOTATION)!!
      .addPathSegments("forex/recent").addQueryParameter("codes", codes).build()
    return client.newCall(config.getRequestBuilder(RestConfig.SERVER_QUOTATION).url(url).build()).also { call = it }
  }

  private fun parse(response: Response): Array<RecentForex> = response.use {
    // Non-2xx statuses become an IOException, so both send paths report them as errors; use closes
    // the response even when decoding throws.
    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
    json.decodeFromString<Array<RecentForex>>(it.body!!.string())
  }

  override fun send(): Observable<Array<RecentForex>> {
    return Observable.fromCallable { parse(newCall().execute()) }
  }

  override fun send(listener: OnResponseListener<Array<RecentForex>>) {
    newCall().enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) = listener.onError(e)

      override fun onResponse(call: Call, response: Response) {
        // The return inside catch leaves onResponse after onError, so the listener never gets both
        // callbacks.
        val result = try { parse(response) } catch (e: Exception) { return listener.onError(e) }
        listener.onResponse(result)
      }
    })
  }

  companion object {
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
  }
}
