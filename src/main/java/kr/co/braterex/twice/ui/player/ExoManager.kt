/*
 * Keeps one ExoPlayer, built once from the application context, and loads stream URLs into it.
 * readyExoPlayer encodes the URL, lets getMediaSource choose a source type from the URL and add an
 * auth token as a query parameter, then prepares the player. For rtmp URLs it also attaches a
 * listener that, on a playback error, reloads the stream as HLS through rtmpToHls. resume, pause
 * and release act only through playWhenReady and release; nothing here rebuilds the player after
 * release.
 */
package kr.co.braterex.twice.ui.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kr.co.braterex.twice.hilt.TokenEntryPoint
import kr.co.braterex.twice.ui.player.extractor.BraterexExtractorsFactory
import kr.co.braterex.twice.util.EncodingUtil

class ExoManager @Inject constructor(@ApplicationContext context: Context) {

    /**
     * 여기서 exoPlayer를 만들어서 리턴해주면 된다
     */
    private var _player: ExoPlayer
    /**
     * WAKE_MODE_NETWORK keeps the CPU and Wi-Fi awake while playback is running.
     */
    private val playerBuilder = ExoPlayer.Builder(context).setWakeMode(C.WAKE_MODE_NETWORK)

    init {
        _player = playerBuilder.build()
    }
    
    val player: ExoPlayer
        get() = _player

    private var rtmpListener: Player.Listener? = null


    /**
     * @param url 플레이리스트 주소
     * @return MediaSource
     */
    private fun getMediaSource(context: Context, url: String): BaseMediaSource {
        // The type is inferred from the URL as passed in, before the token is added; a path ending
        // in .m3u8 gives TYPE_HLS, while an rtmp address with no such extension lands in
        // TYPE_OTHER.
        val contentType = Util.inferContentType(Uri.parse(url))

        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, "TwicePlayer"))

        val applicationContext = context.applicationContext
        val hiltEntryPoint = EntryPointAccessors.fromApplication(applicationContext, TokenEntryPoint::class.java)
        val token = hiltEntryPoint.token()

        // Every source type gets the token as the wmsAuthSign query parameter, so all requests
        // carry it.
        val uri = Uri.parse(url).buildUpon()
            .appendQueryParameter("wmsAuthSign", token.wmsToken).build()

        return when (contentType) {
            C.TYPE_DASH -> DashMediaSource
                .Factory(httpDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_SS -> SsMediaSource
                .Factory(httpDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_HLS -> {
                HlsMediaSource
                    .Factory(DataSource.Factory {
                        // Each HLS data source is wrapped so that every playlist and segment
                        // request also sends the Referer header from the companion object.
                        httpDataSourceFactory.createDataSource().apply {
                            setRequestProperty("Referer", referer)
                        }
                    })
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(MediaItem.fromUri(uri))
            }
            C.TYPE_OTHER -> {
                // RTMP
                if (url.startsWith("rtmp://")) {
                    val rtmpDataSourceFactory = RtmpDataSource.Factory()
                        .setTransferListener(bandwidthMeter)

                    ProgressiveMediaSource.Factory(rtmpDataSourceFactory, BraterexExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri("$uri live=1 buffer=500"))
                } else {
                    ProgressiveMediaSource
                        .Factory(httpDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri))
                }
            }
            else -> throw IllegalArgumentException("잘못된 URL 형식입니다.")
        }
    }


    /**
     * @param url 플레이리스트 주소
     * @param isPlayWhenReady 준비되면 바로 재생할지 여부
     */
    fun readyExoPlayer(context: Context, url: String, isPlayWhenReady: Boolean) {
        // Dropping the previous fallback listener first means an error on the new stream cannot
        // trigger a retry built from the old URL.
        rtmpListener?.let { player.removeListener(it) }
        rtmpListener = null

        player.playWhenReady = isPlayWhenReady
        player.setMediaSource(getMediaSource(context, EncodingUtil.encodeUrlOnlyKorean(url)))
        player.prepare()

        if (url.startsWith("rtmp://")) {
            val playerListener = object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)

                    // RTMP 재생이 안되면 HLS 로 재시도하는 코드
                    readyExoPlayer(
                        context,
                        rtmpToHls(url),
                        player.playWhenReady
                    )
                }
            }

            // The listener is removed on the next readyExoPlayer call, so only the current RTMP
            // stream falls back to HLS.
            player.addListener(playerListener)
            rtmpListener = playerListener
        }
    }


    /**
     * @param seekTo 재생할 시작 시간지점
     */
    fun resume(seekTo: Long = -1L) {
        // The default of -1 skips seeking, so resume() continues from the current position while
        // resume(0) restarts.
        if (seekTo >= 0L) {
            player.seekTo(seekTo)
        }
        player.playWhenReady = true
    }

    /**
     * 일시정지를 하는 함수
     */
    fun pause() {
        player.playWhenReady = false
    }

    /**
     * 재생을 끝내는 함수
     */
    fun release() {
        player.playWhenReady = false
        player.release()
    }

    companion object {
        val referer: String
            get() {
                val host = "player.example"
                return host
            }

        /*** 1. 서버 프로토콜을 변경하는 부분 */
        fun rtmpToHls(url: String): String {
            return url.replace("rtmp://", "https://").let {
                /*** 2. URL 종류에 따라서 경로 부분이 다를 수 있는 부분입니다 */
                if (it.contains("?")) it.replaceFirst("?", "/playlist.m3u8?")
                else "$it/playlist.m3u8"
            }
        }

        /*** 1. 서버 프로토콜을 변경하는 부분 */
        fun hlsToRtmp(url: String): String {
            return url.replace("https://", "rtmp://").replace("/playlist.m3u8", "")
        }

        fun wssToRtmp(url: String): String {
            return when {
                url.startsWith("wss://") -> {
                    /*** 1. 서버 프로토콜을 변경하는 부분 */
                    url.replace("wss://", "rtmp://")
                }
                url.startsWith("ws://") -> {
                    /*** 1. 서버 프로토콜을 변경하는 부분 */
                    url.replace("ws://", "rtmp://")
                }
                else -> {
                    url
                }
            }
        }
    }
}
