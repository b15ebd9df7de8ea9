/*
 * Fills the sign-up form and calls its button actions directly, then reads back the message each
 * action shows in a CommonDialog. answer remembers the latest dialog before the action and waits
 * up to ten seconds for a different one, so each assertion sees only that action's reply. The
 * first test checks an ID that is already taken, then fresh values through each duplicate check
 * and the submit. The second test shows that submit is refused before any ID check.
 */
package kr.co.braterex.gachinet2.presentations.signup

import android.widget.EditText
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The form's checks and the submit go to the sign-up stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    /**
     * Returns the text of the dialog the action opened and dismisses it before the next step.
     */
    private fun answer(action: () -> Unit): String {
        val before = ShadowDialog.getLatestDialog()
        action()
        // The comparison is by identity, so a new dialog ends the wait even if it shows the same
        // text as the last one.
        AppHost.runUntil(10_000) { ShadowDialog.getLatestDialog() !== before }
        return (ShadowDialog.getLatestDialog() as CommonDialog).content.also { ShadowDialog.getLatestDialog().dismiss() }
    }

    @Test
    fun checkedFormSignsUp() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        fun put(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        put(R.id.signupUserIDEditText, "tester01")
        // This ID is expected to be taken already, so the duplicate message comes back.
        assertEquals("중복된 아이디입니다", answer { activity.checkDuplicateUserIDButtonAction() })

        // Each run derives unique values from the clock, because earlier sign-ups remain. The
        // remainder is below 100 000 000, so it fits in eight digits.
        val n = System.currentTimeMillis() % 100_000_000 // the stand-in keeps sign-ups while it runs
        put(R.id.signupUserIDEditText, "newbie$n")
        put(R.id.signupNickNameEditText, "새필명$n")
        // %08d pads with zeros. For example, n = 42 gives 01000000042 and n = 12345678 gives
        // 01012345678.
        put(R.id.signupPhoneNumberEditText, "010%08d".format(n))
        put(R.id.signup_userNameEditText, "박새싹")
        put(R.id.signup_password1EditText, "abcd1234")
        put(R.id.signup_password2EditText, "abcd1234")
        assertEquals("사용가능한 아이디 입니다", answer { activity.checkDuplicateUserIDButtonAction() })
        assertEquals("사용가능한 필명 입니다", answer { activity.checkDuplicateNickNameButtonAction() })
        assertEquals("사용가능한 전화번호 입니다", answer { activity.checkDuplicatePhoneNumberButtonAction() })
        assertEquals("회원 가입에 성공 하였습니다", answer { activity.submitButtonAction() })
    }

    @Test
    fun submitNeedsTheIdCheckFirst() {
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        // On a fresh form with no ID check done, submit asks for the ID duplicate check first.
        assertEquals("아이디 중복 체크를 해주세요", answer { activity.submitButtonAction() })
    }
}
