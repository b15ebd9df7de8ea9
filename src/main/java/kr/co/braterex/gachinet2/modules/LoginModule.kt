/*
 * Holds the user's login state as observable fields and keeps it in step with the server, saved
 * preferences and push channel subscriptions. On success, login hands the server reply to
 * updateUserInfo, which stores the credentials, splits the reply into two-character service codes
 * held in analId, and sets the flags. externalLogin does the same from a code string passed in
 * directly. Every path ends in updateSmartPushSubscribeState, which reads gachinetLogined and
 * analId, so those must be set first. A single instance is reached through the application object.
 */
package kr.co.braterex.gachinet2.modules

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.GachinetApplication
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.controller.RetrofitService
import org.greenrobot.eventbus.EventBus
import wings.smartpush.SmartPush
import wings.util.rx.addTo

/**
 * 로그인 관련 기능 모듈
 */
class LoginModule {

    // 가치넷 계정 로그인 완료 여부
    val gachinetLogined = ObservableBoolean()

    // 가치넷 상용계정 가입 여부
    val gachinetRegistered = ObservableBoolean()

    // 베스트 종목 서비스 이용권 가입 여부
    val bestStockRegistered = ObservableBoolean()

    // 가입된 서비스 아날 ID들
    val analId = ArrayList<String>()

    // 사용자 ID
    val username = ObservableField<String>()

    // 사용자 별명(닉네임)
    val userNickName = ObservableField<String>()

    /**
     * 사용자 로그인 처리
     *
     * @param activity 호출 액티비티
     * @param id 사용자 ID
     * @param pw 사용자 비밀번호
     * @param onResult 로그인 완료시 콜백 (성공/실패, 메시지)
     */
    fun login(
        activity: ComponentActivity,
        id: String,
        pw: String,
        onResult: (Boolean, String) -> Unit
    ) {
        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // observable fields are only changed there; the subscription is passed to addTo with the
        // activity.
        RetrofitService.Login.loginMapped(id, pw)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Fail is matched by equality and Success by type; a result that is neither leaves
                // onResult uncalled.
                if (it == RetrofitService.Login.LoginResult.Fail) {
                    onResult(false, GachinetApplication.getInstance().getString(R.string.message_error_login_fail))
                    return@subscribe
                }

                if (it is RetrofitService.Login.LoginResult.Success) {
                    // State is updated before onResult, so the callback already sees
                    // gachinetLogined true and the new analId.
                    updateUserInfo(activity, id, pw, it.rawUserInfo, it.userNickName)
                    onResult(true, GachinetApplication.getInstance().getString(R.string.message_info_login_success))
                    return@subscribe
                }

            }, {

                // Errors are reported to Crashlytics under a custom key, then turned into a
                // message for the login screen; login state is left as it was.
                Firebase.crashlytics.setCustomKey("RetrofitService", "loginMapped")
                Firebase.crashlytics.recordException(it)

                val message = NetworkErrorProcessor.makeNetworkErrorMessage(
                    NetworkErrorProcessor.ScreenType.LOGIN,
                    it
                )
                onResult(false, message)
            })
            .addTo(activity)
    }

    /**
     * 로그인 성공시 사용자 정보 업데이트
     *
     * @param activity 호출 액티비티
     * @param id 사용자 ID
     * @param pw 사용자 비밀번호
     * @param rawUserInfo 서비스 아날 Id들을 가진 원시 문자열 (id + code1 + code2 ...)
     * @param userNickName 사용자 별명(닉네임)
     */
    private fun updateUserInfo(
        activity: ComponentActivity,
        id: String,
        pw: String,
        rawUserInfo: String,
        userNickName: String
    ) {
        // 사용자 ID, 비밀번호 저장
        AppPreference.putString("userId", id)
        // Storing the password with saveLogin true is what lets autoLoginProcess replay the login
        // later.
        AppPreference.putString("userPw", pw)
        AppPreference.putBoolean("saveLogin", true)

        // 응답에서 id 뒤의 서비스 코드가 99로 시작하면 가치넷 상용 계정 미가입
        if (rawUserInfo.removePrefix(id).startsWith("99")) {
            // removePrefix strips id only from the start: for id "abc" and reply "abc9901" the
            // rest is "9901", so the account counts as not registered.
            gachinetRegistered.set(false)
        } else {
            gachinetRegistered.set(true)
        }

        // 등록된 아날 Id를 순서대로 저장하기 위해 앞의 id 제거
        val rawUserInfoWithoutId = rawUserInfo.replace(id, "")
        // replace removes every occurrence of id, and the integer division drops an odd trailing
        // character: "abc0301x" becomes "0301x", length 5, giving the two codes "03" and "01".
        val length = (rawUserInfoWithoutId.length / 2)

        // 가입된 서비스 아날 ID들을 정렬하여 저장
        val analIdList = ArrayList<String>()

        for (i in 0 until length) {
            val serviceCode = rawUserInfoWithoutId.substring(i * 2, i * 2 + 2)
            analIdList.add(serviceCode)
            Log.d("serviceCode", "serviceCode : ${rawUserInfoWithoutId.substring(i * 2, i * 2 + 2)}")
        }

        // Codes sort as strings, so ["03","01"] becomes ["01","03"]; duplicates are kept.
        analIdList.sort()

        // An empty result still leaves one empty-string entry, so analId is never empty after a
        // login and the push subscription receives [""].
        if (analIdList.size == 0) {
            analIdList.add("")
        }

        // analId is refilled in place because it is a shared val, so anyone holding the list sees
        // the new codes.
        analId.clear()
        analId.addAll(analIdList)

        // The flag is reset first so that a true value from an earlier login does not survive when
        // "01" is absent.
        bestStockRegistered.set(false)
        if (analIdList.contains("01")) {
            bestStockRegistered.set(true)
        }

        // 사용자 별명(닉네임) 업데이트
        AppPreference.putString("userNickname", userNickName)

        // 사용자 ID, 별명(닉네임) 갱신
        username.set(id)
        // gachinetLogined is set only after every other field, just before the push update that
        // reads it to choose analId over the anonymous channel.
        this.userNickName.set(userNickName)

        // 로그인 시간(ms) 저장
        AppPreference.putLong("loginTimeMs", System.currentTimeMillis())

        // 로그인 완료 상태 변경
        gachinetLogined.set(true)

        // 스마트 푸시 업데이트
        updateSmartPushSubscribeState(activity)
    }

    /**
     * 외부 로그인 처리
     *
     * @param activity 호출 액티비티
     * @param serviceCode 가입된 서비스 아날 Id들을 이어 붙인 문자열
     * @param userNickName 사용자 별명(닉네임)
     */
    fun externalLogin(activity: ComponentActivity, serviceCode: String, userNickName: String) {

        // 서비스 코드가 99로 시작하면 가치넷 상용 계정 미가입
        if (serviceCode.startsWith("99")) {
            // Unlike updateUserInfo, the code string has no id prefix. No id, password, username
            // or saveLogin is written here, so this path does not enable auto-login.
            gachinetRegistered.set(false)
        } else {
            gachinetRegistered.set(true)
        }

        val length = (serviceCode.length / 2)

        // 가입된 서비스 아날 ID들을 정렬하여 저장
        val analIdList = ArrayList<String>()

        for (i in 0 until length) {
            val code = serviceCode.substring(i * 2, i * 2 + 2)
            analIdList.add(code)
            Log.d("serviceCode", "serviceCode : ${serviceCode.substring(i * 2, i * 2 + 2)}")
        }

        analIdList.sort()

        if (analIdList.size == 0) {
            analIdList.add("")
        }

        analId.clear()
        analId.addAll(analIdList)

        bestStockRegistered.set(false)
        if (analIdList.contains("01")) {
            bestStockRegistered.set(true)
        }

        // 사용자 별명(닉네임) 업데이트
        AppPreference.putString("userNickname", userNickName)

        // 사용자 별명(닉네임) 갱신
        this.userNickName.set(userNickName)

        // 로그인 시간(ms) 저장
        AppPreference.putLong("loginTimeMs", System.currentTimeMillis())

        // 로그인 완료 상태 변경
        gachinetLogined.set(true)

        // 스마트 푸시 업데이트
        updateSmartPushSubscribeState(activity)
    }

    /**
     * 푸시 채널 업데이트
     * @param activity 호출 액티비티
     */
    fun updateSmartPushSubscribeState(activity: ComponentActivity) {
        // A missing preference counts as enabled; only the exact string "false" turns push off.
        val isPushEnabled = (AppPreference.getString("smsNotification") ?: "true") != "false"

        if (isPushEnabled) {
            if (gachinetLogined.get()) {
                // Subscribing inside the clear callback makes the new channel set replace the old
                // one instead of adding to it.
                SmartPush.clearChannels(activity) {
                    SmartPush.subscribeChannels(activity, analId) {
                    }
                }
            } else {
                // 로그인 안한 경우 00 푸시 채널 가입
                SmartPush.clearChannels(activity) {
                    SmartPush.subscribeChannels(activity, listOf(ANONYMOUS_ANAL_ID)) {
                    }
                }
            }
        } else {    // 푸시 채널 모두 해지
            SmartPush.clearChannels(activity) {
            }
        }
    }

    /**
     * 사용자 로그아웃 처리
     *
     * @param activity 호출 액티비티
     */
    fun logout(activity: ComponentActivity) {
        // 사용자 로그인 여부 표시 업데이트
        gachinetLogined.set(false)

        // 가치넷 상용계정 가입 여부 업데이트
        gachinetRegistered.set(false)

        // 베스트 종목 서비스 이용권 가입 여부 표시 업데이트
        bestStockRegistered.set(false)

        // 가입된 서비스 아날 ID들 초기화
        analId.clear()

        // 자동 로그인을 위한 아이디/패스워스 ID 클리어
        AppPreference.putString("userId", null)
        // With the credentials cleared and saveLogin false, autoLoginProcess will skip login.
        // Because gachinetLogined is already false here, the closing push update subscribes to
        // ANONYMOUS_ANAL_ID.
        AppPreference.putString("userPw", null)

        // 자동로그인 설정 off
        AppPreference.putBoolean("saveLogin", false)

        // 로그아웃 이벤트 전달
        EventBus.getDefault().post(Event(Event.Type.LOGOUT))

        // 가입된 서비스에 따른 푸시 기능 설정
        updateSmartPushSubscribeState(activity)
    }

    /**
     * 자동 로그인 처리
     *
     * @param activity 호출 액티비티
     * @param onFinished 완료시 콜백
     */
    fun autoLoginProcess(
        activity: ComponentActivity,
        onFinished: () -> Unit
    ) {
        val username = AppPreference.getString("userId")
        val password = AppPreference.getString("userPw")

        // Auto-login needs saveLogin true and both saved strings non-null. The login callback
        // ignores success and message, so onFinished runs after a success, a Fail or an error
        // alike.
        if (AppPreference.getBoolean("saveLogin") && username != null && password != null) {
            login(
                activity,
                username,
                password
            ) { success: Boolean, message: String ->
                onFinished()
            }
        } else {
            // 로그인 안한 경우 00 푸시 채널 가입
            updateSmartPushSubscribeState(activity)
            // The push update still runs, so a user without a saved login gets channels that match
            // the current gachinetLogined value.
            onFinished()
        }
    }

    companion object {
        // 가치넷 로그인 없이 글로벌 푸시 서비스 공용 ID
        const val ANONYMOUS_ANAL_ID = "00"

        @JvmStatic fun getInstance() = GachinetApplication.getInstance().loginModule

        val instance: LoginModule
            /**
             * The JvmName gives Java callers a loginModule getter that returns the same object as
             * getInstance.
             */
            @JvmName("loginModule") get() = getInstance()
    }
}
