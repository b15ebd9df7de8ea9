/*
 * Shows recorded broadcasts as a paged ListView that loads more rows whenever the user scrolls to
 * the bottom. Pages come from TwiceAPIs first; once that source returns an empty page, loading
 * switches to the paid broadcast list from BroadcastAPIs. Each entry of that list is converted
 * into a LiveStreamDataItem that carries its file list. The requesting flag stops overlapping
 * loads, and requestGeneration drops responses that arrive after a reset. Tapping a row plays the
 * row's attached files directly, or for rows without files checks the account role, fetches a
 * ticket and starts playback through startVod.
 */
package kr.co.braterex.gachinet2.presentations.broadcast.vod

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.common.base.Joiner

import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.FragmentVodBinding
import kr.co.braterex.gachinet2.databinding.ListVodBinding
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.trApi.smartPush.BroadcastAPIs
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.twice.TwiceAPIs
import kr.co.braterex.gachinet2.trApi.twice.model.LiveStreamDataItem
import kr.co.braterex.gachinet2.trApi.twice.model.OldVod
import kr.co.braterex.gachinet2.trApi.twice.model.User
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.open.result.TwiceVodResult

class VodTabFragment: Fragment() {

    /**
     * Backing list read by vodListViewAdapter; both sources append to it, and only
     * updateVodList(true) clears it.
     */
    private val vodGroupItemList: MutableList<VodItem> = mutableListOf<VodItem>()

    // -1 일때는 더 이상 불러올 데이터가 없음
    private var pageIndex = 0
    /**
     * Page number passed unchanged to getBroadcastListPaid, starting at 0; it becomes -1 once that
     * list returns no data.
     */
    private var oldPageIndex = 0
    /**
     * Set before each request and cleared by its callback, so the repeated onScroll calls while
     * the last row is visible do not start duplicate loads.
     */
    private var requesting = false
    /**
     * Each callback captures this value and ignores its result if a reset has incremented it
     * since, so a late page cannot land in a freshly cleared list.
     */
    private var requestGeneration = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentVodBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_vod, container, false
        )

        binding.fragment = this

        binding.vodListView.adapter = vodListViewAdapter
        binding.vodListView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
            gotoVOD(position)
        }

        binding.vodListView.setOnScrollListener(object: AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView?, scrollState: Int) {
            }

            override fun onScroll(
                absListView: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // onScroll fires many times; this holds while the last row is on screen, e.g.
                // first 8 + visible 5 == total 13. With an empty list 0 + 0 == 0 would also match,
                // so the total check keeps scrolling from loading into an empty list; the first
                // page comes from updateVodList(true).
                if (totalItemCount != 0 && (firstVisibleItem + visibleItemCount) == totalItemCount) {
                    updateVodList(false)
                }
            }
        })

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag lets the next updateVodList start a new request even if one is still
        // in flight; that older callback still applies its page if no reset happened.
        requesting = false
    }

    fun updateVodList(first: Boolean) {
        if(activity == null) return

        // A reset empties the rows, rewinds both page counters and bumps the generation so
        // in-flight callbacks from before are discarded.
        if(first) {
            vodGroupItemList.clear()
            pageIndex = 0
            oldPageIndex = 0
            requestGeneration++
            requesting = false
            vodListViewAdapter.notifyDataSetChanged()
        }
        if(requesting) return

        // After the first source is used up, every further load goes to the paid list.
        if(pageIndex == -1) {
            requestOldVod()
            return
        }

        requesting = true
        val generation = requestGeneration
        val onError = OnErrorWithToastNormalAPI(requireActivity(), NetworkErrorProcessor.ScreenType.BROADCAST)
        // The first source is requested 1-based: pageIndex 0 asks for page 1, pageIndex 1 for page
        // 2.
        TwiceAPIs.requestVodList(pageIndex + 1
            , { vodStreamData ->
                if(generation != requestGeneration) return@requestVodList
                requesting = false
                if(activity == null) return@requestVodList

                // An empty page ends the first source and immediately continues with the paid
                // list. The message is shown only when pageIndex is still 0, that is, when this
                // source produced no rows at all.
                if(vodStreamData.content.isEmpty()) {
                    if (pageIndex == 0) {
                        Toast.makeText(requireContext(), "녹화방송이 없습니다.", Toast.LENGTH_LONG).show()
                    }
                    pageIndex = -1
                    requestOldVod()
                }
                else {
                    vodStreamData.content.forEach {
                        vodGroupItemList.add(VodItem(it))
                    }
                    vodListViewAdapter.notifyDataSetChanged()
                    pageIndex++
                }
            }
            , {
                if(generation == requestGeneration) requesting = false
                onError(it)
            }
        )
    }

    private fun requestOldVod() {
        // Once both sources are exhausted this returns without setting requesting, so each later
        // scroll to the bottom simply ends here.
        if(oldPageIndex == -1) return

        requesting = true
        val generation = requestGeneration
        val onError = OnErrorWithToastNormalAPI(requireActivity(), NetworkErrorProcessor.ScreenType.BROADCAST)
        val userIds = LoginModule.getInstance().analId
        // The user's ids are sent as one comma-separated string.
        val analid = Joiner.on(",").join(userIds)

        BroadcastAPIs.getBroadcastListPaid("V", analid, oldPageIndex
            , {
                if(generation != requestGeneration) return@getBroadcastListPaid
                requesting = false
                if(activity == null) return@getBroadcastListPaid

                val datalist = it.data
                // A null or empty data list marks the paid list as exhausted; nothing is appended.
                if(datalist == null || datalist.isEmpty()) {
                    oldPageIndex = -1
                    return@getBroadcastListPaid
                }

                it.data?.forEach {
                    val title: String = it.btitle ?: ""
                    val nickId: String = it.analid ?: ""
                    val nickName: String = it.nickname ?: ""
                    val user = User(
                        null,
                        0,
                        false,
                        nickName,
                        null,
                        null,
                        0,
                        null,
                        nickId
                    )
                    val startDate = it.bstartdt ?: ""
                    val endDate = it.benddt ?: ""
                    // Only bmemtype "F" gives FREE; any other value, including null, gives PAID.
                    val paidUser = if(TextUtils.equals("F", it.bmemtype)) "FREE" else "PAID"
                    // A null files list gives an empty list; a file with a missing title or URL is
                    // kept with an empty string in its place.
                    val vodList = it.files?.mapNotNull {
                        OldVod(it.filetitle ?: "", it.vod_url ?: "")
                    } ?: listOf()

                    // Arguments are positional; from this entry only endDate, paidUser, startDate,
                    // title, user and vodList are filled, and the rest get null, 0 or false.
                    val streamItem = LiveStreamDataItem(
                        null,
                        null,
                        null,
                        null,
                        null,
                        endDate,
                        0,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        paidUser,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        null,
                        startDate,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        title,
                        null,
                        user,
                        null,
                        vodList
                    )
                    vodGroupItemList.add(VodItem(streamItem))
                }

                vodListViewAdapter.notifyDataSetChanged()
                // The counter is advanced only after a non-empty page, so a failed request retries
                // the same page on the next scroll.
                oldPageIndex++
            }
            , {
                if(generation == requestGeneration) requesting = false
                onError(it)
            }
        )
    }

    /**
     * getItem returns null and getItemId returns 0, so click handling indexes vodGroupItemList by
     * position instead.
     */
    private val vodListViewAdapter = object : BaseAdapter() {
        override fun getCount(): Int {
            return vodGroupItemList.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
            // A recycled row reuses its existing binding; if no binding can be obtained, a blank
            // View is returned for that position.
            val binding = if(convertView != null) {
                DataBindingUtil.getBinding<ListVodBinding>(convertView)
            } else {
                DataBindingUtil.inflate<ListVodBinding>(
                    LayoutInflater.from(
                        activity
                    ), R.layout.list_vod, viewGroup, false
                )
            } ?: return View(context)

            binding.item = vodGroupItemList[position]
            val url = vodGroupItemList[position].getImageURL()
            // An empty image URL skips the Glide load for this row.
            if(url.isNotEmpty()) {
                Glide.with(context!!).load(url).into(binding.listVodThumbImageView)
            }
            binding.fragment = this@VodTabFragment
            return binding.root
        }
    }

    private fun gotoVOD(position: Int) {
        val item = this.vodGroupItemList[position]
        if (LoginModule.getInstance().gachinetLogined.get()) {
            // A row with no files goes through the account check and ticket flow; a row with files
            // is played straight from those URLs.
            if (item.getFile().isEmpty()) {
                val username: String = LoginModule.getInstance().username.get() ?: ""
                GachinetTicketAPIs.requestAccountCheck(item.broadcastInfo.id, username, { accountCheckData ->
                    if (TextUtils.equals("PAID_USER", accountCheckData.role)) {
                        GachinetTicketAPIs.requestVodTicket(item.broadcastInfo.id.toString(), username, { ticketData ->
                            val ticket = ticketData.ticket ?: ""
                            startVod(item.broadcastInfo.id, ticket, username)
                        } , OnErrorWithToastNormalAPI(requireContext(), NetworkErrorProcessor.ScreenType.BROADCAST))
                    } else {
                        AlertDialog.Builder(requireContext()).setMessage("입장 권한이 없는 사용자입니다.").setNegativeButton("확인", null).setCancelable(false).show()
                    }
                }, OnErrorWithToastNormalAPI(requireContext(), NetworkErrorProcessor.ScreenType.BROADCAST))
            } else {
                Twice.vodWithUrls(requireActivity(), item.getFile().map { oldVod -> Twice.OldVods(oldVod.title, oldVod.url) })
            }
        } else {
            AlertDialog.Builder(requireContext()).setMessage("로그인 이후 사용가능합니다.").setNegativeButton("확인", null).setCancelable(false).show()
        }
    }

    internal fun startVod(scheduleId: Long, ticket: String, username: String) {
        // The callback shows a dialog for VodApiFail, VodNotFound and VodNotAvailable; any other
        // result shows nothing.
        Twice.vod(requireActivity(), "apple-tree", scheduleId, ticket, username
            , { twiceError: TwiceVodResult, msg: String ->
                if (twiceError is TwiceVodResult.VodApiFail) {
                    AlertDialog.Builder(requireContext()).setMessage("방송 접근에 오류가 발생했습니다.").setNegativeButton("확인", null).setCancelable(false).show()
                } else if (twiceError is TwiceVodResult.VodNotFound) {
                    AlertDialog.Builder(requireContext()).setMessage("파일을 찾을 수 없습니다.").setNegativeButton("확인", null).setCancelable(false).show()
                } else if (twiceError is TwiceVodResult.VodNotAvailable) {
                    AlertDialog.Builder(requireContext()).setMessage("방송 접근 권한이 없습니다.").setNegativeButton("확인", null).setCancelable(false).show()
                }
            })
    }
}
