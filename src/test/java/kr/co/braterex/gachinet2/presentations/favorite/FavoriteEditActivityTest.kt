/*
 * Fills favourite group 2 with three codes and opens the edit activity on that group. It checks
 * that a drag-drop and a checked delete both reach FavoriteStockManager at once. The drop is fired
 * on the list's drop listener directly, and the check is made by clicking the row part that holds
 * the row's item as its tag.
 */
package kr.co.braterex.gachinet2.presentations.favorite

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.mobeta.android.dslv.DragSortListView
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.presentations.MainHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteEditActivityTest {
    /** The row part carrying the row's item, as the check button does. */
    private fun tagged(v: View): View? = if (v.tag is FavoriteEditActivity.FavoriteEditData) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tagged(g.getChildAt(it)) } }

    @Test
    fun reorderAndDeleteCheckedRowsAreSaved() {
        MainHost.start()
        listOf("A005930", "A000660", "ZZ99999").forEach { FavoriteStockManager.addFavoriteStock(2, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FavoriteEditActivity::class.java).putExtra("favoriteIndex", 2)
        val edit = Robolectric.buildActivity(FavoriteEditActivity::class.java, intent).setup().get()
        val list = edit.binding.listView
        MainHost.waitFor { list.adapter.count == 3 && list.childCount == 3 }
        repeat(20) { Thread.sleep(25); MainHost.idle() } // the spinner's first selection loads the group again

        // a drop moves the first row to the end
        val drop = DragSortListView::class.java.getDeclaredField("mDropListener").apply { isAccessible = true }
        (drop.get(list) as DragSortListView.DropListener).drop(0, 2)
        assertEquals(listOf("A000660", "ZZ99999", "A005930"), FavoriteStockManager.getFavoriteGroupStockCode(2))

        // check the second row, delete it
        MainHost.idle()
        // Row 1 now holds ZZ99999, so after the delete the other two remain in their new order.
        tagged(list.getChildAt(1))!!.performClick()
        edit.deleteButtonAction()
        assertEquals(listOf("A000660", "A005930"), FavoriteStockManager.getFavoriteGroupStockCode(2))
    }
}
