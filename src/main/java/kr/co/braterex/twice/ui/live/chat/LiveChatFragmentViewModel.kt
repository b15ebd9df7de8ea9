/*
 * Plain MutableLiveData holders that the chat fragment writes and observes. The scroll values
 * start idle, at position 0 with no offset, and the keyboard flag starts false, so observers get
 * defined values at once.
 */
package kr.co.braterex.twice.ui.live.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData

/** Chat list scroll state, the emoji being previewed and the macro picked for the input. */
class LiveChatFragmentViewModel : ViewModel() {
    val scrollState = MutableLiveData(RecyclerView.SCROLL_STATE_IDLE)
    val scrollPosition = MutableLiveData(0)
    val scrolldY = MutableLiveData(0)
    val scrollKeyboardStatus = MutableLiveData(false)
    /**
     * Null while no emoji is previewed. A MutableLiveData built without a value also starts as
     * null.
     */
    val selectedEmoji = MutableLiveData<EmojiAdapterData?>()
    val macroItem = MutableLiveData<String>()
}
