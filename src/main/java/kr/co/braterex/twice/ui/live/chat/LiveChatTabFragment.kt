/*
 * Inflates the live chat tab layout and makes its close button flip the chat visibility flag. That
 * flag lives in the host activity's LiveActivityViewModel, so the activity and its other fragments
 * read the same value.
 */
package kr.co.braterex.twice.ui.live.chat

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.FragmentLiveChatTabBinding
import kr.co.braterex.twice.ui.live.LiveActivityViewModel

class LiveChatTabFragment : Fragment() {

    /**
     * Scoped to the host activity, so this is the same instance that the activity and its other
     * fragments observe.
     */
    private val activityViewModel : LiveActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =  DataBindingUtil.inflate<FragmentLiveChatTabBinding>(inflater, R.layout.fragment_live_chat_tab, container, false)
        binding.chatLiveIcon.setBackgroundResource(R.drawable.genplayer_icon_live_chat)

        binding.chatCloseDown.setOnClickListener {
            // Anything but true counts as hidden, including a null value before the flag is first
            // set, so a tap then posts true. postValue delivers later on the main thread, not at
            // once.
            if(activityViewModel.isChatVisible().value == true){
                activityViewModel.isChatVisible().postValue(false)
            }else{
                activityViewModel.isChatVisible().postValue(true)
            }
        }
        return binding.root
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
        super.onInflate(context, attrs, savedInstanceState)
    }
}
