/*
 * Reusable Rx transformers: one runs upstream work on the io scheduler and delivers results on the
 * Android main thread, the other narrows a market-state list to one entry.
 */
@file:JvmName("ObservableTransformKt")

package co.kr.braterex.master.util.rx

import co.kr.braterex.master.master.model.MarketStateData

import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * subscribeOn moves the subscription upstream onto io, while observeOn switches only downstream
 * emissions to the main thread.
 */
fun <T> composeRxRetrofit() = ObservableTransformer<T, T> { retrofitSubscriber ->
    retrofitSubscriber
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

// Picks the first market state whose exchange country is KOREA; throws if there is none.
fun limitKoreaStock(): MaybeTransformer<List<MarketStateData>, MarketStateData> =
    MaybeTransformer<List<MarketStateData>, MarketStateData>{ marketStateDatas ->
        marketStateDatas.map { stateDatas ->
            stateDatas.first { stateData ->
                stateData.exchangeCountry == "KOREA"
            }
        }
    }
