/*
 * Checks whether the app may post notifications and, when it may, shows a short toast if a default
 * notification sound is set but the ringer is silent. check relies on isNotificationEnabled, which
 * reads the notification app-op by reflection. That method treats any reflection failure or an
 * older OS as enabled, so the ringer check runs in those cases too.
 */
package wings.checker

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import java.lang.reflect.InvocationTargetException
import kr.co.braterex.wings.R

object NotificationChecker {

    /**
     * Returns false only when the reflected app-op check succeeds and yields a mode other than
     * MODE_ALLOWED; every other path returns true.
     */
    private fun isNotificationEnabled(activity: Activity): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val applicationInfo = activity.applicationInfo
            val packageName = activity.applicationContext.packageName
            val uid = applicationInfo.uid

            try {

                // Queries the notification app-op through reflection; method and field names come from resources
                val appOpsManagerClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsManagerClass.getMethod(
                        activity.getString(R.string.notification_checker_check_op_no_throw),
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java)
                val opPostNotificationValue = appOpsManagerClass
                        .getDeclaredField(activity.getString(R.string.notification_checker_op_post_notification)).get(Integer.TYPE)

                // The op code, this app's uid and its package name are passed in that order,
                // matching the three parameter types looked up above.
                return checkOpNoThrowMethod.invoke(appOpsManager, opPostNotificationValue as Int, uid, packageName) as Int == AppOpsManager.MODE_ALLOWED

            }
            catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
            catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }
            catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // Reached after any caught reflection failure, so an app-op that cannot be read counts
            // as enabled.
            return true
        }
        else
            return true
    }

    @JvmOverloads
    fun check(activity: Activity, view: View, @ColorRes snackbarColor: Int = R.color.snackbarDefault) {
        if (isNotificationEnabled(activity)) {

            try {
                // A null default notification ringtone skips the ringer check; a
                // NullPointerException from these calls is caught and printed.
                if (RingtoneManager.getActualDefaultRingtoneUri(activity.applicationContext, RingtoneManager.TYPE_NOTIFICATION) != null) {

                    val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val soundMode = audioManager.ringerMode
                    // Only silent mode triggers the toast; vibrate and normal modes show nothing.
                    if (soundMode == AudioManager.RINGER_MODE_SILENT) {

                        Toast.makeText(activity, activity.getString(R.string.notification_checker_push_sound_silent), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }
}
