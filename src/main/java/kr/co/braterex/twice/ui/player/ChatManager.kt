/*
 * Keeps one viewer's session in a live chat room on Firebase Realtime Database, using a Firebase
 * app instance of its own. login signs in with a custom token or anonymously. On success it writes
 * the viewer record, and once that write completes it attaches listeners for kick, duplicate
 * sign-in, private block, schedule, streaming status and URL, the blacklist and vendor-specific
 * nodes, then loads the latest messages. Results are never returned; every outcome goes to the rx
 * event bus as a LiveServiceEvent. Sending passes login, ban-word, role-blacklist and
 * private-block checks before a push under the messages path. logout and the kick, disconnect,
 * schedule and duplicate paths tear down the observer references that viewersListener stored.
 */
package kr.co.braterex.twice.ui.player

import android.content.Context
import android.os.Build
import android.text.TextUtils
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.player.chat.BlackListChatData
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.ui.player.chat.FirebaseChatData
import kr.co.braterex.twice.ui.player.chat.FontSizeRatio
import kr.co.braterex.twice.ui.player.chat.ViewersData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.vendor.TwiceOptions
import kr.co.braterex.twice.vendor.Vendor

/**
 * chatRoomKey is built into every room-scoped path below. banWordList is checked only by
 * sendMessage. The vendor chosen by Vendor.currentService() picks the path spellings, record
 * classes and extra nodes.
 */
class ChatManager(
    context: Context,
    private val rxEventBus: RxEventBus,
    private val chatRoomKey: String,
    private val banWordList: List<String>,
) {
    companion object {
        /**
         * Name of the Firebase app the init block looks up or creates, so this chat uses its own
         * app and not the default one.
         */
        const val TWICE_PLAYER = "TwicePlayer"

        /**
         * Passed to limitToLast in requestChatList, so chatListener only ever receives the 30
         * newest messages.
         */
        private const val CHAT_LIMIT = 30
        /**
         * Child under the viewer record where the KIWOOM branch pushes a device entry.
         */
        private const val DEVICE = "devices"
        /**
         * Message of the exception posted when sign-in succeeds but gives no usable uid.
         */
        private const val FAIL_AUTH_UID_EMPTY = "Firebase uid is null"
        private const val ROLE_ANONYMOUS = "ANONYMOUS"
        private const val ROLE_USER = "USER"

        /**
         * Device description written as a plain string. On a device with SDK level 33 it reads
         * "Android, <manufacturer>, 33".
         */
        internal val DEVICE_DATA = "Android, ${Build.MANUFACTURER}, ${Build.VERSION.SDK_INT}"

        private fun getUUID(context: Context): String {
            // Per-installation ID, created once and kept in preferences
            var uuid = TwicePreferences.loadFirebaseChatUUID(context)
            // isBlank also treats a stored whitespace-only value as missing, so a new random UUID
            // replaces it and is saved.
            if (uuid.isBlank()) {
                uuid = UUID.randomUUID().toString()
                TwicePreferences.saveFirebaseChatUUID(context, uuid)
            }
            return uuid
        }
    }

    /**
     * Assigned only in userLogin. The send methods and several listeners read it, so using them
     * before a sign-in completes throws UninitializedPropertyAccessException.
     */
    private lateinit var viewersData: ViewersData
    /**
     * Ends with a slash because userLogin appends the uid directly, giving "viewers/<room>/<uid>".
     */
    private val userPath = "viewers/$chatRoomKey/"
    private val messagePath = "messages/$chatRoomKey"
    /**
     * Observed by privateChatListener, and only when the private chat option is on.
     */
    private val sendPath = "private_messages/$chatRoomKey"
    /**
     * KIWOOM watches a node shared across rooms whose value scheduleListener compares with
     * chatRoomKey. The other vendors watch a room-scoped status that is compared with "START".
     * Paths use snake_case or camelCase to match each vendor's schema.
     */
    private val schedulePath = when (Vendor.currentService()) {
        Vendor.Service.KIWOOM -> "schedules/current_streaming/key"
        Vendor.Service.WOWNET -> "schedules/$chatRoomKey/schedule_status"
        Vendor.Service.UNITED -> "schedules/$chatRoomKey/scheduleStatus"
        Vendor.Service.GACHINET -> "schedules/$chatRoomKey/scheduleStatus"
        else -> ""
    }
    private val mobileStreamingStatusPath = when (Vendor.currentService()) {
        Vendor.Service.KIWOOM -> "schedules/$chatRoomKey/streaming_status"
        Vendor.Service.WOWNET -> "schedules/$chatRoomKey/streaming_status"
        Vendor.Service.UNITED -> "schedules/$chatRoomKey/streamingStatus"
        Vendor.Service.GACHINET -> "schedules/$chatRoomKey/streamingStatus"
        else -> ""
    }
    private val mobileStreamingPath = when (Vendor.currentService()) {
        Vendor.Service.KIWOOM -> "schedules/$chatRoomKey/mobile_streaming_url"
        Vendor.Service.WOWNET -> "schedules/$chatRoomKey/mobile_streaming_url"
        Vendor.Service.UNITED -> "schedules/$chatRoomKey/mobileStreamingUrl"
        Vendor.Service.GACHINET -> "schedules/$chatRoomKey/mobileStreamingUrl"
        else -> ""
    }
    /**
     * This path and the next are observed only in the WOWNET branch of viewersListener.
     */
    private val isEmoticonPath = "schedules/$chatRoomKey/is_emoticon"
    private val paymentInformationPath = "schedules/$chatRoomKey/payment_information"
    private val blackListChatPath = "blacklist_chats/$chatRoomKey"
    /**
     * This and privateBlockedChatPath are child names resolved under the viewer's own record, not
     * absolute paths.
     */
    private val isKickedPath = when (Vendor.currentService()) {
        Vendor.Service.WOWNET -> "is_kicked"
        else -> "isKicked"
    }
    private val privateBlockedChatPath = when (Vendor.currentService()) {
        Vendor.Service.WOWNET -> "is_blocked_chat"
        else -> "isBlockedChat"
    }

    /**
     * Set from the sign-in result before userLogin runs and cleared by logout. chatListener passes
     * it to the United message conversion.
     */
    private var uid: String = ""
    /**
     * Holds a default-constructed value until blackListChatListener delivers the first snapshot;
     * sendEmoji and sendMessage read it to decide role blocks.
     */
    private var blackListChat: BlackListChatData = BlackListChatData()
    /**
     * Starts true, and only the WOWNET listener can change it, so the emoticon check in sendEmoji
     * never blocks on other vendors.
     */
    private var isEmoticon: Boolean = true
    private var isPrivateBlockChat = false

    private val twiceAuth: FirebaseAuth
    private val twiceChat: FirebaseDatabase
    private val uuid: String

    init {
        // Firebase.app throws IllegalStateException when no app with this name exists yet. The
        // first manager therefore initializes the app with the vendor options, and later managers
        // reuse it.
        val app = try {
            Firebase.app(TWICE_PLAYER)
        } catch (e: IllegalStateException) {
            val options = Vendor.getFirebaseOptions(context)
            Firebase.initialize(context, options, TWICE_PLAYER)
        }

        twiceAuth = FirebaseAuth.getInstance(app)
        twiceChat = Firebase.database(app)
        uuid = getUUID(context)
    }

    /**
     * Each reference a listener is attached to is kept in a field so removeFirebaseObserver can
     * detach it and null it out.
     */
    private var streamingStatusObserver: DatabaseReference? = null
    private var mobileStreamingUrlObserver: DatabaseReference? = null
    private var paymentInformationObserver: DatabaseReference? = null
    private var isEmoticonObserver: DatabaseReference? = null
    private var blackListChatObserver: DatabaseReference? = null

    /**
     * The outcome arrives only through the bus, via authSignInResult for both sign-in kinds.
     * REFRESH and INVALIDATED do not sign in at all; they only report an expired session.
     */
    fun login(token: Token, user: UserInfo, disposable: CompositeDisposable) {
        // Signing out first makes sure the uid and anonymous flag read later belong to this login
        // and not to an earlier one.
        if (twiceAuth.currentUser != null) {
            twiceAuth.signOut()
        }

        when (token.classifyForLogin()) {
            Token.ClassifyToLogin.LOGIN -> {
                twiceAuth.signInWithCustomToken(token.chattingToken).addOnCompleteListener(authSignInResult(user))
            }
            Token.ClassifyToLogin.ANONYMOUS -> {
                twiceAuth.signInAnonymously().addOnCompleteListener(authSignInResult(user))
            }
            Token.ClassifyToLogin.REFRESH -> {
                rxEventBus.post(LiveServiceEvent.SessionExpired)
            }
            Token.ClassifyToLogin.INVALIDATED -> {
                rxEventBus.post(LiveServiceEvent.SessionExpired)
            }
        }
    }

    /**
     * isLoginUser is read when the callback runs and chooses between the JWT and anonymous failure
     * events. A successful result with a uid moves on to userLogin.
     */
    private fun authSignInResult(user: UserInfo): OnCompleteListener<AuthResult> {
        return OnCompleteListener { authResultTask ->
            if (authResultTask.isSuccessful) {
                val task = authResultTask.result?.user?.uid
                // A successful task with a null or blank uid is still treated as a failure,
                // because every path after this point is keyed by the uid.
                if (task.isNullOrBlank()) {
                    val e = IllegalArgumentException(FAIL_AUTH_UID_EMPTY)

                    if (isLoginUser()) {
                        rxEventBus.post(LiveServiceEvent.ChatLoginJwtUidFail(e))
                    } else {
                        rxEventBus.post(LiveServiceEvent.ChatLoginAnonymousUidFail(e))
                    }
                } else {
                    // Stored before userLogin so chatListener can use it once messages start
                    // arriving.
                    this.uid = task
                    userLogin(user, task)
                }
            } else {
                if (isLoginUser()) {
                    rxEventBus.post(LiveServiceEvent.ChatLoginJwtFail(authResultTask.exception))
                } else {
                    rxEventBus.post(LiveServiceEvent.ChatLoginAnonymousFail(authResultTask.exception))
                }
            }
        }
    }

    /**
     * Builds the record written to the viewers node. Anonymous viewers are identified by the
     * Firebase uid and signed-in viewers by userInfo.id. The timestamp captured here is the
     * baseline duplicateDeviceListener compares against. A vendor outside the listed ones throws.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun getViewersData(userInfo: UserInfo, uid: String): ViewersData {
        return when (Vendor.currentService()) {
            // The KIWOOM record takes the uid as its fifth argument in both branches; only the
            // first argument differs by role.
            Vendor.Service.KIWOOM -> if (userInfo.role == ROLE_ANONYMOUS) {
                ViewersData.Kiwoom(
                    uid,
                    userInfo.nickName,
                    userInfo.role,
                    currentTimestamp(),
                    uid,
                    userInfo.userName
                )
            } else {
                ViewersData.Kiwoom(
                    userInfo.id.toString(),
                    userInfo.nickName,
                    userInfo.role,
                    currentTimestamp(),
                    uid,
                    userInfo.userName
                )
            }
            // Only the WOWNET records carry the per-installation uuid from getUUID.
            Vendor.Service.WOWNET -> if (userInfo.role == ROLE_ANONYMOUS) {
                ViewersData.WownetAnonymous(
                    user_id = uid,
                    username = userInfo.userName,
                    nickname = userInfo.nickName,
                    role = userInfo.role,
                    timestamp = currentTimestamp(),
                    Is_blocked_chat = userInfo.isBlockedChat,
                    uuid = uuid
                )
            } else {
                ViewersData.Wownet(user_id = userInfo.id,
                    username = userInfo.userName,
                    nickname = userInfo.nickName,
                    role = userInfo.role,
                    timestamp = currentTimestamp(),
                    Is_blocked_chat = userInfo.isBlockedChat,
                    uuid = uuid
                )
            }
            // UNITED and GACHINET share record types and add partnerId.
            Vendor.Service.UNITED, Vendor.Service.GACHINET -> if (userInfo.role == ROLE_ANONYMOUS) {
                ViewersData.UnitedAnonymous(userId = uid,
                    username = userInfo.userName,
                    nickname = userInfo.nickName,
                    role = userInfo.role,
                    partnerId = userInfo.partnerId,
                    timestamp = currentTimestamp(),
                    IsBlockedChat = userInfo.isBlockedChat
                )
            } else {
                ViewersData.United(userId = userInfo.id,
                    username = userInfo.userName,
                    nickname = userInfo.nickName,
                    role = userInfo.role,
                    partnerId = userInfo.partnerId,
                    timestamp = currentTimestamp(),
                    IsBlockedChat = userInfo.isBlockedChat
                )
            }
            else -> throw Exception("")
        }
    }

    /**
     * viewersData is assigned before the write so that every listener attached later, when the
     * write completes, can read it.
     */
    private fun userLogin(userInfo: UserInfo, uid: String) {
        viewersData = getViewersData(userInfo, uid)
        loginPath = twiceChat.reference.child(userPath + uid)
        // The write's completion starts viewersListener, which attaches everything else, so no
        // observer exists until the viewer record has been written.
        loginPath!!.setValue(viewersData).addOnCompleteListener(viewersListener(loginPath!!, uid))
    }

    private var loginPath: DatabaseReference? = null
    private var timestampPathObserver: DatabaseReference? = null
    private var privateBlockChatObserver: DatabaseReference? = null
    private var isKickedPathObserver: DatabaseReference? = null
    private var devicePath: DatabaseReference? = null
    private var schedulePathObserver: DatabaseReference? = null
    private var dailyUsersPath: DatabaseReference? = null

    /**
     * Runs when the viewer record write completes. It sets up server-side cleanup, then the
     * listeners on the record itself, then the room-wide listeners and the vendor extras, and
     * finally announces the login and loads the chat.
     */
    private fun viewersListener(path: DatabaseReference, uid: String): OnCompleteListener<Void> {
        return OnCompleteListener { task ->
            if (twiceAuth.currentUser == null) {
                // Signed out before the viewer entry was written
                return@OnCompleteListener
            }

            if (Vendor.currentService() == Vendor.Service.KIWOOM) {
                // push() gives each device entry a unique generated key, so repeated logins add
                // entries instead of overwriting one.
                devicePath = path.child(DEVICE).push()
                devicePath?.setValue(DEVICE_DATA)
            }

            isKickedPathObserver = path.child(isKickedPath)
            timestampPathObserver = path.child("timestamp")
            privateBlockChatObserver = path.child(privateBlockedChatPath)

            // The server deletes the viewer record if this client's connection drops.
            // disconnectListener then sees the record vanish.
            loginPath?.onDisconnect()?.removeValue()
            // A null value on the record means it was removed, and disconnectListener then runs
            // disconnected().
            loginPath?.addValueEventListener(disconnectListener)
            isKickedPathObserver?.addValueEventListener(kickListener)
            // Watches the record's timestamp. A later write to this record with a larger
            // timestamp, such as another sign-in with the same uid makes through userLogin, sets
            // off duplicated().
            timestampPathObserver?.addValueEventListener(duplicateDeviceListener)
            privateBlockChatObserver?.addValueEventListener(privateBlockChatListener)

            schedulePathObserver = twiceChat.reference.child(schedulePath)
            schedulePathObserver?.addValueEventListener(scheduleListener)

            streamingStatusObserver = twiceChat.reference.child(mobileStreamingStatusPath)
            streamingStatusObserver?.addValueEventListener(streamingStatusListener)

            mobileStreamingUrlObserver = twiceChat.reference.child(mobileStreamingPath)
            mobileStreamingUrlObserver?.addValueEventListener(streamingUrlListener)

            blackListChatObserver = twiceChat.reference.child(blackListChatPath)
            blackListChatObserver?.addValueEventListener(blackListChatListener)

            when (Vendor.currentService()) {
                Vendor.Service.WOWNET -> {
                    isEmoticonObserver = twiceChat.reference.child(isEmoticonPath)
                    isEmoticonObserver?.addValueEventListener(isEmoticonListener)

                    paymentInformationObserver = twiceChat.reference.child(paymentInformationPath)
                    paymentInformationObserver?.addValueEventListener(paymentInformationListener)
                }
                Vendor.Service.UNITED, Vendor.Service.GACHINET -> {
                    // The day key is formatted in the device's default time zone.
                    val date = Date()
                    val simpleDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                    // Anonymous ids get a "user-" prefix. Room "r1" with anonymous uid "abc" gives
                    // daily_users/<yyyy-MM-dd>/r1@user-abc, and a signed-in uid "abc" gives
                    // r1@abc.
                    val userId = if (twiceAuth.currentUser?.isAnonymous == true) {
                        "user-$uid"
                    } else {
                        uid
                    }

                    dailyUsersPath = twiceChat.reference.child("daily_users").child(simpleDate).child("$chatRoomKey@$userId")
                    // onDisconnect is registered before the value is set, so the daily marker is
                    // removed if the connection drops.
                    dailyUsersPath?.onDisconnect()?.removeValue()
                    dailyUsersPath?.setValue(true)
                }
                else -> {}
            }

            rxEventBus.post(LiveServiceEvent.ChatLogin(isLoginUser()))

            // Messages are requested last, after presence and all session listeners are in place.
            requestChatList()
        }
    }

    /**
     * Deletes this session's device entry, daily marker and viewer record, detaches every
     * observer, clears uid and signs out. Each reference is nulled after use, so a second call
     * does little.
     */
    fun logout() {
        devicePath?.let {
            it.removeValue()
            devicePath = null
        }

        dailyUsersPath?.let {
            it.removeValue()
            dailyUsersPath = null
        }

        loginPath?.let {
            // The disconnect listener is removed before the record is deleted. Otherwise this
            // deletion would deliver a null snapshot and run disconnected(), which calls logout
            // again.
            it.removeEventListener(disconnectListener)
            it.removeValue()
            loginPath = null
        }

        removeFirebaseObserver()

        uid = ""
        try {
            // Any exception from signOut is caught and reported, so teardown still finishes
            // without throwing.
            twiceAuth.signOut()
        } catch (e: Exception) {
            report(e, "logout")
        }
    }

    private val disconnectListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error, "Disconnect")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // The record reads as null only when the node no longer exists, so any present
                // value, whatever its shape, keeps the session.
                if (snapshot.getValue<HashMap<*, *>>() == null) {
                    disconnected()
                }
            } catch (e: DatabaseException) {
                report(e, "Disconnect")
            }
        }
    }

    private val kickListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error, "kickListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // Only an explicit true kicks. Null or false is ignored, which covers the first
                // snapshot before the flag exists.
                if (snapshot.getValue<Boolean>() == true) {
                    kick()
                }
            } catch (e: DatabaseException) {
                report(e, "kickListener")
            }
        }
    }

    private val duplicateDeviceListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error, "duplicateDevice")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // A missing timestamp maps to -1 and is ignored. With an own timestamp of 1000, a
                // snapshot of 1000 is this session's own write and is ignored, while 1500 runs
                // duplicated().
                val timestamp = snapshot.getValue<Long>() ?: -1L
                if (timestamp == -1L) return
                if (timestamp > getViewersTimestamp(viewersData)) duplicated()
            } catch (e: DatabaseException) {
                report(e, "duplicateDevice")
            }
        }
    }

    /**
     * logout runs before the event, so listeners of Kick see the session already torn down.
     */
    private fun kick() {
        logout()
        rxEventBus.post(LiveServiceEvent.Kick)
    }

    private fun disconnected() {
        logout()
        rxEventBus.post(LiveServiceEvent.Disconnect)
    }

    /**
     * Unlike logout, the viewer record is only detached, not removed. The same path now holds the
     * newer write, which removeValue would delete.
     */
    private fun duplicated() {
        loginPath?.let {
            it.removeEventListener(disconnectListener)
            loginPath = null
        }

        dailyUsersPath?.let {
            it.removeValue()
            dailyUsersPath = null
        }

        devicePath?.let {
            it.removeValue()
            devicePath = null
        }

        removeFirebaseObserver()

        // The DuplicateDevice event is posted right after signOut returns.
        twiceAuth.signOut().also {
            rxEventBus.post(LiveServiceEvent.DuplicateDevice)
        }
    }

    /**
     * Detaches each stored listener from the reference it was attached to and nulls that field. A
     * field that is already null is skipped, so calling this twice is harmless.
     */
    private fun removeFirebaseObserver() {
        isKickedPathObserver?.let {
            it.removeEventListener(kickListener)
            isKickedPathObserver = null
        }

        timestampPathObserver?.let {
            it.removeEventListener(duplicateDeviceListener)
            timestampPathObserver = null
        }

        privateBlockChatObserver?.let {
            it.removeEventListener(privateBlockChatListener)
            privateBlockChatObserver = null
        }

        schedulePathObserver?.let {
            it.removeEventListener(scheduleListener)
            schedulePathObserver = null
        }

        chatObserver?.let {
            it.removeEventListener(chatListener)
            chatObserver = null
        }

        privateChatObserver?.let {
            it.removeEventListener(privateChatListener)
            privateChatObserver = null
        }

        streamingStatusObserver?.let {
            it.removeEventListener(streamingStatusListener)
            streamingStatusObserver = null
        }

        mobileStreamingUrlObserver?.let {
            it.removeEventListener(streamingUrlListener)
            mobileStreamingUrlObserver = null
        }

        paymentInformationObserver?.let {
            it.removeEventListener(paymentInformationListener)
            paymentInformationObserver = null
        }

        isEmoticonObserver?.let {
            it.removeEventListener(isEmoticonListener)
            isEmoticonObserver = null
        }

        blackListChatObserver?.let {
            it.removeEventListener(blackListChatListener)
            blackListChatObserver = null
        }
    }

    private val privateBlockChatListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error,"privateBlockChatListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // A missing flag counts as not blocked.
                isPrivateBlockChat = snapshot.getValue<Boolean>() ?: false
            } catch (e: DatabaseException) {
                report(e,"privateBlockChatListener")
            }
        }
    }

    /**
     * Asks for the chat list again by calling requestChatList, which registers its listeners anew.
     */
    internal fun rebindService() {
        requestChatList()
    }

    private val scheduleListener: ValueEventListener = object : ValueEventListener {
        // Value the watched schedule node must hold for this room: "START" for the three listed
        // vendors, and for the others the room key itself, matching the KIWOOM
        // "current_streaming/key" node.
        private val currentSchedule = when (Vendor.currentService()) {
            Vendor.Service.WOWNET, Vendor.Service.UNITED, Vendor.Service.GACHINET -> "START"
            else -> chatRoomKey
        }

        override fun onCancelled(error: DatabaseError) {
            report(error,"scheduleListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                val status = snapshot.getValue<String>()

                // "END" ends the session. A value equal to currentSchedule keeps it. Anything
                // else, including null, since TextUtils.equals with one null side is false, logs
                // out and reports a room change. For KIWOOM, a key of "r2" while in room "r1"
                // leads to ChatRoomChange.
                when {
                    status == "END" -> {
                        logout()
                        rxEventBus.post(LiveServiceEvent.End)
                    }
                    TextUtils.equals(currentSchedule, status) -> {
                        // Still the current schedule
                    }
                    else -> {
                        logout()
                        rxEventBus.post(LiveServiceEvent.ChatRoomChange)
                    }
                }
            } catch (e: DatabaseException) {
                report(e, "scheduleListener")
            }
        }
    }

    private var chatObserver: DatabaseReference? = null
    /**
     * Each change delivers the newest CHAT_LIMIT messages. The listener rebuilds the whole list,
     * drops reported messages, flags messages sent during a local block of the sender and posts
     * the list, even when it is empty.
     */
    private val chatListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error,"chatListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val list = arrayListOf<ChatAdapterData>()
            snapshot.children.forEach { dataSnapshot ->
                try {
                    when (Vendor.currentService()) {
                        // The WOWNET record converts with the key alone. Every other vendor
                        // decodes as United and also gets the viewer uid.
                        Vendor.Service.WOWNET -> dataSnapshot.getValue<FirebaseChatData.Wownet>()?.convertChatAdapterData(dataSnapshot.key ?: "")
                        else -> dataSnapshot.getValue<FirebaseChatData.United>()?.convertChatAdapterData(dataSnapshot.key ?: "", uid)
                    }?.let { data ->
                        val userKeysToBlocked = TwicePreferences.loadBlockedChat(context, chatRoomKey)
                        // The block and unblock times are read from preferences kept per room and
                        // per user key. A user key that is not in the set gives 0.
                        val blockedChatTimestamp = if (userKeysToBlocked.contains(data.userKey)) {
                            TwicePreferences.loadBlockedChatTimestamp(context, chatRoomKey, data.userKey)
                        } else {
                            0L
                        }

                        val userKeysToUnBlocked = TwicePreferences.loadUnblockedChat(context, chatRoomKey)
                        val unBlockedChatTimestamp = if (userKeysToUnBlocked.contains(data.userKey)) {
                            TwicePreferences.loadUnblockedChatTimestamp(context, chatRoomKey, data.userKey)
                        } else {
                            0L
                        }

                        val reportedEventIds = TwicePreferences.loadReportedChat(context, chatRoomKey)
                        // The order of the cases matters. Blocked at 100 and unblocked at 200: a
                        // message at 150 is flagged, while ones at 100 or 250 are not. Blocked at
                        // 100 with no unblock: 101 is flagged, 100 is not.
                        when {
                            reportedEventIds.contains(data.key) -> {
                                // Reported messages are not shown
                            }
                            // Also catches a user key that is present with a stored time of 0 or
                            // less.
                            blockedChatTimestamp <= 0 -> {
                                // Sender was never blocked
                                list.add(data)
                            }
                            unBlockedChatTimestamp > 0 -> {
                                // Sender was blocked and later unblocked
                                if (blockedChatTimestamp + 1 <= data.timestamp && data.timestamp <= unBlockedChatTimestamp) {
                                    // Sent while the sender was blocked
                                    data.isBlockedChat = true
                                    list.add(data)
                                } else {
                                    // Sent outside the blocked period
                                    list.add(data)
                                }
                            }
                            data.timestamp > blockedChatTimestamp -> {
                                // Sent after the sender was blocked
                                data.isBlockedChat = true
                                list.add(data)
                            }
                            else -> {
                                // Sent before the sender was blocked
                                list.add(data)
                            }
                        }
                    }
                } catch (e: DatabaseException) {
                    // The catch sits inside the loop, so a child that fails to decode is skipped
                    // and the rest are still shown.
                    report(e, "chatListener")
                }
            }

            rxEventBus.post(LiveServiceEvent.ChatAllData(list))
        }
    }

    private var privateChatObserver: DatabaseReference? = null
    /**
     * Keeps only private messages whose username equals the viewer's nickname. It posts the same
     * ChatAllData event as the public list.
     */
    private val privateChatListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error,"privateChatListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val list = arrayListOf<ChatAdapterData>()

            snapshot.children.forEach { dataSnapshot ->
                try {
                    dataSnapshot.getValue<FirebaseChatData.Kiwoom>()?.let { chatData ->
                        chatData.convertPrivateChatAdapterData(dataSnapshot.key ?: "")?.let {
                            if (it.username == getViewersNickname(viewersData)) {
                                list.add(it)
                            }
                        }
                    }
                } catch (e: DatabaseException) {
                    report(e, "privateChatListener")
                }
            }

            rxEventBus.post(LiveServiceEvent.ChatAllData(list))
        }
    }

    private val streamingStatusListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error,"streamingStatusListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // Upper-cased with the default locale, so "start" and "Start" both count as
                // streaming. Null or any other value reports false.
                val status = snapshot.getValue<String>()?.toUpperCase(Locale.getDefault())

                if (status == "START") {
                    rxEventBus.post(LiveServiceEvent.StreamingStatus(true))
                } else {
                    rxEventBus.post(LiveServiceEvent.StreamingStatus(false))
                }
            } catch (e: DatabaseException) {
                report(e, "streamingStatusListener")
            }
        }
    }

    private val streamingUrlListener: ValueEventListener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            report(error, "streamingUrlListener")
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                val url = snapshot.getValue<String>()

                // A null or blank URL is ignored, so subscribers only ever get a non-empty URL.
                if (!url.isNullOrBlank()) {
                    rxEventBus.post(LiveServiceEvent.StreamingUrl(url))
                }
            } catch (e: DatabaseException) {
                report(e, "streamingUrlListener")
            }
        }
    }

    private val blackListChatListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // A missing node falls back to a default-constructed object. It is stored for the
                // send checks and also posted.
                blackListChat = snapshot.getValue<BlackListChatData>() ?: BlackListChatData()
                rxEventBus.post(LiveServiceEvent.BlackListChatValue(blackListChat))
            } catch (e: DatabaseException) {
                report(e, "streamingUrlListener")
            }
        }

        override fun onCancelled(error: DatabaseError) {
            report(error, "blackListChatListener")
        }
    }

    private val isEmoticonListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // A missing value keeps emoticons allowed.
            isEmoticon = snapshot.getValue<Boolean>() ?: true
        }

        override fun onCancelled(error: DatabaseError) {
            report(error, "isEmoticonListener")
        }
    }

    private val paymentInformationListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            try {
                // Lower-cased with the default locale, so "PAID" becomes "paid". A missing value
                // becomes "all".
                val paymentType = snapshot.getValue<String>()?.toLowerCase(Locale.getDefault()) ?: "all"
                val date = Date()
                val simpleDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                // Anonymous viewers are keyed by their uid and members by "<username>-<uid>". The
                // path becomes
                // daily_users/<date>/<payment>/mobile_app/<anonymous|member>/<room>@<userValue>.
                val userValue = if (twiceAuth.currentUser?.isAnonymous == true) {
                    getViewersUid(viewersData)
                } else {
                    "${getViewersUsername(viewersData)}-${getViewersUid(viewersData)}"
                }
                val accountType = if (twiceAuth.currentUser?.isAnonymous == true) {
                    "anonymous"
                } else {
                    "member"
                }

                // Rebuilt on every payment change, replacing the reference that logout and
                // duplicated will remove.
                dailyUsersPath = twiceChat.reference.child("daily_users").child(simpleDate)
                    .child(paymentType).child("mobile_app").child(accountType).child("$chatRoomKey@$userValue")
                dailyUsersPath?.onDisconnect()?.removeValue()
                dailyUsersPath?.setValue(true)

                // Records the device description per room and viewer key.
                twiceChat.reference.child("viewer_devices").child(chatRoomKey).child(userValue).setValue(DEVICE_DATA)
            } catch (e: DatabaseException) {
                report(e, "paymentInformationListener")
            }
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private fun isLoginUser(): Boolean {
        // With no signed-in user, currentUser is null, the elvis yields false and the result is
        // true, so only an explicitly anonymous user counts as not logged in.
        return !(twiceAuth.currentUser?.isAnonymous ?: false)
    }

    /**
     * These getters read one field from any ViewersData variant. They are when expressions without
     * else, so adding a variant fails to compile until each getter handles it.
     */
    private fun getViewersRole(viewersData: ViewersData): String {
        return when (viewersData) {
            is ViewersData.Kiwoom -> viewersData.role
            is ViewersData.Wownet -> viewersData.role
            is ViewersData.WownetAnonymous -> viewersData.role
            is ViewersData.United -> viewersData.role
            is ViewersData.UnitedAnonymous -> viewersData.role
        }
    }

    private fun getViewersTimestamp(viewersData: ViewersData): Long {
        return when (viewersData) {
            is ViewersData.Kiwoom -> viewersData.timestamp
            is ViewersData.Wownet -> viewersData.timestamp
            is ViewersData.WownetAnonymous -> viewersData.timestamp
            is ViewersData.United -> viewersData.timestamp
            is ViewersData.UnitedAnonymous -> viewersData.timestamp
        }
    }

    /**
     * Signed-in WOWNET and United records hold a numeric id that is turned into a string; the
     * anonymous ones already hold the Firebase uid.
     */
    private fun getViewersUid(viewersData: ViewersData): String {
        return when (viewersData) {
            is ViewersData.Kiwoom -> viewersData.uid
            is ViewersData.Wownet -> viewersData.user_id.toString()
            is ViewersData.WownetAnonymous -> viewersData.user_id
            is ViewersData.United -> viewersData.userId.toString()
            is ViewersData.UnitedAnonymous -> viewersData.userId
        }
    }

    private fun getViewersUsername(viewersData: ViewersData): String {
        return when (viewersData) {
            is ViewersData.Kiwoom -> viewersData.username
            is ViewersData.Wownet -> viewersData.username
            is ViewersData.WownetAnonymous -> viewersData.username
            is ViewersData.United -> viewersData.username
            is ViewersData.UnitedAnonymous -> viewersData.username
        }
    }

    private fun getViewersNickname(viewersData: ViewersData): String {
        return when (viewersData) {
            is ViewersData.Kiwoom -> viewersData.nickname
            is ViewersData.Wownet -> viewersData.nickname
            is ViewersData.WownetAnonymous -> viewersData.nickname
            is ViewersData.United -> viewersData.nickname
            is ViewersData.UnitedAnonymous -> viewersData.nickname
        }
    }

    /**
     * Checks run in a fixed order: the login requirement, then the role blacklist, then the
     * private block, then the emoticon flag. Only the first failing check posts its event. Unlike
     * sendMessage, the ANONYMOUS role is not blacklisted here.
     */
    fun sendEmoji(emoji: EmojiAdapterData) {
        if (!TwiceOptions.Firebase.allowAnonymousUserChat() && !isLoginUser()) {
            rxEventBus.post(LiveServiceEvent.SendChatNeedLogin)
            return
        }

        val role = getViewersRole(viewersData)
        // Roles not listed here fall back to not blocked.
        val isBlocked = when (role) {
            "USER" -> blackListChat.USER
            "NOT_MATCHED_USER" -> blackListChat.NOT_MATCHED_USER
            "PAID_USER" -> blackListChat.PAID_USER
            "OTHER_PAID_USER" -> blackListChat.OTHER_PAID_USER
            "FREE_USER" -> blackListChat.FREE_USER
            else -> false
        }

        when {
            // Chat is blocked for this role
            isBlocked -> rxEventBus.post(LiveServiceEvent.BlackListChat)

            // Chat is blocked for this viewer
            isPrivateBlockChat -> rxEventBus.post(LiveServiceEvent.BlackListChatPrivate)

            // Emoticons are turned off for this schedule
            !isEmoticon -> rxEventBus.post(LiveServiceEvent.BlackListChatEmoji)

            else -> {
                val data = when (Vendor.currentService()) {
                    Vendor.Service.WOWNET -> FirebaseChatData.Wownet("", emoji.tag, getViewersNickname(
                        viewersData
                    ), getViewersRole(viewersData), currentTimestamp(), getViewersUid(viewersData))
                    else -> FirebaseChatData.Kiwoom(text = "", timestamp = currentTimestamp(), nickname = getViewersNickname(viewersData))
                }

                // push() creates a new unique key under the room's messages. A success event with
                // a locally built adapter item is posted only for KIWOOM; other vendors post
                // nothing on success.
                twiceChat.reference.child(messagePath).push().setValue(data)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            if (Vendor.currentService() == Vendor.Service.KIWOOM) {
                                val chatAdapterData = ChatAdapterData(
                                    "",
                                    text(data),
                                    "",
                                    timestamp(data),
                                    nickname(data),
                                    color(data),
                                    "",
                                    FontSizeRatio.init()
                                )
                                rxEventBus.post(LiveServiceEvent.SendChatSuccess(chatAdapterData))
                            }
                        } else {
                            rxEventBus.post(LiveServiceEvent.SendChatFail(task.exception))
                        }
                    }
            }
        }
    }

    /**
     * Checks run in order: the login requirement, then banned words, then the role blacklist, then
     * the private block. The first failure posts its event and nothing is written.
     */
    fun sendMessage(message: String) {
        if (!TwiceOptions.Firebase.allowAnonymousUserChat() && !isLoginUser()) {
            rxEventBus.post(LiveServiceEvent.SendChatNeedLogin)
            return
        }

        // The match is a case-sensitive substring test: ban word "ab" rejects "xaby". The return
        // leaves sendMessage itself, since the inline forEach allows a non-local return.
        banWordList.forEach {
            if (message.contains(it)) {
                rxEventBus.post(LiveServiceEvent.SendChatBanWord)
                return
            }
        }

        val role = getViewersRole(viewersData)
        val isBlocked = when (role) {
            "ANONYMOUS" -> blackListChat.isBlackListAny()
            "USER" -> blackListChat.USER
            "NOT_MATCHED_USER" -> blackListChat.NOT_MATCHED_USER
            "PAID_USER" -> blackListChat.PAID_USER
            "OTHER_PAID_USER" -> blackListChat.OTHER_PAID_USER
            "FREE_USER" -> blackListChat.FREE_USER
            else -> false
        }

        when {
            // Chat is blocked for this role
            isBlocked -> rxEventBus.post(LiveServiceEvent.BlackListChat)

            // Chat is blocked for this viewer
            isPrivateBlockChat -> rxEventBus.post(LiveServiceEvent.BlackListChatPrivate)

            else -> {
                val data = when (Vendor.currentService()) {
                    Vendor.Service.WOWNET -> FirebaseChatData.Wownet(message, "", getViewersNickname(
                        viewersData
                    ), getViewersRole(viewersData), currentTimestamp(), "${getViewersUsername(viewersData)}-${getViewersUid(viewersData)}")
                    Vendor.Service.UNITED, Vendor.Service.GACHINET -> FirebaseChatData.UnitedWrite(message, getViewersNickname(viewersData)
                        , getViewersRole(viewersData), currentTimestamp(), twiceAuth.currentUser?.uid.toString())
                    else -> FirebaseChatData.Kiwoom(text = message, timestamp = currentTimestamp(), nickname = getViewersNickname(viewersData))
                }

                twiceChat.reference.child(messagePath).push().setValue(data)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            if (Vendor.currentService() == Vendor.Service.KIWOOM) {
                                val chatAdapterData = ChatAdapterData(
                                    "",
                                    text(data),
                                    "",
                                    timestamp(data),
                                    nickname(data),
                                    color(data),
                                    "",
                                    FontSizeRatio.init()
                                )
                                rxEventBus.post(LiveServiceEvent.SendChatSuccess(chatAdapterData))
                            }
                        } else {
                            rxEventBus.post(LiveServiceEvent.SendChatFail(task.exception))
                        }
                    }
            }
        }
    }

    /**
     * The listener is attached to the limitToLast query, so only the newest CHAT_LIMIT messages
     * are delivered. The private-message listener is added only when the option enables private
     * chat.
     */
    private fun requestChatList() {
        chatObserver = twiceChat.reference.child(messagePath)
        chatObserver?.limitToLast(CHAT_LIMIT)?.addValueEventListener(chatListener)

        if (TwiceOptions.Firebase.isUsePrivateChat()) {
            privateChatObserver = twiceChat.reference.child(sendPath)
            privateChatObserver?.addValueEventListener(privateChatListener)
        }
    }

    private fun text(chatData: FirebaseChatData): String {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.text
            is FirebaseChatData.Wownet -> chatData.body
            is FirebaseChatData.United -> chatData.body
            is FirebaseChatData.UnitedWrite -> chatData.body
        }
    }

    private fun timestamp(chatData: FirebaseChatData): Long {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.timestamp
            is FirebaseChatData.Wownet -> chatData.timestamp
            is FirebaseChatData.United -> chatData.timestamp
            is FirebaseChatData.UnitedWrite -> chatData.timestamp
        }
    }

    private fun nickname(chatData: FirebaseChatData): String {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.nickname
            is FirebaseChatData.Wownet -> chatData.nickname
            is FirebaseChatData.United -> chatData.nickname
            is FirebaseChatData.UnitedWrite -> chatData.nickname
        }
    }

    /**
     * Only KIWOOM messages carry a color; the other variants give an empty string to
     * ChatAdapterData.
     */
    private fun color(chatData: FirebaseChatData): String {
        return when (chatData) {
            is FirebaseChatData.Kiwoom -> chatData.color
            is FirebaseChatData.Wownet, is FirebaseChatData.United, is FirebaseChatData.UnitedWrite -> ""
        }
    }

    private fun report(error: DatabaseError, listenerName: String) {}

    private fun report(e: Exception?, location: String) {}
}
