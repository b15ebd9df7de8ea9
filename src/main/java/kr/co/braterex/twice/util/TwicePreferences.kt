/*
 * Persists app settings and per-chat-room moderation state in one private SharedPreferences file,
 * obtained on every call through sharedPrefs. Simple values such as orientation, landscape chat
 * visibility, the streaming flag, announcement timestamps and a chat UUID each sit under one key
 * with a fixed default. Chat-room state is keyed by a prefix plus the room key, and per-user
 * timestamps append "_" and the user key. Block, unblock and report sets are loaded, copied,
 * changed and written back inside an edit block, so callers pass single keys rather than whole
 * sets.
 */
package kr.co.braterex.twice.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kr.co.braterex.twice.net.data.ViewersStatus

object TwicePreferences {
    private const val PREF_KEY = "Twice"
    private const val PREF_KEY_ORIENTATION = "portrait"
    private const val PREF_KEY_LANDSCAPE_CHAT_VISIBILITY = "landscapeChatVisibility"
    private const val PREF_KEY_STEAMING_STATUS = "steamingStatus"
    /**
     * Announcement keys are this prefix plus the id, so id 7 is stored under "announce_7".
     */
    private const val PREF_KEY_ANNOUNCE = "announce_"
    /**
     * For room "r1" and user "u2", the blocked set lives under "chatBlock_r1" and that user's
     * block timestamp under "chatBlock_r1_u2"; the unblock prefix follows the same pattern.
     */
    private const val PREF_KEY_CHAT_BLOCK = "chatBlock_"
    private const val PREF_KEY_CHAT_UNBLOCK = "chatUnblock_"
    private const val PREF_KEY_CHAT_REPORT = "chatReport_"
    private const val PREF_KEY_FIREBASE_CHAT_UUID = "firebaseChatUUID"

    /**
     * The key is used exactly as given, with no prefix added.
     */
    fun saveText(context: Context, key: String, value: String) {
        sharedPrefs(context).edit {
            putString(key, value)
        }
    }

    fun saveData(context: Context, key: String, value: Set<String>) {
        sharedPrefs(context).edit {
            putStringSet(key, value)
        }
    }

    fun saveIsPortraitMode(context: Context, isPortraitMode: Boolean) {
        sharedPrefs(context).edit {
            putBoolean(PREF_KEY_ORIENTATION, isPortraitMode)
        }
    }

    /**
     * Returns true when nothing has been saved yet.
     */
    fun loadIsPortraitMode(context: Context): Boolean {
        return sharedPrefs(context).getBoolean(PREF_KEY_ORIENTATION, true)
    }

    /**
     * A missing key yields an empty string rather than null.
     */
    fun loadText(context: Context, key: String): String {
        return sharedPrefs(context).getString(key, "") ?: ""
    }

    fun loadData(context: Context, key: String): Set<String> {
        return sharedPrefs(context).getStringSet(key, emptySet()) ?: emptySet()
    }

    fun saveLandscapeChatVisibility(context: Context, isChatVisible: Boolean) {
        sharedPrefs(context).edit {
            putBoolean(PREF_KEY_LANDSCAPE_CHAT_VISIBILITY, isChatVisible)
        }
    }

    fun loadLandscapeChatVisibility(context: Context): Boolean {
        return sharedPrefs(context).getBoolean(PREF_KEY_LANDSCAPE_CHAT_VISIBILITY, true)
    }

    fun saveStreamingStatus(context: Context, isStartStreaming: Boolean) {
        sharedPrefs(context).edit {
            putBoolean(PREF_KEY_STEAMING_STATUS, isStartStreaming)
        }
    }

    /**
     * Returns false until a status has been saved.
     */
    fun loadStreamingStatus(context: Context): Boolean {
        return sharedPrefs(context).getBoolean(PREF_KEY_STEAMING_STATUS, false)
    }

    fun saveAnnounceVisibility(context: Context, announceId: Int, timestamp: Long) {
        sharedPrefs(context).edit {
            putLong("$PREF_KEY_ANNOUNCE$announceId", timestamp)
        }
    }

    /**
     * Returns 0 for an announcement id that was never saved.
     */
    fun loadAnnounceVisibility(context: Context, announceId: Int): Long {
        return sharedPrefs(context).getLong("$PREF_KEY_ANNOUNCE$announceId", 0L)
    }

    fun saveFirebaseChatUUID(context: Context, uuid: String) {
        sharedPrefs(context).edit {
            putString(PREF_KEY_FIREBASE_CHAT_UUID, uuid)
        }
    }

    fun loadFirebaseChatUUID(context: Context): String {
        return sharedPrefs(context).getString(PREF_KEY_FIREBASE_CHAT_UUID, "") ?: ""
    }

    // Replaces the stored blocked set with the given data; newly blocked users get their timestamp saved
    fun refreshBlockedChat(context: Context, chatRoomKey: String, data: List<ViewersStatus.BlockViewers>) {
        sharedPrefs(context).edit {
            val blockSet = mutableSetOf<String>()
            val savedBlockSet = TwicePreferences.loadBlockedChat(context, chatRoomKey)
            data.forEach { values ->
                blockSet.add(values.blockedUserKey)
                // Only users absent from the previously stored set get a timestamp, so a user
                // already blocked keeps the original time. For example, saved {a} and data [a, b]
                // store {a, b} and write a timestamp only for b. A timestamp string that does not
                // parse as a Long is stored as 0. Timestamp keys of users dropped from the set are
                // left in place.
                if (!savedBlockSet.contains(values.blockedUserKey)) {
                    TwicePreferences
                        .saveBlockedChatTimestamp(context, chatRoomKey, values.blockedUserKey, values.timeStamp.toLongOrNull() ?: 0L)
                }
            }
            putStringSet(PREF_KEY_CHAT_BLOCK + chatRoomKey, blockSet)
        }
    }

    /**
     * Writes an empty set instead of removing the key; per-user block timestamps are not touched.
     */
    fun clearBlockedChat(context: Context, chatRoomKey: String) {
        sharedPrefs(context).edit {
            putStringSet(PREF_KEY_CHAT_BLOCK + chatRoomKey, mutableSetOf<String>())
        }
    }

    fun saveBlockedChat(context: Context, chatRoomKey: String, userKey: String, timestamp: Long) {
        sharedPrefs(context).edit {
            // The loaded sets are copied before changing them, because a set returned by
            // SharedPreferences must not be modified in place.
            val blockSet = TwicePreferences.loadBlockedChat(context, chatRoomKey).toMutableSet()
            val unBlockSet = TwicePreferences.loadUnblockedChat(context, chatRoomKey).toMutableSet()

            blockSet.add(userKey)
            // Blocking moves the user out of the unblock set, but the stored unblock timestamp
            // remains.
            unBlockSet.remove(userKey)
            putStringSet(PREF_KEY_CHAT_BLOCK + chatRoomKey, blockSet)
            putStringSet(PREF_KEY_CHAT_UNBLOCK + chatRoomKey, unBlockSet)
            TwicePreferences.saveBlockedChatTimestamp(context, chatRoomKey, userKey, timestamp)
        }
    }

    /**
     * The block set is not changed here, so after this call the user can be in both the block and
     * unblock sets, each with its own timestamp.
     */
    fun saveUnblockChat(context: Context, chatRoomKey: String, userKey: String, timestamp: Long) {
        sharedPrefs(context).edit {
            val unBlockSet = TwicePreferences.loadUnblockedChat(context, chatRoomKey).toMutableSet()

            unBlockSet.add(userKey)
            putStringSet(PREF_KEY_CHAT_UNBLOCK + chatRoomKey, unBlockSet)
            TwicePreferences.saveUnblockedChatTimestamp(context, chatRoomKey, userKey, timestamp)
        }
    }

    /**
     * Runs its own edit, which is applied separately from the enclosing edit of the caller.
     */
    private fun saveBlockedChatTimestamp(context: Context, chatRoomKey: String, userKey: String, timestamp: Long) {
        sharedPrefs(context).edit {
            putLong(PREF_KEY_CHAT_BLOCK + chatRoomKey + "_" + userKey, timestamp)
        }
    }

    private fun saveUnblockedChatTimestamp(context: Context, chatRoomKey: String, userKey: String, timestamp: Long) {
        sharedPrefs(context).edit {
            putLong(PREF_KEY_CHAT_UNBLOCK + chatRoomKey + "_" + userKey, timestamp)
        }
    }

    fun loadBlockedChat(context: Context, chatRoomKey: String): Set<String> {
        return sharedPrefs(context).getStringSet(PREF_KEY_CHAT_BLOCK + chatRoomKey, emptySet()) ?: emptySet()
    }

    /**
     * Returns 0 when no block time has been stored for this user in this room.
     */
    fun loadBlockedChatTimestamp(context: Context, chatRoomKey: String, userKey: String): Long {
        return sharedPrefs(context).getLong(PREF_KEY_CHAT_BLOCK + chatRoomKey + "_" + userKey, 0L)
    }

    fun loadUnblockedChat(context: Context, chatRoomKey: String): Set<String> {
        return sharedPrefs(context).getStringSet(PREF_KEY_CHAT_UNBLOCK + chatRoomKey, emptySet()) ?: emptySet()
    }

    /**
     * Returns 0 when no unblock time has been stored for this user in this room.
     */
    fun loadUnblockedChatTimestamp(context: Context, chatRoomKey: String, userKey: String): Long {
        return sharedPrefs(context).getLong(PREF_KEY_CHAT_UNBLOCK + chatRoomKey + "_" + userKey, 0L)
    }

    fun saveReportedChat(context: Context, chatRoomKey: String, chatKey: String) {
        sharedPrefs(context).edit {
            // Reported chat keys accumulate per room; adding a key already present leaves the set
            // unchanged.
            val blockSet = TwicePreferences.loadReportedChat(context, chatRoomKey).toMutableSet()

            blockSet.add(chatKey)
            putStringSet(PREF_KEY_CHAT_REPORT + chatRoomKey, blockSet)
        }
    }

    /**
     * Writes an empty set rather than removing the key, so loadReportedChat returns an empty set
     * afterwards.
     */
    fun clearReportedChat(context: Context, chatRoomKey: String) {
        sharedPrefs(context).edit {
            putStringSet(PREF_KEY_CHAT_REPORT + chatRoomKey, mutableSetOf<String>())
        }
    }

    fun loadReportedChat(context: Context, chatRoomKey: String): Set<String> {
        return sharedPrefs(context).getStringSet(PREF_KEY_CHAT_REPORT + chatRoomKey, emptySet()) ?: emptySet()
    }

    private fun sharedPrefs(context: Context): SharedPreferences {
        // MODE_PRIVATE limits the file to this app; every method in this object reads and writes
        // through this one file.
        return context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE)
    }
}
