package kr.co.braterex.twice.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.Observable
import kotlin.Pair

/**
 * 키보드 표출에 대한 정보를 관리한다.
 */
@Suppress("unused")
object KeyboardManager {
    /**
     * [onNext] 키보드 상태 정보 값
     */
    enum class KeyboardStatus {
        OPEN, // 키보드가 열려있는 상태
        CLOSED // 키보드가 닫혀있는 상태
    }

    /**
     * 키보드의 Status를 알려주는 function
     * @param activity 현재 키보드를 쓰고있는 activity
     * @return [Observable] Status 정보, 키보드의 높이
     */
    @SuppressLint("CheckResult")
    fun status(activity: Activity): Observable<Pair<KeyboardStatus, Int>> {
        return Observable.create<Pair<KeyboardStatus, Int>> { emitter ->
            val contentView = activity.findViewById<View>(android.R.id.content)

            // Runs on every layout pass. The area hidden by the keyboard is the content height
            // minus the visible frame height.
            val callback = ViewTreeObserver.OnGlobalLayoutListener {
                val size = Point()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getSize(size)
                val rect = Rect()
                contentView.getWindowVisibleDisplayFrame(rect)
                val displayHeight = rect.bottom - rect.top
                val keyboardHeight = contentView.height - displayHeight
                // The keyboard counts as open when the visible frame ends above the bottom of the
                // display. For example, a size.y of 2000 and a visible bottom of 1200 gives 800,
                // which means OPEN.
                val hiddenHeight = size.y - rect.bottom
                if (hiddenHeight > 0) {
                    emitter.onNext(KeyboardStatus.OPEN to keyboardHeight)
                } else {
                    emitter.onNext(KeyboardStatus.CLOSED to keyboardHeight)
                }
            }
            contentView.viewTreeObserver.addOnGlobalLayoutListener(callback)
            // Removes the listener on dispose, so the activity's view tree does not keep the
            // emitter alive.
            emitter.setCancellable {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(callback)
            }
        }.distinctUntilChanged()
    }
}
