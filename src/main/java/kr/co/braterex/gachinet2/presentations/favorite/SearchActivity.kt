/*
 * Searches Korean stock master data by name or by initial consonants and lists the matches,
 * coloring the matched part of each name. onCreate reads the action type and favorite index from
 * the intent, binds the layout, runs a first search with the current field text and attaches the
 * adapter. searchKorea queries the DAO on an IO thread, then refills searchedList on the main
 * thread and notifies the adapter. The adapter reads searchedList and the live search text each
 * time it binds a row. Tapping a row either adds that stock to a favorite group or records it in
 * search history and closes the screen, and a speech result can fill the search field.
 */
package kr.co.braterex.gachinet2.presentations.favorite

import androidx.appcompat.app.AppCompatActivity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.master.dao.searchKoreaStocks
import co.kr.braterex.master.master.database.search.KoreaSearchQueryGenerator
import co.kr.braterex.master.master.model.SimpleStockMaster
import co.kr.braterex.master.master.model.stock.Market
import co.kr.braterex.master.util.KoreanUtils
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.ActivitySearchBinding
import kr.co.braterex.gachinet2.databinding.ListFavoriteAddBinding
import kr.co.braterex.gachinet2.modules.FavoriteStockManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import wings.util.rx.addTo

@AndroidEntryPoint(AppCompatActivity::class)
class SearchActivity : Hilt_SearchActivity() {
    companion object {
        const val INTENT_KEY_ACTION_TYPE = "actionType"
        const val ACTION_TYPE_FAVORITE_ADD = "favoriteAdd"
        const val ACTION_TYPE_SELECT_CHART_ITEM = "selectChartItem"
        const val INTENT_KEY_FAVORITE_INDEX = "favoriteIndex"

        /**
         * Matched in onActivityResult so that only the speech recognizer's reply is handled.
         */
        private const val REQUEST_CODE_SPEECH_INPUT = 100
    }

    private lateinit var mBinding: ActivitySearchBinding
    /**
     * Favorite group index passed to FavoriteStockManager.addFavoriteStock; it stays 0 when the
     * intent has no such extra.
     */
    var favoriteIndex = 0

    @Inject
    lateinit var stockMasterDao: StockMasterDao

    private val koreaSearchQueryGenerator = KoreaSearchQueryGenerator()

    /**
     * Chooses what a row tap does: ACTION_TYPE_FAVORITE_ADD adds a favorite, and any other value
     * records history and finishes.
     */
    var actionType = ACTION_TYPE_FAVORITE_ADD

    /**
     * Shared by the adapter and searchKorea; it is refilled in place, so the adapter always reads
     * the same instance.
     */
    private var searchedList = ArrayList<SimpleStockMaster>()

    /**
     * getItem returns null and getItemId returns -1, so the click listener indexes searchedList
     * directly instead of asking the adapter.
     */
    private val favoriteAddAdapter = object : BaseAdapter() {
        override fun getCount(): Int {
            return searchedList.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return -1
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var binding: ListFavoriteAddBinding? = null
            // A recycled row reuses the binding already attached to convertView; if none is found,
            // an empty View is returned below.
            if (convertView != null) {
                binding = DataBindingUtil.getBinding(convertView)
            } else {
                binding = DataBindingUtil.inflate(
                    LayoutInflater.from(this@SearchActivity),
                    R.layout.list_favorite_add,
                    parent,
                    false
                )
            }
            if (binding == null) {
                return View(this@SearchActivity)
            }
            binding.item = searchedList[position]

            //검색단어 일치 강조표시
            binding.stockNameText.setText(
                createMatchHighlightedText(
                    mBinding.searchEditText.text.toString(),
                    searchedList[position].koreanName ?: ""
                ), TextView.BufferType.SPANNABLE
            )

            // Applies the new item at once, so a recycled row does not show its previous stock
            // while pending bindings wait.
            binding.executePendingBindings()

            return binding.root
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to favorite-add mode.
        actionType = intent.getStringExtra(INTENT_KEY_ACTION_TYPE) ?: ACTION_TYPE_FAVORITE_ADD
        favoriteIndex = intent.getIntExtra(INTENT_KEY_FAVORITE_INDEX, 0)

        mBinding = DataBindingUtil.setContentView<ActivitySearchBinding>(this, R.layout.activity_search)
        mBinding.activity = this

        // Fills the list before any typing; blank text loads the full list.
        stockNameTextChangeAction()

        mBinding.listView.adapter = favoriteAddAdapter

        mBinding.listView.setOnItemClickListener { parent, view, position, id ->

            if (actionType == ACTION_TYPE_FAVORITE_ADD) {
                val result = FavoriteStockManager.addFavoriteStock(favoriteIndex, searchedList[position].shortCode)
                // The second element of the returned pair is the message shown to the user.
                Toast.makeText(this, result.second, Toast.LENGTH_SHORT).show()

            } else {
                val item = SearchHistoryManager.SearchHistoryItem(
                    searchedList[position].koreanName ?: "",
                    searchedList[position].shortCode,
                    searchedList[position].code ,
                   try {  Market.valueOf(searchedList[position].market) } catch (e: Exception) {Market.UNKNOWN})

                SearchHistoryManager.addHistory(item)

                finish()
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful reply to the speech request with data attached is used.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            result?.let {
                // Takes the recognizer's first candidate and moves the cursor to the end of the
                // inserted text.
                mBinding.searchEditText.setText(it[0])
                mBinding.searchEditText.setSelection(mBinding.searchEditText.length())
            }
        }

    }

    /**
     * Finds the match start first as a plain substring of the name, then in the initial-sound
     * string of the name in lower and then upper case, and colors searchText.length characters
     * from there. For example, "전자" in "삼성전자" starts at 2 and colors indexes 2 to 4.
     */
    fun createMatchHighlightedText(searchText: String, targetText: String): SpannableString = SpannableString(targetText).apply {

        // An empty search leaves the name unstyled.
        if (searchText.isEmpty()) return@apply

        val initial = KoreanUtils.getKoreanInitialSound(targetText, searchText)

        // 초성과 같은 방법으로는 검색 안된 경우 - 사용자가 검색창에 사용자가 직접 초성 입력 한 경우
        var startIndex = targetText.indexOf(searchText)
        if (startIndex == -1) {
            startIndex = initial.toLowerCase().indexOf(searchText)
        }
        if (startIndex == -1) {
            startIndex = initial.toUpperCase().indexOf(searchText)
        }

        // No match in any form returns the name with no span.
        if (startIndex == -1) return@apply

        // 글자 색을 바꾸고 싶다면 ForegroundColorSpan를, 텍스트(문자열)의 특정 부분을 bold처리 (HTML의 strong)하고 싶다면 StyleSpan를 사용하면 됩니다.
        val fontColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getColor(R.color.color_up)
        } else {
            resources.getColor(R.color.color_up)
        }
        setSpan(
            ForegroundColorSpan(fontColor),
            startIndex,
            startIndex + searchText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    /**
     * Runs a search with whatever the field holds right now.
     */
    fun stockNameTextChangeAction() {
        searchKorea(mBinding.searchEditText.text.toString())
    }

    private fun searchKorea(keyword: String) {
        val maybe = when {
            // Empty or whitespace-only input lists every stock.
            keyword.isBlank() -> {
                stockMasterDao.searchKoreaStocks(koreaSearchQueryGenerator.showAllListQuery())
            }
            else -> {
                // Builds the initial-sound form of the keyword and a per-character flag list; the
                // initial-sound form goes into the query only when at least one flag is set.
                val searchKorea = KoreanUtils.getKoreanInitialSound(keyword)
                val isChoSung = KoreanUtils.toIsChoSungList(keyword)

                val query = koreaSearchQueryGenerator.searchQuery(
                    keyword,
                    if (isChoSung.any { it }) searchKorea else "",
                    isChoSung.toList()
                )
                // Rows are flattened, filtered in memory when any initial consonant was typed, and
                // collected back into one list; an empty result gives an empty list, which clears
                // the screen.
                stockMasterDao.searchKoreaStocks(query)
                    .toObservable()
                    .flatMapIterable { it }
                    .filter { stockMaster ->
                        // 초성검색이 있는 경우에만 초성 필터링 수행
                        if (isChoSung.any { it }) {
                            koreaSearchQueryGenerator.choMatchingFilter(
                                stockMaster.koreanName ?: "",
                                keyword,
                                stockMaster.searchCho ?: "",
                                isChoSung.toList()
                            )
                        } else {
                            true // 초성검색이 없는 경우는 필터링하지 않음
                        }
                    }
                    .toList()
                    .toMaybe()
            }
        }
        // The query runs on an IO thread, and the list and adapter are touched only on the main
        // thread.
        maybe
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                searchedList.clear()
                searchedList.addAll(it)
                favoriteAddAdapter.notifyDataSetChanged()
            }, Consumer { it.printStackTrace() }).addTo(this)
    }



    /**
     * Opens the system speech recognizer for Korean; the reply arrives in onActivityResult under
     * REQUEST_CODE_SPEECH_INPUT.
     */
    fun micButtonAction() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ko-KR")
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "말을 하세요.")

        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH_INPUT)
        } catch (e: ActivityNotFoundException) {
            // With no app to handle the recognition intent, the user gets a failure toast instead
            // of a crash.
            e.printStackTrace()
            Toast.makeText(this, R.string.message_error_voice_fail, Toast.LENGTH_SHORT).show()
        }
    }
}
