/*
 * Small Android extensions: one ties a Coordinator to the attach lifecycle of a data-binding root,
 * one scales a view evenly, one checks by class name whether a service is running, and one turns
 * HTML into spans whose URL links become clickable spans that do nothing.
 */
package kr.co.braterex.twice.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import kr.co.braterex.twice.util.coordinator.Coordination
import kr.co.braterex.twice.util.coordinator.Coordinator

fun <T : ViewDataBinding> T.applyCoordinator(coordinator: Coordinator<T>) {
    val coordination = Coordination(coordinator, this)
    this.root.addOnAttachStateChangeListener(coordination)
    // The listener only reports later attach events, so a root that is already attached is started
    // by hand. Below API 19, a non-null window token is used as the attached test.
    if ((if (Build.VERSION.SDK_INT < 19) root.getWindowToken() != null else root.isAttachedToWindow))
    {
        coordination.onViewAttachedToWindow(root)
    }
}

fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

inline fun <reified T> Context.isServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // The check compares fully qualified class names. From API 26 on, getRunningServices reports
    // only the caller's own services.
    return manager.getRunningServices(Int.MAX_VALUE).any { T::class.java.name == it.service.className }
}

fun String.toHtmlSpan(): SpannableStringBuilder {
    val stringSpanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(this)
            }

    val spannableStringBuilder = SpannableStringBuilder(stringSpanned)
    // Each URLSpan is replaced by a ClickableSpan over the same range with the same flags. The
    // link keeps its underline and link colour, but a tap opens nothing.
    spannableStringBuilder.getSpans(0, stringSpanned.length, URLSpan::class.java).forEach {
        spannableStringBuilder.makeLinkButton(it)
    }
    return spannableStringBuilder
}

private fun SpannableStringBuilder.makeLinkButton(span: URLSpan) {
    val start = getSpanStart(span)
    val end = getSpanEnd(span)
    val flags = getSpanFlags(span)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            // 링크 클릭 시 별도 동작 없음
        }
    }, start, end, flags)
    removeSpan(span)
}
