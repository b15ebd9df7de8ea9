/*
 * Builds an AlertDialog around an inflated view whose two buttons do different things. Cancel just
 * closes the dialog. Apply builds a ReportChat from the fragment arguments, posts it on the bus
 * and then closes the dialog. The dialog title also comes from the arguments.
 */
package kr.co.braterex.twice.ui.live.chat.report

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.DialogTwiceChatReportBinding
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus

/** Confirms the report of one chat message; apply posts ReportChat, which LiveChatFragment sends. */
@AndroidEntryPoint(DialogFragment::class)
class TwiceChatReportDialogFragment : Hilt_TwiceChatReportDialogFragment() {
    @Inject lateinit var rxEventBus: RxEventBus

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val args = requireArguments()
        // Inflated with the activity's inflater and no parent, because the dialog, not a layout,
        // holds the view.
        val binding = DialogTwiceChatReportBinding.inflate(requireActivity().layoutInflater)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.applyButton.setOnClickListener {
            // Missing string arguments become empty strings, and a missing timestamp becomes 0,
            // which is Bundle.getLong's default. So the event is always built.
            rxEventBus.post(
                LiveChatEvent.ReportChat(
                    args.getString("chatKey") ?: "",
                    args.getString("username") ?: "",
                    args.getString("userKey") ?: "",
                    args.getString("chatRoomKey") ?: "",
                    args.getLong("timestamp")
                )
            )
            dismiss()
        }
        return AlertDialog.Builder(requireActivity(), R.style.Theme_MaterialComponents_Light_Dialog_Alert)
            .setTitle(args.getString("title"))
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }
}
