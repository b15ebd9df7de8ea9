/*
 * Opens SearchActivity for favourite group 4 in one of two modes given by actionType. In
 * favoriteAdd mode the test types initial consonants, and a tap adds the single match to the
 * group. In selectChartItem mode the microphone starts the speech recogniser for a result, and the
 * test hands back a recognised phrase. A tap then records the stock in the search history and
 * finishes the activity. MainHost.start runs before each test so the app is set up.
 */
package kr.co.braterex.gachinet2.presentations.favorite

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.widget.ListView
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Before
    fun start() { MainHost.start() }

    private fun search(actionType: String): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra("actionType", actionType).putExtra("favoriteIndex", 4)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun initialConsonantsFindTheStockAndATapAddsItToTheGroup() {
        val activity = search("favoriteAdd")
        val list = activity.findViewById<ListView>(R.id.list_view)
        // These are the initial consonants of each syllable of 삼성전자.
        activity.findViewById<android.widget.EditText>(R.id.searchEditText).setText("ㅅㅅㅈㅈ")
        // the blank query lists every stock first; the consonants leave only 삼성전자
        MainHost.waitFor { list.adapter.count == 1 }
        assertEquals("삼성전자", list.adapter.getView(0, null, list).findViewById<android.widget.TextView>(R.id.stock_name_text).text.toString())
        list.performItemClick(null, 0, 0)
        assertEquals(1, FavoriteStockManager.getFavoriteGroupStockCode(4).size)
    }

    @Test
    fun voiceResultSearchesAndATapForTheChartGoesToTheHistory() {
        val activity = search("selectChartItem")
        activity.micButtonAction()
        // The recogniser is only requested, not run; receiveResult below plays its answer back to
        // the activity.
        val voice = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.action)
        shadowOf(activity).receiveResult(voice.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("SK하이닉스")))
        val list = activity.findViewById<ListView>(R.id.list_view)
        MainHost.waitFor { list.adapter.count == 1 }
        list.performItemClick(null, 0, 0)
        assertEquals("A000660", SearchHistoryManager.getHistory()[0].shortCode)
        assertTrue(activity.isFinishing)
    }
}
