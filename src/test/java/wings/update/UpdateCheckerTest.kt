/*
 * Checks UpdateChecker.check for several service names whose answers stand for the current
 * version, maintenance, a required major update and an optional patch. The version the user chose
 * to skip is set through WingsPreference before the check. The check() helper idles the main
 * looper every 10 ms for up to 10 s. It stops once the finish callback runs or any dialog appears,
 * so true means startup went on and false means a dialog stopped it.
 */
package wings.update

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import wings.preference.WingsPreference

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the stand-ins' certificate
class UpdateCheckerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, already set
     * up.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()

    /** Checks [service] against the update stand-in; true when startup went on (finish called). */
    private fun check(service: String): Boolean {
        var finished = false
        UpdateChecker.check(activity, service) { finished = true }
        val end = System.currentTimeMillis() + 10_000
        // The loop also ends on the first dialog, so a check that shows one returns false even if
        // finish would have come later.
        while (!finished && ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return finished
    }

    @Test
    fun theCurrentVersionGoesOn() {
        assertTrue(check("gachinet"))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun maintenanceShowsTheMaintenanceDialogAndStops() {
        assertFalse(check("gachinet-maintenance"))
        val fragment = activity.supportFragmentManager.findFragmentByTag("maintenance")
        assertTrue(fragment is MaintenanceDialogFragment)
        assertTrue((fragment as MaintenanceDialogFragment).dialog!!.isShowing)
        // back leaves it open, and a rebuilt screen shows it again
        fragment.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the fragment manager brings the fragment tagged maintenance back with
        // its dialog still showing.
        controller.recreate()
        val again = controller.get().supportFragmentManager.findFragmentByTag("maintenance") as MaintenanceDialogFragment
        assertTrue(again.dialog!!.isShowing)
    }

    @Test
    fun aMajorVersionMustBeInstalled() {
        assertFalse(check("gachinet-major"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aPatchAfterASkippedOlderMinorIsOffered() {
        // Installed 1.12.0; 1.11.9 was skipped earlier, the server now offers 1.12.3.
        WingsPreference(activity).skipThisVersion = "1.11.9"
        assertFalse(check("gachinet-patch"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theSkippedPatchIsNotOfferedAgain() {
        // Skipping exactly the offered version lets startup go on with no dialog.
        WingsPreference(activity).skipThisVersion = "1.12.3"
        assertTrue(check("gachinet-patch"))
        assertNull(ShadowDialog.getLatestDialog())
    }
}
