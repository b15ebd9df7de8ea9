/*
 * Retrofit interface for the exploration endpoints, returning RxJava Observables. Three endpoints
 * take no arguments and parse into ExplorationXML. The fourth sends the gi query and parses a JSON
 * array into GachinetData items.
 */
package kr.co.braterex.gachinet2.trApi.exploration

import io.reactivex.Observable
import kr.co.braterex.gachinet2.trApi.exploration.model.ExplorationXML
import retrofit2.http.GET
import retrofit2.http.Query

interface ExplorationAPIs {

    @GET("/gachi|best.xml")
    fun explorationBest(): Observable<ExplorationXML>

    @GET("/gachi|star.xml")
    fun explorationStar(): Observable<ExplorationXML>

    @GET("/gachi|nlm.xml")
    fun explorationNlm(): Observable<ExplorationXML>

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL.
     */
    @GET(API_GACHINET)
    fun gachinet(
        @Query(API_GACHINET_GI) gi: String
    ): Observable<List<GachinetData>>

    companion object {
        const val API_GACHINET = "/confirm/gt_sang_list_jugasangdae.php"
        const val API_GACHINET_GI = "gi"
    }
}
