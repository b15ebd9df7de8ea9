/*
 * Holds the state of a VOD playback screen: the player, UI flags and a list of videos with a
 * bounds-checked current index. Chat replay is driven by an Rx interval that advances
 * currentPosition. getCurrentChatData uses that position to pick the chat entries belonging to the
 * current video. setVodData must fill the list before currentVodItem or getCurrentChatData are
 * used. startVodChat and stopVodChat pair up around the ticking subscription.
 */
package kr.co.braterex.twice.ui.vod

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

class TwiceVodActivityViewModel : ViewModel() {
    val player = MutableLiveData<ExoPlayer>()
    val homeKeyListener = MutableLiveData<Boolean>()
    val playerClose = MutableLiveData<Boolean>()
    var playerPosition: Long = 0
    val currentPosition = MutableLiveData<Long>(0)
    val chatState = MutableLiveData<VodChatState>(VodChatState.NotInit)
    val isVodChatUi = MutableLiveData<Boolean>(false)
    val scrollState = MutableLiveData<Int>(0)
    val scrollKeyboardStatus = MutableLiveData<Boolean>(false)
    val scrollPosition = MutableLiveData<Int>(0)
    val scrolldY = MutableLiveData<Int>(0)
    val vodData: MutableList<TwiceVodViewData> = mutableListOf()
    var chatDataList = ArrayList<ChatAdapterData>()
    val isLockState = MutableLiveData<Boolean>(false)
    val isRadioState = MutableLiveData<Boolean>(false)
    val speed = MutableLiveData<Float>(1.0f)
    /**
     * The getter resets to 0 when the list has shrunk below the stored index. The setter turns any
     * out-of-range value into 0, so with 3 videos setting 5 or -1 gives 0.
     */
    var currentVideoPosition = 0
        get() {
            if (field >= vodData.size)
                field = 0
            return field
        }
        set(value) {
            field = if (value < vodData.size && value >= 0) {
                value
            } else {
                0
            }
        }
    val vodInstance get() = TwiceVideoInfo.TwiceVodListInfo(this.vodData)
    /**
     * Needs a non-empty vodData; with an empty list the index is 0 and vodData[0] throws.
     */
    val currentVodItem get() = vodData[currentVideoPosition]

    val isPip = ObservableBoolean(false)

    private val vodChatDisposable = CompositeDisposable()

    private var scheduleId: Long = 0L

    private var startTimestamp: Long = 0L

    fun setVodData(vodData: List<TwiceVodViewData>, scheduleId: Long) {
        this.vodData.clear()
        this.vodData.addAll(vodData)
        this.scheduleId = scheduleId
    }

    fun isSingleVod(): Boolean {
        return vodData.size == 1
    }

    fun setStartTimestamp(timestamp: Long) {
        this.startTimestamp = timestamp;
    }

    /**
     * Keeps entries inside the current video's [startTimestamp, endTimestamp) window that fall
     * before start plus position. Example: start 1000, end 5000, position 2000 keeps timestamps
     * 1000 to 2999.
     */
    fun getCurrentChatData(position: Long): ArrayList<ChatAdapterData> {
        return ArrayList(chatDataList
                .filter { vodData[currentVideoPosition].startTimestamp <= it.timestamp }
                .filter { vodData[currentVideoPosition].endTimestamp > it.timestamp }
                .filter { it.timestamp < (position) + vodData[currentVideoPosition].startTimestamp })
    }

    /**
     * The tick period is 1000/speed ms, so speed 2.0 ticks every 500 ms. Each tick still adds 1000
     * to the position, and the first tick fires at once with the starting value. speed is read
     * only when subscribing, so a new speed applies after a restart.
     */
    private fun getVodChatObservable(position: Long = 0): Disposable = Observable.interval(0L, (1000 / (speed.value ?: 1.0f)).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentPosition.value = it * 1000 + position
            }

    fun startVodChat(position: Long) {
        // Each call adds another subscription without removing earlier ones; stopVodChat disposes
        // all of them.
        vodChatDisposable.add(getVodChatObservable(position))
    }

    fun seekVodChat(position: Long) {
        // This sets the value only once; a running ticker overwrites it on its next tick from its
        // own origin.
        currentPosition.value = position
    }

    fun stopVodChat() {
        // clear() disposes the subscriptions but leaves the container usable, so startVodChat can
        // be called again.
        vodChatDisposable.clear()
    }

    fun isNewPlayer(): Boolean {
        // True once setVodData has stored a non-zero scheduleId.
        return scheduleId != 0L
    }
}
