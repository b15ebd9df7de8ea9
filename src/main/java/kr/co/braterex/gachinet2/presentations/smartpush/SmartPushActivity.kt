/*
 * Shows a pushed message on a screen without a title bar and vibrates for 1.5 seconds when the
 * screen is created. The message is read from the MESSAGE extra, both at creation and whenever a
 * new intent arrives, and the layout reaches it through the presenter binding. Confirm closes the
 * screen; show opens MainActivity, then closes this screen.
 */
package kr.co.braterex.gachinet2.presentations.smartpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.ActivitySmartPushBinding
import kr.co.braterex.gachinet2.presentations.MainActivity

class SmartPushActivity: AppCompatActivity() {
    companion object {
        const val MESSAGE = "MESSAGE"
    }

    lateinit var binding: ActivitySmartPushBinding
    var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // A missing extras bundle or a missing key both leave the message as an empty string.
        message = intent.extras?.getString(MESSAGE) ?: ""

        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_push)
        binding.setPresenter(this)

        // Vibration
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(1500)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        message = intent?.extras?.getString(MESSAGE) ?: ""

        // message is a plain var that the binding does not observe, so the binding is invalidated
        // to make the layout read the new text.
        binding.invalidateAll()
    }

    fun confirmButtonAction() {
        finish()
    }

    fun showButtonAction() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)

        finish()
    }
}
