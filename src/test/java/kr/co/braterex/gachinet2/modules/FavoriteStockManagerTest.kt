/*
 * Checks favorite groups: the number of groups, per-group uniqueness and capacity, and that
 * removing a code clears it from every group.
 */
package kr.co.braterex.gachinet2.modules

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoriteStockManagerTest {
    @Test
    fun groupsHoldFifteenDistinctCodesAndRemovalClearsEveryGroup() {
        assertEquals(10, FavoriteStockManager.getFavoriteGroupName().size)
        // The first value of the returned pair reports whether the code was added; a repeat in the
        // same group is refused.
        assertTrue(FavoriteStockManager.addFavoriteStock(1, "A005930").first)
        assertFalse(FavoriteStockManager.addFavoriteStock(1, "A005930").first)
        (1 until 15).forEach { assertTrue(FavoriteStockManager.addFavoriteStock(1, "A%06d".format(it)).first) }
        // A sixteenth distinct code is refused and the group stays at 15.
        val full = FavoriteStockManager.addFavoriteStock(1, "A999999")
        assertFalse(full.first)
        assertEquals(15, FavoriteStockManager.getFavoriteGroupStockCode(1).size)
        // the same code may sit in another group; removal takes it out of all of them
        assertTrue(FavoriteStockManager.addFavoriteStock(9, "A005930").first)
        FavoriteStockManager.removeFavoriteStock("A005930")
        assertFalse(FavoriteStockManager.isFavoriteAdded("A005930"))
        // Group 1 drops from 15 to 14, just as group 9 loses its copy.
        assertEquals(14, FavoriteStockManager.getFavoriteGroupStockCode(1).size)
    }
}
