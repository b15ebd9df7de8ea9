/*
 * Marks the big-picture builder with WingsDsl, so nested DSL lambdas cannot reach outer receivers
 * implicitly.
 */
package wings.notification.data

import android.graphics.Bitmap

@WingsDsl
class WingsBigPictureDsl(
    wingsNormalData: WingsNormalData,
    bigPictureBitmap: Bitmap,
) : WingsBigPictureData.Builder(wingsNormalData, bigPictureBitmap)
