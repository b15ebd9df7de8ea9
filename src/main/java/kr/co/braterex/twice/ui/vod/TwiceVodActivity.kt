/*
 * Shows the VOD player and its list while VodService does the playing. onCreate reads the
 * TwiceVodListInfo, loads it into the view model and binds the service with it. The connection
 * then publishes the service's ExoPlayer through viewModel.player. Controls reach the activity as
 * bus events: settings, chat toggle, floating window, rotation, speed, list selection and service
 * errors. Leaving with home switches the service to background audio, and returning closes its
 * window. Back or an error ends both the service and the screen with a result code.
 */
package kr.co.braterex.twice.ui.vod

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.PlaybackParameters
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.databinding.ActivityTwiceVodBinding
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.service.VodService
import kr.co.braterex.twice.ui.vod.setting.VodSettingFragment
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.SelectVodListItem
import kr.co.braterex.twice.util.rx.event.VodControllerEvent
import kr.co.braterex.twice.util.rx.event.VodServiceEvent
import kr.co.braterex.twice.util.rx.event.VodSettingEvent

/**
 * VOD screen: the player fragment over a list that shows either the videos of the list or, when
 * the chat is on, the schedule's chat replayed up to the playback position.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class TwiceVodActivity : Hilt_TwiceVodActivity() {
    /**
     * viewModels keeps the same view model across configuration changes, such as the rotation that
     * ChangeRotation asks for.
     */
    private val viewModel: TwiceVodActivityViewModel by viewModels()
    private lateinit var binding: ActivityTwiceVodBinding
    private lateinit var adapter: VodPlayerListAdapter
    /**
     * Set when the connection delivers a VodService binder, and cleared on unbind or disconnect.
     * While it is null, picking a list item cannot reach playback.
     */
    private var service: VodService? = null
    private val disposable = AndroidLifecycleDisposable(this)

    @Inject
    lateinit var rxEventBus: RxEventBus

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // Only a VodService binder is used, and its ExoPlayer is posted to viewModel.player
            // for observers.
            if (binder is VodService.TwiceVodServiceBinder) {
                service = binder.service
                viewModel.player.postValue(binder.service.exoManager.player)
            }
        }

        // Android calls this when the connection is lost, such as when the service's process dies,
        // not on unbindService.
        override fun onServiceDisconnected(arg0: ComponentName) {
            service = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTwiceVodBinding.inflate(layoutInflater)
        setContentView(binding.root)

        @Suppress("DEPRECATION")
        val info = intent.getParcelableExtra<Parcelable>(TwiceVideoInfo.TWICE_VOD_LIST_INFO) as? TwiceVideoInfo.TwiceVodListInfo
        // Without a TwiceVodListInfo extra the screen ends at once with ERROR. Returning here
        // leaves the adapter, the event subscriptions and the binding unset.
        if (info == null) {
            finishVodPlayer(TwicePlayerState.ERROR)
            return
        }
        // The list and schedule id go into the view model first, because the adapter below reads
        // viewModel.vodData.
        viewModel.setVodData(info.vodListInfo, info.scheduleId)

        adapter = VodPlayerListAdapter(this, rxEventBus, viewModel)
        binding.vodPlayerList.layoutManager = LinearLayoutManager(this)
        binding.vodPlayerList.adapter = adapter
        adapter.setVodData(viewModel.vodData, viewModel.currentVideoPosition)

        // Subscribing before bindService means the listeners are in place before the service's
        // onBind can post IntentDataEmpty, IntentDataWrong or chat events.
        initRxEvent()
        // Replays the chat up to the ticking playback position.
        viewModel.currentPosition.observe(this) {
            // Skipped until ChatAllData has filled chatDataList.
            if (viewModel.chatDataList.isNotEmpty()) adapter.setChatData(viewModel.getCurrentChatData(it))
        }

        // BIND_AUTO_CREATE creates VodService if it is not running. The extra is what its first
        // onBind reads.
        bindService(Intent(this, VodService::class.java).putExtra(TwiceVideoInfo.TWICE_VOD_LIST_INFO, info), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onResume() {
        super.onResume()
        // CLOSE goes first, so a floating window or background mode left over from before ends as
        // the screen comes back. The binding that follows carries no extra, which
        // VodService.onBind only reads while it holds no list.
        VodService.closeWindow(this)
        bindService(Intent(this, VodService::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onUserLeaveHint() {
        // Runs when the user leaves on purpose, such as with the home key, not when another screen
        // covers this one.
        viewModel.homeKeyListener.postValue(true)
        // AUDIO is sent before unbinding because a started service is not destroyed when its last
        // client unbinds, so playback goes on.
        VodService.backgroundAudio(this)
        unbindVodService()
        super.onUserLeaveHint()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, because finishVodPlayer sets the PLAYER_FINISH result and finishes
        // the activity itself.
        finishVodPlayer(TwicePlayerState.PLAYER_FINISH)
    }

    override fun onDestroy() {
        // Posted for the view model's observers. The chat ticker is then stopped so it does not
        // outlive the screen.
        viewModel.playerClose.postValue(true)
        viewModel.stopVodChat()
        super.onDestroy()
    }

    private fun initRxEvent() {
        // Every bus subscription here observes on the main thread through applySchedulers and goes
        // into the lifecycle-bound disposable.
        rxEventBus.setEvent(VodControllerEvent::class.java)
            .compose(applySchedulers())
            .subscribe { event ->
                when (event) {
                    is VodControllerEvent.ShowSetting ->
                        VodSettingFragment().show(supportFragmentManager, "VodSettingFragment")
                    is VodControllerEvent.VodChatVisible -> {
                        viewModel.isVodChatUi.value = event.isVisible
                        // The whole list switches between videos and chat, so every row is bound
                        // again.
                        adapter.notifyDataSetChanged()
                    }
                    is VodControllerEvent.DoPipEvent -> {
                        // isPip is set before the window is requested.
                        viewModel.isPip.set(true)
                        VodService.showWindow(this)
                    }
                    is VodControllerEvent.ChangeRotation -> {
                        // Toggles between sensor landscape and sensor portrait. Any other
                        // orientation, such as the unspecified default, goes to landscape first.
                        requestedOrientation =
                            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                    else -> {}
                }
            }
            .addTo(disposable)

        rxEventBus.setEvent(VodSettingEvent.ChangeSpeed::class.java)
            .compose(applySchedulers())
            .subscribe {
                viewModel.speed.value = it.speed
                // The one-argument PlaybackParameters changes only the speed and keeps pitch at 1.
                // Without a player yet, only the stored speed changes.
                viewModel.player.value?.let { player ->
                    player.playbackParameters = PlaybackParameters(it.speed)
                    // The chat ticker's period follows the speed, so a running one restarts.
                    if (player.isPlaying) {
                        viewModel.stopVodChat()
                        // Restarts from the last ticked position, or from the player's own
                        // position if nothing has ticked yet, so the replay does not jump. A
                        // paused player keeps its ticker stopped.
                        viewModel.startVodChat(viewModel.currentPosition.value ?: player.currentPosition)
                    }
                }
            }
            .addTo(disposable)

        rxEventBus.setEvent(SelectVodListItem::class.java)
            .compose(applySchedulers())
            .subscribe {
                // The ticker stops and the chat seeks to 0, because play starts the new video from
                // its beginning. With no bound service, only the list highlight changes.
                viewModel.currentVideoPosition = it.position
                viewModel.stopVodChat()
                viewModel.seekVodChat(0)
                adapter.setVodData(viewModel.vodData, viewModel.currentVideoPosition)
                service?.play(viewModel.currentVideoPosition)
            }
            .addTo(disposable)

        rxEventBus.setEvent(VodServiceEvent::class.java)
            .compose(applySchedulers())
            .subscribe { event ->
                when (event) {
                    is VodServiceEvent.ChatTimestamp -> viewModel.setStartTimestamp(event.timestamp)
                    is VodServiceEvent.ChatAllData -> {
                        viewModel.chatDataList = event.data
                        // Shows the chat up to the current position, or up to 0 when nothing has
                        // ticked yet.
                        adapter.setChatData(viewModel.getCurrentChatData(viewModel.currentPosition.value ?: 0))
                    }
                    is VodServiceEvent.IntentDataEmpty, is VodServiceEvent.IntentDataWrong ->
                        finishVodPlayer(TwicePlayerState.ERROR)
                    else -> {}
                }
            }
            .addTo(disposable)

        // OK opens the event's intent, and cancel only closes the dialog.
        rxEventBus.setEvent(ActivityEvent::class.java)
            .compose(applySchedulers())
            .subscribe { event ->
                when (event) {
                    is ActivityEvent.AlertDialog -> AlertDialog.Builder(this)
                        .setTitle(event.title)
                        .setMessage(event.message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> startActivity(event.intent) }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> }
                        .show()
                }
            }
            .addTo(disposable)
    }

    private fun finishVodPlayer(state: TwicePlayerState) {
        // The player state's value becomes the result code, with an empty intent as data.
        setResult(state.value, Intent())
        unbindVodService()
        // Android destroys a service only once it is neither started nor bound, so this stop works
        // together with the unbind above.
        stopService(Intent(this, VodService::class.java))
        finish()
    }

    private fun unbindVodService() {
        // The binding is kept while VodService runs started. Clearing service after unbinding
        // makes a repeated call skip, which matters because unbinding a connection that is not
        // registered throws IllegalArgumentException.
        if (service != null && !VodService.isStartService()) {
            unbindService(serviceConnection)
            service = null
        }
    }
}
