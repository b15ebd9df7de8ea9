/*
 * Plays a video on demand from an ExoPlayer held by the activity's shared view model, and turns
 * touches and controller buttons into playback, zoom, pan, volume, brightness and events.
 * onCreateView binds the controller layout, which onResume needs before it wires listeners and
 * observers. The player arrives through an observer that attaches it to both views, restores a
 * saved position and links chat start, stop and seek to playback through an analytics listener.
 * Controller buttons mostly post events on the bus and do little themselves. The playback position
 * is stored in the activity view model when the view is destroyed and read back when a player next
 * arrives.
 */
package kr.co.braterex.twice.ui.vod.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceVodControllerBinding
import kr.co.braterex.twice.databinding.VodPlayerFragmentBinding
import kr.co.braterex.twice.ui.vod.TwiceVodActivityViewModel
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodControllerEvent
import kr.co.braterex.twice.util.setScale

/**
 * Full-screen player screen; it holds no playback logic of its own beyond attaching the shared
 * player and mapping its state to chat calls.
 */
@AndroidEntryPoint(Fragment::class)
class VodPlayerFragment : Hilt_VodPlayerFragment() {

    /**
     * Every controller action that the fragment does not handle itself is posted here as a
     * VodControllerEvent or ActivityEvent.
     */
    @Inject
    lateinit var rxEventBus: RxEventBus
    /**
     * Set by the activity view model's player observer and cleared by removePlayer; on a later
     * resume a non-null value is attached again before the observer fires.
     */
    var player: ExoPlayer? = null
    private lateinit var binding: VodPlayerFragmentBinding
    private lateinit var controllerBinding: TwiceVodControllerBinding

    /**
     * Shared with the activity: supplies the player, speed, radio state, chat state and saved
     * position.
     */
    internal val activityViewModel: TwiceVodActivityViewModel by activityViewModels()
    /**
     * Owns the pinch scale factor and the scale gesture listener that produces it.
     */
    private val viewModel: VodPlayerFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VodPlayerFragmentBinding.inflate(inflater, container, false)

        // The controller's buttons live in the first child of the PlayerControlView, so they are
        // bound from there rather than from the fragment layout.
        controllerBinding = TwiceVodControllerBinding.bind(binding.twicePlayerControl.getChildAt(0))
        // Tells the controller layout whether the activity currently follows the sensor for
        // rotation.
        controllerBinding.setIsFullSensor(requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
        return binding.root
    }

    private fun isVertical(fragment: Fragment) =
        fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun onResume() {
        super.onResume()
        activatePlayer()
        initializeTouch()
        initializeVolumeAndBrightness()
        initView()

        // The chat button is selected while chat is hidden, so its state is the inverse of
        // isVodChatUi.
        activityViewModel.isVodChatUi.observe(this) { isVodChatUi ->
            controllerBinding.vodChat.isSelected = !isVodChatUi
        }

        viewModel.scaleFactorData.observe(this) { value ->
            binding.twiceVodPlayer.setScale(value)
        }

        val touchDetector = GestureDetector(requireContext(), touchGestureListener)
        val scaleDetector = ScaleGestureDetector(requireContext(), viewModel.scaleGestureListener)

        // One finger goes to pan and tap detection, two or more to pinch scaling; returning true
        // consumes every event so views beneath never see them.
        binding.twiceTouchView.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                touchDetector.onTouchEvent(event)
            } else if (event.pointerCount > 1) {
                scaleDetector.onTouchEvent(event)
            }
            if(event.action == MotionEvent.ACTION_UP){
                // performClick on release keeps the view's click handling and accessibility click
                // events working despite the custom listener.
                v.performClick()
            }
            true
        }

        controllerBinding.vodChat.setOnClickListener { view ->
            if(view is AppCompatImageButton){
                // Selecting the button hides chat: the posted visibility is the negation of the
                // new selected state.
                view.isSelected = !view.isSelected
                rxEventBus.post(VodControllerEvent.VodChatVisible(!view.isSelected))
            }
        }

        controllerBinding.vodPip.setOnClickListener { view->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(!Settings.canDrawOverlays(view.context)){
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + view.context.packageName))
                    val message = view.context.getString(R.string.message_pip)
                    rxEventBus.post(ActivityEvent.AlertDialog("", message, intent))
                }else {
                    rxEventBus.post(VodControllerEvent.DoPipEvent)
                }
            }else{
                rxEventBus.post(VodControllerEvent.DoPipEvent)
            }
        }
        // Toggles the radio overlay and records the choice in isRadioState, which initView reads
        // to restore the overlay on the next resume.
        controllerBinding.vodRadio.setOnClickListener {
            if (binding.twiceRadio.visibility == View.VISIBLE) {
                activityViewModel.isRadioState.value = false
                binding.twiceRadio.visibility = View.GONE
            } else {
                activityViewModel.isRadioState.value = true
                binding.twiceRadio.visibility = View.VISIBLE
            }
            rxEventBus.post(VodControllerEvent.DoRadioEvent)
        }


        controllerBinding.vodLock.setOnClickListener {
            // The controller is hidden before the lock event so no buttons stay reachable while
            // locked.
            binding.twicePlayerControl.hide()
            rxEventBus.post(VodControllerEvent.DoLockEvent)
        }
        controllerBinding.vodSetting.setOnClickListener {
            rxEventBus.post(VodControllerEvent.ShowSetting)
        }
        controllerBinding.vodRotation.setOnClickListener {
            rxEventBus.post(VodControllerEvent.ChangeRotation)
        }
        activityViewModel.playerClose.observe(this) {
            // Only pauses; the player stays attached and keeps its position.
            binding.twiceVodPlayer.player?.playWhenReady = false
        }
        activityViewModel.homeKeyListener.observe(this) {
            if (it) {
                // Resetting to false before removing the player keeps a repeated true value from
                // being acted on again.
                activityViewModel.homeKeyListener.postValue(false)
                removePlayer()
            }
        }
    }
    override fun onDestroyView() {
        // Saved here and read in activatePlayer; 0 when no player is attached, which
        // activatePlayer treats as nothing to restore.
        activityViewModel.playerPosition = binding.twiceVodPlayer.player?.currentPosition ?: 0
        super.onDestroyView()
    }
    /**
     * Reattaches any player kept from an earlier resume, then handles each player value from the
     * activity view model.
     */
    private fun activatePlayer() {
        player?.let {
            binding.twiceVodPlayer.player = player
            binding.twicePlayerControl.player = player
            it.playWhenReady = true
        }
        activityViewModel.player.observe(this) { player ->
            this.player = player
            // Speed comes from the shared view model, defaulting to normal speed when none is set.
            player?.playbackParameters = PlaybackParameters(activityViewModel.speed.value ?: 1.0f)

            // The analytics listener is added only when the view model reports a new player, so a
            // player seen again after resume does not collect another listener.
            if (activityViewModel.isNewPlayer()) {
                this.player?.addAnalyticsListener(object : AnalyticsListener {
                    override fun onPositionDiscontinuity(
                        eventTime: AnalyticsListener.EventTime,
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int
                    ){
                        // A seek or other jump moves the chat replay to the new playback position.
                        activityViewModel.seekVodChat(eventTime.currentPlaybackPositionMs)
                        super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
                    }

                    override fun onPlaybackStateChanged(
                        eventTime: AnalyticsListener.EventTime,
                        state: Int
                    ) {
                        when(state){
                            // Chat runs only when the player is ready and meant to play; ready but
                            // paused stops it.
                            Player.STATE_READY ->{
                                if(this@VodPlayerFragment.player?.playWhenReady == true) {
                                    activityViewModel.startVodChat(eventTime.currentPlaybackPositionMs)
                                }else{
                                    activityViewModel.stopVodChat()
                                }
                            }
                            Player.STATE_ENDED ->{
                                activityViewModel.stopVodChat()
                            }
                            else -> {
                                // Buffering and idle also stop chat, so it does not advance while
                                // video is stalled.
                                activityViewModel.stopVodChat()
                            }
                        }
                        super.onPlaybackStateChanged(eventTime, state)
                    }

                    override fun onPlayWhenReadyChanged(
                        eventTime: AnalyticsListener.EventTime,
                        playWhenReady: Boolean,
                        reason: Int
                    ) {
                        // Pausing or resuming while READY fires no state change, so chat follows
                        // playWhenReady here as well; stopping first keeps a single timer when
                        // the state changed in the same update.
                        activityViewModel.stopVodChat()
                        if (playWhenReady && this@VodPlayerFragment.player?.playbackState == Player.STATE_READY) {
                            activityViewModel.startVodChat(eventTime.currentPlaybackPositionMs)
                        }
                        super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason)
                    }
                })
            }

            binding.twiceVodPlayer.player = player
            binding.twicePlayerControl.player = player
            // A player restarted at 0 is moved to the saved position; for example, 90000 saved
            // gives seekTo(90000), then the saved value is cleared so later emissions do not seek
            // again.
            if (activityViewModel.playerPosition != 0L && player.currentPosition == 0L) {
                player.seekTo(activityViewModel.playerPosition)
                activityViewModel.playerPosition = 0
            }
            player.playWhenReady = true
        }
    }

    /**
     * Reapplies state that a configuration change may have reset: chat button only in landscape,
     * radio overlay from the view model.
     */
    private fun initView() {
        val vertical = isVertical(this)
        if (vertical) {
            controllerBinding.vodChat.visibility = View.GONE
        } else {
            controllerBinding.vodChat.visibility = View.VISIBLE
        }
        if (activityViewModel.isRadioState.value == true) {
            binding.twiceRadio.visibility = View.VISIBLE
        } else {
            binding.twiceRadio.visibility = View.GONE
        }
    }
    private fun initializeTouch() {
        // A click on the control view itself, rather than on one of its buttons, hides it.
        binding.twicePlayerControl.setOnClickListener {
            (it as PlayerControlView).hide()
        }
    }

    private fun setTopMargin(view: View, margin: Int) {
        view?.layoutParams?.run {
            (this as? ViewGroup.MarginLayoutParams)?.topMargin
        }
        view?.layoutParams?.run {
            (this as? ViewGroup.MarginLayoutParams)?.topMargin = margin
        }
        view?.layoutParams =
            (view?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = margin }
    }

    /**
     * volValue is a 0 to 100 percentage scaled to the stream's steps; with a maximum of 15, 50
     * gives 7.5, rounded to 8; flag 0 shows no system volume UI.
     */
    private fun setVolume(context: Context, volValue: Int) {
        player?.let { player ->
            val stream = Util.getStreamTypeForAudioUsage(player.audioAttributes.usage)
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also { audioManager ->
                audioManager.setStreamVolume(
                    stream,
                    (volValue * audioManager.getStreamMaxVolume(stream) / 100f).roundToInt(),
                    0
                )
            }
        }
    }

    /**
     * Returns the stream volume as a percentage, or 0 when no player is held; 8 of 15 gives about
     * 53.3.
     */
    private fun getVolume(context: Context): Float {
        player?.let { player ->
            val stream = Util.getStreamTypeForAudioUsage(player.audioAttributes.usage)
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).let { audioManager ->
                val maxVolume = audioManager.getStreamMaxVolume(stream)
                val currentVolume = audioManager.getStreamVolume(stream)
                return (currentVolume / maxVolume.toFloat()) * 100
            }
        }
        return 0f
    }

    private fun getSystemBrightness(context: Context): Float {
        // Reads the system setting on a 0 to 255 scale, defaulting to 0 if absent; 128 gives about
        // 50.2 percent.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            0
        ) / 255f * 100
    }

    private fun initializeVolumeAndBrightness() {
        // The volume is shown once the player (whose stream it is) has arrived.
        activityViewModel.player.observe(this) {
            showLevel(binding.vodVolumeBar, binding.vodVolumeValue, getVolume(requireContext()))
        }
        // Brightness starts from the system setting, not from any override already on the window.
        showLevel(binding.vodBrightnessBar, binding.vodBrightnessValue, getSystemBrightness(requireContext()))
        binding.vodVolumeGroup.visibility = View.VISIBLE
        binding.vodBrightnessGroup.visibility = View.VISIBLE
        // A vertical drag on a bar sets its level from the touch height: top 100, bottom 0.
        binding.vodVolumeLayout.setOnTouchListener { v, event ->
            setVolume(v.context, touchLevel(v, event))
            // The bar is redrawn from the volume read back, so it shows the stored step: a drag to
            // 50 with 15 steps shows 53%.
            showLevel(binding.vodVolumeBar, binding.vodVolumeValue, getVolume(v.context))
            true
        }
        binding.vodBrightnessLayout.setOnTouchListener { v, event ->
            val level = touchLevel(v, event)
            // As on the live screen, 0 becomes 1 so the window is not turned fully dark.
            val lp = requireActivity().window.attributes
            // screenBrightness takes 0 to 1 and overrides brightness for this window only; level
            // 40 gives 0.4.
            lp.screenBrightness = maxOf(level, 1) / 100f
            requireActivity().window.attributes = lp
            showLevel(binding.vodBrightnessBar, binding.vodBrightnessValue, level.toFloat())
            true
        }
    }

    /**
     * Measured from the top of the touched view: on a 400 px bar a touch at y 100 gives 75; drags
     * beyond the bar are clamped to 0 or 100.
     */
    private fun touchLevel(v: View, event: MotionEvent) =
        ((1 - event.y / v.height) * 100).roundToInt().coerceIn(0, 100)

    // The bar's weight out of its layout's weightSum of 100 is the level.
    private fun showLevel(bar: View, value: TextView, level: Float) {
        bar.layoutParams = (bar.layoutParams as LinearLayout.LayoutParams).apply { weight = level }
        // The label rounds the level, so 53.3 shows as 53%.
        value.text = "${level.roundToInt()}%"
    }
    /**
     * Detaches the player from this fragment and both views without pausing or releasing it.
     */
    private fun removePlayer() {
        player = null
        binding.run {
            twiceVodPlayer.player = null
            twicePlayerControl.player = player
        }
    }
    private val touchGestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Pans the scaled player, clamped to the range allowed by the current scale factor
                player?.let {
                    // Scroll distances are the previous position minus the current one, so they
                    // are negated to move the view with the finger.
                    val currentY = binding.twiceVodPlayer.y + (-1) * distanceY
                    val currentX = binding.twiceVodPlayer.x + (-1) * distanceX
                    val scaleFactor = viewModel.scaleFactorData.value ?: 1f

                    // At scale 1 the view fills its area, so scrolling never moves it.
                    if(scaleFactor != 1f){
                        if(scaleFactor > 1f){
                            // Zoomed in, each axis stays within plus or minus (scale - 1) times
                            // the pivot; at scale 1.5 with pivotY 300 the y position is kept
                            // between -150 and 150.
                            if(currentY < (1 - scaleFactor) * binding.twiceVodPlayer.pivotY) {
                                binding.twiceVodPlayer.y = (1 - scaleFactor) * binding.twiceVodPlayer.pivotY
                            }else if(currentY > (scaleFactor - 1) * binding.twiceVodPlayer.pivotY){
                                binding.twiceVodPlayer.y = (scaleFactor - 1) * binding.twiceVodPlayer.pivotY
                            }else{
                                binding.twiceVodPlayer.y = currentY
                            }

                            if(currentX < (1 - scaleFactor) * binding.twiceVodPlayer.pivotX) {
                                binding.twiceVodPlayer.x = (1 - scaleFactor) * binding.twiceVodPlayer.pivotX
                            }else if(currentX > (scaleFactor - 1) * binding.twiceVodPlayer.pivotX){
                                binding.twiceVodPlayer.x = (scaleFactor - 1) * binding.twiceVodPlayer.pivotX
                            }else{
                                binding.twiceVodPlayer.x = currentX
                            }
                        }else if(scaleFactor < 1f){
                            // Zoomed out, the bounds swap signs: at scale 0.5 with pivotY 300 the
                            // y position is kept between -150 and 150, the same range as zooming
                            // in by 1.5.
                            if(currentY > (1 - scaleFactor) * binding.twiceVodPlayer.pivotY) {
                                binding.twiceVodPlayer.y = (1 - scaleFactor) * binding.twiceVodPlayer.pivotY
                            }else if(currentY < (scaleFactor - 1) * binding.twiceVodPlayer.pivotY){
                                binding.twiceVodPlayer.y = (scaleFactor - 1) * binding.twiceVodPlayer.pivotY
                            }else{
                                binding.twiceVodPlayer.y = currentY
                            }

                            if(currentX > (1 - scaleFactor) * binding.twiceVodPlayer.pivotX) {
                                binding.twiceVodPlayer.x = (1 - scaleFactor) * binding.twiceVodPlayer.pivotX
                            }else if(currentX < (scaleFactor - 1) * binding.twiceVodPlayer.pivotX){
                                binding.twiceVodPlayer.x = (scaleFactor - 1) * binding.twiceVodPlayer.pivotX
                            }else{
                                binding.twiceVodPlayer.x = currentX
                            }
                        }
                    }

                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }


            // A confirmed single tap, not the first tap of a double tap, toggles the controller.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                with(binding) {
                    if(binding.twicePlayerControl.isVisible){
                        binding.twicePlayerControl.hide()
                    }else{
                        binding.twicePlayerControl.show()
                    }
                }
                return super.onSingleTapConfirmed(e)
            }
        }

}
