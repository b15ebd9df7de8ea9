package kr.co.braterex.gachinet2.modules.network

import android.content.Context
import android.widget.Toast

import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor

/**
 * 네트워크 오류 메시지를 토스트로 보여준다
 */
class OnErrorWithToastNormalAPI(val context: Context,val type : NetworkErrorProcessor.ScreenType, val message : String = "") :  (Throwable) -> Unit {

    /**
     * The message text comes from NetworkErrorProcessor for this screen type, with the optional
     * extra message passed along; an empty message is the default.
     */
    override fun invoke(p1: Throwable) {
        val error  =  NetworkErrorProcessor.makeNetworkErrorMessage(type, p1 , message)
        Toast.makeText(context,error,Toast.LENGTH_LONG).show()
    }
}
