/*
 * Pairs a normal notification with the long text shown when it is expanded, plus an optional title
 * and summary. It can only be created through the nested Builder.
 */
package wings.notification.data

class WingsBigTextData private constructor(
    val wingsNormalData: WingsNormalData,
    val bigText: String,
    val summaryText: String?,
    val bigContentTitle: String?
) : WingsData() {

    open class Builder(
        private val wingsNormalData: WingsNormalData,
        private val bigText: String,
    ) {
        /**
         * Null or blank values are skipped when the style is built.
         */
        var summaryText: String? = null
        var bigContentTitle: String? = null

        fun build(): WingsBigTextData {
            return WingsBigTextData(
                wingsNormalData,
                bigText,
                summaryText,
                bigContentTitle
            )
        }
    }
}
