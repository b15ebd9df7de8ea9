/*
 * Handles a failed live ticket request in the push flow. It records the throwable in Crashlytics
 * under the "LiveFree Fail3" tag, then shows a dialog that cannot be cancelled and whose button
 * hides the progress indicator.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.appcompat.app.AlertDialog

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

class CheckPushLiveErrorCallback(
    private val activity: MainActivity
) : (Throwable) -> Unit {

    override fun invoke(it : Throwable) {
        // This must come before recordException so the key is attached to this report.
        Firebase.crashlytics.setCustomKeys(CheckPushFail3Keys)
        Firebase.crashlytics.recordException(it)

        AlertDialog.Builder(activity)
            .setMessage("방송을 불러오는데 실패했습니다.")
            .setNegativeButton("확인"){ _, _ ->
                activity.progressGone()
            }
            .setCancelable(false)
            .show()
    }
}
