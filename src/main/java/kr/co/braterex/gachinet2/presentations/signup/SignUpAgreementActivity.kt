/*
 * Shows the sign-up terms and the privacy policy in two web views and lets the user go on only
 * after both agreement checkboxes are ticked. The activity hands itself to the layout binding, so
 * the layout can reach closeButtonAction and confirmButtonAction. Close asks for confirmation
 * before finishing. Confirm shows a warning dialog while either box is unticked, and otherwise
 * opens SignUpActivity.
 */
package kr.co.braterex.gachinet2.presentations.signup

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.databinding.ActivitySignupagreementBinding

class SignUpAgreementActivity : AppCompatActivity() {

    companion object {
        private const val URL_TERMS = "https://www.service.example/api/board/article-1"
        private const val URL_PRIVACY = "https://www.service.example/api/board/article-2"
    }

    private lateinit var dataBinding:ActivitySignupagreementBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and assigning the binding must come first, because the lateinit dataBinding
        // throws if it is read before this assignment.
        dataBinding = DataBindingUtil.setContentView(this@SignUpAgreementActivity, R.layout.activity_signupagreement)
        dataBinding.setActivity(this@SignUpAgreementActivity)

        dataBinding.signupAgreementTermsWebView.loadUrl(URL_TERMS)
        dataBinding.signupAgreementPrivacyWebview.loadUrl(URL_PRIVACY)
    }

    fun closeButtonAction() {
        CommonDialog(
            this@SignUpAgreementActivity,
            getString(R.string.app_name),
            getString(R.string.signup_cancel_message),
            true
        ) { _, isPositiveButton ->
            if (isPositiveButton) {
                finish()
            }
        }.show()
    }

    fun confirmButtonAction() {
        // The terms box is tested before the privacy box, and both failures show the same warning,
        // so the dialog does not say which box is missing.
        if (!dataBinding.signupAgreementTermsCheckbox.isChecked) {
            CommonDialog(
                this@SignUpAgreementActivity,
                getString(R.string.app_name),
                getString(R.string.signup_contract_warning),
                false,
                null
            ).show()
        } else {
            if (!dataBinding.signupAgreementPrivacyCheckbox.isChecked) {
                CommonDialog(
                    this@SignUpAgreementActivity,
                    getString(R.string.app_name),
                    getString(R.string.signup_contract_warning),
                    false,
                    null
                ).show()
            } else {
                // This activity is not finished here, so pressing back from SignUpActivity returns
                // to this screen with its checkbox states.
                startActivity(Intent(this@SignUpAgreementActivity, SignUpActivity::class.java))
            }
        }
    }

}
