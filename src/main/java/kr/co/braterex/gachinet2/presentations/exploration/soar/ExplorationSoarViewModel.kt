/*
 * Holds the rows for the soar list and turns a tab position into a TabTime period.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar

import androidx.lifecycle.ViewModel
import kr.co.braterex.gachinet2.presentations.exploration.soar.data.ExplorationSoarData
import kr.co.braterex.gachinet2.presentations.exploration.soar.data.TabTime

class ExplorationSoarViewModel : ViewModel() {

    /**
     * ExplorationSoarAdapter takes this same list object as its initial rows.
     */
    val dataList: MutableList<ExplorationSoarData> = ArrayList()

    /**
     * Tab positions 0 to 4 are one week, one month, three months, six months and one year.
     */
    fun getSelectedTabTime(position: Int): TabTime = when (position) {
        // Position 0 and any value outside 1 to 4, for example 7 or -1, fall to the else branch
        // and give Week.
        1 -> TabTime.Month
        2 -> TabTime.ThreeMonth
        3 -> TabTime.SixMonth
        4 -> TabTime.Year
        else -> TabTime.Week
    }
}
