/*
 * Plays one live broadcast with its chat in a full-screen activity. The activity binds to
 * LiveService, which owns the ExoPlayer, and passes that player to the view model. Keyboard state,
 * controller events and service events arrive through KeyboardManager and RxEventBus
 * subscriptions, all collected in one lifecycle disposable, and each one changes a view or closes
 * the screen. The activity's own exits go through finishLivePlayer or finishLivePlayerWithError,
 * which report to Crashlytics, set a result code from TwicePlayerState, unbind and stop the
 * service, then finish. Leaving by the home key moves the service to background audio; resuming
 * closes any floating window and binds again.
 */
package kr.co.braterex.twice.ui.live

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceActivityLiveBinding
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.live.service.LiveService
import kr.co.braterex.twice.util.KeyboardManager
import kr.co.braterex.twice.util.KeyboardManager.KeyboardStatus
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.applyViewSchedulers
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.util.rx.event.LiveControllerEvent
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.onClicks
import kr.co.braterex.twice.vendor.Vendor

/**
 * The Hilt base class injects rxEventBus during onCreate, so the field is ready only after
 * super.onCreate has run, and initRxEvent is called after that point.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LiveActivity : Hilt_LiveActivity() {
    /**
     * The view model outlives configuration changes, so scheduleId, chatAllData and the posted
     * player are kept when initView rebuilds the layout.
     */
    private val viewModel: LiveActivityViewModel by viewModels()
    /**
     * Reassigned by every initView call, so closures read the current layout's views;
     * ::binding.isInitialized tells the first build apart from a rebuild.
     */
    private lateinit var binding: TwiceActivityLiveBinding
    /**
     * Non-null only between onServiceConnected and an unbind or disconnect; send calls use ?., so
     * messages and emoji sent while it is null are dropped.
     */
    private var service: LiveService? = null
    /**
     * Every Rx subscription in this class is added here through addTo.
     */
    private val disposable = AndroidLifecycleDisposable(this)

    /**
     * 뒤로 가기 버튼 2번 누렀을 때 종료
     */
    private var backKeyTime = false

    /**
     * Field injection; do not read it before super.onCreate.
     */
    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * One connection object serves both createService and bindService, and
     * unbindService(serviceConnection) releases it by that identity.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            try {
                // A binder of any other type is ignored, and the previous service value stays as
                // it was.
                if (binder is LiveService.TwiceLiveServiceBinder) {
                    service = binder.service
                    // The !! cannot fail, since service was set on the line above; any exception
                    // from reaching the player is printed and leaves the player unposted.
                    viewModel.player.postValue(service!!.exoPlayer.player)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs when the service's process goes away, not on a normal unbind; clearing service
        // turns the unbindService helper into a no-op.
        override fun onServiceDisconnected(arg0: ComponentName) {
            service = null
        }
    }

    /**
     * Replaces only the bottom padding and keeps the other three sides.
     */
    private fun setBottomPadding(view: View, bottom: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and setContentView, so the first layout is
        // already full screen, keeps the screen on and resizes for the keyboard.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onCreate(savedInstanceState)

        // Marks streaming as active at start; StreamingStatus events overwrite the value later.
        TwicePreferences.saveStreamingStatus(this@LiveActivity, true)

        // Order matters: initView creates binding before the event handlers and keyboard
        // subscriber use it, and the service is bound last.
        initView()
        initRxEvent()
        createService()

        // 키보드가 보여지고 없어지는 이벤트를 구독.
        KeyboardManager.status(this)
            .subscribe { pair: Pair<KeyboardStatus, Int> ->
                when (pair.first) {
                    KeyboardStatus.OPEN -> {
                        // The Int in the pair is applied as bottom padding so the chat stays above
                        // the keyboard; every status other than OPEN sets it back to 0.
                        setBottomPadding(binding.chatViewFrame, pair.second)
                        viewModel.isKeyboardShowing().postValue(true)
                    }
                    else -> {
                        setBottomPadding(binding.chatViewFrame, 0)
                        viewModel.isKeyboardShowing().postValue(false)
                    }
                }
            }
            .addTo(disposable)

        // The extra is required here: both !! and the cast throw if it is missing or of another
        // type.
        val liveInfo =
            intent.getParcelableExtra<Parcelable>("TWICE_LIVE_INFO")!! as TwiceVideoInfo.TwiceLiveInfo
        viewModel.insertVideoIntent(this@LiveActivity, liveInfo)
    }

    override fun onRestart() {
        super.onRestart()

        //재시작 (Background에서 Active로 Activity가 전환될 때)

        //방송 상태 체크
        TwiceRetrofitServiceUnited.Schedule.create()
            .schedule(viewModel.scheduleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onRestart runs only after onStop. Any schedule status other than START closes
                // the player with PLAYER_FINISH.
                if (it.scheduleStatus != WownetRetrofitData.ScheduleStatus.START) {
                    finishLivePlayer(TwicePlayerState.PLAYER_FINISH)
                }
            }, {
                // A failed schedule request closes with ERROR; an error without a message passes
                // an empty string.
                finishLivePlayerWithError(it.localizedMessage ?: "")
            }).addTo(disposable)
    }

    override fun onResume() {
        super.onResume()
        // Closes the floating window that DoPipEvent may have opened, then binds again, since
        // onUserLeaveHint may have unbound.
        LiveService.closeWindow(this@LiveActivity)
        bindService()
    }

    override fun onUserLeaveHint() {
        // onUserLeaveHint fires when the user leaves by the home key, not when the activity
        // finishes on its own.
        viewModel.homeKeyListener.postValue(true)
        // startService runs before unbindService, so the LiveService.isStartService check sees the
        // state backgroundAudio leaves; if started mode is reported, the binding is kept.
        startService()
        unbindService()
        if (viewModel.isPip().get()) viewModel.isPip().set(false)
        super.onUserLeaveHint()
    }

    override fun onBackPressed() {
        // On GACHINET a second back press within two seconds closes the player. Example: a press
        // at 0 s sets backKeyTime and shows the toast, a press at 1.5 s finishes, and a press at
        // 2.5 s only starts the wait again.
        if (Vendor.currentService() == Vendor.Service.GACHINET) {
            if (backKeyTime) finishLivePlayer(TwicePlayerState.PLAYER_FINISH)
            backKeyTime = true

            // The emitted value is not used; the delay only times the reset of backKeyTime, and
            // errors are ignored.
            Single.just(2)
                .delay(2, TimeUnit.SECONDS)
                .subscribe({
                    backKeyTime = false
                }, {

                }).addTo(disposable)
            Toast.makeText(
                this@LiveActivity,
                "한 번 더 누르시면 방송이 종료됩니다.",
                Toast.LENGTH_SHORT
            ).show()
        } else
            finishLivePlayer(TwicePlayerState.PLAYER_FINISH)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so view-model observers learn the player is closing; the
        // service is not unbound here.
        viewModel.playerClose.postValue(true)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is rebuilt for the new orientation instead of recreating the activity, and
        // the fragments are moved into the new containers.
        initView()
    }

    //-----------------------------------------------------
    // Private Method
    //-----------------------------------------------------

    private fun initView() {
        // On a configuration change the fragments stay: their views leave the old containers,
        // and the new layout's containers of the same ids take them up.
        if (::binding.isInitialized) {
            binding.livePlayerFragment.removeAllViews()
            binding.chatViewFrame.removeAllViews()
        }
        // Replaces the whole content view, so views from the old binding must not be used after
        // this line.
        binding = DataBindingUtil.setContentView(this, R.layout.twice_activity_live)
        // With no braces, the else belongs to the inner if: in landscape the saved preference
        // decides whether chat shows, and in portrait the frame keeps the layout's default.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        )
            if (TwicePreferences.loadLandscapeChatVisibility(this))
                binding.chatViewFrame.visibility = View.VISIBLE
            else
                binding.chatViewFrame.visibility = View.GONE
        // The spinner shows until chat data exists; a ChatAllData event hides it, and this check
        // keeps it hidden after a rebuild.
        binding.liveProgress.visibility =
            if (viewModel.chatAllData.isNotEmpty())
                View.GONE
            else
                View.VISIBLE
        initTouchEvent()
    }

    private fun initTouchEvent() {
        // Each initView subscribes again, because the button is new after setContentView.
        binding.liveLockedButton.onClicks()
            .compose(applyViewSchedulers())
            .subscribe {
                // Removing the listener lets touches pass through the overlay again once it is
                // hidden.
                binding.liveLockedView.setOnClickListener(null)
                binding.liveLockedView.visibility = View.GONE
                binding.liveLockedButton.visibility = View.GONE
            }
            .addTo(disposable)
    }

    private fun initRxEvent() {
        rxEventBus.setEvent(LiveControllerEvent::class.java)
            .compose(applySchedulers())
            .subscribe { event: LiveControllerEvent? ->
                when (event) {
                    is LiveControllerEvent.DoPipEvent -> {
                        // The flag is set before the floating window opens; onUserLeaveHint clears
                        // it.
                        viewModel.isPip().set(true)
                        LiveService.showWindow(this@LiveActivity)
                    }
                    is LiveControllerEvent.DoLockEvent -> {
                        // An empty click listener makes the overlay clickable, so it takes the
                        // taps meant for the player controls below it.
                        binding.liveLockedView.setOnClickListener { }
                        binding.liveLockedView.visibility = View.VISIBLE
                        binding.liveLockedButton.visibility = View.VISIBLE
                    }
                    is LiveControllerEvent.ChangeRotation -> {
                        // Toggles the saved mode. Example: saved false gives isPortrait true, so
                        // chat is shown, sensor portrait is requested and true is saved.
                        val isPortrait = !TwicePreferences.loadIsPortraitMode(this@LiveActivity)
                        if (isPortrait) binding.chatViewFrame.visibility = View.VISIBLE
                        // A change here leads to onConfigurationChanged, which calls initView and
                        // rebuilds the layout for the new orientation.
                        requestedOrientation =
                                if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        TwicePreferences.saveIsPortraitMode(this@LiveActivity, isPortrait)
                    }
                    else -> {}
                }
            }
            .addTo(disposable)
        // This handler uses INVISIBLE, so the frame keeps its layout space, while initView's
        // landscape branch uses GONE.
        viewModel.isChatVisible().observe(this) { visible ->
            if (visible)
                binding.chatViewFrame.visibility = View.VISIBLE
            else
                binding.chatViewFrame.visibility = View.INVISIBLE
        }

        rxEventBus.setEvent(ActivityEvent::class.java)
            .compose(applySchedulers())
            .subscribe { event: ActivityEvent? ->
                when (event) {
                    is ActivityEvent.AlertDialog -> {
                        // Confirming starts the Intent carried by the event; cancelling only
                        // closes the dialog.
                        AlertDialog.Builder(this@LiveActivity)
                            .setTitle(event.title)
                            .setMessage(event.message)
                            .setPositiveButton("확인") { _, _ -> startActivity(event.intent) }
                            .setNegativeButton("취소") { _, _ -> }
                            .show()
                    }
                    null -> {}
                }
            }
            .addTo(disposable)
        rxEventBus.setEvent(LiveChatEvent.NeedLogin::class.java)
            .compose(applySchedulers())
            .subscribe {
                // Confirming closes the player with REQUIRE_LOGIN, leaving login to the caller
                // that reads the result code.
                AlertDialog.Builder(this@LiveActivity)
                    .setMessage("로그인 후 사용 가능합니다.\n로그인하시겠습니까?")
                    .setPositiveButton("확인") { _, _ ->
                        finishLivePlayer(TwicePlayerState.REQUIRE_LOGIN)
                    }
                    .setNegativeButton("취소") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            .addTo(disposable)

        // The error handler is empty, so an error ends this subscription quietly and later service
        // events are no longer handled.
        rxEventBus.setEvent(LiveServiceEvent::class.java)
            .compose(applySchedulers())
            .subscribe({ event ->
                when (event) {
                    is LiveServiceEvent.IntentDataEmpty -> {
                        // Intent and chat-login failures all close with an ERROR result and put
                        // the message under the "ERROR" extra. Exception messages come first, then
                        // the fixed texts.
                        finishLivePlayerWithError("Intent Data is empty")
                    }
                    is LiveServiceEvent.IntentDataWrong -> {
                        finishLivePlayerWithError("Intent Data is wrong")
                    }
                    is LiveServiceEvent.ChatLoginJwtFail -> {
                        finishLivePlayerWithError(event.exception?.localizedMessage ?: "JWT fail")
                    }
                    is LiveServiceEvent.ChatLoginJwtUidFail -> {
                        finishLivePlayerWithError(event.exception?.localizedMessage ?: "JWT uid fail")
                    }
                    is LiveServiceEvent.ChatLoginAnonymousFail -> {
                        finishLivePlayerWithError(event.exception?.localizedMessage ?: "JWT Anonymous fail")
                    }
                    is LiveServiceEvent.ChatLoginAnonymousUidFail -> {
                        finishLivePlayerWithError(event.exception?.localizedMessage ?: "JWT Anonymous uid fail")
                    }
                    is LiveServiceEvent.ChatLogin -> {
                       service?.let {
                           // After a chat login the player is posted again, but only while the
                           // service is bound.
                           viewModel.player.postValue(it.exoPlayer.player)
                       }
                    }
                    is LiveServiceEvent.SendChatNeedLogin -> {
                        AlertDialog.Builder(this@LiveActivity)
                            .setMessage("채팅은 로그인 후 사용 가능합니다.")
                            .setPositiveButton("로그인") { _, _ -> finishLivePlayer(TwicePlayerState.REQUIRE_LOGIN) }
                            .setNegativeButton("취소") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    is LiveServiceEvent.SendChatBanWord -> {
                        Toast.makeText(this, "사용 금지된 단어가 포함되어 있습니다.", Toast.LENGTH_LONG).show()
                    }
                    is LiveServiceEvent.BlackListChat -> {
                        AlertDialog.Builder(this@LiveActivity)
                            .setMessage("전체 채팅이 금지되었습니다.")
                            .setNegativeButton("확인") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    is LiveServiceEvent.BlackListChatPrivate -> {
                        AlertDialog.Builder(this@LiveActivity)
                            .setMessage("채팅 금지된 사용자입니다.")
                            .setNegativeButton("확인") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }

                    is LiveServiceEvent.BlackListChatEmoji -> {
                        AlertDialog.Builder(this@LiveActivity)
                            .setMessage("이모티콘이 사용 금지 되었습니다.")
                            .setNegativeButton("확인") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                    is LiveServiceEvent.Kick -> {
                        // Each terminal service event becomes its own TwicePlayerState result code
                        // for the caller.
                        finishLivePlayer(TwicePlayerState.KICK)
                    }
                    is LiveServiceEvent.DuplicateDevice -> {
                        finishLivePlayer(TwicePlayerState.DUPLICATE_DEVICE)
                    }
                    is LiveServiceEvent.Disconnect -> {
                        finishLivePlayer(TwicePlayerState.DISCONNECTED)
                    }
                    is LiveServiceEvent.ChatRoomChange -> {
                        finishLivePlayer(TwicePlayerState.CHAT_ROOM_CHANGE)
                    }
                    is LiveServiceEvent.End -> {
                        finishLivePlayer(TwicePlayerState.END)
                    }
                    is LiveServiceEvent.SessionExpired -> {
                        finishLivePlayer(TwicePlayerState.EXPIRED)
                    }
                    is LiveServiceEvent.StreamingStatus -> {
                        // Keeps the saved status and the view model in step with what the service
                        // reports.
                        TwicePreferences.saveStreamingStatus(this, event.isStart)
                        viewModel.liveStreamingStatus.postValue(event.isStart)
                    }
                    is LiveServiceEvent.ChatAllData -> {
                        binding.liveProgress.visibility = View.GONE
                    }
                    else -> {}
                }
            }, {

            })
            .addTo(disposable)
        // materialize and the isOnNext filter drop error and completion signals, so an error
        // upstream ends the stream instead of reaching this subscriber, which has no error
        // handler.
        viewModel.sendMessageEvent
            .materialize()
            .filter { it.isOnNext }
            .map { it.value as String }
            .subscribe { service?.sendMessage(it) }
            .addTo(disposable)

        // Same pattern as sendMessageEvent: only values are forwarded, and they are dropped while
        // service is null.
        viewModel.sendEmojiEvent
            .materialize()
            .filter { it.isOnNext }
            .map { it.value as EmojiAdapterData }
            .subscribe { service?.sendEnoji(it) }
            .addTo(disposable)
    }

    private fun setSystemBrightness(activity: Activity, num: Float) {
        val lp = activity.window.attributes
        val systemValue =
            if (num == 0f) 0.01f else num / 100.0f * 255.0f
        lp.screenBrightness = systemValue
        activity.window.attributes = lp
    }

    private fun finishLivePlayer(state: TwicePlayerState) {
        // Only states whose value is not 200 are reported as non-fatal exceptions, with the state
        // and user keys attached.
        if (state.value != 200) {
            try {
                // Getting the Crashlytics instance can throw if Firebase is not initialised; the
                // catch turns that into null, so ?.run skips reporting.
                Firebase.crashlytics
            } catch (ignored: Exception) {
                null
            }?.run {
                setCustomKeys {
                    key("TwicePlayerState", state.name)
                    key("TwicePlayerStateInt", state.value)
                    key("nickname", viewModel.nickName)
                }
                setUserId(viewModel.username)
                recordException(Exception("finishLivePlayer"))
            }
        }
        val intent = Intent()
        // The result code is the state's value, and the Intent carries no extras.
        setResult(state.value, intent)
        // Unbinding comes before stopping, because Android does not destroy a bound service while
        // a client still holds it.
        unbindService()
        stopService()
        finish()
    }

    /**
     * Reports every call, then closes with ERROR and the message under "ERROR".
     */
    private fun finishLivePlayerWithError(errorMessage: String) {
        try {
            Firebase.crashlytics
        } catch (ignored: Exception) {
            null
        }?.run {
            setCustomKeys {
                key("errorMessage", errorMessage)
                key("nickname", viewModel.nickName)
            }
            setUserId(viewModel.username)
            recordException(Exception("finishLivePlayerWithError"))
        }

        val intent = Intent()
        intent.putExtra("ERROR", errorMessage)
        setResult(TwicePlayerState.ERROR.value, intent)
        unbindService()
        stopService()
        finish()
    }

    private fun createService() {
        val liveInfo =
            intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>("TWICE_LIVE_INFO")
        viewModel.scheduleData.postValue(liveInfo)
        val mIntent = Intent(this@LiveActivity, LiveService::class.java)
        mIntent.putExtra("TWICE_LIVE_INFO", liveInfo)
        // Runs during onCreate, and onResume binds again with an Intent that has no extras; both
        // use the same connection.
        bindService(mIntent, serviceConnection, BIND_AUTO_CREATE)
        LiveService.background(this@LiveActivity)
    }

    //-----------------------------------------------------
    // Service 관련
    //-----------------------------------------------------
    private fun bindService() {
        val intent = Intent(this@LiveActivity, LiveService::class.java)
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        // Unbinding only happens while service is set and the service is not in started mode. A
        // second call after an unbind or onServiceDisconnected, or in started mode, is a no-op,
        // which keeps unbindService from throwing for an unregistered connection.
        if (null != service && !LiveService.isStartService()) {
            unbindService(serviceConnection)
            service = null
        }
    }

    private fun startService() {
        LiveService.backgroundAudio(this@LiveActivity)
    }

    private fun stopService() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE sets no cap on the list; the service is matched by its class name.
        val isServiceRunning = manager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == LiveService::class.java.name }

        // Only a running service has its floating window closed and gets a stop request.
        if (isServiceRunning) {
            LiveService.closeWindow(this@LiveActivity)
            val i = Intent(this@LiveActivity, LiveService::class.java)
            stopService(i)
        }
    }


}
