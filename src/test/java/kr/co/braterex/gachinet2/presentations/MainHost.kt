/*
 * Shared steps for the screen tests. start grants the manifest permissions and runs the app up to
 * its main activity. login signs the test account in through LoginModule and blocks until the
 * callback reports success. waitFor turns AppHost.runUntil's false into an AssertionError after 30
 * seconds, and tab throws if no fragment fills the content area.
 */
package kr.co.braterex.gachinet2.presentations

import android.os.Looper
import androidx.fragment.app.Fragment
import kr.co.braterex.gachinet2.AppHost
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.modules.LoginModule
import org.robolectric.Shadows.shadowOf

/** The app's start (launcher, intro chain, main shell) and the tab it shows. */
object MainHost {
    fun start(): MainActivity {
        AppHost.grantManifestPermissions()
        return AppHost.start().main.get() as MainActivity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(done: () -> Boolean) {
        if (!AppHost.runUntil(30_000, done)) throw AssertionError("timed out")
    }

    fun login(main: MainActivity) {
        var loggedIn = false
        LoginModule.getInstance().login(main, "tester01", "pass1234") { ok, _ -> loggedIn = ok }
        waitFor { loggedIn }
    }

    fun tab(main: MainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.content_layout)!!
}
