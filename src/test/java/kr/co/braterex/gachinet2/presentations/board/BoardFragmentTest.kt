/*
 * Walks the board tab from MainActivity. The RSS list must show three posts with the newest on
 * top, and the SMS tab shows its login prompt to a guest. The SMS list fills with two messages
 * once tester01 logs in and empties when guest02 takes over. It is refreshed by calling update()
 * after each login, so the test does not depend on the fragment noticing the login by itself.
 */
package kr.co.braterex.gachinet2.presentations.board

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoardFragmentTest {
    @Test
    fun boardListsPostsNewestFirstAndSmsNeedsLogin() {
        val main = MainHost.start()
        main.findViewById<RadioButton>(R.id.tool_bar_board_button).performClick()
        MainHost.idle()
        val board = MainHost.tab(main) as BoardFragment
        val rss = board.rssFragment.requireView().findViewById<RecyclerView>(R.id.rssRecyclerView)
        // childCount is checked too, because getChildAt(0) below needs a laid-out row, not just
        // adapter data.
        MainHost.waitFor { rss.adapter!!.itemCount == 3 && rss.childCount > 0 }
        assertEquals("장 마감 시황", rss.getChildAt(0).findViewById<TextView>(R.id.smsContentTextView).text.toString())

        // Tab index 1 is the SMS page.
        board.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        MainHost.waitFor { board.smsFragment.isResumed }
        val sms = board.smsFragment.requireView()
        assertEquals(View.VISIBLE, sms.findViewById<View>(R.id.smsLoginLayout).visibility)

        MainHost.login(main)
        board.smsFragment.update()
        val list = sms.findViewById<RecyclerView>(R.id.smsRecyclerView)
        MainHost.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(View.GONE, sms.findViewById<View>(R.id.smsLoginLayout).visibility)

        // another user, who follows no analyst, logs in: the first user's messages leave the list
        var loggedIn = false
        LoginModule.getInstance().login(main, "guest02", "guest5678") { ok, _ -> loggedIn = ok }
        MainHost.waitFor { loggedIn }
        board.smsFragment.update()
        MainHost.waitFor { list.adapter!!.itemCount == 0 }
    }
}
