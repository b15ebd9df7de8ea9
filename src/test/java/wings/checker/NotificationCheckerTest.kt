/*
 * Robolectric tests of NotificationChecker.check on a plain activity with a notification sound
 * configured. A silent ringer must produce the silent-sound toast, and a normal ringer must
 * produce no toast at all.
 */
package wings.checker

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import kr.co.braterex.wings.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationCheckerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun checkWithRinger(mode: Int) {
        // A default notification sound is always set first, so the ringer mode is the only thing
        // that differs between the two tests.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, Uri.parse("content://media/sound/1"))
        (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = mode
        NotificationChecker.check(activity, View(activity))
    }

    @Test
    fun aSilentPhoneIsToldAbout() {
        checkWithRinger(AudioManager.RINGER_MODE_SILENT)
        assertEquals(activity.getString(R.string.notification_checker_push_sound_silent), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRingingPhoneIsNotToldAbout() {
        checkWithRinger(AudioManager.RINGER_MODE_NORMAL)
        // Robolectric clears its recorded toasts between tests, so null here means this check
        // showed no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
