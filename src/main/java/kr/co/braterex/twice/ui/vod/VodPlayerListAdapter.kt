/*
 * Feeds one RecyclerView that shows either the recorded video parts or the chat log, chosen by
 * viewModel.isVodChatUi. getItemCount and getItemViewType both read that flag, so every row is of
 * one type at a time. setVodData replaces the video list and the index of the part now playing,
 * then redraws everything. The two setChatData overloads replace or append chat lines, but notify
 * the view only while chat mode is on. Tapped video rows post SelectVodListItem with their index
 * to rxEventBus, and getLastChat formats the newest chat line the same way chat rows are drawn.
 */
package kr.co.braterex.twice.ui.vod

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.ItemTwiceVodBinding
import kr.co.braterex.twice.databinding.TwiceItemChatBinding
import kr.co.braterex.twice.ui.live.chat.format
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.util.toHtmlSpan
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.SelectVodListItem

class VodPlayerListAdapter(context: Context,
                           private val rxEventBus: RxEventBus,
                           private val viewModel: TwiceVodActivityViewModel
) : RecyclerView.Adapter<VodPlayerListAdapter.VodPlayerRootViewHolder>() {

    /**
     * Sealed so the casts in onBindViewHolder can only meet these two holders; onCreateViewHolder
     * picks which one is made from the view type.
     */
    sealed class VodPlayerRootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        class VodPlayerVideoViewHolder(val binding : ItemTwiceVodBinding) : VodPlayerRootViewHolder(binding.root) {
            /**
             * Each video holder owns this flag and hands it to the layout binding once, so
             * onBindViewHolder only flips its value through binding.isPlaying.
             */
            private val isPlaying = ObservableBoolean(false)

            init {
                binding.isPlaying = isPlaying
            }
        }

        class VodPlayerChatViewHolder(val binding : TwiceItemChatBinding) : VodPlayerRootViewHolder(binding.root)
    }

    /**
     * Index in vodDataList of the part that should show as playing; each row's index is compared
     * against it when binding.
     */
    private var currentPosition = 0

    companion object {
        private const val VIDEO_TYPE = 0
        private const val CHAT_TYPE = 1
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var vodDataList: List<TwiceVodViewData> = emptyList()
    /**
     * The list overload of setChatData keeps this in timestamp order; the single-item overload
     * appends at the end without sorting.
     */
    private val chatDataList: ArrayList<ChatAdapterData> = ArrayList()

    /**
     * Full redraw, because both the list and the highlighted position may change at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setVodData(vodDataList: List<TwiceVodViewData>, currentPosition: Int) {
        this.vodDataList = vodDataList
        this.currentPosition = currentPosition
        notifyDataSetChanged()
    }

    //채팅내역이 업데이트 됬을때
    fun setChatData(item: ArrayList<ChatAdapterData>) {

        // The diff is computed from the old contents before they are cleared; its new side is item
        // as given, while the stored copy is sorted by timestamp.
        val result = DiffUtil.calculateDiff(ChatDiffUtilCallback(chatDataList, item))
        chatDataList.clear()
        chatDataList.addAll(item.sortedBy { it.timestamp })
        // Outside chat mode the adapter shows video rows, so chat changes are stored without
        // notifying and appear when the count is next read in chat mode.
        if (viewModel.isVodChatUi.value == true) {
            result.dispatchUpdatesTo(this)
        }
    }

    //채팅내역이 추가 됬을때
    @SuppressLint("NotifyDataSetChanged")
    fun setChatData(item: ChatAdapterData) {
        chatDataList.add(item)

        if (viewModel.isVodChatUi.value == true) {
            notifyDataSetChanged()
        }
    }

    /**
     * Throws if no chat has been stored yet, since last() needs at least one element.
     */
    fun getLastChat(): String{
        val data = chatDataList.last()
        // Hour of day from a millisecond timestamp, moved forward 9 hours and wrapped: 54,000,000
        // ms is hour 15, giving (15 + 9) % 24 = 0.
        val currentHour: Long = (data.timestamp / (1000 * 60 * 60) % 24 + 9) % 24
        val currentMin: Long  = data.timestamp / (1000 * 60) % 60
        return  "[${currentHour.format()}:${currentMin.format()}] " +
                "${data.username} : " +
                data.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodPlayerRootViewHolder {
        return when(viewType){
            CHAT_TYPE -> {
                val binding = TwiceItemChatBinding.inflate(inflater, parent, false)
                VodPlayerRootViewHolder.VodPlayerChatViewHolder(binding)
            }
            else -> {
                val binding = ItemTwiceVodBinding.inflate(inflater, parent, false)
                VodPlayerRootViewHolder.VodPlayerVideoViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: VodPlayerRootViewHolder, position: Int) {
        //데이터 없을경우 리턴
        if(vodDataList.isEmpty()) { return }

        // The type comes from the chat flag rather than the position, so the cast below holds only
        // while the flag matches the mode the holder was created in.
        if (getItemViewType(position) == CHAT_TYPE) {
            val binding = (holder as VodPlayerRootViewHolder.VodPlayerChatViewHolder).binding
            val data = chatDataList[position]

            val currentHour: Long = (data.timestamp / (1000 * 60 * 60) % 24 + 9) % 24
            val currentMin: Long  = data.timestamp / (1000 * 60) % 60

            binding.chatTextView.text =
                if(data.isUser()){
                    "[${currentHour.format()}:${currentMin.format()}] " +
                            "${data.username} : " +
                            data.text
                } else {
                    //링크 되걸수있게
                    binding.chatTextView.movementMethod =LinkMovementMethod.getInstance()

                    ("[${currentHour.format()}:${currentMin.format()}] " +
                            "${data.username} : " +
                            data.text).toHtmlSpan()
                }

            //컬러값이 있느면
            if (data.color.isNotBlank()){
                // data.color goes straight to Color.parseColor, so it must be in a form that
                // method accepts, such as #RRGGBB.
                binding.chatTextView.setTextColor(Color.parseColor(data.color))
            } else {
                binding.chatTextView.setTextColor(Color.BLACK)
            }
            // size.value is read as a dip size, so the text scales with display density.
            binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.size.value)

            //볼트 설정시
            if(data.isBold){
                binding.chatTextView.setTypeface(binding.chatTextView.typeface, Typeface.BOLD)
            }
        } else {
            val binding = (holder as VodPlayerRootViewHolder.VodPlayerVideoViewHolder).binding
            val data = vodDataList[position]

            // indexOf returns the first equal element, so with distinct items this equals
            // position; this index drives both the highlight and the title.
            val index = vodDataList.indexOf(data)

            binding.isPlaying?.set(currentPosition == index)

            if (!TextUtils.isEmpty(data.thumbnailUrl)) {
                Glide.with(binding.vodListThumbnail)
                    .load(data.thumbnailUrl)
                    .centerCrop()
                    .placeholder(R.drawable.icon_no_img)
                    .into(binding.vodListThumbnail)
            }

            // Parts are numbered from one: index 0 shows 1부.
            binding.vodListTitle.text = "${index + 1}부"

            binding.vodMasterTime.text = data.recDate


            //시작시간 없을경우
            if(data.recDate.isBlank()){
                //비디오 아이콘
                binding.vodMasterTimeIcon.visibility = View.GONE

                //비디오 진행시간
                binding.vodMasterTimeText.visibility = View.GONE
            }
            // The listener captures this row's index at bind time and sends it on the bus; what
            // happens next is up to the bus subscribers.
            binding.itemClickButton.setOnClickListener {
                rxEventBus.post(SelectVodListItem(index))
            }
        }
    }

    override fun getItemCount(): Int {
        // The count and the view type read the same flag, so the mode decides which list backs the
        // positions.
        return if (viewModel.isVodChatUi.value == true)
            chatDataList.size
        else
            vodDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (viewModel.isVodChatUi.value == true)
            CHAT_TYPE
        else
            VIDEO_TYPE
    }

    /**
     * Matches rows by key and treats a matched row as unchanged when its text is equal, so changes
     * to other fields are not reported as updates.
     */
    inner class ChatDiffUtilCallback(private var oldChatList: List<ChatAdapterData>,
                                     private var newChatList: List<ChatAdapterData>)
        : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldChatList[oldItemPosition].key == newChatList[newItemPosition].key &&
                    oldChatList[oldItemPosition].key == newChatList[newItemPosition].key)
        }

        override fun getOldListSize(): Int {
           return oldChatList.size
        }

        override fun getNewListSize(): Int {
            return newChatList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (oldChatList[oldItemPosition].text == newChatList[newItemPosition].text)
        }


    }
}
