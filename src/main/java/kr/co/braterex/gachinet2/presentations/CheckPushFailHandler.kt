/*
 * Handles a failed push check by tagging Crashlytics with SmartPushFail2Keys and recording the
 * throwable. It then shows a failure alert that can't be cancelled and whose button hides the
 * progress indicator.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.appcompat.app.AlertDialog

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

class CheckPushFailHandler(
    private val activity: MainActivity,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The keys are set before recordException so that they go with this report.
        Firebase.crashlytics.setCustomKeys(SmartPushFail2Keys)
        Firebase.crashlytics.recordException(throwable)
        AlertDialog.Builder(activity)
            .setMessage("방송을 불러오는데 실패했습니다.")
            .setNegativeButton("확인") { _, _ ->
                activity.progressGone()
            }
            .setCancelable(false)
            .show()
    }
}
