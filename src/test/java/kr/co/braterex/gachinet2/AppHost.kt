/*
 * Test helpers that run the app's start under Robolectric and inspect the result. start launches
 * the launcher activity and takes the intro it starts for a result. It runs that intro on the main
 * looper through runUntil and hands its result back. windows reads the window manager's view list,
 * so texts, screenText and screenshot can walk whatever is shown, dialogs included.
 * grantManifestPermissions and saveLogin prepare state and must run before start.
 */
package kr.co.braterex.gachinet2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.presentations.intro.IntroActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The host's part of a start: launches the manifest's launcher activity, runs the intro it starts
 * for a result, and reads what is on screen.
 */
object AppHost {

    /** Idles the main looper (the io threads run meanwhile) until [done] or the timeout. */
    fun runUntil(timeoutMs: Long = 60_000, done: () -> Boolean): Boolean {
        // Polls every 20 ms, idling the looper first so posted work runs before done is checked;
        // false means the timeout passed, and a done that returns false simply idles for the whole
        // time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * False when no dialog has been shown yet, since the latest dialog is then null.
     */
    fun dialogShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    class Start(val main: ActivityController<out Activity>, val intro: ActivityController<IntroActivity>)

    /** The permissions the manifest asks for, as granted by the user on an earlier run. */
    fun grantManifestPermissions() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        /**
         * The !! throws if the manifest declares no permissions, since the array is then null.
         */
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
    }

    /** A login saved on an earlier run, which the intro restores. */
    fun saveLogin() {
        AppPreference.putString("userId", "tester01")
        AppPreference.putString("userPw", "pass1234")
        // The flag is written with the id and password above so the intro has all three to restore
        // the login.
        AppPreference.putBoolean("saveLogin", true)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent? = null): Start {
        val app = RuntimeEnvironment.getApplication()
        // A given intent wins; otherwise the package's launcher intent is used, and its component
        // names the activity class to build.
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // Reads started-for-result intents until the intro's appears; the sequence ends at null,
        // so first throws if the intro was never started.
        val forResult = generateSequence { shadowOf(main.get()).nextStartedActivityForResult }
            .first { it.intent.component?.className == IntroActivity::class.java.name }
        val intro = Robolectric.buildActivity(IntroActivity::class.java, forResult.intent).setup()
        // Stops on either outcome: the intro finishing, or a dialog it shows, in which case the
        // intro is left running.
        runUntil { intro.get().isFinishing || dialogShown() }
        if (intro.get().isFinishing) {
            intro.pause().stop().destroy()
            // Robolectric does not deliver the result itself, so the main activity receives the
            // intro's code and data here, after the intro is torn down.
            shadowOf(main.get()).receiveResult(forResult.intent, shadowOf(intro.get()).resultCode, shadowOf(intro.get()).resultIntent)
            // Gives the main activity five seconds of looper time to react to the result.
            runUntil(5_000) { false }
        }
        return Start(main, intro)
    }

    /** The windows on screen, bottom first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // mViews is private and read by reflection; it holds the root view of every added window
        // in order of addition.
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown }
    }

    fun texts(view: View = windows().last()): List<String> = when {
        !view.isShown -> emptyList()
        // Blank texts are dropped; EditText and Button are TextViews and count too.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenText(): List<String> = windows().flatMap { texts(it) }

    /** Draws every window, dialogs centred over the activity, into one PNG. */
    fun screenshot(file: File) {
        val views = windows()
        val base = views.first()
        // createBitmap rejects a zero size, so a window with no size still gets a 1 by 1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(base.width, 1), maxOf(base.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        views.forEach { view ->
            canvas.save()
            // Smaller windows such as dialogs are centred; save and restore keep each translation
            // from carrying over to the next window.
            canvas.translate((base.width - view.width) / 2f, (base.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
