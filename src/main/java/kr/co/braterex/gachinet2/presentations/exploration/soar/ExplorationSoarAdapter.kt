/*
 * Binds stock rows (name, price, percent and candle values) into list_exploration_soar views and
 * numbers them by position. At first it reads the view model's own dataList object, so items added
 * there appear once the adapter is notified. setList swaps in a different list and redraws
 * everything.
 */
package kr.co.braterex.gachinet2.presentations.exploration.soar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.gachinet2.databinding.ListExplorationSoarBinding
import kr.co.braterex.gachinet2.presentations.exploration.soar.data.ExplorationSoarData

/**
 * Shows the view model's rows until setList hands over another list; the rank is the position.
 */
class ExplorationSoarAdapter(private val context: Context, viewModel: ExplorationSoarViewModel) :
    RecyclerView.Adapter<ExplorationSoarAdapter.ViewHolder>() {

    /**
     * Initially the same list object as viewModel.dataList rather than a copy, so later changes to
     * that list show up here.
     */
    var currentList: List<ExplorationSoarData> = viewModel.dataList
        private set

    fun setList(list: List<ExplorationSoarData>) {
        currentList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListExplorationSoarBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        with(holder.binding) {
            // Position 0 shows rank 1, and position 9 shows 10.
            rankTextView.text = (position + 1).toString()
            stockNameTextView.text = item.stockName
            stockPriceTextView.text = item.price
            percentTextView.text = item.percent
            candleChartView.setCandleValue(item.candleValue)
            // Applies the binding immediately, so the row has its new values when it is measured,
            // instead of waiting for the next frame.
            executePendingBindings()
        }
    }

    class ViewHolder(val binding: ListExplorationSoarBinding) : RecyclerView.ViewHolder(binding.root)
}
