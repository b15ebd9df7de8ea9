/*
 * Keeps favorite group names and each group's stock codes in two SharedPreferences files, storing
 * every list as a count key plus one key per index. Group names use "array_size" and "array_<i>".
 * Stock code keys are prefixed with the group index and a space, so group 3 uses "3 array_size"
 * and "3 array_0". Readers stop at the stored count. Adding or removing a code reads a group's
 * whole list, changes it and writes it back.
 */
package kr.co.braterex.gachinet2.modules

import android.content.SharedPreferences

import java.util.ArrayList

import kotlin.Pair

import kr.co.braterex.gachinet2.GachinetApplication
import kr.co.braterex.gachinet2.R

class FavoriteStockManager {
	companion object {

		const val FAVORITE_GROUP = "favoriteGroup"
		const val FAVORITE_STOCK = "favoriteStock"

		/**
		 * Maximum number of codes per group; addFavoriteStock refuses to add once a group holds
		 * this many.
		 */
		const val FAVORITE_MAX = 15
		const val FAVORITE_GROUP_MAX = 10

		/**
		 * Builds names numbered 1 to FAVORITE_GROUP_MAX and writes them, which replaces any stored
		 * names.
		 */
		fun initFavoriteGroupName() : ArrayList<String> {
			val groups = ArrayList<String>()

			for(i in 1 until FAVORITE_GROUP_MAX + 1) {
				groups.add("관심 그룹 $i")
			}

			setFavoriteGroupName(groups)
			return groups
		}

		fun getFavoriteGroupName(): ArrayList<String> {
			val sharedPreference = GachinetApplication.getInstance().getSharedPreferences(FAVORITE_GROUP, 0)
			val size = sharedPreference.getInt("array_size", 0)

			val value = ArrayList<String>()

			for (index in 0 until size) {
				value.add(sharedPreference.getString("array_$index", null) ?: "")
			}

			// An empty result counts as first use, whether no size was stored or it was zero, so
			// defaults are written and returned.
			return value.ifEmpty {
				initFavoriteGroupName()
			}
		}

		fun setFavoriteGroupName(list: List<String>) {
			try {
				val sharedPreference = GachinetApplication.getInstance().getSharedPreferences(FAVORITE_GROUP, 0)
				val editor: SharedPreferences.Editor = sharedPreference.edit()
				// Clearing first drops the keys of a longer previous list, so no stale "array_<i>"
				// is left past the new size.
				editor.clear()

				editor.putInt("array_size", list.size)

				for (index in list.indices) {
					editor.putString("array_$index", list[index])
				}
				editor.apply()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		fun initFavoriteGroupStockCode() {
			try {
				val sharedPreference = GachinetApplication.getInstance().getSharedPreferences(FAVORITE_STOCK, 0)
				val editor: SharedPreferences.Editor = sharedPreference.edit()
				editor.clear()
				editor.apply()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		fun getFavoriteGroupStockCode(groupIndex: Int): ArrayList<String> {
			val sharedPreference = GachinetApplication.getInstance().getSharedPreferences(FAVORITE_STOCK, 0)
			val size = sharedPreference.getInt("$groupIndex array_size", 0)

			val value = ArrayList<String>()

			for (i in 0 until size) {
				value.add(sharedPreference.getString("$groupIndex array_$i", null) ?: "")
			}

			return value
		}

		fun addFavoriteStock(groupIndex: Int, shortCode: String): Pair<Boolean, String> {
			val list = getFavoriteGroupStockCode(groupIndex)

			// The full check runs before the duplicate check, so a code already in a full group is
			// reported as full.
			if(list.size >= FAVORITE_MAX) {
				// 최대로 담겨 있음
				return Pair(false, GachinetApplication.getInstance().getString(R.string.message_error_favorite_full))
			}

			if(list.contains(shortCode)) {
				return Pair(false, GachinetApplication.getInstance().getString(R.string.message_error_favorite_duplicate))
			}

			list.add(shortCode)
			setFavoriteGroupStockCode(groupIndex, list)
			return Pair(true, GachinetApplication.getInstance().getString(R.string.message_info_favorite_added))
		}

		fun removeFavoriteStock(shortCode: String): String {
			// Rewrites each of groups 0 through 9, even when the code was not in it. remove drops
			// only the first match in each list.
			for(index in 0..9) {
				val list = getFavoriteGroupStockCode(index)
				list.remove(shortCode)
				setFavoriteGroupStockCode(index, list)
			}

			return GachinetApplication.getInstance().getString(R.string.message_info_favorite_deleted)
		}

		/**
		 * Unlike setFavoriteGroupName this does not clear the file, so shrinking a group leaves
		 * old keys past the new size; readers ignore them because they stop at the stored count.
		 */
		fun setFavoriteGroupStockCode(groupIndex: Int, list: List<String>): Boolean {
			return try {
				val sharedPreference = GachinetApplication.getInstance().getSharedPreferences(FAVORITE_STOCK, 0)
				val editor: SharedPreferences.Editor = sharedPreference.edit()

				editor.putInt("$groupIndex array_size", list.size)

				for (index in list.indices) {
					editor.putString("$groupIndex array_$index", list[index])
				}
				editor.apply()
				true
			} catch (e: Exception) {
				e.printStackTrace()
				false
			}
		}

		fun isFavoriteAdded(shortCode: String): Boolean {
			for(i in 0 until FAVORITE_GROUP_MAX) {
				val list = getFavoriteGroupStockCode(i)

				if(list.contains(shortCode)) {
					return true
				}
			}

			return false
		}
	}
}
