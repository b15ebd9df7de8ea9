/*
 * DSL holder whose chat and firebase blocks configure the two option objects in place; the marker
 * stops a nested block from reaching an outer receiver implicitly.
 */
package kr.co.braterex.twice.vendor.data

@DslMarker
annotation class VendorOptionDsl

@VendorOptionDsl
class VendorOption {
    val chatOption = VendorChatOption()
    val firebaseOption = VendorFirebaseOption()

    fun chat(init: VendorChatOption.() -> Unit) = chatOption.init()

    fun firebase(init: VendorFirebaseOption.() -> Unit) = firebaseOption.init()
}
