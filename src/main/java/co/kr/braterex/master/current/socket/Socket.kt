/*
 * Base for a socket connection that publishes through Rx subjects: subclasses open, close and send
 * through the abstract methods and push incoming text, the open flag and errors into the subjects.
 * The open state starts as false, and disconnect completes all subjects, so an instance cannot
 * emit again after it.
 */
package co.kr.braterex.master.current.socket

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** 소켓 */
abstract class Socket(
        protected val url: String,
        protected val port: Int,
        protected val headers: Map<String, String>) {

    /** 메시지 Subject */
    val messageSubject = PublishSubject.create<String>()!!

    /** 오픈상태 Subject */
    val openStateSubject = BehaviorSubject.createDefault(false)!!

    /** 예외 Subject */
    val exceptionSubject = PublishSubject.create<SocketException>()!!

    /** 연결 */
    fun connect() = connectInternal()

    /** 연결 해제 */
    fun disconnect() {
        // The subclass teardown runs before completion so events it emits while closing still
        // reach subscribers.
        disconnectInternal()

        messageSubject.onComplete()
        openStateSubject.onComplete()
        exceptionSubject.onComplete()
    }

    /** 내부용 연결 */
    abstract fun connectInternal()

    /** 내부용 연결 해제 */
    abstract fun disconnectInternal()

    /** 오픈 여부 */
    val isOpen: Boolean
        get() = openStateSubject.run {
            when {
                // Once the subject is completed it holds no value, so a disconnected socket
                // reports false here.
                hasValue() -> value ?: false
                else -> false
            }
        }

    /** 메시지 전송 */
    abstract fun sendMessage(message: String)

    /** 웹소켓 IllegalStateException 감지시 추적 리스너 */
    open fun setWebSocketIllegalStateTrackingListener(onIllegalStateDetected: (String) -> Unit) {}

    /** SocketException */
    data class SocketException(val throwable: Throwable, val statusCode: Int = 0)
}
