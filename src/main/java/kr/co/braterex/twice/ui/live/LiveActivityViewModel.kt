/*
 * Holds the live-stream screen's state: schedule id, user names, chat list, player, and UI flags
 * exposed as LiveData, ObservableBoolean and Rx subjects for the activity and bindings to observe.
 * insertVideoIntent is the entry point. On its first call it stores the schedule id and user
 * names, shows due announcement dialogs, and posts the macro list. Later calls do nothing because
 * isInitPlayer is cleared.
 */
package kr.co.braterex.twice.ui.live

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.ExoPlayer

import io.reactivex.subjects.PublishSubject

import kr.co.braterex.twice.ui.TwiceVideoInfo.TwiceLiveInfo
import kr.co.braterex.twice.ui.dialog.AnnounceDialogFragment
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.TwicePreferences

class LiveActivityViewModel: ViewModel() {

    /** Declare Zone */
    var scheduleId: Long = 0
        /**
         * Only insertVideoIntent assigns scheduleId; other classes can read it but not write it.
         */
        private set

    /**
     * Keeps insertVideoIntent's setup to one run per ViewModel instance, so announcements are not
     * shown again on repeat calls.
     */
    private var isInitPlayer: Boolean = true
    var username = ""
    var nickName = ""

    val scheduleData = MutableLiveData<TwiceLiveInfo>()

    val chatAllData = arrayListOf<ChatAdapterData>()

    val player = MutableLiveData<ExoPlayer>()
    val homeKeyListener = MutableLiveData<Boolean>()
    val playerClose = MutableLiveData<Boolean>()
    val liveStreamingStatus = MutableLiveData<Boolean>()

    private val pip = ObservableBoolean(false)

    val sendMessageEvent = PublishSubject.create<String>()
    val sendEmojiEvent = PublishSubject.create<EmojiAdapterData>()

    private val keyboardShowing = MutableLiveData<Boolean>()
    /**
     * Starts as true, so chat counts as visible before anything posts a value.
     */
    private val chatVisible = MutableLiveData(true)
    val macroData = MutableLiveData<List<String>>()

    /** Declare Zone End */

    /** DataBinding Zone */
    fun isPip() = pip
    fun isKeyboardShowing() = keyboardShowing
    fun isChatVisible() = chatVisible


    /** Public Zone */
    fun insertVideoIntent(activity: AppCompatActivity, info: TwiceLiveInfo) {
        if (isInitPlayer) {
            isInitPlayer = false
            scheduleId = info.schedule.scheduleId
            if (info.popupData.isNotEmpty()) {
                // Sorting by createdAt shows older announcements first; every dialog uses the same
                // tag.
                info.popupData.sortedBy { it.createdAt }.forEach {
                    // Announcements show once the stored "hide until" time has passed; -1 means never show
                    val announceVisibility = TwicePreferences.loadAnnounceVisibility(
                        activity,
                        it.id
                    )
                    // For example, a stored value of 1000 shows the dialog only once
                    // currentTimestamp() exceeds 1000.
                    if (announceVisibility != -1L && currentTimestamp() > announceVisibility) {
                        AnnounceDialogFragment(
                            it
                        ).show(activity.supportFragmentManager, "twiceAnnounceDialog")
                    }
                }
            }
            username = info.user.userName
            nickName = info.user.nickName

            // postValue delivers to observers on the main thread later, not during this call.
            macroData.postValue(info.macroData)

        }

    }

}
