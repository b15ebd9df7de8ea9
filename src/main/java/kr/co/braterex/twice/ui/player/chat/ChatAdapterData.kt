/*
 * Holds one chat message in the form the chat list shows it, produced from the service-specific
 * Firebase message models.
 */
package kr.co.braterex.twice.ui.player.chat

data class ChatAdapterData (
        val key: String,
        val text: String,
        val emoji: String,
        val timestamp: Long,
        val username: String,
        val color: String,
        val role: String,
        val size: FontSizeRatio,
        val isBold:Boolean = false,
        val userKey: String = "",
        var isBlockedChat: Boolean = false,
        val isOtherUser: Boolean = true
) {
    /**
     * Any role containing USER, such as FREE_USER, counts, as does exactly ANONYMOUS.
     */
    fun isUser(): Boolean = role.contains("USER") || role == "ANONYMOUS"
}
