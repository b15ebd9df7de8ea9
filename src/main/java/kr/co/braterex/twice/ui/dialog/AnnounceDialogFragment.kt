/*
 * Shows one announcement popup in an alert dialog, built from the PopupData kept in the fragment
 * arguments. onCreateDialog picks a text or image layout by contents type, fills it, and wires the
 * close button and an optional hide button whose label and stored expiry depend on the close
 * option. onResume then sizes the dialog window and the inflated root from dimension resources for
 * the same type. The binding field set in onCreateDialog is read in onResume, and both handle only
 * TEXT and IMAGE, so any other type gives an empty dialog and no resizing.
 */
package kr.co.braterex.twice.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.DialogAnnounceImageBinding
import kr.co.braterex.twice.databinding.DialogAnnounceTextBinding
import kr.co.braterex.twice.net.data.wownet.SummarySubData
import kr.co.braterex.twice.ui.PopupData
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.currentTimestamp

@AndroidEntryPoint(DialogFragment::class)
class AnnounceDialogFragment() : Hilt_AnnounceDialogFragment() {
    /**
     * Callers use this form; the no-argument constructor is the one the framework uses when it
     * recreates the fragment, and it finds the popup through the arguments.
     */
    constructor(data: PopupData) : this() {
        arguments = Bundle().apply { putParcelable("data", data) }
    }

    // Kept in the arguments, so an instance the system recreates shows the same popup.
    private val data: PopupData by lazy { requireArguments().getParcelable<PopupData>("data")!! }

    /**
     * Assigned in onCreateDialog only for TEXT and IMAGE; onResume reads it only for those same
     * types, so it is never read uninitialized.
     */
    private lateinit var binding: ViewDataBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder needs the host activity, so without one the dialog cannot be built and this
        // throws.
        val builder = activity?.let {
            AlertDialog.Builder(it, kr.co.braterex.twice.R.style.Theme_MaterialComponents_Light_Dialog_Alert)
        } ?: throw IllegalStateException("Activity cannot be null")

        val inflater = requireActivity().layoutInflater

        when (data.contentsType) {
            SummarySubData.PopupData.Type.TEXT -> {
                binding = DialogAnnounceTextBinding.inflate(inflater).apply {
                    title.text = data.popupName
                    // The two-argument fromHtml with a mode flag exists from API 24 (N); older
                    // versions fall back to the single-argument form.
                    content.text =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(data.contents, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(data.contents)
                    }
                    // Lets a long HTML body scroll inside its text view.
                    content.movementMethod = ScrollingMovementMethod()
                    // The close option chooses the hide button's label and the value saved for
                    // this popup id; an unrecognized value hides the button and its divider,
                    // leaving only Close.
                    when (data.closeOption) {
                        "WEEKLY" -> {
                            visibleButton.text = "일주일간 보지않기"
                            visibleButton.setOnClickListener {
                                // Seven days is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, computed
                                // as Int; that is below Int's 2,147,483,647 limit, so a span
                                // longer than about 24.8 days written this way would overflow.
                                val expire = currentTimestamp() + 7 * 24 * 60 * 60 * 1000
                                TwicePreferences.saveAnnounceVisibility(
                                    it.context,
                                    data.id,
                                    expire
                                )
                                dismiss()
                            }
                        }

                        "DAILY" -> {
                            visibleButton.text = "하루동안 보지않기"
                            visibleButton.setOnClickListener {
                                // One day is 86,400,000 ms added to the current timestamp.
                                val expire = currentTimestamp() + 24 * 60 * 60 * 1000
                                TwicePreferences.saveAnnounceVisibility(
                                    it.context,
                                    data.id,
                                    expire
                                )
                                dismiss()
                            }
                        }

                        "ALWAYS" -> {
                            visibleButton.text = "다시보지않기"
                            visibleButton.setOnClickListener {
                                // -1 is stored in place of an expiry time for the never-show-again
                                // choice.
                                TwicePreferences.saveAnnounceVisibility(
                                    it.context,
                                    data.id,
                                    -1L
                                )
                                dismiss()
                            }
                        }

                        else -> {
                            visibleButton.visibility = View.GONE
                            buttonDivider.visibility = View.GONE
                        }
                    }
                    closeButton.setOnClickListener {
                        dismiss()
                    }
                }

                // With setCancelable(false), here and on the fragment whose flag the shown dialog
                // takes, back presses and outside taps do not dismiss the dialog. It closes only
                // through the buttons.
                builder.setView(binding.root).setCancelable(false)
                isCancelable = false

            }
            SummarySubData.PopupData.Type.IMAGE -> {
                binding = DialogAnnounceImageBinding.inflate(inflater).also { view ->
                    Glide.with(this).load(data.imageUrl).into(view.content)
                    // Only a non-blank target URL makes the image tappable; a tap opens the URL
                    // with ACTION_VIEW through the host activity.
                    if (data.targetUrl.isNotBlank()) {
                        view.content.setOnClickListener {
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(data.targetUrl))
                            requireActivity().startActivity(intent)
                        }
                    }
                    // Same close-option handling as the text layout: seven days, one day, -1, or
                    // no hide button.
                    when (data.closeOption) {
                        "WEEKLY" -> {
                            view.visibleButton.text = "일주일간 보지않기"
                            view.visibleButton.setOnClickListener {
                                val expire = currentTimestamp() + 7 * 24 * 60 * 60 * 1000
                                TwicePreferences.saveAnnounceVisibility(
                                    it.context,
                                    data.id,
                                    expire
                                )
                                dismiss()
                            }
                        }

                        "DAILY" -> {
                            view.visibleButton.text = "하루동안 보지않기"
                            view.visibleButton.setOnClickListener {
                                val expire =
                                    currentTimestamp() + 24 * 60 * 60 * 1000
                                TwicePreferences.saveAnnounceVisibility(
                                    it.context,
                                    data.id,
                                    expire
                                )
                                dismiss()
                            }
                        }

                        "ALWAYS" -> {
                            view.visibleButton.text = "다시보지않기"
                            view.visibleButton.setOnClickListener {
                                TwicePreferences.saveAnnounceVisibility(
                                    it.context,
                                    data.id,
                                    -1L
                                )
                                dismiss()
                            }
                        }
                        else -> {
                            view.visibleButton.visibility = View.GONE
                            view.buttonDivider.visibility = View.GONE
                        }
                    }
                    view.closeButton.setOnClickListener {
                        dismiss()
                    }
                }
                // Non-cancelable here too, so the image popup also closes only through its
                // buttons.
                builder.setView(binding.root).setCancelable(false)
                isCancelable = false
            }
            else -> {}
        }

        // For an unrecognized type no view was set, so the dialog is created with only the
        // builder's theme.
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        // Sizing is done here rather than in onCreateDialog so that the dialog's window exists;
        // the window takes the *_window dimensions and the root view takes the content dimensions.
        when (data.contentsType) {
            SummarySubData.PopupData.Type.TEXT -> {
                val textWidth = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_width)
                val textHeight = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_height)

                val textWindowWidth = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_width_window)
                val textWindowHeight = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_text_height_window)

                // If the dialog or its window is null, the window is left as is and only the root
                // view is resized.
                dialog?.window?.setLayout(textWindowWidth, textWindowHeight)
                // Reassigning the changed params to layoutParams is what makes the view request a
                // new layout at the new size.
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    height = textHeight
                    width = textWidth
                }
            }
            SummarySubData.PopupData.Type.IMAGE -> {
                val imageWidth = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_width)
                val imageHeight = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_height)

                val imageWindowWidth = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_width_window)
                val imageWindowHeight = resources.getDimensionPixelSize(R.dimen.twice_dialog_announce_image_height_window)

                // Same sizing as the text branch, using the image dimension resources.
                dialog?.window?.setLayout(imageWindowWidth, imageWindowHeight)
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    height = imageHeight
                    width = imageWidth
                }
            }
            else -> {}
        }
    }
}
