/*
 * Presents the action menu for one chat message and routes the user on to block or report it. The
 * message details arrive as Fragment arguments, and the block button's label depends on the
 * blocked and unblocked lists that TwicePreferences loads for the chat room. Both actions share
 * one role gate: anonymous users get a NeedLogin event on the RxEventBus, roles containing USER
 * get a follow-up dialog carrying the relevant arguments, and any other role sees a toast. The
 * follow-up dialog is shown before this one dismisses itself.
 */
package kr.co.braterex.twice.ui.live.chat.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.databinding.DialogTwiceChatActionBinding
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus

@AndroidEntryPoint(DialogFragment::class)
class TwiceChatActionDialogFragment : Hilt_TwiceChatActionDialogFragment() {
    private lateinit var binding: DialogTwiceChatActionBinding
    @Inject lateinit var rxEventBus: RxEventBus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTwiceChatActionBinding.inflate(inflater, container, false)

        // Any missing argument falls back to an empty string, or 0 for the timestamp, so the
        // dialog still opens without a complete Bundle.
        val title = arguments?.getString("title") ?: ""
        val userKey = arguments?.getString("userKey") ?: ""
        val chatKey = arguments?.getString("chatKey") ?: ""
        val userName = arguments?.getString("username") ?: ""
        val chatRoomKey = arguments?.getString("chatRoomKey") ?: ""
        val chatTime = arguments?.getLong("timestamp") ?: 0L
        val role = arguments?.getString("role") ?: ""

        binding.setTitle(title)

        // Both lists are loaded for this chatRoomKey and checked for the message author's userKey.
        val isBlockedChat = TwicePreferences.loadBlockedChat(requireContext(), chatRoomKey).contains(userKey)
        val isUnblockChat = TwicePreferences.loadUnblockedChat(requireContext(), chatRoomKey).contains(userKey)
        // Blocked and not unblocked since: the button offers to unblock
        val isUnblock = isBlockedChat && !isUnblockChat
        if(isUnblock) binding.blockButton.text = "차단 해제"
        else binding.blockButton.text = "차단"

        binding.blockButton.setOnClickListener {
            // ANONYMOUS is matched exactly and checked first; after posting NeedLogin the dialog
            // stays open, while the other two branches dismiss it.
            if(role == "ANONYMOUS") rxEventBus.post(LiveChatEvent.NeedLogin)
            else if(role.contains("USER")) {
                val blockDialog = TwiceChatBlockDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("userKey", userKey)
                        putString("username", userName)
                        putLong("timestamp", chatTime)
                        putString("chatRoomKey", chatRoomKey)
                        // The computed isUnblock travels to the block dialog so one dialog serves
                        // both blocking and unblocking.
                        putBoolean("isUnBlock", isUnblock)
                    }
                }
                // Shown on the activity's fragment manager rather than this fragment's child
                // manager, so it outlives the dismiss on the next line.
                blockDialog.show(requireActivity().supportFragmentManager, "TwiceChatBlockDialogFragment")
                dismiss()
            } else {
                Toast.makeText(requireContext(), "신고 및 차단은 사용자만 가능합니다.", Toast.LENGTH_LONG).show()
                dismiss()
            }
        }
        binding.reportButton.setOnClickListener {
            if(role == "ANONYMOUS") rxEventBus.post(LiveChatEvent.NeedLogin)
            else if(role.contains("USER")) {
                val reportDialog = TwiceChatReportDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("title", title)
                        putString("userKey", userKey)
                        putString("chatKey", chatKey)
                        putString("username", userName)
                        putLong("timestamp", chatTime)
                        putString("chatRoomKey", chatRoomKey)
                    }
                }
                reportDialog.show(requireActivity().supportFragmentManager, "TwiceChatReportDialogFragment")
                dismiss()
            } else {
                Toast.makeText(requireContext(), "신고 및 차단은 사용자만 가능합니다.", Toast.LENGTH_LONG).show()
                dismiss()
            }
        }
        binding.cancelButton.setOnClickListener { dismiss() }

        return binding.root
    }
}
