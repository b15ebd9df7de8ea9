/*
 * Shows the video playback speed picker as a bottom sheet whose list is built by VodSpeedAdapter.
 * The adapter starts from the speed held in the activity-scoped TwiceVodActivityViewModel and
 * sends the choice over the shared RxEventBus. The fragment listens on that bus for a Dismiss
 * event to close itself. Its one subscription is held in a CompositeDisposable that is cleared
 * when the fragment is destroyed.
 */
package kr.co.braterex.twice.ui.vod.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedBinding
import kr.co.braterex.twice.ui.vod.TwiceVodActivityViewModel
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodSettingEvent

/**
 * Naming BottomSheetDialogFragment here makes Hilt's generated base extend it, so rxEventBus is
 * injected on attach, before onCreateView reads it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class VodSettingFragment : Hilt_VodSettingFragment() {

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * activityViewModels returns the hosting activity's instance, so the starting speed is the one
     * the player already uses.
     */
    private val viewModel by activityViewModels<TwiceVodActivityViewModel>()

    private val disposable = CompositeDisposable()

    /**
     * Passing the fragment's own theme keeps any style set on it applied to the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TwiceVodSettingSpeedBinding>(inflater, R.layout.twice_vod_setting_speed, container, false)
        // If speed has no value yet, 1f is used, which the adapter marks as the first row.
        binding.speedList.adapter = VodSpeedAdapter(requireContext(), rxEventBus, viewModel.speed.value ?: 1f)

        binding.speedList.layoutManager = LinearLayoutManager(context)
        binding.speedList.setHasFixedSize(true)

        // The adapter posts Dismiss right after each speed tap, so this closes the sheet; errors
        // are only printed.
        rxEventBus.setEvent(VodSettingEvent.Dismiss::class.java)
            .subscribe(
                {
                    this.dismiss()
                },
                {
                    it.printStackTrace()
                }
            ).addTo(disposable)
        return binding.root
    }

    override fun onDestroy() {
        // Disposing here stops Dismiss events from reaching a destroyed fragment.
        disposable.clear()
        super.onDestroy()
    }
}
