/*
 * Feeds a RecyclerView of emoji buttons. updateEmojiData replaces the held list, and
 * onBindViewHolder hands each entry to a view holder. The holder loads the entry's image from a
 * file path with Glide and passes taps to the listener given at construction. Only one view holder
 * kind is ever created.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceItemEmojiButtonBinding

class EmojiButtonAdapter(context: Context, val listener: (EmojiAdapterData) -> Unit) :
    RecyclerView.Adapter<EmojiButtonAdapter.EmojiButtonViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Owned by the adapter; outside code changes it only through updateEmojiData.
     */
    private val emojiDataList = arrayListOf<EmojiAdapterData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiButtonViewHolder {
        return EmojiButtonViewHolder.NormalEmojiButtonViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.twice_item_emoji_button,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = emojiDataList.size

    override fun onBindViewHolder(holder: EmojiButtonViewHolder, position: Int) {
        holder.bind(emojiDataList[position], listener)
    }

    fun updateEmojiData(emojiData: List<EmojiAdapterData>) {
        emojiDataList.clear()
        emojiDataList.addAll(emojiData)
        // The whole list is swapped, so every visible row is rebound instead of being diffed.
        notifyDataSetChanged()
    }

    /**
     * Sealed, so bind is defined for every holder kind; NormalEmojiButtonViewHolder is the only
     * subclass.
     */
    sealed class EmojiButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(chatData: EmojiAdapterData, listener: (EmojiAdapterData) -> Unit)

        class NormalEmojiButtonViewHolder(private val binding: TwiceItemEmojiButtonBinding) :
            EmojiButtonViewHolder(binding.root) {
            override fun bind(
                emojiAdapterData: EmojiAdapterData,
                listener: (EmojiAdapterData) -> Unit
            ) {
                // The uri field is read as a local file path and wrapped in File, not parsed as a
                // content or web URI.
                Glide.with(binding.root.context).load(File(emojiAdapterData.uri))
                    .into(binding.imageView2)
                // The listener is set again on each bind, so a recycled view reports the entry it
                // now shows.
                binding.imageView2.setOnClickListener {
                    listener(emojiAdapterData)
                }
            }
        }
    }
}
