/*
 * Runs live playback and chat apart from the activity. LiveActivity binds it, and the first
 * binding's intent carries the TwiceLiveInfo. start then readies the shared ExoManager player,
 * gives it to the floating LiveWindow and logs a ChatManager in. Screens and the window drive the
 * service through the companion's send helpers, which go through startService and mark the service
 * as started. When the chat posts a new streaming address, the player is readied again with its
 * current playWhenReady, so a paused player stays paused.
 */
package kr.co.braterex.twice.ui.live.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.player.ChatManager
import kr.co.braterex.twice.ui.player.ExoManager
import kr.co.braterex.twice.ui.window.NotificationData
import kr.co.braterex.twice.ui.window.StandOutAction
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus

/**
 * Plays the live stream and keeps the chat session for LiveActivity, which binds it with the live
 * info; started with a StandOutAction it shows the floating window or the background notification.
 */
@AndroidEntryPoint(StandOutWindow::class)
class LiveService : Hilt_LiveService() {
    @Inject
    lateinit var exoPlayer: ExoManager

    @Inject
    lateinit var token: Token

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Holds the StreamingUrl subscription and the chat login's work. onDestroy clears it only
     * after the chat has logged out and the player has been released.
     */
    private val disposable = CompositeDisposable()
    /**
     * Null until start runs, so sendMessage and sendEnoji do nothing before a valid binding.
     */
    private var chatManager: ChatManager? = null
    /**
     * Set only by the first binding whose extras are valid. While it is non-null, later bindings
     * skip start. It also supplies the notification text and the reopening intent.
     */
    private var liveInfo: TwiceVideoInfo.TwiceLiveInfo? = null

    /**
     * Gives bound clients the running instance itself, so they call its methods directly. Each
     * onBind wraps the same service in a new binder.
     */
    inner class TwiceLiveServiceBinder : Binder() {
        val service: LiveService
            get() = this@LiveService
    }

    override fun onCreate() {
        super.onCreate()
        // The window must exist before start, because start casts it to LiveWindow to hand over
        // the player.
        window = LiveWindow(this)
        // The chat reports a new stream address when the broadcaster switches servers.
        rxEventBus.setEvent(LiveServiceEvent.StreamingUrl::class.java)
            .compose(applySchedulers())
            .subscribe { exoPlayer.readyExoPlayer(this, it.url, exoPlayer.player.playWhenReady) }
            .addTo(disposable)
    }

    /** Only the first binding carries the live info; later ones get the same service. */
    override fun onBind(intent: Intent): IBinder {
        if (liveInfo == null) {
            @Suppress("DEPRECATION")
            when (val info = intent.extras?.get(TwiceVideoInfo.TWICE_LIVE_INFO)) {
                // With no extras, or no entry under the key, the binder is still returned and the
                // bus gets IntentDataEmpty. liveInfo stays null, so the next binding tries again.
                null -> rxEventBus.post(LiveServiceEvent.IntentDataEmpty)
                // Any other object under the key posts IntentDataWrong instead. Only a
                // TwiceLiveInfo reaches start.
                !is TwiceVideoInfo.TwiceLiveInfo -> rxEventBus.post(LiveServiceEvent.IntentDataWrong)
                else -> start(info)
            }
        }
        return TwiceLiveServiceBinder()
    }

    private fun start(info: TwiceVideoInfo.TwiceLiveInfo) {
        // Stored before anything else, so notificationData and videoIntent reflect this live from
        // here on.
        liveInfo = info
        // Starts playing at once from the schedule's streaming address, since playWhenReady is
        // true.
        exoPlayer.readyExoPlayer(this, info.schedule.streamingUrl, true)
        (window as LiveWindow).setPlayer(exoPlayer.player)
        // The chat manager gets the schedule's chat room key and the ban words, then logs in with
        // the injected token and the user. Its work goes into this service's disposable, so
        // onDestroy clears it.
        chatManager = ChatManager(this, rxEventBus, info.schedule.chatRoomKey, info.banWord).apply {
            login(token, info.user, disposable)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The flag lives in the companion. Every action sent through send arrives here and sets
        // it, and only onDestroy clears it.
        startService = true
        return super.onStartCommand(intent, flags, startId)
    }

    fun sendMessage(message: String) {
        // Forwarded to the chat manager, and dropped while that manager is null.
        chatManager?.sendMessage(message)
    }

    fun sendEnoji(emoji: EmojiAdapterData) {
        chatManager?.sendEmoji(emoji)
    }

    /**
     * The notification title is the app label and its text is the schedule title, which is empty
     * before start.
     */
    override fun notificationData() = NotificationData(
        packageManager.getApplicationLabel(applicationInfo).toString(),
        liveInfo?.schedule?.title ?: "",
        applicationInfo.icon
    )

    /**
     * Reopens LiveActivity with the same live info. The extra is null before start.
     */
    override val videoIntent: Intent
        get() = Intent(this, LiveActivity::class.java).putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, liveInfo)

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when an activity is started
     * from a service, which has no task of its own.
     */
    override fun startActivity() {
        startActivity(videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Clears the started flag, logs the chat out and releases the player before disposing of
     * subscriptions, and calls super last.
     */
    override fun onDestroy() {
        startService = false
        chatManager?.logout()
        exoPlayer.release()
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Shared by every instance: true from the first onStartCommand until onDestroy.
         */
        private var startService = false

        /** Whether the service runs started (window or background audio), not only bound. */
        fun isStartService() = startService

        fun showWindow(context: Context) = send(context, StandOutAction.SHOW)

        fun background(context: Context) = send(context, StandOutAction.BACKGROUND)

        fun backgroundAudio(context: Context) = send(context, StandOutAction.AUDIO)

        fun backToActivity(context: Context) = send(context, StandOutAction.BACK_TO_ACTIVITY)

        fun closeWindow(context: Context) = send(context, StandOutAction.CLOSE)

        /**
         * The action travels as its enum name. startService creates the service if needed and
         * delivers the intent to onStartCommand.
         */
        private fun send(context: Context, action: StandOutAction) {
            context.startService(Intent(context, LiveService::class.java).setAction(action.name))
        }
    }
}
