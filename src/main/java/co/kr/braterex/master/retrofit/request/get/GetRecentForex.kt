package co.kr.braterex.master.retrofit.request.get

import co.kr.braterex.master.current.model.other.RecentForex
import co.kr.braterex.master.retrofit.OkHttpRequest
import co.kr.braterex.master.retrofit.base.OnResponseListener
import io.reactivex.Observable

/**
 * Request for recent forex rates for the given codes, typed as an array of RecentForex.
 */
class GetRecentForex(
  private val codes: String
) :OkHttpRequest<Array<RecentForex>>() {

  override fun send(): Observable<Array<RecentForex>> {
    TODO("Not yet implemented")
  }

  override fun send(listener: OnResponseListener<Array<RecentForex>>) {
    TODO("Not yet implemented")
  }
}
