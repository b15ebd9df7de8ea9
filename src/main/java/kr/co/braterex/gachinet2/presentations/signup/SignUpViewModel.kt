/*
 * Holds sign-up form state: three LiveData flags for whether the ID, nickname and phone number
 * have passed a server duplicate check, input filters for the ID and name fields, and helpers for
 * the auth countdown. Each checkDuplicate method turns a server response into a user message and
 * sets its flag only on an exact success token. The matching EditTextChangedListener resets that
 * flag to false, so any edit after a check requires a new check. All flags start false.
 */
package kr.co.braterex.gachinet2.presentations.signup

import android.text.InputFilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.regex.Pattern

class SignUpViewModel : ViewModel() {

    companion object {
        private const val MESSAGE_ID_CHECK_SUCCESS = "사용가능한 아이디 입니다"
        private const val MESSAGE_ID_CHECK_FAIL = "중복된 아이디입니다"
        private const val MESSAGE_NICK_CHECK_SUCCESS = "사용가능한 필명 입니다"
        private const val MESSAGE_NICK_CHECK_FAIL = "중복된 필명입니다"
        private const val MESSAGE_PHONE_CHECK_SUCCESS = "사용가능한 전화번호 입니다"
        private const val MESSAGE_PHONE_CHECK_FAIL = "이미 가입된 전화번호 입니다"

        private const val RESPONSE_ID_CHECK_SUCCESS = "id_check_sucess"
        private const val RESPONSE_NICK_CHECK_SUCCESS = "nick_check_sucess"
        private const val RESPONSE_PHONE_CHECK_SUCCESS = "Hp_check_sucess"
    }

    val isCheckUserID = MutableLiveData<Boolean>(false)
    val isCheckNickName = MutableLiveData<Boolean>(false)
    val isCheckedPhoneNumber = MutableLiveData<Boolean>(false)

    /**
     * Returning source keeps the inserted text and returning "" drops it; the whole inserted chunk
     * is tested, so a paste with one disallowed character is discarded entirely, while deletions
     * pass because the pattern accepts an empty string.
     */
    val idInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val regex = "^[a-zA-Z0-9]*$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(source)
        if (matcher.matches()) {
            source
        } else {
            ""
        }
    }

    /**
     * Same mechanism as idInputFilter, but it also admits Hangul jamo, Hangul syllables and the
     * middle dot character.
     */
    val nameInputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val regex = "^[ㄱ-ㅣ가-힣a-zA-Zㆍ0-9]*$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(source)
        if (matcher.matches()) {
            source
        } else {
            ""
        }
    }

    fun checkDuplicateID(response:String):String {
        // The match is exact and case-sensitive; any other response, including an empty one,
        // returns the failure message and leaves the flag as it was rather than setting it to
        // false.
        return if (response == RESPONSE_ID_CHECK_SUCCESS) {
            isCheckUserID.value = true
            MESSAGE_ID_CHECK_SUCCESS
        } else {
            MESSAGE_ID_CHECK_FAIL
        }
    }

    fun userIDEditTextChangedListener() {
        isCheckUserID.value = false
    }

    fun checkDuplicateNickname(response:String):String {
        return if (response == RESPONSE_NICK_CHECK_SUCCESS) {
            isCheckNickName.value = true
            MESSAGE_NICK_CHECK_SUCCESS
        } else {
            MESSAGE_NICK_CHECK_FAIL
        }
    }

    fun nickNameEditTextChangedListener() {
        isCheckNickName.value = false
    }

    fun checkDuplicatePhoneNumber(response:String):String {
        return if (response == RESPONSE_PHONE_CHECK_SUCCESS) {
            isCheckedPhoneNumber.value = true
            MESSAGE_PHONE_CHECK_SUCCESS
        } else {
            MESSAGE_PHONE_CHECK_FAIL
        }
    }

    fun phoneNumberEditTextChangedListener() {
        isCheckedPhoneNumber.value = false
    }

    /**
     * Works out to 120000 ms, which is also the starting value of authTimeLeftValue.
     */
    val AUTH_TIMER_VALUE: Long = 2 * 60 * 1000
    var authTimeLeftValue: Long = AUTH_TIMER_VALUE

    fun longToMinuteAndSecond(millisTime: Long):String {
        // Anything under one second shows "00:00"; otherwise minutes are not zero-padded, so
        // 125000 gives "2:05" and 59000 gives "0:59".
        return if (millisTime < 1000) {
            "00:00"
        } else {
            val minute: Long = millisTime / (60 * 1000)
            val second: Long = (millisTime % (60 * 1000)) / 1000
            "$minute:${String.format("%02d", second)}"
        }
    }

    /**
     * Hyphens are inserted by length: 10 characters split 3-3-4 and 11 split 3-4-4, so
     * "12345678901" becomes "123-4567-8901"; any other length returns an empty string.
     */
    private fun changeToPhoneNumberFormat(phoneNumber: String):String {
        var resultPolicyNumber:String = ""
        if (phoneNumber.length == 10) {
            resultPolicyNumber = "${phoneNumber.substring(0,3)}-${phoneNumber.substring(3,6)}-${phoneNumber.substring(6,10)}"
        } else if (phoneNumber.length == 11) {
            resultPolicyNumber = "${phoneNumber.substring(0,3)}-${phoneNumber.substring(3,7)}-${phoneNumber.substring(7,11)}"
        }
        return resultPolicyNumber
    }
}
