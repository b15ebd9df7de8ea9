/*
 * Shows chat macro strings as a list of buttons. setMacroData replaces the whole list and redraws
 * it, and tapping a button hands its text to the shared LiveChatFragmentViewModel through
 * macroItem, which is the only way a chosen macro leaves this adapter.
 */
package kr.co.braterex.twice.ui.live.chat.macro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.databinding.ItemChatMacroBinding
import kr.co.braterex.twice.ui.live.chat.LiveChatFragmentViewModel

class ChatMacroAdapter(context: Context, private val viewModel: LiveChatFragmentViewModel) : RecyclerView.Adapter<ChatMacroAdapter.ChatMacroViewHolder>() {

    private val macroList = mutableListOf<String>()
    private val inflater = LayoutInflater.from(context)

    inner class ChatMacroViewHolder(private val binding: ItemChatMacroBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(macroChat: String) {
            binding.macroButton.apply {
                text = macroChat
                setOnClickListener {
                    // Each click writes to macroItem twice: first the macro text through
                    // postValue, then an empty string by direct assignment on the calling thread.
                    viewModel.macroItem.postValue(macroChat)
                    viewModel.macroItem.value = ""
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMacroViewHolder {
        val binding = ItemChatMacroBinding.inflate(inflater, parent, false)
        return ChatMacroViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatMacroViewHolder, position: Int) {
        holder.bind(macroList[position])
    }

    override fun getItemCount() = macroList.size

    /**
     * Clears and refills rather than computing differences, so notifyDataSetChanged rebinds every
     * row; passing an empty list leaves the adapter with zero items.
     */
    fun setMacroData(data: List<String>) {
        macroList.clear()
        macroList.addAll(data)
        notifyDataSetChanged()
    }
}
