/*
 * Fixed set of asset kinds, each looked up by its exact code string.
 */
package co.kr.braterex.master.master.model

enum class AssetType(
    val code: String
) {
    Unknown("Unknown"),
    Stock("Stock"),
    Forex("Forex"),
    Unlisted("Unlisted"),
    Crix("Crix"),
    Cryptocurrency("Cryptocurrency");

    companion object {

        fun fromCode(code: String): AssetType {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            // Unmatched codes, even ones differing only in case, give Unknown.
            return Unknown
        }
    }
}
