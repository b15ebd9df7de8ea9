/*
 * Shows a modal confirm dialog whose data-binding layout receives the dialog itself, reading its
 * title, content and button labels and calling its action methods. Both button actions dismiss
 * first and then report the choice through onResult: true for confirm, false for cancel. The
 * check-box state is kept in a field for the caller to read inside the callback.
 */
package kr.co.braterex.gachinet2.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import kr.co.braterex.gachinet2.GachinetApplication
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.DialogCommonBinding

class CommonDialog(
        context: Context,
        val title: String,
        val content: String,
        val showCancel: Boolean,
        private val onResult: ((CommonDialog, Boolean) -> Unit)?
) : AppCompatDialog(context) {

    /**
     * Secondary constructors use the app name as title; this one also passes showCancel as false.
     */
    constructor(context: Context, content: String, onResult: ((CommonDialog, Boolean) -> Unit)?) : this(context, context.getString(R.string.app_name), content, false, onResult)
    constructor(context: Context, content: String, showCancel: Boolean, onResult: ((CommonDialog, Boolean) -> Unit)?) : this(context, context.getString(R.string.app_name), content, showCancel, onResult)

    var showDoNotShowAgainButton = false
    /**
     * Starts true, and is only changed by checkBoxAction.
     */
    var doNotShowAgainButtonState = true
    var cancelString: String = GachinetApplication.instance.getString(R.string.button_cancel)
    var confirmString: String = GachinetApplication.instance.getString(R.string.button_ok)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, since window features must be set before content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DataBindingUtil.inflate<DialogCommonBinding>(LayoutInflater.from(context), R.layout.dialog_common, null, false)
        binding.dialog = this
        setContentView(binding.root)
    }

    fun cancelButtonAction() {
        dismiss()
        onResult?.invoke(this, false)
    }

    fun confirmButtonAction() {
        dismiss()
        onResult?.invoke(this, true)
    }

    fun checkBoxAction(button: CompoundButton, checked: Boolean) {
        doNotShowAgainButtonState = checked
    }
}
