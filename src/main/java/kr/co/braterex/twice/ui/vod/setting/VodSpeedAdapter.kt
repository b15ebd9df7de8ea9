/*
 * Lists a fixed set of six playback speeds and check-marks the current one. Tapping a row posts
 * ChangeSpeed with that value and then Dismiss on the shared RxEventBus.
 */
package kr.co.braterex.twice.ui.vod.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedItemBinding
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodSettingEvent

class VodSpeedAdapter(
    context: Context,
    private val rxEventBus: RxEventBus,
    currentSpeed: Float
) : RecyclerView.Adapter<VodSpeedAdapter.SpeedViewHolder>() {

    /**
     * In init, matching uses exact Float equality, so a speed of 1.5f returns -1 and the 1x row
     * stays checked.
     */
    private val speedList = listOf(1f, 1.2f, 1.4f, 1.6f, 1.8f, 2f)

    private val inflater = LayoutInflater.from(context)

    private var currentSpeedIndex = 0

    init {
        val index = speedList.indexOf(currentSpeed)
        if (index != -1) {
            currentSpeedIndex = index
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder =
        SpeedViewHolder(
            DataBindingUtil.inflate<TwiceVodSettingSpeedItemBinding>(
                inflater,
                R.layout.twice_vod_setting_speed_item,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = speedList.size

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        holder.bind(speedList[position], position == currentSpeedIndex)
        holder.itemView.setOnClickListener {
            // No notify call follows, so check marks change only when rows are next rebound.
            currentSpeedIndex = position
            // Posting ChangeSpeed before Dismiss lets listeners get the new speed before the sheet
            // closes.
            rxEventBus.post(VodSettingEvent.ChangeSpeed(speedList[position]))
            rxEventBus.post(VodSettingEvent.Dismiss)
        }
    }

    class SpeedViewHolder(private val binding: TwiceVodSettingSpeedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Float, isChecked: Boolean) {
            // Float's toString gives labels such as "X1.0" for 1f and "X1.4" for 1.4f.
            binding.speedText.text = "X$item"
            if (isChecked) {
                binding.checkedImage.visibility = View.VISIBLE
            } else {
                binding.checkedImage.visibility = View.GONE
            }
        }
    }
}
