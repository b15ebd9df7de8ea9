/*
 * Loads a VOD chat room's messages from Firebase Realtime Database under a separately named
 * Firebase app and publishes them on the RxEventBus. The caller signs in through login, and the
 * sign-in completion handler then either reads the messages at once or first reads a schedule
 * timestamp, posts it, and then reads the messages. Both reads are single-value reads. Their
 * references are kept so logout can detach the listeners before signing out.
 */
package kr.co.braterex.twice.ui.player

import android.content.Context

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.database.ktx.getValue
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize

import io.reactivex.disposables.CompositeDisposable

import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodServiceEvent
import kr.co.braterex.twice.vendor.Vendor

/**
 * chatRoomKey selects the message node and, for some services, the schedule node; context is used
 * only when the named app has to be initialized.
 */
class VodChatManager(context: Context, private val rxEventBus: RxEventBus, private val chatRoomKey: String) {

    companion object {
        /**
         * Name of the separate FirebaseApp instance, which keeps this chat's auth and database
         * state apart from the default app.
         */
        const val TWICE_PLAYER = "TwicePlayer"
        private const val FAIL_AUTH_UID_EMPTY = "Firebase uid is null"
    }

    private val messagePath: String
    private val schedulePath: String

    private val twiceAuth: FirebaseAuth
    private val twiceChat: FirebaseDatabase

    /**
     * References of the started reads, set just before a listener is attached and cleared by
     * removeFirebaseObserver.
     */
    private var chatObserver: DatabaseReference? = null
    private var schedulePathObserver: DatabaseReference? = null

    private val chatListener: ValueEventListener
    private val scheduleListener: ValueEventListener

    init {

        messagePath = "messages/$chatRoomKey"
        // An empty schedule path makes authSignInResult skip the timestamp read and request
        // messages directly; for example, key "abc" on UNITED gives "schedules/abc/timestamp".
        schedulePath = when (Vendor.currentService()) {
            Vendor.Service.UNITED, Vendor.Service.GACHINET -> {
                "schedules/$chatRoomKey/timestamp"
            }
            else -> ""
        }

        // Firebase.app throws IllegalStateException when no app of that name exists yet, so the
        // first manager initializes it with vendor options and later ones reuse it.
        val app = try {
            Firebase.app(TWICE_PLAYER)
        } catch (e: IllegalStateException) {
            val options = Vendor.getFirebaseOptions(context)
            Firebase.initialize(context, options, TWICE_PLAYER)
        }

        twiceAuth = FirebaseAuth.getInstance(app)
        twiceChat = Firebase.database(app)

        chatListener = object : ValueEventListener  {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Each child of the snapshot is one message, and the whole list is rebuilt and
                // posted each time, in the query's timestamp order.
                val chatList = arrayListOf<ChatAdapterData>()
                dataSnapshot.children.forEach { data ->
                    try {
                        // The message model depends on the service, and the child key becomes the
                        // message key, or an empty string if it is missing.
                        val chatData = when (Vendor.currentService()) {
                            Vendor.Service.WOWNET -> {
                                data.getValue<FirebaseChatData.Wownet>()?.convertChatAdapterData(data.key ?: "")
                            }
                            Vendor.Service.UNITED, Vendor.Service.GACHINET -> {
                                data.getValue<FirebaseChatData.United>()?.convertChatAdapterData(data.key ?: "", "")
                            }
                            else -> {
                                data.getValue<FirebaseChatData.Kiwoom>()?.convertChatAdapterData(data.key ?: "")
                            }
                        }
                        // A child that maps to null is dropped, while a child that fails to
                        // convert is reported and the remaining children still load.
                        chatData?.let { chatList.add(it) }
                    } catch (e: DatabaseException) { report(e, "chatListener") }
                }
                rxEventBus.post(VodServiceEvent.ChatAllData(chatList))
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "chatListener")
            }
        }

        scheduleListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // A missing timestamp is posted as -1 rather than skipped, and the message
                    // list is requested only after the timestamp event is posted.
                    val timestamp = dataSnapshot.getValue<Long>() ?: -1L
                    rxEventBus.post(VodServiceEvent.ChatTimestamp(timestamp))
                    requestChatList()
                } catch (e: DatabaseException) {
                    report(e, "scheduleListener")
                }
            }

            override fun onCancelled(error: DatabaseError) {
                report(error, "scheduleListener")
            }
        }
    }

    fun login(token: Token, disposable: CompositeDisposable) {
        // Any existing session is signed out first, so the token alone decides which kind of user
        // signs in.
        if (twiceAuth.currentUser != null) {
            twiceAuth.signOut()
        }

        // INVALIDATED and REFRESH both only report an expired session and start no sign-in; any
        // other classification does nothing.
        when (token.classifyForLogin()) {
            Token.ClassifyToLogin.INVALIDATED -> rxEventBus.post(VodServiceEvent.SessionExpired)
            Token.ClassifyToLogin.REFRESH -> rxEventBus.post(VodServiceEvent.SessionExpired)
            Token.ClassifyToLogin.LOGIN ->
                twiceAuth.signInWithCustomToken(token.chattingToken).addOnCompleteListener(authSignInResult())
            Token.ClassifyToLogin.ANONYMOUS ->
                twiceAuth.signInAnonymously().addOnCompleteListener(authSignInResult())
            else -> {
            }
        }
    }

    /**
     * Does nothing when no user is signed in, so listeners are only removed while a session
     * exists.
     */
    fun logout() {
        if (twiceAuth.currentUser != null) {
            removeFirebaseObserver()
            twiceAuth.signOut()
        }
    }

    private fun removeFirebaseObserver() {
        // Detaches each listener from its stored reference and clears that reference; null
        // references are skipped.
        schedulePathObserver?.run {
            removeEventListener(scheduleListener)
            schedulePathObserver = null
        }
        chatObserver?.run {
            removeEventListener(chatListener)
            chatObserver = null
        }
    }

    /**
     * Shared completion handler for both sign-in kinds: success with a usable uid starts the
     * reads, and otherwise isLoginUser picks the JWT or anonymous failure event.
     */
    private fun authSignInResult(): OnCompleteListener<AuthResult> = OnCompleteListener {
        if (it.isSuccessful) {
            val uid = it.result?.user?.uid
            // A successful task that yields no non-blank uid is still reported as a failure.
            if (uid.isNullOrBlank()) {
                if (isLoginUser())
                    rxEventBus.post(VodServiceEvent.ChatLoginJwtUidFail(IllegalArgumentException(FAIL_AUTH_UID_EMPTY)))
                else
                    rxEventBus.post(VodServiceEvent.ChatLoginAnonymousUidFail(IllegalArgumentException(FAIL_AUTH_UID_EMPTY)))
            } else if (schedulePath.isEmpty()) {
                requestChatList()
            } else {
                // The reference is stored before the listener is added, so logout can detach it
                // even while the read is pending.
                twiceChat.reference.child(schedulePath).also {
                    schedulePathObserver = it
                }.addListenerForSingleValueEvent(scheduleListener)
            }
        } else {
            if (isLoginUser())
                rxEventBus.post(VodServiceEvent.ChatLoginJwtFail(it.exception))
            else
                rxEventBus.post(VodServiceEvent.ChatLoginAnonymousFail(it.exception))
        }
    }

    private fun requestChatList() {
        // Orders messages by each child's timestamp field and keeps the reference for
        // removeFirebaseObserver.
        twiceChat.reference.child(messagePath).also {
            chatObserver = it
        }.orderByChild("timestamp")?.addListenerForSingleValueEvent(chatListener)
    }

    /**
     * True unless the current user is anonymous, so a null current user also counts as a login
     * user.
     */
    private fun isLoginUser(): Boolean {
        val user = twiceAuth.currentUser
        return !(user != null && user.isAnonymous)
    }

    private fun report(error: DatabaseError, listenerName: String) {
    }

    private fun report(exception: Exception, location: String) {
    }
}
