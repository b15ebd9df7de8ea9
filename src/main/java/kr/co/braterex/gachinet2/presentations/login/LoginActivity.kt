/*
 * Login screen whose layout calls the public button actions through its activity variable. Both
 * text fields strip whitespace as it is typed. loginButtonAction checks that both fields are
 * filled, shows a progress overlay and passes the credentials to LoginModule. On success it
 * finishes, and it returns notification extras to the caller when the launching intent carried a
 * notiType.
 */
package kr.co.braterex.gachinet2.presentations.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AndroidLifecycleDisposable
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.databinding.ActivityLoginBinding
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.presentations.signup.SignUpAgreementActivity

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val disposable = AndroidLifecycleDisposable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.activity = this

        binding.idEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText below fires this listener again, but the text then holds no whitespace,
                // so the lengths match and nothing is rewritten, which prevents an endless loop.
                // Example: typing a space after "abc" gives "abc " (length 4) against "abc"
                // (length 3), so the text is reset and the cursor moves from 4 back to 3; coerceIn
                // keeps the position within 0..length.
                val newString = s?.filter { !it.isWhitespace() }
                val cursor = binding.idEditText.selectionStart
                if (s?.length != newString?.length) {
                    binding.idEditText.setText(newString)
                    // keep the cursor inside the shortened text
                    binding.idEditText.setSelection((cursor - 1).coerceIn(0, binding.idEditText.length()))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
        binding.pwEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same whitespace stripping and cursor correction as the ID field.
                val newString = s?.filter { !it.isWhitespace() }
                val cursor = binding.pwEditText.selectionStart
                if (s?.length != newString?.length) {
                    binding.pwEditText.setText(newString)
                    // keep the cursor inside the shortened text
                    binding.pwEditText.setSelection((cursor - 1).coerceIn(0, binding.pwEditText.length()))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
    }

    fun loginButtonAction() {
        // The ID is checked first, so when both fields are empty only the ID message appears.
        if (binding.idEditText.text.isEmpty()) {
            Toast.makeText(this, R.string.message_error_need_id, Toast.LENGTH_SHORT).show()
            return
        }

        if (binding.pwEditText.text.isEmpty()) {
            Toast.makeText(this, R.string.message_error_need_pw, Toast.LENGTH_SHORT).show()
            return
        }

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
        // The overlay stays visible until the LoginModule callback runs, which hides it on both
        // outcomes.
        binding.progressLayout.visibility = View.VISIBLE
        LoginModule.instance.login(this, binding.idEditText.text.toString(), binding.pwEditText.text.toString()) { success, message ->
            binding.progressLayout.visibility = View.GONE
            if (!success) {
                // On failure the message is shown in a dialog with no result handler, and the
                // screen stays open for another attempt.
                CommonDialog(this, getString(R.string.app_name), message, false, onResult = null).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

                val fromHomeNotiTypeValue = intent.getStringExtra("notiType")
                // Only a non-blank notiType causes notiType, master and masterId to be copied into
                // a new result intent returned with code 492. Otherwise the activity finishes
                // without setting a result.
                if (fromHomeNotiTypeValue.isNullOrBlank().not()) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("notiType", fromHomeNotiTypeValue)
                    resultIntent.putExtra("master", intent.getStringExtra("master"))
                    resultIntent.putExtra("masterId", intent.getStringExtra("masterId"))
                    setResult(492, resultIntent)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    fun findButtonAction() {
    }

    fun joinButtonAction() {
        val signUpIntent = Intent(this, SignUpAgreementActivity::class.java).apply {
            // FLAG_ACTIVITY_NO_HISTORY keeps the agreement screen out of the back stack once the
            // user leaves it, while this screen stays open beneath it.
            this.flags = (Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        startActivity(signUpIntent)
    }
}
