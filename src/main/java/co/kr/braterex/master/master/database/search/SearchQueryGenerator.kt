/*
 * Base for search query builders: subclasses pick the table and fields, and these helpers turn a
 * keyword into an SQL WHERE fragment, an ORDER BY clause and an in-memory initial-sound matcher.
 * choInList marks, for each keyword position, whether that character is a bare Korean initial, and
 * both the WHERE builder and choMatchingFilter then compare that position against the
 * initial-sound field instead of the name. Values go into the SQL as quoted literals, not bound
 * parameters.
 */
package co.kr.braterex.master.master.database.search

import kotlin.collections.IndexedValue

abstract class SearchQueryGenerator{
    abstract fun showAllListQuery(): String
    abstract fun searchIndexQuery(): String
    abstract fun searchQuery(searchKeyword: String, searchChos: String,choInList: List<Boolean>): String

    // Doubles single quotes so the value stays inside an SQL string literal
    private fun sqlQuote(value: String): String = value.replace("'", "''")

    /**
     * Joins up to three parts with OR: a positional AND group, a LIKE on the initial-sound field,
     * and a LIKE on each likeField. When any choInList flag is set, keyword and searchChos must
     * each be at least choInList.size long; otherwise searchChos must be empty, since its clause
     * begins with OR.
     */
    protected fun makeLikeFieldWheres(
        keyword: String,
        searchChos: String,
        choInList: List<Boolean>,
        sortOptionField: String,
        choField: String,
        likeFields: List<String> = emptyList()
    ): String{
        var withLikeSearch = false

        var cleansedKeyword = keyword

        // % and _ are LIKE wildcards, so they get a backslash and the likeFields terms get an
        // ESCAPE clause; the positional equality checks are not affected.
        if(cleansedKeyword.contains('%')){
            withLikeSearch = true
            cleansedKeyword = cleansedKeyword.replace( "%", "\\%")
        }

        if(cleansedKeyword.contains('_')){
            withLikeSearch = true
            cleansedKeyword = cleansedKeyword.replace("_", "\\_")
        }

        val whereSb = StringBuilder()
        if(choInList.any { chk -> chk }){
            whereSb.append("(")
            choInList.forEachIndexed { index, check ->
                if(check){
                    // SQLite substr counts from 1, hence index + 1.
                    whereSb.append("substr($choField, ${index + 1}, 1) == '${sqlQuote(searchChos[index].toString())}' ")
                }else{
                    // An equality check needs no LIKE escaping, so the raw keyword keeps positions
                    // in step with choInList.
                    whereSb.append("substr($sortOptionField, ${index + 1}, 1) == '${sqlQuote(keyword[index].toString())}' ")
                }
                if(index != choInList.size - 1){
                    whereSb.append("AND ")
                }
            }
            whereSb.append(") ")
        }

        if(searchChos.isNotEmpty()){
            whereSb.append("OR ")
            whereSb.append("$choField LIKE '%${sqlQuote(searchChos)}%' ")
        }
        if(likeFields.isNotEmpty()){
            if(whereSb.isNotEmpty()){
                whereSb.append("OR ")
            }

            // Example: keyword "A_1", no initial flags, empty searchChos and likeFields koreanName
            // and shortCode give ( koreanName LIKE '%A\_1%' ESCAPE '\' OR shortCode LIKE '%A\_1%'
            // ESCAPE '\' ).
            likeFields.forEachIndexed { index, string ->
                whereSb.append("$string LIKE '%${sqlQuote(cleansedKeyword)}%' ")
                if(withLikeSearch){
                    whereSb.append("ESCAPE '\\' ")
                }
                if(index != likeFields.size - 1){
                    whereSb.append("OR ")
                }
            }
        }

        return "( $whereSb )"
    }

    /**
     * Ranks rows by the first character of sortOptionField (Hangul 1, Latin letters 2, digits 3,
     * anything else 4), then by the field itself under Android's LOCALIZED collation. collate
     * false drops the ORDER BY keyword and the secondary key, and oversea true drops ASC and the
     * secondary key.
     */
    protected fun sortOptionQuery(
        searchKeyword: String,
        sortOptionField: String,
        collate: Boolean = true,
        oversea: Boolean = false
    ): String{
        val collateStr = if(collate) "COLLATE LOCALIZED" else ""
        val orderByStr = if(collate) "ORDER BY" else ""
        val sortSb = StringBuilder()
        sortSb.append(orderByStr)
        sortSb.append(" (CASE WHEN substr($sortOptionField ,1, 1) " +
            "BETWEEN 'ㄱ' AND '힣' THEN 1 \n " +
            "WHEN substr($sortOptionField, 1, 1) " +
            "BETWEEN 'A' AND 'Z' THEN 2\n" +
            " WHEN substr($sortOptionField, 1, 1) " +
            "BETWEEN 'a' AND 'z' THEN 2\n" +
            " WHEN substr($sortOptionField, 1, 1) " +
            "BETWEEN '0' AND '9' THEN 3\n " +
            "ELSE 4 END) ")
        if(!oversea){
            sortSb.append(" ASC ")
            if(collate){
                sortSb.append(", $sortOptionField $collateStr ASC")
            }
        }
        return sortSb.toString()
    }

    /**
     * Returns true at the first start index whose window matches the whole keyword, scanning
     * displayNameForJaso when the first keyword character is an initial and displayName otherwise.
     * If no window matches, the result is match, which becomes false once any index fails the
     * first-character or length check.
     */
    fun choMatchingFilter(
        displayName: String, //코스맥스이노베이션
        searchKeyword: String, //ㅋㅅㅇㅇㅂㅇ
        displayNameForJaso: String, //ㅋㅅㅁㅅㅇㄴㅂㅇㅅㄴㅅㅇㅂㅇㅇㄴㅂㅇ
        choInList: List<Boolean>,
    ): Boolean {
        if(choInList.any { it }){
            return if(choInList[0]){
                var match = true
                for(value in displayNameForJaso.withIndex()){
                    if(value.value == searchKeyword[0] &&
                        (value.index + searchKeyword.length <= displayName.length)
                    ){
                        if(infixMatchCheck(searchKeyword, choInList, displayNameForJaso, value, match, displayName)){
                            return true
                        }
                    }else{
                        match = false
                    }
                }

                match
            }else{
                var match = true
                for(value in displayName.withIndex()){
                    if(value.value == searchKeyword[0] &&
                        (value.index + searchKeyword.length <= displayName.length)
                    ){
                        if(infixMatchCheck(searchKeyword, choInList, displayNameForJaso, value, match, displayName)){
                            return true
                        }
                    }else{
                        match = false
                    }
                }
                match
            }
        }else{
            return true
        }
    }

    private fun infixMatchCheck(
        searchKeyword: String,
        choInList: List<Boolean>,
        displayNameForJaso: String,
        it: IndexedValue<Char>,
        match: Boolean,
        displayName: String
    ): Boolean {
        // Compares each keyword position with displayNameForJaso if it is flagged as an initial
        // and with displayName if not, both offset by the start index; the first mismatch gives
        // false.
        var isMatch = match
        val wordCount = searchKeyword.length
        //Infix 매칭 로직
        for(currentIndex in 0 until wordCount){
            if(
                if(choInList[currentIndex]){
                    displayNameForJaso[it.index + currentIndex] != searchKeyword[currentIndex]
                }else{
                    displayName[it.index + currentIndex] != searchKeyword[currentIndex]
                }
            ){
                isMatch = false
                break
            }else{
                isMatch = true
            }
        }
        return isMatch
    }
}
