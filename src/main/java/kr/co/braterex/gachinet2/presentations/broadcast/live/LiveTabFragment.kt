/*
 * Shows a list of live broadcasts and opens the one the user taps. updateLiveData fetches the
 * broadcasts through TwiceAPIs, sorts them and stores them in liveItemList, which the BaseAdapter
 * reads by position to bind each row. A tap passes the row position to gotoGEN5Live, which picks
 * an entry path by login state. Logged-in users need an account check and then a ticket request
 * before Twice.live is called, while other users may enter only free broadcasts. Live-entry
 * failures come back through failCallback, which turns each known result type into a dialog.
 */
package kr.co.braterex.gachinet2.presentations.broadcast.live

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.databinding.FragmentLiveBinding
import kr.co.braterex.gachinet2.databinding.ListLiveBinding
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.modules.NetworkErrorProcessor
import kr.co.braterex.gachinet2.modules.network.OnErrorWithToastNormalAPI
import kr.co.braterex.gachinet2.trApi.ticket.GachinetTicketAPIs
import kr.co.braterex.gachinet2.trApi.twice.TwiceAPIs
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.open.result.TwiceLiveResult

class LiveTabFragment : Fragment() {

    /**
     * Shared by the adapter, the click handler and updateLiveData, so a row position always
     * indexes this list, and the list stays empty until updateLiveData fills it.
     */
    var liveItemList: MutableList<LiveItem> = mutableListOf()

    /**
     * Passed to both Twice.live calls below. Each listed TwiceLiveResult case shows a
     * non-cancelable dialog with a single dismiss button, so the user must acknowledge it.
     */
    private val failCallback: (TwiceLiveResult, String) -> Unit = { resultState, failDescription ->
        when (resultState) {
            is TwiceLiveResult.LiveNotAvailable -> {
                AlertDialog.Builder(requireContext())
                    .setMessage("방송 접근 권한이 없습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
            is TwiceLiveResult.LiveApiFail -> {
                AlertDialog.Builder(requireContext())
                    .setMessage("방송 접속에 실패했습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
            is TwiceLiveResult.LiveNotStarted -> {
                AlertDialog.Builder(requireContext())
                    .setMessage("현재 진행중인 방송이 아닙니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
            is TwiceLiveResult.BanedUser -> {
                AlertDialog.Builder(requireContext())
                    .setMessage("강제 퇴장된 사용잡 입니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
            is TwiceLiveResult.UserAuthFail -> {
                AlertDialog.Builder(requireContext())
                    .setMessage("사용자 인증에 실패했습니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * getItem returns null and getItemId returns 0, so row data reaches a view only through its
     * position in liveItemList.
     */
    private val liveListViewAdapter = object : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled convertView carries its binding, which is reused. Otherwise a new row is
            // inflated without attaching it to the parent, as ListView requires.
            val listLiveBinding: ListLiveBinding? = if (convertView != null) {
                DataBindingUtil.getBinding(convertView)
            } else {
                DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.list_live,
                    parent,
                    false
                )
            }
            // No binding attached to the recycled view: fall back to an empty view
            if (listLiveBinding == null) {
                return View(context)
            }
            listLiveBinding.item = liveItemList[position]
            val imageURL = liveItemList[position].imageURL
            // An empty URL skips the Glide load, so no request is made for broadcasts without a
            // thumbnail.
            if (imageURL.isNotEmpty()) {
                Glide.with(context!!).load(imageURL).into(listLiveBinding.listLiveThumbImageView)
            }
            // Gives the row layout's data-binding expressions a reference back to this fragment.
            listLiveBinding.fragment = this@LiveTabFragment
            return listLiveBinding.root
        }

        override fun getItem(position: Int): Any? = null

        override fun getItemId(position: Int): Long = 0L

        override fun getCount(): Int = liveItemList.size
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentLiveBinding = DataBindingUtil.inflate<FragmentLiveBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_live,
            container,
            false
        )
        fragmentLiveBinding.fragment = this
        fragmentLiveBinding.liveListView.adapter = liveListViewAdapter
        // The clicked position goes straight to gotoGEN5Live, which looks it up in liveItemList.
        fragmentLiveBinding.liveListView.setOnItemClickListener { parent, view, position, id ->
            gotoGEN5Live(position)
        }
        return fragmentLiveBinding.root
    }

    fun updateLiveData() {
        // Without an attached activity there is no context for toasts or the error handler, so
        // nothing is requested.
        if (activity == null) {
            return
        }

        // Clearing and notifying first empties the visible list while the request is pending.
        liveItemList.clear()
        liveListViewAdapter.notifyDataSetChanged()

        TwiceAPIs.requestLiveList({
            // The response can arrive after the fragment detaches, and requireContext would then
            // throw, so the result is dropped instead.
            if (activity == null) {
                return@requestLiveList
            }
            // An empty response only shows a toast, and the list stays cleared.
            if (it.isEmpty()) {
                Toast.makeText(requireContext(), "방송중인 전문가님이 없습니다", Toast.LENGTH_LONG)
                    .show()
            } else {
                // Items are ordered ascending by paymentInformation. The list is cleared again
                // here, so entries are appended to an empty list and none are duplicated.
                liveItemList.clear()
                it.sortedBy { it.paymentInformation }.forEach { liveStreamData ->
                    val item = LiveItem(liveStreamData)
                    liveItemList.add(item)
                }
                liveListViewAdapter.notifyDataSetChanged()
            }
        }, OnErrorWithToastNormalAPI(requireActivity(), NetworkErrorProcessor.ScreenType.BROADCAST))
    }

    private fun gotoGEN5Live(position: Int) {
        val liveItem = liveItemList[position]
        // The nickname key depends on login state. The !! throws if the chosen preference has no
        // stored value, and this happens before either entry path runs.
        val userNickname = if (LoginModule.instance.gachinetLogined.get()) {
            AppPreference.getString("userNickname")!!
        } else {
            AppPreference.getString("freeUserNickname")!!
        }
        val broadcastId = liveItem.broadcastInfo.id

        // Logged-in path: the account check must succeed before the ticket request, and only the
        // ticket response calls Twice.live, so the three steps run strictly in sequence.
        if (LoginModule.instance.gachinetLogined.get()) {
            // A missing username becomes an empty string, so the account check still runs rather
            // than failing on null.
            val userId = LoginModule.instance.username.get() ?: ""
            GachinetTicketAPIs.requestAccountCheck(broadcastId, userId, { data ->
                if (activity == null) {
                    return@requestAccountCheck
                }
                // Only the exact role string PAID_USER proceeds to a ticket. Any other role,
                // including null, gets the no-permission dialog.
                if (TextUtils.equals("PAID_USER", data.role)) {
                    // The ticket is requested for the broadcaster's username taken from
                    // broadcastInfo, paired with the viewer's userId.
                    GachinetTicketAPIs.requestLiveTicket(
                        liveItem.broadcastInfo.user.username,
                        userId,
                        {
                            if (activity == null) {
                                return@requestLiveTicket
                            }
                            // This overload takes a ticket and userId. A null ticket is passed as
                            // an empty string.
                            Twice.live(
                                requireActivity(),
                                "apple-tree",
                                broadcastId,
                                it.ticket ?: "",
                                userId,
                                failCallback
                            )
                        },
                        OnErrorWithToastNormalAPI(requireActivity(), NetworkErrorProcessor.ScreenType.BROADCAST)
                    )
                } else {
                    AlertDialog.Builder(requireContext())
                        .setMessage("입장 권한이 없는 사용자입니다.")
                        .setNegativeButton("확인", null)
                        .setCancelable(false)
                        .show()
                }
            }, OnErrorWithToastNormalAPI(requireActivity(), NetworkErrorProcessor.ScreenType.BROADCAST))
        } else {
            // Not logged in: only items flagged isFree may be entered. This overload takes the
            // nickname in place of a ticket and userId.
            if (liveItem.isFree) {
                Twice.live(
                    requireActivity(),
                    "apple-tree",
                    broadcastId,
                    userNickname,
                    failCallback
                )
            } else {
                // The same no-permission dialog as for logged-in users without the paid role.
                AlertDialog.Builder(requireContext())
                    .setMessage("입장 권한이 없는 사용자입니다.")
                    .setNegativeButton("확인", null)
                    .setCancelable(false)
                    .show()
            }
        }
    }
}
