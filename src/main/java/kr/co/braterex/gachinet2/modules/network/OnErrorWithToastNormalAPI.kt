/*
 * Serves as a (Throwable) -> Unit error callback: it builds text from the screen type, the error
 * and the optional message through NetworkErrorProcessor, then shows that text as a long Toast.
 */
package kr.co.braterex.gachinet2.modules.network

import android.content.Context
import android.widget.Toast

import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor

/**
 * 네트워크 오류 메시지를 토스트로 보여준다
 */
class OnErrorWithToastNormalAPI(val context: Context,val type : NetworkErrorProcessor.ScreenType, val message : String = "") :  (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Toast.makeText(context, NetworkErrorProcessor.makeNetworkErrorMessage(type, throwable, message), Toast.LENGTH_LONG).show()
    }
}
