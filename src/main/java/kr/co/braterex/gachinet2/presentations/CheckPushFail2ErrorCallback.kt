/*
 * Reports a failed broadcast load to Crashlytics, tagged through CheckPushFail2Keys. It then shows
 * a dialog whose button hides the activity's progress indicator.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.appcompat.app.AlertDialog

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

class CheckPushFail2ErrorCallback(
    private val activity: MainActivity
) : (Throwable) -> Unit {

    override fun invoke(it : Throwable) {
        // The keys are set before recordException so that this report carries the "LiveFree Fail2"
        // tag.
        Firebase.crashlytics.setCustomKeys(CheckPushFail2Keys)
        Firebase.crashlytics.recordException(it)

        // The dialog cannot be cancelled, so progressGone runs only when the button is tapped.
        AlertDialog.Builder(activity)
            .setMessage("방송을 불러오는데 실패했습니다.")
            .setNegativeButton("확인"){ _, _ ->
                activity.progressGone()
            }
            .setCancelable(false)
            .show()
    }
}
