/*
 * Drives the permission dialog on a bare AppCompatActivity under Robolectric and records every
 * PermissionResult the checker reports into a shared list. Each test calls askAndAnswer, which
 * opens the dialog, presses its grant button and replays the system answer by hand. The test then
 * asserts on the follow-up dialog and the recorded results. The activity and list are fields, so
 * every test starts with no results and nothing granted.
 */
package kr.co.braterex.gachinet2.presentations.permission

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The permission dialog asks for the permissions and reports grant or denial. */
@RunWith(RobolectricTestRunner::class)
class PermissionCheckerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Results are kept in the order they are reported, so a checker that reports twice fails the
     * single-element assertions.
     */
    private val results = ArrayList<PermissionResult>()

    /** Shows the dialog, taps grant and answers the system request with [granted]. */
    private fun askAndAnswer(granted: Boolean) {
        PermissionChecker(activity).setResultListener { results += it }.check()
        // The dialog may appear only after queued work runs, so this waits up to five seconds for
        // it.
        AppHost.runUntil(5_000) { AppHost.dialogShown() }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.grantButton).performClick()
        // Robolectric records the permission request instead of showing system UI, so the test
        // reads the request code and permissions from it and answers them itself.
        val request = shadowOf(activity).lastRequestedPermission
        // There is one answer per requested permission, all alike. For example, two permissions
        // with granted = false give [DENIED, DENIED].
        val answer = IntArray(request.requestedPermissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // This grants in the shadow application as well, so the app's permission state agrees with
        // the answer array passed on the next line.
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answer)
        // The check never succeeds, so only the two-second limit ends this run of queued
        // main-thread work, leaving time for any follow-up dialog.
        AppHost.runUntil(2_000) { false }
    }

    @Test
    fun grantReportsGranted() {
        askAndAnswer(granted = true)
        assertEquals(listOf(PermissionResult.GRANTED), results)
    }

    @Test
    fun permanentDenialLeadsToTheSettings() {
        // No rationale flag is set here, so the denial is treated as permanent and the follow-up
        // dialog offers the settings screen.
        askAndAnswer(granted = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runUntil(1_000) { false }
        // nextStartedActivity yields null once drained, which ends the sequence; any started
        // intent with the app-details action passes.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        // Sending the user to settings reports nothing to the listener.
        assertEquals(emptyList<PermissionResult>(), results)
    }

    @Test
    fun denialAfterRationaleReportsDenied() {
        // Marking every required permission as needing a rationale makes the coming denial count
        // as not permanent.
        Permissions.targetRequiredPermission.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        askAndAnswer(granted = false)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button of the rationale dialog gives up; the wait lets the resulting report
        // arrive.
        AppHost.runUntil(2_000) { false }
        assertEquals(listOf(PermissionResult.DENIED), results)
    }
}
