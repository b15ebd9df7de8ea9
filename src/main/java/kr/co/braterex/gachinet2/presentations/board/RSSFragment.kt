/*
 * Shows a board list fetched through Retrofit in a RecyclerView, and a tap on a row swaps its text
 * between title and description. update() is the single entry point for loading. When the fragment
 * is not resumed, update() only sets isNeedUpdate, and onResume later runs the load once and
 * clears the flag. A load marks the view model as progressing, fetches on the io scheduler,
 * formats each item's time, then on the main thread replaces rssData and redraws the adapter.
 * Failures are sent to Crashlytics and leave the list as it was.
 */
package kr.co.braterex.gachinet2.presentations.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AndroidLifecycleDisposable
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.addTo
import kr.co.braterex.gachinet2.controller.RetrofitService
import kr.co.braterex.gachinet2.controller.data.NoticeData
import kr.co.braterex.gachinet2.databinding.FragmentRssBinding
import kr.co.braterex.gachinet2.presentations.board.adapter.SMSViewHodler

/**
 * Board (RSS) list; a row shows the title, and a tap shows its description instead.
 */
class RSSFragment : Fragment() {
    private lateinit var binding: FragmentRssBinding
    private val viewModel: RSSViewModel by viewModels()
    private val disposable = AndroidLifecycleDisposable(this)
    /**
     * The adapter's only data source. Its contents are replaced in place rather than the list
     * being reassigned, so the adapter always reads this same object.
     */
    private val rssData = arrayListOf<NoticeData>()
    var isNeedUpdate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRssBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // adapter is a property initialised when the fragment is constructed, so it already exists
        // here even though it is declared further down. The same instance is attached to every new
        // view.
        binding.rssRecyclerView.adapter = adapter
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (isNeedUpdate) {
            update()
            isNeedUpdate = false
        }
    }

    fun update() {
        // Loading is held back while the fragment is not resumed. Setting the flag makes the next
        // onResume perform the load.
        if (!isResumed) {
            isNeedUpdate = true
            return
        }

        viewModel.progressing.set(true)
        // Falls back to an empty string when no userId is stored.
        RetrofitService.Rss.create().getBoard(AppPreference.getString("userId") ?: "")
            .map { list -> list.map { it.timeFormat() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewModel.progressing.set(false)
                rssData.clear()
                rssData.addAll(it)
                // A full redraw is used because the whole list may differ from the previous load.
                adapter.notifyDataSetChanged()
            }, {
                viewModel.progressing.set(false)
                // The report is tagged with the failing call before it is recorded, and the rows
                // already shown stay on screen.
                Firebase.crashlytics.setCustomKey("RetrofitService", "getBoard")
                Firebase.crashlytics.recordException(it)
            })
            .addTo(disposable)
    }

    private val adapter = object : RecyclerView.Adapter<SMSViewHodler>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SMSViewHodler(LayoutInflater.from(parent.context).inflate(R.layout.list_board_sms, parent, false))

        override fun getItemCount() = rssData.size

        override fun onBindViewHolder(holder: SMSViewHodler, position: Int) {
            val data = rssData[position]
            Glide.with(holder.itemView).load(data.imageUrl)
                .apply(RequestOptions().fitCenter().circleCrop())
                .into(holder.profileImageView)
            holder.analNickTextView.text = data.author
            holder.dateTextView.text = "${data.dateString} ${data.timeString}"
            // isSelect is stored on the data item itself, so a row that was expanded still shows
            // its description after it scrolls away and is bound again.
            holder.contentTextView.text = if (data.isSelect) data.description else data.title
            holder.itemView.setOnClickListener {
                data.isSelect = !data.isSelect
                // The position is read at tap time instead of using the captured position, so the
                // correct row is redrawn even if items have moved since it was bound.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
