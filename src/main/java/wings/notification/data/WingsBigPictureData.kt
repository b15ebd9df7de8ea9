/*
 * Holds a normal notification together with a bitmap and optional texts for the expanded
 * big-picture layout. It can only be created through the nested Builder, whose optional fields
 * start as null.
 */
package wings.notification.data

import android.graphics.Bitmap

class WingsBigPictureData private constructor(
    val wingsNormalData: WingsNormalData,
    val bingPictureBitmap: Bitmap,
    val summaryText: String?,
    val bigContentTitle: String?
) : WingsData() {

    open class Builder(
        private val wingsNormalData: WingsNormalData,
        private val bigPictureBitmap: Bitmap,
    ) {
        /**
         * If these are left null or set blank, WingsData.build does not apply them to the style.
         */
        var summaryText: String? = null
        var bigContentTitle: String? = null

        fun build(): WingsBigPictureData {
            return WingsBigPictureData(
                wingsNormalData,
                bigPictureBitmap,
                summaryText,
                bigContentTitle
            )
        }
    }
}
