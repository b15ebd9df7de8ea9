/*
 * Base type for vendor data carrying the two chat flags, both false unless passed in.
 */
package kr.co.braterex.twice.vendor.data

abstract class VendorData(
    var useChatEmoticon: Boolean = false,
    var useChatLinkButton: Boolean = false
)
