/*
 * Table and column names per data source, read by SearchQueryGenerator subclasses: sortOptionField
 * drives ordering and the per-position name checks, choField holds initial sounds, and each
 * likeFields entry gets a substring LIKE term.
 */
package co.kr.braterex.master.master.database.search

enum class SearchType(
    val tableName: String,
    val exchangeCountry: String,
    val keyworkLikeField: String,
    val sortOptionField: String,
    val choField: String,
    val likeFields: List<String>,
){

    KOREA(
        "stock_master",
        "KOREA",
        "koreanName",
        "koreanName",
        "searchCho",
        listOf(
            "koreanName", "shortCode"
        )
    ),
    /**
     * Shares KOREA's table and country but has no likeFields, so its WHERE fragment can hold only
     * initial-sound terms.
     */
    OVERSEAS(
        "stock_master",
        "KOREA",
        "koreanName",
        "koreanName",
        "searchCho",
        listOf()
    ),
    UNLIST(
        "unlistStockMaster",
        "KOREA",
        "name",
        "name",
        "searchCho",
        listOf(
            "name"
        )
    ),
    CRIX(
        "CrixMaster",
        "",
        "koreanName",
        "koreanName",
        "searchCho",
        listOf(
            "koreanName",
            "englishName",
            "baseCurrencyCode"
        )
    )
}
