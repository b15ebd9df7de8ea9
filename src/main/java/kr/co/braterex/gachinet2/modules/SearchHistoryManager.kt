/*
 * Keeps a list of recently searched stocks as JSON in private shared preferences, with at most
 * HISTORY_MAX entries and one entry per shortCode. Reads check the older HISTORY_LIST key first
 * and fall back to HISTORY_LIST_V2 only when it is blank. Writes always go to HISTORY_LIST_V2.
 * Items are stored oldest first, and getHistory reverses them so the newest comes first.
 */
package kr.co.braterex.gachinet2.modules

import android.content.Context
import co.kr.braterex.master.master.model.stock.Market
import com.google.common.collect.Lists
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kr.co.braterex.gachinet2.GachinetApplication

class SearchHistoryManager {
    companion object {
        const val SEARCH_HISTORY = "searchHistory"

        const val HISTORY_LIST = "historyList"
        const val HISTORY_LIST_V2 = "historyListV2"
        /**
         * Cap on stored entries. addHistory drops the oldest entry once the list grows past it.
         */
        const val HISTORY_MAX = 15
        
        /**
         * Returns items oldest first. Legacy entries carry no market, so each one gets
         * Market.UNKNOWN. Malformed JSON makes decodeFromString throw, and nothing here catches
         * it.
         */
        private fun loadHistory(): ArrayList<SearchHistoryItem> {
            val context = GachinetApplication.instance
            val sharedPref =
                context.getSharedPreferences(SearchHistoryManager.SEARCH_HISTORY, Context.MODE_PRIVATE)
            val json = sharedPref.getString(SearchHistoryManager.HISTORY_LIST, "")
            if (!json.isNullOrBlank()) {
                val legacyList = Json.decodeFromString<ArrayList<SearchHistoryItemLegacy>>(json)
                var historyList = ArrayList<SearchHistoryItem>()
                for (i in legacyList)
                    historyList.add(SearchHistoryItem(i.name, i.shortCode, i.fullCode, Market.UNKNOWN))
                return ArrayList(historyList)
            }

            val json2 = sharedPref.getString(SearchHistoryManager.HISTORY_LIST_V2, "")
            if (!json2.isNullOrBlank()) {
                return Json.decodeFromString<ArrayList<SearchHistoryItem>>(json2)
            }
            return arrayListOf()
        }

        fun getHistory(): List<SearchHistoryItem> {
            var historyList = loadHistory()
            if (historyList.isEmpty()) {
                // This default entry is only returned and is never saved, so storage stays empty.
                historyList = ArrayList<SearchHistoryItem>()
                historyList.add(SearchHistoryItem("삼성전자", "A005930", "KR7005930003", Market.KOSPI))
            }

            // Display most recently looked up item on top of the list
            return Lists.reverse(historyList)
        }

        /**
         * Reads only the older key and returns its raw entries without converting them. A blank
         * value gives an empty list.
         */
        fun getLegacyHistory(): ArrayList<SearchHistoryItemLegacy> {
            val context = GachinetApplication.instance
            val sharedPref =
                context.getSharedPreferences(SearchHistoryManager.SEARCH_HISTORY, Context.MODE_PRIVATE)
            val json2 = sharedPref.getString(SearchHistoryManager.HISTORY_LIST, "")
            if (!json2.isNullOrBlank()) {
                return Json.decodeFromString(json2)
            }
            return arrayListOf<SearchHistoryItemLegacy>()
        }

        private fun saveHistory(list: List<SearchHistoryItem>) {
            val context = GachinetApplication.instance
            val sharedPref =
                context.getSharedPreferences(SearchHistoryManager.SEARCH_HISTORY, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putString(SearchHistoryManager.HISTORY_LIST_V2, Json.encodeToString(list))
            // apply writes asynchronously, but the in-memory preferences already hold the new
            // value for the next loadHistory.
            editor.apply()
        }

        fun addHistory(item: SearchHistoryItem) {
            val list = loadHistory()

            var newList = ArrayList<SearchHistoryItem>()
            for (i in list)
                // A matching shortCode is dropped here and re-added at the end, moving a repeated
                // search to the newest slot.
                if (i.shortCode != item.shortCode)
                    newList.add(i)

            newList.add(item)

            // Example: with 15 stored, a new code makes 16 and index 0, the oldest, is removed. A
            // repeated code keeps the count at 15.
            if (newList.size > HISTORY_MAX)
                newList.removeAt(0)

            saveHistory(newList)
        }

        /**
         * Writes the given list to the new key and blanks the old key in one edit. After that,
         * loads read the new key.
         */
        fun removeLegacy(list: List<SearchHistoryItem>) {
            val context = GachinetApplication.instance
            val sharedPref =
                context.getSharedPreferences(SearchHistoryManager.SEARCH_HISTORY, Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putString(SearchHistoryManager.HISTORY_LIST_V2, Json.encodeToString(list))
            editor.putString(SearchHistoryManager.HISTORY_LIST, "")
            editor.apply()
        }
    }

    /**
     * Shape stored under HISTORY_LIST_V2.
     */
    @Serializable
    data class SearchHistoryItem(
        val name: String,
        val shortCode: String,
        val fullCode: String,
        val market: Market
    )

    /**
     * Shape stored under HISTORY_LIST, which has no market field.
     */
    @Serializable
    data class SearchHistoryItemLegacy(
        val name: String,
        val shortCode: String,
        val fullCode: String
    )
}
