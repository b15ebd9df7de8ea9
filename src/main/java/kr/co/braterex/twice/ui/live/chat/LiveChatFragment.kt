/*
 * Builds and drives the live chat panel: onCreateView inflates the binding, wires the chat list,
 * macro panel, emoji picker and input box, and subscribes to the event bus for chat snapshots and
 * chat actions. Messages live in activityViewModel.chatAllData, which outlives this view;
 * snapshots append unseen items to it, and the fragment then hands the whole list back to
 * LiveChatAdapter. Sending goes out through the activity view model's sendMessageEvent and
 * sendEmojiEvent subjects, not through a network call here. Block, unblock and report actions call
 * the Viewers service, record the outcome in TwicePreferences, and update or prune chatAllData
 * before refreshing the adapter. Scroll state and keyboard status are shared through
 * LiveChatFragmentViewModel so that scroll callbacks and keyboard changes can coordinate.
 */
package kr.co.braterex.twice.ui.live.chat

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kr.co.braterex.twice.Emoji
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.LiveChatFragmentBinding
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.live.LiveActivityViewModel
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiButtonAdapter
import kr.co.braterex.twice.ui.live.chat.macro.ChatMacroAdapter
import kr.co.braterex.twice.ui.live.chat.report.TwiceChatActionDialogFragment
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import kr.co.braterex.twice.util.rx.event.LiveChatEvent
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.vendor.TwiceOptions

/**
 * Hilt injects rxEventBus and token when the fragment attaches, so both are ready by the time
 * onCreateView runs.
 */
@AndroidEntryPoint(Fragment::class)
class LiveChatFragment : Hilt_LiveChatFragment() {

    /**
     * Shared with LiveChatAdapter, and used here to receive chat snapshots and chat action events.
     */
    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Supplies the access token that is passed to every block, unblock and report request.
     */
    @Inject
    lateinit var token: Token

    /**
     * Reassigned on each onCreateView; the listeners below read this property, so they always see
     * the binding of the current view.
     */
    private lateinit var binding: LiveChatFragmentBinding
    /**
     * Created fresh for each view, and its contents are always replaced wholesale from
     * activityViewModel.chatAllData.
     */
    private lateinit var adapter: LiveChatAdapter
    /**
     * Built with the fragment's viewModel; initMacro observes viewModel.macroItem to copy a chosen
     * macro into the input box.
     */
    private lateinit var macroAdapter: ChatMacroAdapter
    /**
     * Nullable, and created only when chat emoticons are enabled; the null check in onCreateView
     * keeps one instance across view recreations of the same fragment.
     */
    private var emojiAdapter: EmojiButtonAdapter? = null

    /**
     * Activity-scoped, so chatAllData, macroData and the send subjects survive this fragment's
     * view being destroyed.
     */
    val activityViewModel: LiveActivityViewModel by activityViewModels()
    /**
     * Fragment-scoped state for scroll tracking, the selected emoji and the chosen macro.
     */
    private val viewModel: LiveChatFragmentViewModel by viewModels()

    /**
     * Holds the bus subscriptions and the nested network subscriptions, so they can all be dropped
     * together when the view goes away.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = LiveChatFragmentBinding.inflate(inflater, container, false)


        adapter = LiveChatAdapter(requireContext(), rxEventBus)
        macroAdapter = ChatMacroAdapter(requireContext(), viewModel)

        // stackFromEnd keeps a short list pinned to the bottom, next to the input box, while rows
        // stay in oldest-first order.
        val manager = LinearLayoutManager(requireContext()).apply {
            reverseLayout = false
            stackFromEnd = true
        }

        binding.chatRecyclerView.adapter = adapter
        binding.chatRecyclerView.layoutManager = manager

        // The macro panel starts closed, and its button stays hidden until initMacro sees
        // non-empty macro data.
        binding.macroButton.setImageResource(R.drawable.btn_macro_off)
        binding.macroLayout.visibility = View.GONE
        binding.macroButton.visibility = View.GONE
        binding.macroRecyclerView.adapter = macroAdapter
        binding.macroButton.setOnClickListener {
            // isActivated records whether the panel is open, and it is flipped only after the
            // branch, so the branch sees the state from before the click; opening the panel also
            // hides the soft keyboard.
            if (it.isActivated) {
                binding.macroButton.setImageResource(R.drawable.btn_macro_off)
                binding.macroLayout.visibility = View.GONE
            } else {
                binding.macroButton.setImageResource(R.drawable.btn_macro_on)
                binding.macroLayout.visibility = View.VISIBLE

                val im = binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            }
            it.isActivated = !it.isActivated
        }
        // Only the image and the layout are reset here; macroButton.isActivated is left unchanged.
        binding.macroCloseButton.setOnClickListener {
            binding.macroButton.setImageResource(R.drawable.btn_macro_off)
            binding.macroLayout.visibility = View.GONE
        }

        // On each insertion, if the scroll-down button is showing (the user has scrolled away),
        // the newest message is previewed in recentChatTextView instead of moving the list;
        // otherwise the list follows the new message.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (binding.scrollDownButton.isVisible) {
                    binding.recentChatTextView.isVisible = true
                    binding.recentChatTextView.text = adapter.getLastChat()
                } else {
                    binding.chatRecyclerView.smoothScrollToPosition(
                        adapter.itemCount
                    )
                }
            }
        })

        binding.chatRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // This cast holds because the manager set above is a LinearLayoutManager.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    recyclerView.adapter!!.itemCount

                    Log.i("onScrolled", "dx: $dx, dy: $dy, position: $position")
                    // Values are recorded only while the list is dragging or settling. position +
                    // 1 turns an index into a count, e.g. index 9 becomes 10, and scrolldY adds up
                    // dy across callbacks. scrollState is set with postValue, so it can lag one
                    // frame behind.
                    if (viewModel.scrollState.value != RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.scrollPosition.postValue(position + 1)
                        viewModel.scrolldY.value =
                            dy + (viewModel.scrolldY.value ?: 0)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The keyboard observer in onResume sets scrollKeyboardStatus to true before
                    // scrolling, and the next state change is used up resetting the flag instead
                    // of being posted. A null value takes the same branch and becomes false.
                    if (viewModel.scrollKeyboardStatus.value == false) {
                        viewModel.scrollState.postValue(newState)
                    } else {
                        viewModel.scrollKeyboardStatus.value = false
                    }
                }
            }
        )

        // The emoji views are nullable in the binding, so each access to them is guarded.
        if (TwiceOptions.Chat.isUseChatEmoticon()) {
            if (emojiAdapter == null) {
                // Tapping an emoji shows its preview and stores it as selectedEmoji; the send
                // button checks whether the preview is visible to choose between sending the emoji
                // and sending the text.
                emojiAdapter = EmojiButtonAdapter(binding.root.context) {
                    binding.emojiDisplayLayout?.isVisible = true

                    Glide.with(this)
                        .load(it.uri)
                        .into(binding.emojiImageView!!)

                    viewModel.selectedEmoji.value = it
                }
            }
            binding.emojiLayout?.let { emojiLayout ->
                emojiLayout.adapter = emojiAdapter
                // The emoji grid has three columns.
                emojiLayout.layoutManager = GridLayoutManager(binding.root.context, 3)
            }
            // Only the "common" group of Emoji.map is offered; if that key is absent, the
            // adapter's data is left as it was.
            emojiAdapter?.let { emojiButtonAdapter ->
                Emoji.map["common"]?.let { emojis ->
                    emojiButtonAdapter.updateEmojiData(emojis.map {
                        EmojiAdapterData(
                            it.first,
                            it.second
                        )
                    })
                }
            }
            // Loading an empty string clears the preview image. selectedEmoji stays set, but with
            // the preview hidden the send button falls through to the text path.
            binding.emojiClose?.setOnClickListener {
                Glide.with(this)
                    .load("")
                    .into(binding.emojiImageView!!)
                binding.emojiDisplayLayout?.isVisible = false
            }
        }

        // Returning true consumes every editor action, including actions other than send. Empty
        // text is ignored, and after a send the box is cleared.
        binding.editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(view.text)) {
                activityViewModel.sendMessageEvent.onNext(view.text.toString())
                view.text = ""
            }

            true
        }

        // A visible emoji preview takes priority: any typed text stays in the box when the emoji
        // is sent, and if the preview is visible but no emoji is selected, nothing is sent at all.
        // A text send clears the box, resets the send icon and closes the macro panel.
        binding.sendButton.setOnClickListener {
            if (binding.emojiDisplayLayout?.isVisible == true) {
                viewModel.selectedEmoji.value?.let {
                    activityViewModel.sendEmojiEvent.onNext(it)

                    viewModel.selectedEmoji.value = null
                    Glide.with(this)
                        .load("")
                        .into(binding.emojiImageView!!)
                    binding.emojiDisplayLayout?.isVisible = false
                }
            } else if (!TextUtils.isEmpty(binding.editText.text)) {
                activityViewModel.sendMessageEvent.onNext(binding.editText.text.toString())
                binding.editText.text = SpannableStringBuilder("")
                binding.sendButton.setImageResource(R.drawable.btn_send_off)
                binding.macroLayout.visibility = View.GONE
            }
        }

        // Jumps to the newest message and clears the indicator that the user has scrolled away.
        binding.scrollDownButton.setOnClickListener {
            binding.chatRecyclerView.smoothScrollToPosition(
                adapter.itemCount
            )
            binding.scrollDownButton.isVisible = false
            binding.recentChatTextView.isVisible = false
            binding.recentChatTextView.text = ""
        }

        // Same action as the scroll-down button, so tapping the preview text also returns to the
        // bottom.
        binding.recentChatTextView.setOnClickListener {
            binding.chatRecyclerView.smoothScrollToPosition(
                adapter.itemCount
            )
            binding.scrollDownButton.isVisible = false
            binding.recentChatTextView.isVisible = false
            binding.recentChatTextView.text = ""
        }

        // Each snapshot is merged into the activity-scoped list: an item is appended only if
        // contains finds no equal item, so repeated snapshots don't duplicate messages, and
        // duplicate detection depends on the item type's equals. Errors from this stream go to an
        // empty handler.
        rxEventBus.setEvent(LiveServiceEvent.ChatAllData::class.java)
            .compose(applySchedulers())
            .subscribe(
                {
                    it.data.forEach {
                        if (!activityViewModel.chatAllData.contains(it)) {
                            activityViewModel.chatAllData.add(
                                activityViewModel.chatAllData.size, it
                            )
                        }
                    }
                    // The full merged list is handed to the adapter after every snapshot, not just
                    // the new items.
                    adapter.updateChatData(activityViewModel.chatAllData)
                },
                { }
            )
            .addTo(disposable)

        // Counts as "at the bottom" when the last fully visible position is at least itemCount -
        // 1, e.g. position 19 with 20 items. With an empty list the position is -1 and the
        // threshold is -1, so the button stays hidden.
        binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val totalItem = linearLayoutManager.itemCount
                val lastVisibleItemPosition =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (lastVisibleItemPosition >= totalItem - 1) {
                    binding.scrollDownButton.isVisible = false
                    binding.recentChatTextView.isVisible = false
                    binding.recentChatTextView.text = ""
                } else {
                    binding.scrollDownButton.isVisible = true
                }
            }
        })

        // The emoji button toggles the grid, and opening the grid hides the soft keyboard first.
        if (TwiceOptions.Chat.isUseChatEmoticon()) {
            val im = binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.emojiButton?.let {
                it.isVisible = true
                it.setOnClickListener {
                    binding.emojiLayout?.let {
                        if (it.isVisible) {
                            it.isVisible = false
                        } else {
                            im.hideSoftInputFromWindow(binding.editText.windowToken, 0)
                            it.isVisible = true
                        }
                    }
                }
            }
        }
        // Only afterTextChanged acts: empty or whitespace-only text shows the inactive send icon,
        // and any other text shows the active one.
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank()) {
                    binding.sendButton.setImageResource(R.drawable.btn_send_off)
                } else {
                    binding.sendButton.setImageResource(R.drawable.btn_send_on)
                }
            }
        })
        // Must run during view creation so the LiveData observers bind to this view's lifecycle.
        initMacro()

        // Handles ShowChatActionDialog, BlockChat and ReportChat; other event types fall through
        // every branch and are ignored.
        rxEventBus.setEvent(LiveChatEvent::class.java)
            .compose(applySchedulers())
            .subscribe { event ->
                if (event is LiveChatEvent.ShowChatActionDialog) {
                    // The dialog gets everything it needs through its arguments; chatRoomKey falls
                    // back to an empty string, while role may be null.
                    val args = Bundle()
                    args.putString("title", event.item.username + ": " + event.item.text)
                    args.putString("chatKey", event.item.key)
                    args.putString("userKey", event.item.userKey)
                    args.putString("username", event.item.username)
                    args.putLong("timestamp", event.item.timestamp)
                    val chatRoomKey = activityViewModel.scheduleData.value?.schedule?.chatRoomKey ?: ""
                    args.putString("chatRoomKey", chatRoomKey)
                    val role = activityViewModel.scheduleData.value?.user?.role
                    args.putString("role", role)

                    val dialog = TwiceChatActionDialogFragment().apply {
                        arguments = args
                    }
                    dialog.show(parentFragmentManager, "TwiceChatActionDialogFragment")
                } else if (event is LiveChatEvent.BlockChat) {
                    // The server receives the part of the key after its first "-", or the whole
                    // key if it has none; the preferences and the chat matching below use the full
                    // userKey.
                    val blockedUserKey = event.userKey.substringAfter("-")
                    if (event.isUnBlock) {
                        TwiceRetrofitServiceUnited.Viewers.create()
                            .unblock(blockedUserKey, token.accessToken)
                            .compose(twiceRxRetrofit())
                            .subscribe(
                                {
                                    when {
                                        // Only 200, 204 and 205 count as success; any other code
                                        // shows the failure toast and saves nothing.
                                        it.code() == 200 || it.code() == 204 || it.code() == 205 -> {
                                            // An unblock stores the device's current time, whereas
                                            // a block stores the timestamp returned by the server.
                                            TwicePreferences.saveUnblockChat(
                                                requireContext(),
                                                event.chatRoomKey,
                                                event.userKey,
                                                currentTimestamp()
                                            )
                                            Toast.makeText(
                                                requireContext(),
                                                "${event.username} \uc744(\ub97c) \ucc28\ub2e8 \ud574\uc81c \ud558\uc600\uc2b5\ub2c8\ub2e4.",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                        else -> {
                                            Toast.makeText(
                                                requireContext(),
                                                "\ucc28\ub2e8 \ud574\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                                    }
                                },
                                { e ->
                                    // Crashlytics may be unavailable; the failure toast is still shown
                                    val crashlytics = try {
                                        Firebase.crashlytics
                                    } catch (ex: Exception) {
                                        null
                                    }
                                    // The custom keys are set before recordException, so the
                                    // report carries the room and the server-side user key.
                                    crashlytics?.apply {
                                        setCustomKeys {
                                            key("chatRoomKey", event.chatRoomKey)
                                            key("userKey", blockedUserKey)
                                        }
                                        recordException(e)
                                    }
                                    Toast.makeText(
                                        requireContext(),
                                        "\ucc28\ub2e8 \ud574\uc81c\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            )
                            .addTo(disposable)
                    } else {
                        TwiceRetrofitServiceUnited.Viewers.create()
                            .block(blockedUserKey, token.accessToken)
                            .compose(twiceRxRetrofit())
                            .subscribe(
                                {
                                    // Stores the server response's timestamp under the full
                                    // userKey for this room.
                                    TwicePreferences.saveBlockedChat(
                                        requireContext(),
                                        event.chatRoomKey,
                                        event.userKey,
                                        it.timestamp
                                    )
                                    // Flags this user's messages from event.timestamp onward in
                                    // place, so earlier messages stay visible and no rows are
                                    // removed.
                                    activityViewModel.chatAllData.forEachIndexed { index, data ->
                                        if (data.userKey == event.userKey &&
                                            data.timestamp >= event.timestamp
                                        ) {
                                            activityViewModel.chatAllData[index].isBlockedChat = true
                                        }
                                    }
                                    // notifyDataSetChanged forces every row to rebind, so the rows
                                    // flagged in place are redrawn.
                                    adapter.updateChatData(activityViewModel.chatAllData)
                                    adapter.notifyDataSetChanged()
                                    Toast.makeText(
                                        requireContext(),
                                        "${event.username} \uc744(\ub97c) \ucc28\ub2e8\ud588\uc2b5\ub2c8\ub2e4.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                },
                                { e ->
                                    val crashlytics = try {
                                        Firebase.crashlytics
                                    } catch (ex: Exception) {
                                        null
                                    }
                                    crashlytics?.apply {
                                        setCustomKeys {
                                            key("chatRoomKey", event.chatRoomKey)
                                            key("userKey", blockedUserKey)
                                        }
                                        recordException(e)
                                    }

                                    Toast.makeText(
                                        requireContext(),
                                        "\ucc28\ub2e8\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            )
                            .addTo(disposable)
                    }
                } else if (event is LiveChatEvent.ReportChat) {
                    // The server key is derived the same way as for blocking, and the Crashlytics
                    // keys keep both forms.
                    val reportedUserKey = event.userKey.substringAfter("-")
                    TwiceRetrofitServiceUnited.Viewers.create()
                        .report(reportedUserKey, token.accessToken, event.chatKey)
                        .compose(twiceRxRetrofit())
                        .subscribe(
                            {
                                TwicePreferences.saveReportedChat(
                                    requireContext(),
                                    event.chatRoomKey,
                                    event.chatKey
                                )
                                // The reported message is removed from the shared list by its chat
                                // key, so it stays gone if the view is recreated.
                                activityViewModel.chatAllData.removeAll { data ->
                                    data.key == event.chatKey
                                }
                                adapter.updateChatData(activityViewModel.chatAllData)
                                adapter.notifyDataSetChanged()
                                Toast.makeText(
                                    requireContext(),
                                    "\uba54\uc2dc\uc9c0\ub97c \uc2e0\uace0\ud588\uc2b5\ub2c8\ub2e4.",
                                    Toast.LENGTH_LONG
                                ).show()
                            },
                            { e ->
                                val crashlytics = try {
                                    Firebase.crashlytics
                                } catch (ex: Exception) {
                                    null
                                }
                                // Records both the raw chat user key and the derived server key to
                                // help match the failure.
                                crashlytics?.apply {
                                    setCustomKeys {
                                        key("chatKey", event.chatKey)
                                        key("chatRoomKey", event.chatRoomKey)
                                        key("chatUserKey", event.userKey)
                                        key("userKey", reportedUserKey)
                                    }
                                    recordException(e)
                                }
                                Toast.makeText(
                                    requireContext(),
                                    "\uc2e0\uace0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        )
                        .addTo(disposable)
                }
            }
            .addTo(disposable)

        // On view recreation the shared list is shown at once, without waiting for the next
        // snapshot.
        if (activityViewModel.chatAllData.isNotEmpty()) {
            adapter.updateChatData(activityViewModel.chatAllData)
            adapter.notifyDataSetChanged()
        }

        return binding.root
    }

    /**
     * Shows the macro button only when the macro list is non-empty; a later empty list does not
     * hide it again. Blank macro items leave the input box untouched.
     */
    private fun initMacro() {
        activityViewModel.macroData.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.macroButton.visibility = View.VISIBLE
                macroAdapter.setMacroData(it)
            }
        }
        viewModel.macroItem.observe(viewLifecycleOwner) {
            if (it.isNotBlank()) {
                binding.editText.text = SpannableStringBuilder(it)
            }
        }
    }

    /**
     * Every resume starts with the macro panel closed. On each keyboard visibility change, the
     * flag is set so the scroll listener ignores the next state change, the list moves to the end
     * and the scroll-down button hides; when the keyboard shows, the macro panel also closes.
     */
    override fun onResume() {
        super.onResume()

        binding.macroButton.setImageResource(R.drawable.btn_macro_off)
        binding.macroLayout.visibility = View.GONE

        activityViewModel.isKeyboardShowing().observe(this) {
            viewModel.scrollKeyboardStatus.value = true
            binding.chatRecyclerView.smoothScrollToPosition(
                if (binding.chatRecyclerView.adapter != null) binding.chatRecyclerView.adapter!!.itemCount else 0
            )
            binding.scrollDownButton.isVisible = false

            if (it) {
                binding.macroButton.setImageResource(R.drawable.btn_macro_off)
                binding.macroLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Clearing here stops bus subscriptions and pending network callbacks that use the binding and
     * requireContext once the view is gone; the next onCreateView subscribes again.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions are cleared when the view is destroyed and again in onDestroy;
        // clear() allows the container to be reused.
        disposable.clear()
        super.onDestroy()
    }
}
