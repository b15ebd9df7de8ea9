/*
 * Adapts the nv-websocket-client library to the Socket base class. connectInternal builds a client
 * with the given headers and compression, connects on a background thread, and starts a 20-second
 * timer that sends a text ping on the main thread. One listener turns library callbacks into
 * emissions on the base class subjects: open/closed flags, incoming text, and wrapped
 * SocketException errors. disconnectInternal stops the timer before closing the socket. Each timer
 * tick also compares the socket's real state with the last state the listener saw, and reports a
 * CLOSED socket the listener never saw close to an optional tracking callback.
 */
package co.kr.braterex.master.current.socket

import com.neovisionaries.ws.client.OpeningHandshakeException
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

class WebSocket(
    url: String,
    port: Int,
    headers: Map<String, String>,
) : Socket(url, port, headers) {
    /**
     * Null until connectInternal creates a socket, and reset to null if creation throws; every use
     * goes through a safe call, so while it is null, sends and disconnects do nothing.
     */
    private var webSocket: com.neovisionaries.ws.client.WebSocket? = null
    /**
     * Holds the ping timer subscription so disconnectInternal can stop it.
     */
    private val webSocketDisposable = CompositeDisposable()

    override fun connectInternal() {
        try {
            webSocket = WebSocketFactory().createSocket(url).apply {
                for (key in headers.keys) {
                    addHeader(
                        key,
                        headers[key]
                    )
                }
                // Requests per-message compression; a failure to decompress a message is reported
                // through onMessageDecompressionError.
                addExtension("permessage-deflate")
                // Zero turns off the library's own ping frames; keep-alive relies on the text PING
                // sent by sendPing instead.
                setPingInterval(0L)
                addListener(webSocketListener)
                // Returns at once and the handshake runs on a library thread, so connection
                // failures arrive through onConnectError rather than the catch below.
                connectAsynchronously()
            }

            // The first tick comes 20 seconds after connecting and then every 20 seconds, e.g. at
            // 20, 40 and 60 s.
            Observable.interval(PING_INTERVAL_TIME, PING_INTERVAL_TIME, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendPing)
                .addTo(webSocketDisposable)
        } catch (e: IOException) {
            // Only an IOException from socket creation lands here; it is published as a
            // SocketException, and no timer starts because the throw happens before
            // Observable.interval.
            webSocket = null
            exceptionSubject.onNext(SocketException(e))
        }
    }

    override fun disconnectInternal() {
        // Stops the ping timer before the close so no further PING is queued on a closing socket.
        webSocketDisposable.dispose()

        webSocket?.apply {
            setPingInterval(0L)
            // 1000 is the normal-closure status code of the WebSocket protocol; no reason text is
            // sent.
            disconnect(1000, null)
        }
    }

    override fun sendMessage(message: String) {
        webSocket?.sendText(message)
    }

    override fun setWebSocketIllegalStateTrackingListener(onIllegalStateDetected: (String) -> Unit) {
        // Stored for sendPing; while it is null, the state comparison in sendPing is skipped.
        illegalStateTrackingListener = onIllegalStateDetected
    }

    // Sends a keep-alive ping and reports when the socket is CLOSED while the last observed state was still open.
    private val sendPing = Consumer<Long> {
        sendMessage(PING_CMD)
        try {
            // The PING above is sent regardless; the state comparison needs both a socket and a
            // listener to report to.
            if (webSocket == null || illegalStateTrackingListener == null) return@Consumer
            // Example: the socket reports CLOSED while the listener last saw OPEN, which produces
            // "realSocketStatus : CLOSED, lastStatus : OPEN, disconnectedCalled : false".
            if (webSocket?.state == WebSocketState.CLOSED && lastOpenStateSubject) {
                val errorMsg = "realSocketStatus : ${getStatusName(webSocket?.state)}, lastStatus : ${getStatusName(lastState)}, disconnectedCalled : $disconnectedCalled"
                illegalStateTrackingListener?.invoke(errorMsg)
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Set by onDisconnected and included in the mismatch report.
     */
    private var disconnectedCalled = false
    private var lastState: WebSocketState? = null
    /**
     * True after an OPEN transition and false after CLOSED; CONNECTING and CLOSING leave it
     * unchanged.
     */
    private var lastOpenStateSubject: Boolean = false
    private var illegalStateTrackingListener: ((String) -> Unit)? = null
    private fun getStatusName(state: WebSocketState?) = state?.name ?: "NONE"
    /**
     * Returns the connected socket's remote address as text, or null when there is none or reading
     * it throws.
     */
    private fun getRemoteSocketAddress(): String? {
        var remote: String? = null
        try {
            webSocket?.connectedSocket?.run {
                remote = remoteSocketAddress?.toString()
            }
        } catch (e: Exception) {
        }
        return remote
    }
    private val webSocketListener = object : WebSocketAdapter() {
        override fun onStateChanged(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            newState: WebSocketState?
        ) {
            super.onStateChanged(websocket, newState)
            // Every transition is recorded for the report, but only OPEN and CLOSED change the
            // open flag and emit on openStateSubject.
            lastState = newState
            when (newState) {
                WebSocketState.OPEN -> {
                    lastOpenStateSubject = true
                    openStateSubject.onNext(true)
                }
                WebSocketState.CLOSED -> {
                    lastOpenStateSubject = false
                    openStateSubject.onNext(false)
                }
                else -> {}
            }
        }

        override fun onDisconnected(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean
        ) {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
            disconnectedCalled = true
        }

        override fun onTextMessage(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            text: String?,
        ) {
            super.onTextMessage(websocket, text)
            // A null payload is forwarded as an empty string.
            messageSubject.onNext(text ?: "")
        }

        override fun onTextMessage(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            data: ByteArray?,
        ) {
            super.onTextMessage(websocket, data)
            messageSubject.onNext(data?.toString(Charsets.UTF_8) ?: "")
        }

        override fun onBinaryMessage(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            binary: ByteArray?,
        ) {
            super.onBinaryMessage(websocket, binary)
            // Binary frames are decoded as UTF-8 and emitted on the same stream as text, so
            // subscribers cannot tell the two apart.
            messageSubject.onNext(binary?.toString(Charsets.UTF_8) ?: "")
        }

        override fun onPingFrame(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            frame: WebSocketFrame?,
        ) {
            super.onPingFrame(websocket, frame)
        }

        override fun onPongFrame(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            frame: WebSocketFrame?,
        ) {
            super.onPongFrame(websocket, frame)
        }

        override fun onConnectError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            exception: WebSocketException?,
        ) {
            super.onConnectError(websocket, exception)
            // Every error callback funnels into onNextException, so subscribers see a single
            // exception type.
            onNextException(exception)
        }

        override fun onError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
        ) {
            super.onError(websocket, cause)
            onNextException(cause)
        }

        override fun onFrameError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
            frame: WebSocketFrame?,
        ) {
            super.onFrameError(websocket, cause, frame)
            onNextException(cause)
        }

        override fun onMessageError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
            frames: MutableList<WebSocketFrame>?,
        ) {
            super.onMessageError(websocket, cause, frames)
            onNextException(cause)
        }

        override fun onMessageDecompressionError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
            compressed: ByteArray?,
        ) {
            super.onMessageDecompressionError(websocket, cause, compressed)
            onNextException(cause)
        }

        override fun onTextMessageError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
            data: ByteArray?,
        ) {
            super.onTextMessageError(websocket, cause, data)
            onNextException(cause)
        }

        override fun onSendError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
            frame: WebSocketFrame?,
        ) {
            super.onSendError(websocket, cause, frame)
            onNextException(cause)
        }

        override fun onUnexpectedError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: WebSocketException?,
        ) {
            super.onUnexpectedError(websocket, cause)
            onNextException(cause)
        }

        override fun handleCallbackError(
            websocket: com.neovisionaries.ws.client.WebSocket?,
            cause: Throwable?,
        ) {
            super.handleCallbackError(websocket, cause)
            onNextException(cause)
        }

        private fun onNextException(throwable: Throwable?) {
            // A failed handshake keeps the HTTP status code from the server's response, e.g. 401
            // for a rejected upgrade; a null cause is replaced by a placeholder Throwable, so
            // onNext never receives null.
            val exception = if (throwable is OpeningHandshakeException) {
                SocketException(
                    throwable,
                    throwable.statusLine.statusCode
                )
            } else if (throwable == null) {
                SocketException(Throwable("Throwable is null"))
            } else {
                SocketException(throwable)
            }
            exceptionSubject.onNext(exception)
        }
    }

    companion object {
        private const val PING_CMD = "PING"
        /**
         * Seconds between keep-alive pings.
         */
        private const val PING_INTERVAL_TIME = 20L
    }
}
