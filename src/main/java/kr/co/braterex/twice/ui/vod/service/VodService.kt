/*
 * onBind takes the list info from the first binding and gives the VodWindow the shared ExoManager
 * player. It logs a VodChatManager in when the list belongs to a schedule, then plays the first
 * video. play is also what TwiceVodActivity calls when a list item is picked, and it records the
 * index that the notification text reads. The started flag, the send helpers and the teardown
 * order follow LiveService.
 */
package kr.co.braterex.twice.ui.vod.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.player.ExoManager
import kr.co.braterex.twice.ui.player.VodChatManager
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import kr.co.braterex.twice.ui.window.NotificationData
import kr.co.braterex.twice.ui.window.StandOutAction
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodServiceEvent

/**
 * VOD counterpart of LiveService: plays the chosen video of the list TwiceVodActivity binds it
 * with, and reads the schedule's chat once for the replay (only schedules have a chat room).
 */
@AndroidEntryPoint(StandOutWindow::class)
class VodService : Hilt_VodService() {
    @Inject
    lateinit var token: Token

    @Inject
    lateinit var rxEventBus: RxEventBus

    @Inject
    lateinit var exoManager: ExoManager

    private val disposable = CompositeDisposable()
    private var vodChatManager: VodChatManager? = null
    private var vodInfo: TwiceVideoInfo.TwiceVodListInfo? = null
    /**
     * Index of the playing video in vodInfo's list. Only play changes it, and the notification
     * text reads it.
     */
    private var current = 0

    inner class TwiceVodServiceBinder : Binder() {
        val service: VodService
            get() = this@VodService
    }

    override fun onCreate() {
        super.onCreate()
        // Created before any binding, because start casts window to VodWindow.
        window = VodWindow(this)
    }

    override fun onBind(intent: Intent): IBinder {
        // Only a binding made while no list is held reads the extras. So the extra-less binding
        // from onResume changes nothing once a list is set.
        if (vodInfo == null) {
            @Suppress("DEPRECATION")
            when (val info = intent.extras?.get(TwiceVideoInfo.TWICE_VOD_LIST_INFO)) {
                // A missing extra, or one of the wrong type, is reported on the bus, and
                // TwiceVodActivity answers by finishing with ERROR. The binder is returned either
                // way.
                null -> rxEventBus.post(VodServiceEvent.IntentDataEmpty)
                !is TwiceVideoInfo.TwiceVodListInfo -> rxEventBus.post(VodServiceEvent.IntentDataWrong)
                else -> start(info)
            }
        }
        return TwiceVodServiceBinder()
    }

    private fun start(info: TwiceVideoInfo.TwiceVodListInfo) {
        vodInfo = info
        (window as VodWindow).setPlayer(exoManager.player)
        // A scheduleId of 0 means there is no schedule, so no chat manager is made. Otherwise the
        // manager gets the id as a string and logs in, adding its work to this service's
        // disposable.
        if (info.scheduleId != 0L) {
            vodChatManager = VodChatManager(this, rxEventBus, info.scheduleId.toString()).apply {
                login(token, disposable)
            }
        }
        // Every start begins with the first video of the list.
        play(0)
    }

    /** Plays the position-th video of the list from its start. */
    fun play(position: Int) {
        // Does nothing before start or for an index outside the list. With three videos, play(3)
        // is ignored and current keeps its value.
        val list = vodInfo?.vodListInfo ?: return
        if (position !in list.indices) return
        current = position
        // Readies the player on that video's url with playWhenReady true, then posts Play.
        exoManager.readyExoPlayer(this, list[position].url, true)
        rxEventBus.post(VodServiceEvent.Play)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A static flag that any action sent through the companion sets and only onDestroy clears.
        // TwiceVodActivity reads it to decide whether to unbind.
        startService = true
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The text is the current video's title, or an empty string before start.
     */
    override fun notificationData() = NotificationData(
        packageManager.getApplicationLabel(applicationInfo).toString(),
        vodInfo?.vodListInfo?.getOrNull(current)?.title ?: "",
        applicationInfo.icon
    )

    /**
     * Reopens TwiceVodActivity with the same list info. The extra is null before start.
     */
    override val videoIntent: Intent
        get() = Intent(this, TwiceVodActivity::class.java).putExtra(TwiceVideoInfo.TWICE_VOD_LIST_INFO, vodInfo)

    override fun startActivity() {
        startActivity(videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Same order as LiveService: flag, chat logout, player release, subscriptions, then super.
     */
    override fun onDestroy() {
        startService = false
        vodChatManager?.logout()
        exoManager.release()
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        private var startService = false

        fun isStartService() = startService

        fun showWindow(context: Context) = send(context, StandOutAction.SHOW)

        fun backgroundAudio(context: Context) = send(context, StandOutAction.AUDIO)

        fun backToActivity(context: Context) = send(context, StandOutAction.BACK_TO_ACTIVITY)

        fun closeWindow(context: Context) = send(context, StandOutAction.CLOSE)

        private fun send(context: Context, action: StandOutAction) {
            context.startService(Intent(context, VodService::class.java).setAction(action.name))
        }
    }
}
