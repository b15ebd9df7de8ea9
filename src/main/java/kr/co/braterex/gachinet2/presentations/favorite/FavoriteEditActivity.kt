/*
 * Lets the user pick a favorite group from a spinner, list that group's stock codes with names
 * from the stock master, and reorder, check or delete the rows. Opening the screen or choosing a
 * group runs updateView, which builds FavoriteEditData rows on an IO thread and hands them to the
 * list adapter on the main thread. Reordering and deleting each replace favoriteEditDataList,
 * refresh the adapter, then write the remaining codes back to FavoriteStockManager for the
 * spinner's current position. Check marks live only on the row objects, so a reload resets them.
 */
package kr.co.braterex.gachinet2.presentations.favorite

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.util.isOnlyNumber
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.ActivityFavoriteEditBinding
import kr.co.braterex.gachinet2.databinding.ListFavoriteEditBinding
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import wings.util.rx.addTo

@AndroidEntryPoint(AppCompatActivity::class)
class FavoriteEditActivity : Hilt_FavoriteEditActivity() {

    companion object {
        const val INTENT_KEY_FAVORITE_INDEX = "favoriteIndex"
    }

    lateinit var binding: ActivityFavoriteEditBinding

    @Inject
    lateinit var stockMasterDao: StockMasterDao

    /**
     * The rows shown by the list. Reorder, delete and reload assign a new list here rather than
     * editing the old one.
     */
    private var favoriteEditDataList : List<FavoriteEditData> = ArrayList()

    private val favoriteEditAdapter = object  : BaseAdapter(){
        override fun getCount(): Int = favoriteEditDataList.size
        // Rows are addressed only by position, so no item object or stable id is exposed.
        override fun getItem(position: Int): Any? = null
        override fun getItemId(position: Int): Long = -1
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A recycled row reuses its existing binding and a new row is inflated. If no binding
            // can be found, a blank View is returned instead of crashing.
            val binding: ListFavoriteEditBinding? = if( convertView != null) {DataBindingUtil.getBinding(convertView)}
            else {DataBindingUtil.inflate(LayoutInflater.from(this@FavoriteEditActivity), R.layout.list_favorite_edit, parent, false)}
            binding ?: return View(this@FavoriteEditActivity)
            binding.item = favoriteEditDataList[position]
            // Gives the row binding this activity, alongside the row's own data.
            binding.activity = this@FavoriteEditActivity
            binding.executePendingBindings()
            return binding.root
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init ViewBinder
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_edit)
        binding.activity = this

        // Falls back to the first group when the caller passes no index.
        val favoriteIndex = intent.getIntExtra(INTENT_KEY_FAVORITE_INDEX, 0)
        val favoriteGroupNames = FavoriteStockManager.getFavoriteGroupName()
        val adapter = ArrayAdapter(this, R.layout.list_farovite_spinner, favoriteGroupNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateView()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Selecting a group reloads the rows through the listener. The updateView call below also
        // loads the first group, so the load can run more than once.
        binding.spinner.setSelection(favoriteIndex)

        binding.listView.adapter = favoriteEditAdapter
        binding.listView.setDropListener { from, to -> swapFavoriteItem(from, to) }

        updateView()
    }

    // **************************************************** //
    // Private Method
    // **************************************************** //
    private fun updateView(){
        // Observable.just reads the group's code list right away on the calling thread; only the
        // DAO lookups run on IO. Codes made only of digits use the LIKE lookup and other codes use
        // an exact match. A code with no master entry still gets a row whose name is the code
        // itself, and a null Korean name becomes an empty string.
        Observable.just(FavoriteStockManager.getFavoriteGroupStockCode(binding.spinner.selectedItemPosition))
            .flatMapIterable { it }
            .flatMapMaybe { shortCode ->
                (if (shortCode.isOnlyNumber()) stockMasterDao.findByShortCodeLike(shortCode) else stockMasterDao.findByShortCode(shortCode))
                    .zipWith(Maybe.just(shortCode)) { stockModel, code ->
                        FavoriteEditData().apply {
                            this.code = code
                            this.name = stockModel.koreanName ?: ""
                        }
                    }
                    .defaultIfEmpty(FavoriteEditData().apply { this.code = shortCode; this.name = shortCode })
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                favoriteEditDataList = it
                favoriteEditAdapter.notifyDataSetChanged()
            }, {
                // When loading fails, the current rows stay as they are and the error is logged
                // and reported.
                it.printStackTrace()
                Firebase.crashlytics.recordException(it)
            }).addTo(this)
    }

    /**
     * Moves a row by removing it and inserting it at the target index. For example, [A,B,C] with
     * from 0 and to 2 becomes [B,C] and then [B,C,A]. Removal matches by identity, because
     * FavoriteEditData does not override equals.
     */
    private fun swapFavoriteItem(from: Int, to: Int){
        val favoriteEditDataList = ArrayList(this.favoriteEditDataList)
        val data = favoriteEditDataList[from]
        favoriteEditDataList.remove(data)
        favoriteEditDataList.add(to,data)
        this.favoriteEditDataList = favoriteEditDataList
        favoriteEditAdapter.notifyDataSetChanged()

        val favoriteIndex = binding.spinner.selectedItemPosition
        val codeList = ArrayList<String>(favoriteEditDataList.size)
        for(editData in favoriteEditDataList) codeList.add(editData.code)
        // The new order is saved to the group chosen in the spinner at the time of the drop.
        FavoriteStockManager.setFavoriteGroupStockCode(favoriteIndex, codeList)
    }

    // **************************************************** //
    // View Action
    // **************************************************** //
    fun itemCheckButtonAction(button: View){
        // The clicked view's tag must hold its row's FavoriteEditData, or this cast throws.
        val data = button.tag as FavoriteEditData
        data.checked = !data.checked
        favoriteEditAdapter.notifyDataSetChanged()
    }

    fun allSelectButtonAction(){
        val filter = favoriteEditDataList.filter { data -> !data.checked }
        // Acts as a toggle. If every row is already checked, all are unchecked; otherwise all are
        // checked. An empty list is left unchanged.
        if(filter.isEmpty()) for(data in favoriteEditDataList) data.checked = false
        else for(data in favoriteEditDataList) data.checked = true
        favoriteEditAdapter.notifyDataSetChanged()
    }

    fun deleteButtonAction(){
        val newEditDataList = favoriteEditDataList.filter { data -> !data.checked }
        // If nothing is checked, nothing happens: no toast is shown and nothing is saved.
        if(newEditDataList.size == favoriteEditDataList.size) return
        this.favoriteEditDataList = newEditDataList
        favoriteEditAdapter.notifyDataSetChanged()

        Toast.makeText(this, R.string.message_info_favorite_deleted, Toast.LENGTH_SHORT).show()

        val favoriteIndex = binding.spinner.selectedItemPosition
        // At this point favoriteEditDataList already holds only the surviving rows, so only their
        // codes are saved.
        val codeList = ArrayList<String>(favoriteEditDataList.size)
        for(editData in favoriteEditDataList) codeList.add(editData.code)
        FavoriteStockManager.setFavoriteGroupStockCode(favoriteIndex, codeList)
    }
    // **************************************************** //
    // FavoriteEditData
    // **************************************************** //
    class FavoriteEditData{
        /**
         * Screen-only selection state; it is never saved.
         */
        var checked: Boolean = false
        var name: String = ""
        var code: String = ""
    }
}
