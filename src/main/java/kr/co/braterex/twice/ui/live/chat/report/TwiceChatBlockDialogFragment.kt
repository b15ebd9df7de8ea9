/*
 * Builds a confirmation dialog for blocking or unblocking one chat user from the arguments the
 * action dialog passes in. Confirming posts a single LiveChatEvent.BlockChat on the RxEventBus
 * carrying the isUnblock flag, so one event type covers both directions, and either button closes
 * the dialog.
 */
package kr.co.braterex.twice.ui.live.chat.report

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.DialogTwiceChatBlockBinding
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus

@AndroidEntryPoint(DialogFragment::class)
class TwiceChatBlockDialogFragment : Hilt_TwiceChatBlockDialogFragment() {
    private lateinit var binding: DialogTwiceChatBlockBinding
    @Inject lateinit var rxEventBus: RxEventBus

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder and inflater need a host activity; without one, creation fails with
        // IllegalStateException instead of returning a dialog.
        return activity?.let { currentActivity ->
            val userKey = arguments?.getString("userKey") ?: ""
            val username = arguments?.getString("username") ?: ""
            val chatRoomKey = arguments?.getString("chatRoomKey") ?: ""
            val chatTime = arguments?.getLong("timestamp") ?: 0L
            val isUnblock = arguments?.getBoolean("isUnBlock") ?: false

            val builder = AlertDialog.Builder(currentActivity, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
            val reportInflater = requireActivity().layoutInflater
            binding = DialogTwiceChatBlockBinding.inflate(reportInflater)
            binding.cancelButton.setOnClickListener { dismiss() }
            binding.setIsUnblock(isUnblock)

            // Posting the event is all this button does: the block or unblock itself is left to
            // subscribers of BlockChat, and the chat time and room key are passed through
            // unchanged.
            binding.applyButton.setOnClickListener {
                rxEventBus.post(
                    LiveChatEvent.BlockChat(
                        username,
                        userKey,
                        chatRoomKey,
                        chatTime,
                        isUnblock)
                )
                dismiss()
            }

            builder
                .setView(binding.root)
                .setCancelable(false)
                .create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

}
