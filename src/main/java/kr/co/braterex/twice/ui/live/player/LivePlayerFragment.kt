/*
 * Shows the live stream's ExoPlayer, which is shared through the activity view model, in a player
 * view with a custom controller. Most controller taps become events on the RxEventBus, and chat,
 * close, home-key and streaming-status state is read from or written to the activity view model.
 * Every onResume reattaches the player, rebuilds the touch handling and re-registers the
 * controller listeners. One-finger drags pan the scaled video within bounds, and multi-finger
 * gestures feed the fragment view model's scale listener, whose factor is applied to the player
 * view.
 */
package kr.co.braterex.twice.ui.live.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.LivePlayerFragmentBinding
import kr.co.braterex.twice.databinding.TwiceLiveControllerBinding
import kr.co.braterex.twice.ui.live.LiveActivityViewModel
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.LiveControllerEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.setScale

@AndroidEntryPoint(Fragment::class)
class LivePlayerFragment : Hilt_LivePlayerFragment() {
    private lateinit var binding: LivePlayerFragmentBinding
    /**
     * Fragment-scoped; supplies the scale factor LiveData and the ScaleGestureDetector listener
     * that updates it.
     */
    private val viewModel: LivePlayerFragmentViewModel by viewModels()
    private val activityViewModel: LiveActivityViewModel by activityViewModels()
    /**
     * Valid only after onCreateView has bound it to the controller layout.
     */
    lateinit var controllerBinding: TwiceLiveControllerBinding

    @Inject
    lateinit var rxEventBus: RxEventBus
    /**
     * The last player received from activityViewModel.player; it stays null until the first
     * emission and again after removePlayer, and onScroll pans only while it is set.
     */
    private var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LivePlayerFragmentBinding.inflate(inflater, container, false)
        // The controller layout is the first child of the PlayerControlView, so it is bound in
        // place rather than inflated, and these views are the ones the control view shows and
        // hides.
        controllerBinding =
            TwiceLiveControllerBinding.bind(binding.twicePlayerControl.getChildAt(0))
        // Read once when the view is created, so later changes to the requested orientation are
        // not reflected here.
        controllerBinding.isFullSensor =
            requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activatePlayer()
        initializeTouch()
        viewModel.scaleFactorData.observe(this) {
            binding.twiceLivePlayer.setScale(it)
        }
        val mDetectorTouch = GestureDetector(requireContext(), touchGestureListener)
        val mScaleDetector = ScaleGestureDetector(requireContext(), viewModel.scaleGestureListener)
        // Single-pointer events go to the tap and scroll detector, and two or more pointers go to
        // the pinch detector. The listener always returns true, so it consumes every event, and it
        // calls performClick on ACTION_UP.
        binding.twiceTouchView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.pointerCount == 1) {
                mDetectorTouch.onTouchEvent(motionEvent)
            } else if (motionEvent.pointerCount > 1) {
                mScaleDetector.onTouchEvent(motionEvent)
            }
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                view.performClick()
            }
            return@setOnTouchListener true
        }

        // Sets the icon right away and treats a null chat state as hidden, because an observer is
        // not called while the LiveData has no value.
        if (activityViewModel.isChatVisible().value == true) {
            controllerBinding.liveChat.setImageResource(R.drawable.icon_top_chatting)
        } else {
            controllerBinding.liveChat.setImageResource(R.drawable.icon_top_chatting_stop)
        }

        controllerBinding.liveReduce.setOnClickListener {
            rxEventBus.post(LiveControllerEvent.DoReduceEvent)
        }

        activityViewModel.isChatVisible().observe(this) {
            if (it) {
                controllerBinding.liveChat.setImageResource(R.drawable.icon_top_chatting)
            } else {
                controllerBinding.liveChat.setImageResource(R.drawable.icon_top_chatting_stop)
            }
        }

        controllerBinding.liveChat.setOnClickListener {
            if (activityViewModel.isChatVisible().value == true) {
                // postValue delivers the change asynchronously, so the icon switches when the
                // observer below runs, not within this click.
                activityViewModel.isChatVisible().postValue(false)
            } else {
                activityViewModel.isChatVisible().postValue(true)
            }
        }

        controllerBinding.livePip.setOnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(view.context)
                ) {
                    val context = view.context
                    val uri = Uri.parse("package:${context.packageName}")
                    rxEventBus.post(
                        ActivityEvent.AlertDialog(
                            "",
                            context.getString(R.string.message_pip),
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                        )
                    )
                } else {
                    rxEventBus.post(LiveControllerEvent.DoPipEvent)
                }
            } else {
                rxEventBus.post(LiveControllerEvent.DoPipEvent)
            }
        }

        controllerBinding.liveRadio.setOnClickListener {
            // The radio overlay is toggled here, and DoRadioEvent is posted on every tap whichever
            // way it went.
            if (binding.twiceRadio.visibility == View.VISIBLE) {
                binding.twiceRadio.visibility = View.GONE
            } else {
                binding.twiceRadio.visibility = View.VISIBLE
            }
            rxEventBus.post(LiveControllerEvent.DoRadioEvent)
        }

        controllerBinding.liveLock.setOnClickListener {
            binding.twicePlayerControl.hide()
            rxEventBus.post(LiveControllerEvent.DoLockEvent)
        }

        controllerBinding.liveRotation.setOnClickListener {
            rxEventBus.post(LiveControllerEvent.ChangeRotation)
        }

        activityViewModel.playerClose.observe(this) {
            // Only pauses the attached player; it is not detached or released.
            binding.twiceLivePlayer.player?.playWhenReady = false
        }

        activityViewModel.homeKeyListener.observe(this) { isHome ->
            if (isHome) {
                // The flag is reset because LiveData hands its current value to each new observer,
                // so a true value left in place would remove the player again right after the next
                // onResume.
                activityViewModel.homeKeyListener.postValue(false)
                removePlayer()
            }
        }
    }

    private val touchGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(
            downEvent: MotionEvent,
            currentEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            player?.let {

                // Pan the scaled player, keeping it within the bounds given by the scale factor
                with(binding.twiceLivePlayer) {
                    // distanceX and distanceY are the last position minus the current one, so they
                    // are negated to move the view with the finger.
                    var targetXPoint = x + -1 * distanceX
                    var targetYPoint = y + -1 * distanceY
                    val factor = viewModel.scaleFactorData.value ?: 1F

                    // At factor 1 the view does not move. Otherwise each axis is clamped to the
                    // range between pivot*(1-f) and pivot*(f-1); for example, pivotY 300 with
                    // factor 1.5 or 0.5 limits y to -150..150.
                    if (factor != 1F) {
                        if (factor > 1F) {
                            if (targetYPoint < pivotY * (1F - factor)) {
                                targetYPoint = pivotY * (1F - factor)
                            } else if (targetYPoint > pivotY * (factor - 1F)) {
                                targetYPoint = pivotY * (factor - 1F)
                            }
                            y = targetYPoint
                            if (targetXPoint < pivotX * (1F - factor)) {
                                targetXPoint = pivotX * (1F - factor)
                            } else if (targetXPoint > pivotX * (factor - 1F)) {
                                targetXPoint = pivotX * (factor - 1F)
                            }
                            x = targetXPoint
                        } else if (factor < 1F) {
                            if (targetYPoint > pivotY * (1F - factor)) {
                                targetYPoint = pivotY * (1F - factor)
                            } else if (targetYPoint < pivotY * (factor - 1F)) {
                                targetYPoint = pivotY * (factor - 1F)
                            }
                            y = targetYPoint
                            if (targetXPoint > pivotX * (1F - factor)) {
                                targetXPoint = pivotX * (1F - factor)
                            } else if (targetXPoint < pivotX * (factor - 1F)) {
                                targetXPoint = pivotX * (factor - 1F)
                            }
                            x = targetXPoint
                        }
                    }
                }
            }

            // The return value comes from the base listener, so the detector reports the scroll as
            // unhandled.
            return super.onScroll(downEvent, currentEvent, distanceX, distanceY)
        }

        // Fires only once a double tap has been ruled out, and toggles the controller's
        // visibility.
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            if (binding.twicePlayerControl.isVisible) {
                binding.twicePlayerControl.hide()
            } else {
                binding.twicePlayerControl.show()
            }
            return super.onSingleTapConfirmed(event)
        }
    }

    /**
     * Reattaches an already known player at once so playback resumes without waiting for LiveData.
     * Observers are removed first so that repeated resumes leave only one player observer.
     */
    private fun activatePlayer() {
        player?.let {
            binding.twiceLivePlayer.setPlayer(it)

            binding.twicePlayerControl.setPlayer(it)
            it.playWhenReady = true
        }
        activityViewModel.player.removeObservers(this)
        activityViewModel.player.observe(this) {
            // The listener is moved from the old player to the new one, and removing it before
            // adding it keeps it registered at most once on the same instance.
            this.player?.removeListener(playerListener)
            this.player = it
            binding.twiceLivePlayer.setPlayer(it)
            binding.twicePlayerControl.setPlayer(it)
            binding.twiceLivePlayer.player?.removeListener(playerListener)
            binding.twiceLivePlayer.player?.addListener(playerListener)
            it.playWhenReady = true
            // Shows the playing icon straight away; later changes come from playerListener.
            controllerBinding.liveCurrent.setImageResource(R.drawable.genplayer_live_playing)
        }

        activityViewModel.liveStreamingStatus.observe(this) {
            binding.camOffGroup.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Runs after the observer is registered and overrides whatever it applied, so the saved
        // status decides until liveStreamingStatus emits again.
        if (TwicePreferences.loadStreamingStatus(requireContext())) {
            binding.camOffGroup.visibility = View.GONE
        } else {
            binding.camOffGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Keeps the controller's live icon in step with the player's actual playing state.
     */
    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                controllerBinding.liveCurrent.setImageResource(R.drawable.genplayer_live_playing)
            } else {
                controllerBinding.liveCurrent.setImageResource(R.drawable.genplayer_live_stopping)
            }
        }
    }

    private fun initializeTouch() {
        // A tap on the controller's own background hides it, while single taps on the touch view
        // toggle it.
        binding.twicePlayerControl.setOnClickListener {
            (it as PlayerControlView).hide()
        }
    }

    /**
     * Detaches the player without releasing it. The next onResume re-observes
     * activityViewModel.player, whose current value attaches it again.
     */
    private fun removePlayer() {
        player = null
        binding.twiceLivePlayer.setPlayer(null)
        binding.twicePlayerControl.setPlayer(null)
    }
}
