/*
 * Option holder for chat emoticon and link button flags, both off by default.
 */
package kr.co.braterex.twice.vendor.data

@VendorOptionDsl
data class VendorChatOption(
    var useChatEmoticon: Boolean = false,
    var useChatLinkButton: Boolean = false
)
