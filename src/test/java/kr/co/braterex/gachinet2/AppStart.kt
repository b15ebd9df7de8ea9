/*
 * Runs the app's start once and prints the shown texts and the screenshot path, for a person to
 * read rather than to assert on.
 */
package kr.co.braterex.gachinet2

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -B -o test -Dtest=AppStart -Dstart.screenshot=target/start.png`.
 * Its name keeps it out of the normal test run (StartTest covers the same path).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Native graphics mode makes view drawing produce real pixels, so the screenshot shows what
     * the screen would.
     */
    @Test
    fun start() {
        AppHost.grantManifestPermissions()
        AppHost.start()
        println("---- on screen ----")
        AppHost.screenText().forEach { println(it) }
        // The start.screenshot system property chooses the output file, defaulting to
        // target/start.png.
        val file = File(System.getProperty("start.screenshot") ?: "target/start.png")
        AppHost.screenshot(file)
        println("---- screenshot: ${file.absolutePath}")
    }
}
