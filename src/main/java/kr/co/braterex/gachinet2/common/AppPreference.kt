/*
 * Stores app settings and login data as key-value pairs in one private SharedPreferences file
 * reached through the application instance. The companion holds the key constants and static typed
 * accessors; each put writes asynchronously with apply, and each get returns a fixed default when
 * the key is absent.
 */
package kr.co.braterex.gachinet2.common

import android.content.Context
import kr.co.braterex.gachinet2.GachinetApplication

class AppPreference {

    companion object {
        const val URL_NICKNAME = "urlNickname"
        const val EXPLORATION_NOTI = "explorationNotification"
        const val SMS_NOTI = "smsNotification"

        const val USER_ID = "userId"
        const val USER_PW = "userPw"
        const val USER_NICKNAME = "userNickname"
        const val LOGIN_TIME_MS = "loginTimeMs"

        const val POPUP_REFER = "referPopupOpen"
        const val POPUP_WARNING = "warningPopupOpen"
        const val POPUP_TRADE = "tradePopupOpen"

        const val SAVE_ID = "saveId"
        const val STOCK_CODE = "currentStockCode"
        const val ANONYMOUS_NICKNAME = "freeUserNickname"
        const val SHAKY_ACTIVE_STATE = "shakyActiveState"
        const val SAVE_LOGIN = "saveLogin"

        private const val GACHINET_INFO = "gachinetInfomation"
        const val LOGIN_TIME_PERIOD_MS = 86400000L // 1000 * 60 * 60 * 24

        @JvmStatic
        fun putString(tag: String, value: String?) {
            // apply commits to memory at once and writes to disk in the background, so a get right
            // after sees the new value but a crash may lose it.
            GachinetApplication.instance.getSharedPreferences(GACHINET_INFO, Context.MODE_PRIVATE)
                .edit().putString(tag, value).apply()
        }

        @JvmStatic
        fun putLong(tag: String, value: Long) {
            GachinetApplication.instance.getSharedPreferences(GACHINET_INFO, Context.MODE_PRIVATE)
                .edit().putLong(tag, value).apply()
        }

        @JvmStatic
        fun putBoolean(tag: String, value: Boolean) {
            GachinetApplication.instance.getSharedPreferences(GACHINET_INFO, Context.MODE_PRIVATE)
                .edit().putBoolean(tag, value).apply()
        }

        @JvmStatic
        fun getString(tag: String): String? {
            return GachinetApplication.instance.getSharedPreferences(GACHINET_INFO, Context.MODE_PRIVATE)
                .getString(tag, null)
        }

        @JvmStatic
        fun getLong(tag: String): Long {
            return GachinetApplication.instance.getSharedPreferences(GACHINET_INFO, Context.MODE_PRIVATE)
                .getLong(tag, 0)
        }

        @JvmStatic
        fun getBoolean(tag: String): Boolean {
            return GachinetApplication.instance.getSharedPreferences(GACHINET_INFO, Context.MODE_PRIVATE)
                .getBoolean(tag, false)
        }
    }
}
