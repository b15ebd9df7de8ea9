/*
 * Renders a live chat feed in a RecyclerView. The adapter keeps its own ordered list of
 * ChatAdapterData and picks one of three row layouts per item, based on the chat options and on
 * the item's emoji, user flag and text. Each view holder formats an "[HH:MM] name : text" line and
 * applies the item's color and size. Whole lists arrive through updateChatData, which drops
 * blocked chats, sorts by timestamp and dispatches a DiffUtil result, while addChatData appends
 * without either step. getLastChat rebuilds the same line for the newest item, and normal rows
 * report taps on other users' messages through the RxEventBus.
 */
package kr.co.braterex.twice.ui.live.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import kr.co.braterex.twice.Emoji
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceItemChatBinding
import kr.co.braterex.twice.databinding.TwiceItemChatLinkButtonBinding
import kr.co.braterex.twice.databinding.TwiceItemEmojiChatBinding
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.toHtmlSpan
import kr.co.braterex.twice.vendor.TwiceOptions
import kr.co.braterex.twice.vendor.Vendor

class LiveChatAdapter(
    context: Context,
    private val rxEventBus: RxEventBus,
) : RecyclerView.Adapter<LiveChatAdapter.ChatViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Holds the rows in display order. updateChatData replaces it wholesale and addChatData
     * appends to it, while getItemViewType and onBindViewHolder read it by position.
     */
    private val chatDataList = ArrayList<ChatAdapterData>()

    /**
     * onCreateViewHolder creates each subclass for one view type. bind runs on every reuse of a
     * row, so it has to reset any view state that a previous item could have left behind.
     */
    sealed class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(chatData: ChatAdapterData, rxEventBus: RxEventBus)

        class NormalChatViewHolder(private val binding: TwiceItemChatBinding) :
            ChatViewHolder(binding.root) {
            override fun bind(chatData: ChatAdapterData, rxEventBus: RxEventBus) {
                // hour of day shifted to UTC+9
                val hour = ((chatData.timestamp / (60 * 60 * 1000) % 24) + 9) % 24
                // Worked example: a timestamp of 3,723,000 ms is 1 h 2 min into the day, so hour
                // is (1 + 9) % 24 = 10 and minute is 62 % 60 = 2, shown as [10:02].
                val minute = (chatData.timestamp / (60 * 1000)) % 60
                val hourString = hour.format()
                val minuteString = minute.format()
                val username = chatData.username
                val text = chatData.text

                // Only non-user messages outside GACHINET are parsed as HTML, and user text stays
                // a plain string. Under GACHINET, user text first goes through numberFilter, which
                // stars out long digit runs.
                binding.chatTextView.text = when (Vendor.currentService()) {
                    Vendor.Service.GACHINET -> {
                        if (chatData.isUser()) {
                            val filteredHtmlText = LiveChatFilter.numberFilter(chatData.text)
                            "[${hourString}:${minuteString}]" + " " + username + " : $filteredHtmlText"
                        } else {
                            val text = "[${hourString}:${minuteString}]" + " " + username + " : $text"
                            text
                        }
                    }
                    else -> {
                        if (chatData.isUser()) {
                            val htmlText = "[${hourString}:${minuteString}]" + " " + username + " : $text"
                            htmlText
                        } else {
                            val htmlText = "[${hourString}:${minuteString}]" + " " + username + " : $text"
                            htmlText.toHtmlSpan()
                        }
                    }
                }

                // A non-blank color must be a string Color.parseColor accepts, such as #RRGGBB. A
                // blank one falls back to black.
                if (chatData.color.isNotBlank()) {
                    binding.chatTextView.setTextColor(Color.parseColor(chatData.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }
                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, chatData.size.value)
                // Only other users' messages are tappable. The else branch clears the listener so
                // that a recycled row does not keep posting the dialog event for the item it
                // showed before.
                if (chatData.isUser() && chatData.isOtherUser) {
                    binding.root.setOnClickListener {
                        rxEventBus.post(LiveChatEvent.ShowChatActionDialog(chatData))
                    }
                } else {
                    binding.root.setOnClickListener(null)
                }
            }
        }

        class EmojiChatViewHolder(private val binding: TwiceItemEmojiChatBinding) : ChatViewHolder(binding.root) {
            @SuppressLint("CheckResult")
            override fun bind(chatData: ChatAdapterData, rxEventBus: RxEventBus) {
                // hour of day shifted to UTC+9
                val hour = ((chatData.timestamp / (60 * 60 * 1000) % 24) + 9) % 24
                val minute = (chatData.timestamp / (60 * 1000)) % 60
                val hourString = hour.format()
                val minuteString = minute.format()
                val username = chatData.username
                val text = chatData.text

                Emoji.findEmoji(chatData.emoji)
                // getIdentifier looks the emoji name up among the raw resources of the app package
                // and returns 0 when nothing matches.
                val emojiResId = binding.root.context.resources.getIdentifier(chatData.emoji, "raw", binding.root.context.packageName)
                // When no resource matches, the chat text is still set and the image is hidden.
                binding.chatTextView.text = "[${hourString}:${minuteString}]" + " " + username + " :"
                if (emojiResId == 0) {
                    binding.imageView3.visibility = View.GONE
                } else {
                    // Glide loads the raw resource into the image view. Visibility is set in both
                    // branches because the row may be recycled from either a hidden or a shown
                    // state.
                    Glide.with(binding.root).load(emojiResId).into(binding.imageView3)
                    binding.imageView3.visibility = View.VISIBLE
                }

                if (chatData.color.isNotBlank()) {
                    binding.chatTextView.setTextColor(Color.parseColor(chatData.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }
                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, chatData.size.value)
            }
        }

        class LinkButtonChatViewHolder(private val binding: TwiceItemChatLinkButtonBinding) :
            ChatViewHolder(binding.root) {
            override fun bind(chatData: ChatAdapterData, rxEventBus: RxEventBus) {
                // hour of day shifted to UTC+9
                val hour = ((chatData.timestamp / (60 * 60 * 1000) % 24) + 9) % 24
                val minute = (chatData.timestamp / (60 * 1000)) % 60
                val hourString = hour.format()
                val minuteString = minute.format()
                val username = chatData.username
                val text = chatData.text

                // Text formatting follows the same service and user rules as the normal row.
                binding.chatTextView.text = when (Vendor.currentService()) {
                    Vendor.Service.GACHINET -> {
                        if (chatData.isUser()) {
                            val filteredHtmlText = LiveChatFilter.numberFilter(chatData.text)
                            "[${hourString}:${minuteString}]" + " " + username + " : $filteredHtmlText"
                        } else {
                            "[${hourString}:${minuteString}]" + " " + username + " : $text"
                        }
                    }
                    else -> {
                        if (chatData.isUser()) {
                            "[${hourString}:${minuteString}]" + " " + username + " : $text"
                        } else {
                            ("[${hourString}:${minuteString}]" + " " + username + " : $text").toHtmlSpan()
                        }
                    }
                }

                // getItemViewType checks this same option before choosing this row type.
                if (TwiceOptions.Chat.isUseChatLinkButton()) {
                    binding.chatTextView.setOnClickListener {
                        val scheme = if (chatData.text.contains("https://")) "https://" else "http://"
                        val url = scheme + chatData.text.substringAfterLast(scheme).split(" ")[0]
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        it.context.startActivity(intent)
                    }
                }

                if (chatData.color.isNotBlank()) {
                    binding.chatTextView.setTextColor(Color.parseColor(chatData.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }
                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, chatData.size.value)
            }
        }
    }

    /**
     * This is a plain substring check, so a scheme anywhere in the text counts, not only a
     * complete link.
     */
    private fun isUrl(text: String): Boolean {
        return text.contains("https://") || text.contains("http://")
    }

    /**
     * viewType values come from getItemViewType: 1 means the emoji row, 2 the link button row, and
     * any other value the normal row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<TwiceItemEmojiChatBinding>(
                    inflater,
                    R.layout.twice_item_emoji_chat,
                    parent,
                    false
                )
                ChatViewHolder.EmojiChatViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<TwiceItemChatLinkButtonBinding>(
                    inflater,
                    R.layout.twice_item_chat_link_button,
                    parent,
                    false
                )
                ChatViewHolder.LinkButtonChatViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<TwiceItemChatBinding>(
                    inflater,
                    R.layout.twice_item_chat,
                    parent,
                    false
                )
                ChatViewHolder.NormalChatViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The order of checks decides ties: an item with an emoji gets the emoji row even if its
        // text holds a link, and only non-user messages can get the link row.
        return if (TwiceOptions.Chat.isUseChatEmoticon() && chatDataList[position].emoji.isNotBlank()) {
            1
        } else if (TwiceOptions.Chat.isUseChatLinkButton() && !chatDataList[position].isUser() && isUrl(chatDataList[position].text)) {
            2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chatDataList[position], rxEventBus)
    }

    override fun getItemCount(): Int = chatDataList.size

    /**
     * Reads the newest item with last(), so the list must not be empty or it throws
     * NoSuchElementException. The line matches what the normal row shows, but without color or
     * size.
     */
    fun getLastChat(): CharSequence {
        // hour of day shifted to UTC+9
        val hour = ((chatDataList.last().timestamp / (60 * 60 * 1000) % 24) + 9) % 24
        val minute = (chatDataList.last().timestamp / (60 * 1000)) % 60
        val hourString = hour.format()
        val minuteString = minute.format()

        val text = when (Vendor.currentService()) {
            Vendor.Service.GACHINET -> {
                if (chatDataList.last().isUser()) {
                    "[${hourString}:${minuteString}]" + " " + chatDataList.last().username + " : ${LiveChatFilter.numberFilter(chatDataList.last().text)}"
                } else {
                    "[${hourString}:${minuteString}]" + " " + chatDataList.last().username + " : ${chatDataList.last().text}"
                }
            }
            else -> {
                if (chatDataList.last().isUser()) {
                    "[${hourString}:${minuteString}]" + " " + chatDataList.last().username + " : ${chatDataList.last().text}"
                } else {
                    ("[${hourString}:${minuteString}]" + " " + chatDataList.last().username + " : ${chatDataList.last().text}").toHtmlSpan()
                }
            }
        }

        return text
    }

    fun updateChatData(newChatData: ArrayList<ChatAdapterData>) {
        // Blocked chats are removed here, before diffing, so they never reach the list or get a
        // position.
        val diffUtilData = newChatData.filter { !it.isBlockedChat }.sortedBy { it.timestamp }.toMutableList()
        // The callback holds chatDataList itself as the old list, not a copy, so calculateDiff
        // must finish before the clear below empties it.
        val diffUtilCallback = ChatDiffUtilCallback(oldChatList = chatDataList,
            newChatList = diffUtilData)
        // The diff is computed against the filtered list sorted by timestamp, which is the same
        // order the adapter then stores, so the dispatched updates match the stored order.
        val result = DiffUtil.calculateDiff(diffUtilCallback)
        chatDataList.clear()
        chatDataList.addAll(diffUtilData)
        result.dispatchUpdatesTo(this)
    }

    fun addChatData(chatData: ChatAdapterData) {
        // Appends without the blocked filter or the timestamp sort, and redraws every row instead
        // of dispatching a single insert.
        chatDataList.add(chatData)
        notifyDataSetChanged()
    }

    inner class ChatDiffUtilCallback(
        private var oldChatList: List<ChatAdapterData>,
        private var newChatList: List<ChatAdapterData>,
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by key, and contents compare text only, so a change to color, size
            // or emoji under the same key and text is not rebound by the diff.
            return oldChatList[oldItemPosition].key == newChatList[newItemPosition].key
        }

        override fun getOldListSize(): Int = oldChatList.size
        override fun getNewListSize(): Int = newChatList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChatList[oldItemPosition].text == newChatList[newItemPosition].text
        }
    }
}

/**
 * Pads to two digits with zeros, so 5 becomes 05 and 12 stays 12.
 */
fun Long.format() = String.format(Locale.getDefault(), "%02d", this)
