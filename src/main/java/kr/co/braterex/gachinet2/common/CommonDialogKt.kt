/*
 * Context extensions that build, but do not show, a CommonDialog with the app name as title; the
 * caller still calls show.
 */
@file:JvmName("CommonDialogKt")

package kr.co.braterex.gachinet2.common

import android.content.Context

fun Context.commonDialog(content: String, onResult: ((CommonDialog, Boolean) -> Unit)?) : CommonDialog {
    return CommonDialog(this, content, onResult)
}

fun Context.commonDialog(content: String, showCancel: Boolean, onResult: ((CommonDialog, Boolean) -> Unit)?) : CommonDialog {
    return CommonDialog(this, content, showCancel, onResult)
}
