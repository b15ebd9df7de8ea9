/*
 * A floating window view that plays a live stream from a given ExoPlayer, with an on-screen
 * controller and buttons to return to the app or close the window. Construction inflates the
 * layout and wires the buttons and drag handling. Attaching to the window subscribes to tap
 * events, which toggle the controller, and to streaming status events, which are saved to
 * TwicePreferences and show or hide the camera-off overlay. setPlayer reads that same saved flag,
 * so the overlay matches the last known status even when no new event arrives after binding.
 */
package kr.co.braterex.twice.ui.live.service

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.reactivex.rxkotlin.addTo
import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.ui.window.ui.Window
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

class LiveWindow @JvmOverloads constructor(
    context: StandOutWindow,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Window(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.twice_window_live, this)
        createView()
    }

    private fun createView() {
        // 컨트롤러 보이기
        findViewById<PlayerControlView>(R.id.twice_window_player_control).show()
        // 앱 화면으로 돌아가기
        findViewById<AppCompatImageButton>(R.id.twice_window_controller_pip).setOnClickListener {
            // The player is unbound from both views before the service returns to the activity, so
            // this window's views no longer hold it.
            removePlayer()
            LiveService.backToActivity(context)
        }
        findViewById<AppCompatImageButton>(R.id.twice_window_controller_close).setOnClickListener {
            // Same order as the return button: unbind first, then ask the service to close the
            // window.
            removePlayer()
            LiveService.closeWindow(context)
        }
        // 움직일 수 있는 이벤트 등록
        setMoveTouchEvent(findViewById(R.id.twice_window_live_player))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 터치에 대한 이벤트 받기
        rxEvent.setEvent(WindowGestureEvent.WindowSingleTapConfirmed::class.java).subscribe {
            // Each confirmed single tap flips the controller: hidden if visible, shown if hidden.
            val controllerView = findViewById<PlayerControlView>(R.id.twice_window_player_control)
            if (controllerView.isVisible) {
                controllerView.hide()
            } else {
                controllerView.show()
            }
        }.addTo(disposable)

        // 방송 송출 상태 이벤트에 따라 방송 상태 저장 및 UI 변경
        rxEvent.setEvent(LiveServiceEvent.StreamingStatus::class.java)
            .compose(applySchedulers())
            .subscribe({ streaming ->
                TwicePreferences.saveStreamingStatus(context, streaming.isStart)
                // The flag is saved before the overlay changes, so a later setPlayer restores the
                // same state; isStart true hides the camera-off group, false shows it.
                if (streaming.isStart) {
                    findViewById<androidx.constraintlayout.widget.Group>(R.id.cam_off_group).visibility =
                        GONE
                } else {
                    findViewById<androidx.constraintlayout.widget.Group>(R.id.cam_off_group).visibility =
                        VISIBLE
                }
            }, {
        }).addTo(disposable)
    }

    fun setPlayer(exoPlayer: ExoPlayer) {
        val liveView = findViewById<StyledPlayerView>(R.id.twice_window_live_player)
        val controllerView = findViewById<PlayerControlView>(R.id.twice_window_player_control)

        // The same player drives both the video surface and the separate controller view, so both
        // must be set here and both cleared in removePlayer.
        liveView.player = exoPlayer
        controllerView.player = exoPlayer
        controllerView.show()

        // 방송 상태에 따른 UI 정리
        if (TwicePreferences.loadStreamingStatus(context)) {
            findViewById<androidx.constraintlayout.widget.Group>(R.id.cam_off_group).visibility =
                GONE
        } else {
            findViewById<androidx.constraintlayout.widget.Group>(R.id.cam_off_group).visibility =
                VISIBLE
        }
    }

    fun removePlayer() {
        val liveView = findViewById<StyledPlayerView>(R.id.twice_window_live_player)
        val controllerView = findViewById<PlayerControlView>(R.id.twice_window_player_control)

        liveView.player = null
        controllerView.player = null
    }

}
