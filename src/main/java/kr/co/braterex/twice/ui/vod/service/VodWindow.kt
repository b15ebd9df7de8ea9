/*
 * Inflates its layout into itself and shows one ExoPlayer in both a player view and a control
 * view. Single taps from the window's gesture events toggle the controls. The pip and close
 * buttons detach the player before sending the matching action to VodService.
 */
package kr.co.braterex.twice.ui.vod.service

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.reactivex.rxkotlin.addTo
import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.ui.window.ui.Window
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

/** Floating window of the VOD player (twice_window_vod), as LiveWindow is for the live one. */
class VodWindow(context: StandOutWindow) : Window(context, null, 0) {
    private val playerView: StyledPlayerView
    private val controllerView: PlayerControlView

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.twice_window_vod, this)
        playerView = findViewById(R.id.twiceWindowVodPlayerView)
        controllerView = findViewById(R.id.twice_window_vod_player_control)
        // Shown at once, before any player is set.
        controllerView.show()
        findViewById<AppCompatImageButton>(R.id.twice_window_controller_pip).setOnClickListener {
            removePlayer()
            VodService.backToActivity(context)
        }
        findViewById<AppCompatImageButton>(R.id.twice_window_controller_close).setOnClickListener {
            removePlayer()
            VodService.closeWindow(context)
        }
        setMoveTouchEvent(playerView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribed on every attach into the Window's disposable. A tap hides visible controls
        // and shows hidden ones.
        rxEvent.setEvent(WindowGestureEvent.WindowSingleTapConfirmed::class.java).subscribe {
            if (controllerView.isVisible) controllerView.hide() else controllerView.show()
        }.addTo(disposable)
    }

    /**
     * Called from VodService.start. Both views share the one player, and the controls are shown
     * again.
     */
    fun setPlayer(exoPlayer: ExoPlayer) {
        playerView.player = exoPlayer
        controllerView.player = exoPlayer
        controllerView.show()
    }

    /**
     * Clears both views' player, so the player is no longer tied to this window's views when it is
     * handed back.
     */
    fun removePlayer() {
        playerView.player = null
        controllerView.player = null
    }
}
