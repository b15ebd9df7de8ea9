/*
 * Splash screen that starts app initialization and waits for the outcome, which arrives as an
 * EventBus Event in onEvent. A failure closes the whole task, first showing the event's message in
 * a dialog when there is one. On success, legacy search history entries are resolved against the
 * stock master table on an IO thread and passed to SearchHistoryManager.removeLegacy. The activity
 * then finishes with RESULT_OK and its launching intent, whether or not that lookup succeeded.
 */
package kr.co.braterex.gachinet2.presentations.intro

import android.app.Activity
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import co.kr.braterex.master.master.dao.StockMasterDao
import co.kr.braterex.master.util.isOnlyNumber
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.common.CommonDialog
import kr.co.braterex.gachinet2.common.Event
import kr.co.braterex.gachinet2.modules.InitializeManager
import kr.co.braterex.gachinet2.modules.SearchHistoryManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import wings.util.rx.addTo

@AndroidEntryPoint(AppCompatActivity::class)
class IntroActivity : Hilt_IntroActivity() {
    @Inject
    lateinit var stockMasterDao: StockMasterDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens before initialize is called, so a result event posted while
        // initialize runs can still reach onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this)

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash)

        InitializeManager().initialize(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Overridden without calling super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    @Subscribe
    fun onEvent(event: Event) {
        // Events arriving after finish or finishAffinity has been called are dropped, so a late
        // event cannot show a dialog or start the history lookup.
        if (this.isFinishing) return

        when(event.type) {
            Event.Type.APP_INITIALIZE_FAILED -> {
                // A null value closes the task at once. Any other value is cast to String and
                // shown as the dialog message, and the task closes when the dialog reports a
                // result.
                if (event.value == null)
                    finishAffinity()
                else {
                    CommonDialog(this, getString(R.string.app_name), event.value as String, false, onResult = { _, _ ->
                        finishAffinity()
                    }).show()
                }
            }
            Event.Type.APP_INITIALIZE_SUCCESS -> {
                val legacyHistoryList = SearchHistoryManager.getLegacyHistory()
                if (legacyHistoryList.isNotEmpty()) {
                    // An empty Maybe from the DAO emits nothing, so short codes with no match are
                    // left out of newItems. Codes containing non-digits use the exact
                    // findByShortCode; all-digit codes use findByShortCodeLike. A missing
                    // koreanName becomes an empty string.
                    legacyHistoryList.map { it.shortCode }.toObservable()
                        .flatMapMaybe { shortCode ->
                            if (shortCode.isOnlyNumber().not())
                                stockMasterDao.findByShortCode(shortCode)
                            else
                                stockMasterDao.findByShortCodeLike(shortCode)
                        }.map { SearchHistoryManager.SearchHistoryItem(it.koreanName ?: "", it._shortCode, it._code, it.market) }
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ newItems ->
                            SearchHistoryManager.removeLegacy(newItems)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }, {
                            // On failure the error is recorded and the legacy history stays as
                            // it is; the activity still finishes so the app can continue.
                            Firebase.crashlytics.recordException(it)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }).addTo(this)
                } else {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            else -> {
            }
        }
    }
}
