/*
 * Runs the whole start through AppHost and checks the state it leaves. That means the intro has
 * finished, the main activity shows its content fragment, and the login and nickname preferences
 * are filled in.
 */
package kr.co.braterex.gachinet2

import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.presentations.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher starts the intro, whose chain runs against the stand-ins, then the main shell shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun mainShellShowsAfterTheIntroChain() {
        AppHost.grantManifestPermissions()
        val start = AppHost.start()

        assertTrue(start.intro.get().isFinishing)
        val main = start.main.get() as MainActivity
        assertFalse(main.isFinishing)
        // A fragment in the content container shows that the main shell has been built.
        assertNotNull(main.supportFragmentManager.findFragmentById(R.id.content_layout))
        // the anonymous nickname came from the randomKey stand-in
        assertTrue(AppPreference.getString("freeUserNickname")!!.startsWith("손님"))
    }

    @Test
    fun savedLoginIsRestoredByTheIntro() {
        AppHost.grantManifestPermissions()
        // The saved login must be in preferences before start, because the intro reads it while
        // running.
        AppHost.saveLogin()
        AppHost.start()

        assertTrue(LoginModule.getInstance().gachinetLogined.get())
        // The list is compared whole, so both the ids and their order must match.
        assertEquals(listOf("01", "07"), LoginModule.getInstance().analId)
    }
}
