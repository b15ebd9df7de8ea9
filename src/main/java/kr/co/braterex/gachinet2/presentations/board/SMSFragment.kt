/*
 * Shows the logged-in user's SMS list: it requests the entries for the stored user id from the
 * Retrofit service and hands them to SMSAdapter. A refresh starts when the fragment becomes
 * visible to the user or when update() is called. If the fragment isn't resumed yet, a flag defers
 * the refresh to the next onResume. update() first switches between a login prompt and the
 * progress/list views according to LoginModule's login state, and only requests data when logged
 * in. The request runs on the io scheduler, delivers its result on the main thread and is added to
 * disposable.
 */
package kr.co.braterex.gachinet2.presentations.board

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.braterex.gachinet2.common.AndroidLifecycleDisposable
import kr.co.braterex.gachinet2.common.AppPreference
import kr.co.braterex.gachinet2.common.addTo
import kr.co.braterex.gachinet2.controller.RetrofitService
import kr.co.braterex.gachinet2.controller.data.NoticeData2
import kr.co.braterex.gachinet2.databinding.FragmentSmsBinding
import kr.co.braterex.gachinet2.modules.LoginModule
import kr.co.braterex.gachinet2.presentations.board.adapter.SMSAdapter
import kr.co.braterex.gachinet2.presentations.login.LoginActivity

class SMSFragment : Fragment() {
    private lateinit var binding: FragmentSmsBinding

    /**
     * Constructed with this fragment; requestSMSListData adds each subscription to it via addTo.
     */
    private val disposable = AndroidLifecycleDisposable(this)
    /**
     * Set when update() runs before the fragment is resumed; onResume consumes it and clears it.
     */
    var isNeedUpdate = false

    /**
     * Created in onViewCreated; update() only reaches it after the isResumed check, and a resumed
     * fragment has already passed onViewCreated.
     */
    lateinit var adapter: SMSAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSmsBinding.inflate(inflater, container, false)
        // Gives the layout binding a reference to this fragment so layout expressions can call its
        // public methods.
        binding.fragment = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty; rows arrive only through adapter.update after a successful request.
        adapter = SMSAdapter(view.context, arrayListOf())
        binding.smsRecyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // update() handles an early hint itself by deferring to onResume, so the hint is not lost
        // if the view isn't ready.
        if (isVisibleToUser)
            update()

        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared after update(); since the fragment is resumed here, update() won't
        // set it again.
        if (isNeedUpdate) {
            update()
            isNeedUpdate = false
        }
    }

    /**
     * 화면이 아직 재개되지 않았으면 다음 onResume 에서 갱신하도록 표시
     * */
    private fun needUpdate() {
        isNeedUpdate = true
    }

    fun update() {
        // For example, a visibility hint before the first onResume only sets isNeedUpdate, and the
        // real refresh runs in onResume.
        if (!isResumed) {
            needUpdate()
            return
        }

        // Not logged in: hide the spinner and list, show the embedded login layout, and make no
        // request.
        if (!LoginModule.instance.gachinetLogined.get()) {
            binding.smsProgressBar.visibility = View.GONE
            binding.smsRecyclerView.visibility = View.GONE
            binding.smsLoginLayout.root.visibility = View.VISIBLE
        } else {
            binding.smsProgressBar.visibility = View.VISIBLE
            binding.smsRecyclerView.visibility = View.VISIBLE
            binding.smsLoginLayout.root.visibility = View.GONE

            // If no userId is stored, no request is made and the progress bar set visible above
            // stays shown.
            AppPreference.getString("userId")?.let {
                requestSMSListData(it) { success, result, error ->
                    if (success) {

                        // A success always carries a list, possibly empty, so this branch always
                        // hides the progress bar.
                        result?.let {
                            adapter.update(it)
                            binding.smsProgressBar.visibility = View.GONE
                        }
                    } else {
                        // The failure path always passes a throwable for a request error.
                        binding.smsProgressBar.visibility = View.GONE

                        // This throwable was already recorded, with a custom key, in
                        // requestSMSListData's error handler.
                        FirebaseCrashlytics.getInstance().recordException(error!!)
                    }
                }
            }
        }
    }

    fun loginButtonAction() {
        // Starts LoginActivity; this fragment does not wait for or read its result.
        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Calls onResult with (true, list, null) on success or (false, null, throwable) on failure, on
     * the main thread.
     */
    private fun requestSMSListData(
        userId: String,
        onResult: (Boolean, arrayList: List<NoticeData2>?, Throwable?) -> Unit
    ) {
        RetrofitService.Rss.create().getSms2(userId)
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An empty list is reported as a success, so the adapter drops its previous rows.
                onResult(true, it, null)
            }, {
                // Tags the report with the service call name before recording the exception.
                Firebase.crashlytics.setCustomKey("RetrofitService", "getSms")
                Firebase.crashlytics.recordException(it)
                onResult(false, null, it)
            })
            .addTo(disposable)
    }
}
