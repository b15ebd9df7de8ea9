/*
 * Checks the order flow from the chart tab into the trading app and the fallbacks when that app is
 * missing. The first test confirms a one-time dialog, after which a stored flag stops the dialog
 * from appearing. The second uses an activity whose startActivity succeeds only for listed URIs,
 * to see which target is tried in turn.
 */
package kr.co.braterex.gachinet2.modules

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.RadioButton
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.presentations.MainHost
import kr.co.braterex.gachinet2.presentations.chart.ChartFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KakaoTradingManagerTest {
    @Test
    fun orderAsksOnceThenOpensTheTradingAppWithTheStock() {
        val main = MainHost.start()
        // Switches to the chart tab so the current tab is the chart fragment that owns the order
        // button.
        main.findViewById<RadioButton>(R.id.tool_bar_chart_button).performClick()
        MainHost.idle()
        val chart = MainHost.tab(main) as ChartFragment
        chart.orderButtonAction()
        (ShadowDialog.getLatestDialog() as CommonDialog).confirmButtonAction()
        val order = shadowOf(main).nextStartedActivity
        assertEquals("tradeforkakao://main", order.dataString)
        // The extra is JSON carrying the stock's short code and the calling package.
        val data = JSONObject(order.getStringExtra("tradeAppData")!!)
        assertEquals("A005930", data.getString("shortenCode"))
        assertEquals(main.packageName, data.getString("callAppPackageName"))
        // Confirming records this flag, after which the second order shows no dialog.
        assertTrue(AppPreference.getBoolean("tradePopupOpen"))

        // Clears the last dialog so that a null below means no new dialog was shown.
        ShadowDialog.reset()
        chart.orderButtonAction()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals("tradeforkakao://main", shadowOf(main).nextStartedActivity.dataString)
    }

    /** Opens only the URIs some installed app handles, as the system does. */
    class Phone : Activity() {
        val handled = mutableSetOf<String>()
        val opened = mutableListOf<String>()
        override fun startActivity(intent: Intent) {
            // Unhandled URIs throw, as the system does when no activity matches, and only
            // successful opens are recorded.
            if (intent.dataString !in handled) throw ActivityNotFoundException(intent.dataString)
            opened += intent.dataString!!
        }
    }

    @Test
    fun withoutTheTradingAppTheAppLinkThenTheStoreIsOpened() {
        val phone = Robolectric.buildActivity(Phone::class.java).setup().get()
        phone.handled += "http://play.google.com/store/apps/details?id=com.dunamu.trading"
        // Only the store is handled, so the two earlier targets fail and the store page opens.
        KakaoTradingManager.moveToKakaoTrading(phone, "A000660")
        phone.handled += "https://ym7s.app.link/VMM9d2QLiF"
        // Now the app link is handled too, and it is chosen over the store.
        KakaoTradingManager.moveToKakaoTrading(phone, "A000660")
        phone.handled += "tradeforkakao://main"
        // With the app's own URI handled, that URI is tried first; each call opened exactly one
        // target.
        KakaoTradingManager.moveToKakaoTrading(phone, "A000660")
        assertEquals(listOf("http://play.google.com/store/apps/details?id=com.dunamu.trading",
            "https://ym7s.app.link/VMM9d2QLiF", "tradeforkakao://main"), phone.opened)
    }
}
