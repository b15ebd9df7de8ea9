/*
 * Builds SQLite query strings for the KOREA search type, always limited to its exchangeCountry,
 * and rechecks results in memory. searchQueryJava is the entry point: a blank keyword gives the
 * full list; otherwise it gets the initial-sound string and per-character initial flags from
 * KoreanUtils and passes them to searchQuery, which joins the base class WHERE and ORDER BY
 * helpers. matchJava then tests a fetched SimpleStockMaster against the same keyword.
 */
package co.kr.braterex.master.master.database.search

import co.kr.braterex.master.master.model.SimpleStockMaster
import co.kr.braterex.master.util.KoreanUtils

class KoreaSearchQueryGenerator : SearchQueryGenerator() {

    private val searchType = SearchType.KOREA

    override fun showAllListQuery(): String {
        return "SELECT * FROM ${searchType.tableName} WHERE exchangeCountry='${searchType.exchangeCountry}' " +
                sortOptionQuery("", searchType.sortOptionField)
    }

    override fun searchIndexQuery(): String {
        return "SELECT * FROM ${searchType.tableName} WHERE exchangeCountry='${searchType.exchangeCountry}' AND isIndex = 1 " +
                sortOptionQuery("", searchType.sortOptionField)
    }

    override fun searchQuery(searchKeyword: String, searchChos: String, choInList: List<Boolean>): String {
        return "SELECT * FROM ${searchType.tableName} WHERE exchangeCountry='${searchType.exchangeCountry}' AND " +
                makeLikeFieldWheres(
                    searchKeyword,
                    searchChos,
                    choInList,
                    searchType.sortOptionField,
                    searchType.choField,
                    searchType.likeFields
                ) +
                sortOptionQuery(
                    searchKeyword,
                    searchType.sortOptionField
                )
    }

    fun searchQueryJava(searchKeyword: String): String{
        return if(searchKeyword.isBlank()){
            showAllListQuery()
        }else{
            val searchChos =  KoreanUtils.getKoreanInitialSound(searchKeyword)
            val choInList = KoreanUtils.toIsChoSungList(searchKeyword)
            val isCho = choInList.any { it }
            // Initial sounds are passed only when at least one keyword character is a bare
            // initial, because makeLikeFieldWheres adds an OR clause for any non-empty searchChos
            // and expects a positional group before it.
            searchQuery(
                searchKeyword,
                searchChos = if(!isCho) "" else searchChos,
                choInList
            )
        }
    }

    fun matchJava(
        keyword: String,
        master: SimpleStockMaster): Boolean{
        val choInList = KoreanUtils.toIsChoSungList(keyword)
        val isCho = choInList.any { it }
        // Keywords with no bare initial pass unconditionally, and a null name or initial string is
        // compared as empty.
        return if(isCho){
            choMatchingFilter(
                displayName = master.koreanName ?: "",
                searchKeyword = keyword,
                displayNameForJaso = master.searchCho ?: "",
                choInList = choInList
            )
        }else{
            true
        }
    }
}
