/*
 * Option holder for private chat and anonymous user chat flags, both off by default.
 */
package kr.co.braterex.twice.vendor.data

@VendorOptionDsl
data class VendorFirebaseOption(
    var usePrivateChat: Boolean = false,
    var allowAnonymousUserChat: Boolean = false
)
