/*
 * Handles a failed ticket request in the push flow. It tags Crashlytics with
 * CheckPushPaidFail3Keys, records the throwable and shows a failure alert that can't be cancelled
 * and whose button hides progress.
 */
package kr.co.braterex.gachinet2.presentations

import androidx.appcompat.app.AlertDialog

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

class CheckPushTicketFailHandler(
    private val activity: MainActivity,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The keys are set first so that the recorded exception carries them.
        Firebase.crashlytics.setCustomKeys(CheckPushPaidFail3Keys)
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
