/*
 * Runs a sign-up screen that binds its layout to SignUpViewModel, applies input filters, and
 * handles the buttons. Each duplicate-check action first checks one field locally. It then calls
 * the matching Join endpoint off the main thread and passes the result to the view model, which
 * returns the text shown in a dialog. Submission requires the view model's three check flags plus
 * local password and name rules before the join request is sent. The server's result string
 * chooses the dialog, and failures and rejections are recorded in Crashlytics. Every subscription
 * is added to one lifecycle holder built from this activity.
 */
package kr.co.braterex.gachinet2.presentations.signup

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AndroidLifecycleDisposable
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.common.addTo
import kr.co.braterex.gachinet2.common.commonDialog
import kr.co.braterex.gachinet2.controller.RetrofitService
import kr.co.braterex.gachinet2.databinding.ActivitySignupBinding

class SignUpActivity : AppCompatActivity() {

    /**
     * The viewModels delegate scopes the view model to this activity, so its check flags survive
     * configuration changes such as rotation.
     */
    private val viewModel by viewModels<SignUpViewModel>()

    private lateinit var binding: ActivitySignupBinding
    /**
     * Built with the activity itself at construction time; every network subscription below is
     * added to it through addTo.
     */
    private val disposable = AndroidLifecycleDisposable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        // Exposes this activity and the view model as data-binding variables for the layout's
        // expressions.
        binding.activity = this
        binding.viewModel = viewModel

        // Assigning a new array replaces any filters already on the field. The nickname field
        // reuses the name filter rather than having its own.
        binding.signupUserIDEditText.filters = arrayOf(viewModel.idInputFilter)
        binding.signupUserNameEditText.filters = arrayOf(viewModel.nameInputFilter)
        binding.signupNickNameEditText.filters = arrayOf(viewModel.nameInputFilter)

    }

    fun closeButtonAction() {
        // finish runs only when the callback's second argument is true; otherwise the dialog
        // closes and the form stays.
        commonDialog(getString(R.string.signup_cancel_message), true, { _, isCancel ->
            if(isCancel) finish()
        }).show()
    }

    fun checkDuplicateUserIDButtonAction() {
        if(binding.signupUserIDEditText.text.toString().isEmpty()){
            commonDialog("아이디를 입력해주세요", null).show()
            return
        }

        // A fresh Join service is created per call. Work runs on the io scheduler and results come
        // back on the main thread, so the dialogs can be shown safely.
        RetrofitService.Join.create().idCheck(binding.signupUserIDEditText.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ result ->
                val message = viewModel.checkDuplicateID(result)
                // The view model turns the raw server result into the text to display.
                CommonDialog(this, message, null).show()
            }, {
                // The key names the failing call and is set before recordException so the report
                // carries it.
                Firebase.crashlytics.setCustomKey("RetrofitService", "idCheck")
                Firebase.crashlytics.recordException(it)
                CommonDialog(this, "아이디 중복 확인에 실패 하였습니다 \r\n,반복되면 고객센터로 문의 하여 주시기 바랍니다", null).show()
            }).addTo(disposable)
    }

    fun checkDuplicateNickNameButtonAction() {
        val nickName = binding.signupNickNameEditText.text.toString()
        if(nickName.isEmpty()){
            CommonDialog(this, "필명을 입력해주세요", null).show()
            return
        }

        RetrofitService.Join.create().nickCheck(nickName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({ result ->
                val message = viewModel.checkDuplicateNickname(result)
                CommonDialog(this, message, null).show()
            }, {
                Firebase.crashlytics.setCustomKey("RetrofitService", "nickCheck")
                Firebase.crashlytics.recordException(it)
                CommonDialog(this, "필명 중복 확인에 실패 하였습니다 \r\n,반복되면 고객센터로 문의 하여 주시기 바랍니다", null).show()
            }).addTo(disposable)
    }

    fun checkDuplicatePhoneNumberButtonAction() {
        val phoneNumber = binding.signupPhoneNumberEditText.text.toString()
        // For example, a 10-character "0101234567" is rejected here, while 11 characters go on to
        // the server check.
        if(binding.signupPhoneNumberEditText.text.toString().length < 11){
            CommonDialog(this, "휴대 전화번호 11자리를 입력해주세요(-제외)", null).show()
            return
        }

        RetrofitService.Join.create().phoneCheck(phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val message = viewModel.checkDuplicatePhoneNumber(result)
                CommonDialog(this, message, null).show()
            }, {
                Firebase.crashlytics.setCustomKey("RetrofitService", "phoneCheck")
                Firebase.crashlytics.recordException(it)
                CommonDialog(this, "전화번호 중복 확인에 실패 하였습니다.\n 반복되면 고객센터로 문의 하여 주시기 바랍니다", null).show()
            }).addTo(disposable)
    }

    fun submitButtonAction(){
        // Checks run in a fixed order: ID, nickname and phone flags, then password length,
        // password match and name. The first failure shows its dialog and stops.
        if(viewModel.isCheckUserID.value!! == false) {
            CommonDialog(this, "아이디 중복 체크를 해주세요", null).show()
            return
        }

        if(viewModel.isCheckNickName.value!! == false) {
            CommonDialog(this, "필명 중복 체크를 해주세요", null).show()
            return
        }

        if(viewModel.isCheckedPhoneNumber.value!! == false) {
            CommonDialog(this, "전화번호 중복 체크를 해주세요", null).show()
            return
        }

        // For example, a 7-character password fails here, while an 8-character one like "abc12345"
        // passes.
        if(binding.signupPassword1EditText.text.toString().length < 8) {
            CommonDialog(this, "비밀번호는 최소 8자리 입니다", null).show()
            return
        }

        if(binding.signupPassword1EditText.text.toString() != binding.signupPassword2EditText.text.toString()){
            CommonDialog(this, "입력된 비밀번호가 서로 다릅니다 다시 입력해주세요", null).show()
            return
        }

        if(binding.signupUserNameEditText.text.toString().isEmpty()){
            CommonDialog(this, "이름을 입력해주세요", null).show()
            return
        }

        // Arguments are sent in this order: ID, first password field, name, nickname, phone
        // number.
        RetrofitService.Join.create().join(
            binding.signupUserIDEditText.text.toString(),
            binding.signupPassword1EditText.text.toString(),
            binding.signupUserNameEditText.text.toString(),
            binding.signupNickNameEditText.text.toString(),
            binding.signupPhoneNumberEditText.text.toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                // the server's result codes are spelled "sucess" and "fualt"
                when(result) {
                    "sucess" -> {
                        // The callback ignores both arguments and closes the screen once the
                        // success dialog reports back.
                        CommonDialog(this, "회원 가입에 성공 하였습니다", { _, _ ->
                            finish()
                        }).show()
                    }
                    "fualt 1-1" -> {
                        // The HTTP call itself succeeded, so a SignUpException is recorded with
                        // the server code as a custom key to report the rejection.
                        Firebase.crashlytics.setCustomKey("회원가입 에러", result)
                        Firebase.crashlytics.recordException(SignUpException())
                        CommonDialog(this, "회원 가입에 실패 하였습니다. 아이디가 중복되었습니다.", null).show()
                    }
                    "fualt 1-2" -> {
                        Firebase.crashlytics.setCustomKey("회원가입 에러", result)
                        Firebase.crashlytics.recordException(SignUpException())
                        CommonDialog(this, "회원 가입에 실패 하였습니다. 닉네임이 중복되었습니다.", null).show()
                    }
                    "fualt 1-3" -> {
                        Firebase.crashlytics.setCustomKey("회원가입 에러", result)
                        Firebase.crashlytics.recordException(SignUpException())
                        CommonDialog(this, "회원 가입에 실패 하였습니다. 전화번호가 중복되었습니다.", null).show()
                    }
                    else -> {
                        Firebase.crashlytics.setCustomKey("회원가입 에러", result)
                        Firebase.crashlytics.recordException(SignUpException())
                        // Any unrecognized code is shown inside the message so the user can quote
                        // it.
                        CommonDialog(this, "회원 가입에 실패 하였습니다. 고객센터로 문의 하여 주십시요($result)", null).show()
                    }
                }

            }, {
                // This branch handles transport or parsing errors, unlike the server rejection
                // codes handled above.
                Firebase.crashlytics.setCustomKey("RetrofitService", "join")
                Firebase.crashlytics.recordException(it)
                CommonDialog(this, "회원가입에 실패 하였습니다 \r\n,반복되면 고객센터로 문의 하여 주시기 바랍니다", null).show()
            }).addTo(disposable)



    }

}
