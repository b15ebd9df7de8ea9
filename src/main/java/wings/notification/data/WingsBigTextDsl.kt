/*
 * DSL-marked big-text builder that toBigText fills through its lambda receiver.
 */
package wings.notification.data

@WingsDsl
class WingsBigTextDsl(
    wingsNormalData: WingsNormalData,
    bigText: String,
) : WingsBigTextData.Builder(wingsNormalData, bigText)
