/*
 * Decides whether the local stock master is out of date and, if so, downloads it into the Room
 * tables. download(context) fetches the server market timestamp and passes it to
 * isMarketStateChanged, which compares it with the stored row and yields either a one-item list,
 * meaning refresh, or an empty list, meaning skip. A non-empty list starts the stock master
 * download, enrichment of each item and a fixed four-step database write. Both DAOs are fetched
 * per call through MasterDatabaseEntryPoint, and results arrive on the Android main thread.
 */
package co.kr.braterex.master.master

import android.content.Context

import androidx.activity.ComponentActivity

import co.kr.braterex.master.master.dao.MarketStateDao
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.master.model.MarketStateData
import co.kr.braterex.master.master.model.stock.ExchangeCountry
import co.kr.braterex.master.retrofit.MasterRetrofit
import co.kr.braterex.master.util.KoreanUtils
import co.kr.braterex.master.util.rx.addTo
import co.kr.braterex.master.util.rx.limitKoreaStock

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.schedulers.Schedulers

import kotlin.ReplaceWith

object MasterDownloader {

    /**
     * [MarketStateData]를 기준으로 업데이트가 필요한지 확인한다.
     */
    fun isMarketStateChanged(@ApplicationContext context: Context, data: MarketStateData): Single<List<MarketStateData>> {
        // The DAO comes from the Hilt singleton component through the entry point, since this
        // object is not injected.
        val entryPoint = EntryPointAccessors.fromApplication(context, MasterDatabaseEntryPoint::class.java)
        val marketDao = entryPoint.marketStateDao()
        val exchangeCountry = ExchangeCountry.valueOf(data.exchangeCountry)

        // Lookup success, error and empty completion each map to a list, so the lookup's own
        // failure becomes a refresh, not an error. Example: a stored row equal to data gives
        // emptyList, while a different or missing row gives listOf(data).
        return Single.create<List<MarketStateData>> { emitter ->
            marketDao.getByCountryName(exchangeCountry.name)
                .subscribe({
                    // 서버와 로컬의 MarketState가 다르면 업데이트 대상에 포함.
                    if (it != data) {
                        emitter.onSuccess(listOf(data))
                    } else {
                        emitter.onSuccess(emptyList())
                    }
                }, {
                    // error: 로컬 조회 실패 -> 업데이트 대상에 포함.
                    emitter.onSuccess(listOf(data))
                }, {
                    // complete: 로컬에 데이터 없음 -> 최초 구성임.
                    emitter.onSuccess(listOf(data))
                })
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Activity 생명주기에 맞춰 다운로드를 실행하고 결과를 콜백으로 전달한다.
     */
    @Deprecated(
        message = "RxJava 적용된 버전을 사용 권장합니다.",
        replaceWith = ReplaceWith("MasterDownloader.download(applicationContext)", "co.kr.braterex.master.master")
    )
    fun download(activity: ComponentActivity, result: (isSuccess: Boolean) -> Unit) {
        // Completion is reported as true, and any error is printed and reported as false.
        download(activity.applicationContext)
            .subscribe({
                result(true)
            }, {
                it.printStackTrace()
                result(false)
            }).addTo(activity)
    }

    /**
     * 다운로드 실행.
     */
    fun download(context: Context): Completable {
        val retrofit = MasterRetrofit.create()

        // The Single is turned into a Maybe so the limitKoreaStock transformer can be applied. If
        // that Maybe ends empty, RxJava 2 flatMapSingle signals NoSuchElementException and the
        // Completable fails.
        return retrofit.masterTimestamp()
            .toMaybe()
            .compose(limitKoreaStock())
            .flatMapSingle {
                isMarketStateChanged(context, it)
            }
            .flatMapCompletable { marketState ->
                if (marketState.isEmpty()) {
                    Completable.complete()
                } else {
                    // StockMaster 다운로드.
                    MasterRetrofit.create().korStockMaster()
                        .subscribeOn(Schedulers.io())
                        .flatMapIterable()
                        .map {
                            // Each item is changed in place: search initials come from koreanName,
                            // with null read as empty, and the country name is set. Index entries
                            // are then dropped.
                            it.apply {
                                searchCho = KoreanUtils.getKoreanInitialSound(it.koreanName ?: "")
                                exchangeCountryName = it.exchangeCountry.countryName
                            }
                        }
                        .filter { it.isIndex.not() }
                        .toList()
                        .flatMapCompletable { master ->
                            val entryPoint = EntryPointAccessors.fromApplication(context, MasterDatabaseEntryPoint::class.java)
                            // marketState holds exactly one element here. concat runs the steps in
                            // order and stops at the first error, so the market state is stored
                            // last; after a failed run the old state stays and the next comparison
                            // asks for the download again. Rows that the insert does not rewrite
                            // keep the delisted flag from step 1 and are deleted in step 3.
                            val stockDao = entryPoint.stockMasterDao()

                            /**
                             * UPDATE 순서
                             * 1. DELIST
                             * 2. StockMaster UPDATE
                             * 3. 상장폐지 종목 DELETE
                             * 4. MarketState UPDATE
                             */
                            Completable.concat(
                                listOf(
                                    stockDao.delistAllStocksInExchange(marketState[0].exchangeCountry),
                                    stockDao.updateAllStockMaster(master),
                                    stockDao.deleteAllDelistedStocks(marketState[0].exchangeCountry),
                                    entryPoint.marketStateDao().update(marketState[0])
                                )
                            )
                        }
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Hilt entry point that gives this non-injected object the singleton-scoped DAOs.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MasterDatabaseEntryPoint {
        fun stockMasterDao(): StockMasterDao
        fun marketStateDao(): MarketStateDao
    }
}
