/*
 * Signs in through LoginActivity's own fields and button, then reads the outcome from LoginModule
 * and AppPreference. login() waits until the activity finishes, which marks success, or a dialog
 * appears, which marks failure, and returns the activity for the assertions. There are four cases:
 * a full account, a wrong password, an account without the commercial service, and a logout after
 * a good login.
 */
package kr.co.braterex.gachinet2.presentations.login

import android.widget.EditText
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.modules.LoginModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Login and logout against the login stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private fun login(id: String, pw: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.idEditText).setText(id)
        activity.findViewById<EditText>(R.id.pwEditText).setText(pw)
        activity.loginButtonAction()
        // No timeout is passed, so runUntil's default limit applies, and its result is not
        // checked. The tests' own assertions catch a wait that ended without either outcome.
        AppHost.runUntil { activity.isFinishing || AppHost.dialogShown() }
        return activity
    }

    @Test
    fun loginStoresTheUserAndItsServiceCodes() {
        val activity = login("tester01", "pass1234")

        assertTrue(activity.isFinishing)
        val module = LoginModule.getInstance()
        assertTrue(module.gachinetLogined.get())
        assertTrue(module.gachinetRegistered.get())
        assertTrue(module.bestStockRegistered.get())
        assertEquals(listOf("01", "07"), module.analId)
        assertEquals("테스트필명", AppPreference.getString("userNickname"))
        assertTrue(AppPreference.getBoolean("saveLogin")) // the next start logs in again
    }

    @Test
    fun wrongPasswordShowsTheFailure() {
        val activity = login("tester01", "wrong")

        assertFalse(activity.isFinishing)
        // The failure dialog is the app's CommonDialog, whose content must be the login-failure
        // string.
        assertEquals(activity.getString(R.string.message_error_login_fail), (ShadowDialog.getLatestDialog() as CommonDialog).content)
        assertFalse(LoginModule.getInstance().gachinetLogined.get())
    }

    @Test
    fun accountWithoutCommercialServiceIsNotRegistered() {
        login("guest02", "guest5678")

        assertTrue(LoginModule.getInstance().gachinetLogined.get())
        assertFalse(LoginModule.getInstance().gachinetRegistered.get())
    }

    @Test
    fun logoutClearsTheLogin() {
        val activity = login("tester01", "pass1234")
        LoginModule.getInstance().logout(activity)

        assertFalse(LoginModule.getInstance().gachinetLogined.get())
        // Logout removes the stored userId and switches off the automatic login saved at sign-in.
        assertNull(AppPreference.getString("userId"))
        assertFalse(AppPreference.getBoolean("saveLogin"))
        assertTrue(LoginModule.getInstance().analId.isEmpty())
    }
}
