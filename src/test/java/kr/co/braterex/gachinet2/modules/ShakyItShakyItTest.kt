/*
 * Checks that a simulated shake on the login screen files a report in a Slack channel only after
 * the drawer's shake switch is on. reports() reads the channel's file list over HTTP before and
 * after each shake, so the count taken first is the baseline both halves compare against. shake()
 * needs an accelerometer on the shadow SensorManager, which the test registers after create and
 * before the activity starts.
 */
package kr.co.braterex.gachinet2.modules

import android.hardware.Sensor
import android.hardware.SensorManager
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.presentations.login.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** A shake, when the drawer switch allows it, sends the report to the Slack channel. */
@RunWith(RobolectricTestRunner::class)
class ShakyItShakyItTest {
    private fun reports(): List<JSONObject> {
        val request = Request.Builder().url("https://slack.com/api/files.list?channel=%23acme_shaky").header("Authorization", "Bearer ").build()
        // This blocks on the network and use closes the response. A reply with no body or no files
        // array throws, which fails the test.
        val files = OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("files") }
        return (0 until files.length()).map { files.getJSONObject(it) }
    }

    private fun shake(activity: LoginActivity) {
        val manager = activity.getSystemService(SensorManager::class.java)
        // One accelerometer reading of 40 on the x axis, far above gravity's 9.8, serves as the
        // shake.
        val event = SensorEventBuilder.newBuilder(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(40f, 0f, 0f)).build()
        shadowOf(manager).sendSensorEventToListeners(event)
    }

    @Test
    fun shakeSendsTheReportWhenEnabled() {
        val before = reports().size
        val controller = Robolectric.buildActivity(LoginActivity::class.java).create()
        val activity = controller.get()
        shadowOf(activity.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        controller.start().resume().visible()
        shake(activity)
        // With the switch still off, half a second passes and the file count must not have grown.
        Thread.sleep(500)
        assertEquals(before, reports().size)

        AppPreference.putBoolean("shakyActiveState", true)
        shake(activity)
        // runUntil returns false if no new file appears within ten seconds.
        assertTrue(AppHost.runUntil(10_000) { reports().size > before })
        val report = reports().last()
        assertEquals("LoginActivity", report.getString("title"))
        assertTrue(report.getString("initial_comment").contains("PackageName: kr.co.braterex.gachinet2"))
    }
}
