/*
 * Starts the app through AppHost up to MainActivity, optionally with a launch intent, and checks
 * its shell and its entry paths. The tests cover the tab bar, the live banner, the drawer login
 * button and the double back press. They also cover a push tap carrying a link, and the push
 * checkbox, whose effect is read back from SmartPush's channel list. Last come the vod and live
 * deep links, the second reaching an already running MainActivity after a login. Started
 * activities are read from Robolectric's queue, so earlier starts must be drained first.
 */
package kr.co.braterex.gachinet2.presentations

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.RadioButton
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.presentations.favorite.FavoriteFragment
import kr.co.braterex.gachinet2.presentations.login.LoginActivity
import kr.co.braterex.twice.ui.TwiceVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wings.smartpush.SmartPush

/** Shell, push tap, push subscription and deep link: the main activity after its intro. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun grant() = AppHost.grantManifestPermissions()

    /**
     * The cast fails the test if the start chain stops at another activity.
     */
    private fun main(intent: Intent? = null) = AppHost.start(intent).main.get() as MainActivity

    @Test
    fun tabsDrawerBannerAndBack() {
        val main = main()
        main.findViewById<RadioButton>(R.id.tool_bar_favorite_button).performClick()
        // The condition is never true, so this always runs the full two seconds, letting the tab
        // switch and the banner load settle.
        AppHost.runUntil(2_000) { false }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.content_layout) is FavoriteFragment)
        // the banner shows the first live that is not paid
        assertEquals("무료 시황 방송", main.liveItem?.subject)

        main.binding.menuLoginButton.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The first back press must leave the activity running; only the second finishes it.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun pushTapWithLinkOpensTheLink() {
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("notiType", "Link").putExtra("externalLink", "https://www.service.example/event")
        val main = main(push)
        // The sequence ends when the queue is empty, and first() then throws, failing the test if
        // no ACTION_VIEW start was made.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse("https://www.service.example/event"), opened.data)
    }

    @Test
    fun pushCheckboxClearsTheChannels() {
        val main = main()
        var channels: List<String>? = null
        main.toggleSNSNoti(CheckBox(main), true)
        // A fixed two-second pause lets the subscription reach SmartPush before its list is read.
        AppHost.runUntil(2_000) { false }
        SmartPush.getChannelList(main) { _, list -> channels = list }
        AppHost.runUntil(5_000) { channels != null }
        assertEquals(listOf("00"), channels) // a guest gets the anonymous channel

        main.toggleSNSNoti(CheckBox(main), false)
        channels = null
        AppHost.runUntil(2_000) { false }
        SmartPush.getChannelList(main) { _, list -> channels = list }
        AppHost.runUntil(5_000) { channels != null }
        assertEquals(emptyList<String>(), channels)
    }

    @Test
    fun vodDeepLinkOpensTheRecording() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gachinet://vod?analid=streamer02&broom=7"))
        // single() also proves that no other activity claims the scheme.
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, 0).single()
        assertEquals(UrlSchemeActivity::class.java.name, target.activityInfo.name)

        // MainActivity gets the link's data directly, skipping UrlSchemeActivity, so its own
        // handling is checked.
        val main = main(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(link.data))
        AppHost.runUntil(5_000) { false }
        // Drains the whole queue, so the VOD player may come after other starts.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains("kr.co.braterex.twice.ui.vod.TwiceVodActivity"))
    }

    @Test
    fun liveLinkWhileRunningEntersTheFreeLive() {
        val controller = AppHost.start().main
        val main = controller.get() as MainActivity
        var loggedIn = false
        LoginModule.getInstance().login(main, "tester01", "pass1234") { ok, _ -> loggedIn = ok }
        assertTrue(AppHost.runUntil(10_000) { loggedIn })
        // Drains the starts caused by the login, so the wait below sees only what the link
        // triggers.
        while (shadowOf(main).nextStartedActivity != null) continue

        // the link reaches the running MainActivity (singleTop) through UrlSchemeActivity's forward
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gachinet://live?code=0107&nickname=테스트필명&analnickname=무료해설가"))
        val scheme = Robolectric.buildActivity(UrlSchemeActivity::class.java, link).setup().get()
        // Delivers the intent UrlSchemeActivity started to the already created activity instead of
        // building another one.
        controller.newIntent(shadowOf(scheme).nextStartedActivity)
        var started: Intent? = null
        assertTrue(AppHost.runUntil(15_000) { shadowOf(main).nextStartedActivity?.also { started = it } != null })
        val info = started!!.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")!!
        // The live opened must be schedule 502, entered under the logged-in name with the
        // FREE_USER role.
        assertEquals(Triple(502L, "tester01", "FREE_USER"), Triple(info.schedule.scheduleId, info.user.userName, info.user.role))
    }
}
