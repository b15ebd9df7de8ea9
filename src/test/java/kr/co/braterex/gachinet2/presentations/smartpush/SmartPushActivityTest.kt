/*
 * Starts SmartPushActivity with a message extra and checks that the message is shown and that the
 * vibrator ran for 1500 ms. It then checks that the show button opens MainActivity and finishes
 * the popup.
 */
package kr.co.braterex.gachinet2.presentations.smartpush

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.presentations.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The smart-push popup shows its message, vibrates and leads to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SmartPushActivityTest {
    @Test
    fun popupShowsTheMessageAndOpensMain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SmartPushActivity::class.java)
            .putExtra(SmartPushActivity.MESSAGE, "관심 종목이 급등했습니다")
        val activity = Robolectric.buildActivity(SmartPushActivity::class.java, intent).setup().get()

        // The message must appear among the texts collected under the binding's root view.
        assertTrue(AppHost.texts(activity.binding.root).contains("관심 종목이 급등했습니다"))
        // Robolectric's shadow vibrator keeps the duration of the last vibration.
        assertEquals(1500L, shadowOf(activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)

        activity.showButtonAction()
        // The next started activity's component must name MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The popup finishes itself, so it is not left behind the main screen.
        assertTrue(activity.isFinishing)
    }
}
