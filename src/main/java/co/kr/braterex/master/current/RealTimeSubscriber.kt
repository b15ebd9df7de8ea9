/*
 * Connects a screen's lifecycle to the stock market data manager. It keeps one reusable real-time
 * command per data type and forwards events from the shared event bus to one listener. onResume
 * stores the listener, subscribes to the bus and then adds every command. onPause removes every
 * command and clears the bus subscription, so the two should be called in pairs. Each subscribeX
 * method replaces one command's code list and re-adds it, with the snapshot flag taken from the
 * view's visibility at that moment.
 */
package co.kr.braterex.master.current

import android.content.Context
import co.kr.braterex.master.current.command.CommandType
import co.kr.braterex.master.current.command.RealTimeSingleCommand
import co.kr.braterex.master.current.model.other.GBoard
import co.kr.braterex.master.util.hilt.StockMarketEntryPoint
import co.kr.braterex.master.util.hilt.StockMarketEventBusEntryPoint
import co.kr.braterex.master.util.rx.event.StockMarketEventBus
import co.kr.braterex.master.util.rx.event.StockMarketPost
import co.kr.braterex.master.util.rx.event.StockMarketPost.*
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RealTimeSubscriber(applicationContext: Context) {

    /**
     * Combined with isViewVisible in isOnlySnapshot(); when true, commands are flagged
     * snapshot-only even while the view is visible.
     */
    private var isOnlySnapshot: Boolean = false
    /**
     * Read only when a command is added; changing it does not alter commands already registered
     * until the next subscribe call or onResume.
     */
    var isViewVisible = false

    /**
     * The manager and the event bus come from Hilt entry points on the application context, so
     * this class is built with a plain constructor rather than by injection.
     */
    private val manager: StockMarketDataManager = EntryPointAccessors.fromApplication(applicationContext, StockMarketEntryPoint::class.java).manager
    private val eventBus: StockMarketEventBus = EntryPointAccessors.fromApplication(applicationContext, StockMarketEventBusEntryPoint::class.java).eventBus

    /**
     * Each command instance is kept for the life of this object, and the same instance is passed
     * to both addCommand and removeCommand.
     */
    private val tradeCommand = RealTimeSingleCommand(CommandType.TRADE)
    private val indexCommand = RealTimeSingleCommand(CommandType.INDEX)
    private val quoteSizeCommand = RealTimeSingleCommand(CommandType.QUOTE_SIZE)
    private val recentStockCommand = RealTimeSingleCommand(CommandType.RECENT_STOCK)
    private val viCommand = RealTimeSingleCommand(CommandType.VI)
    private val traderCommand = RealTimeSingleCommand(CommandType.TRADER)
    private val forexCommand = RealTimeSingleCommand(CommandType.FOREX)

    /**
     * The short variants are separate commands with their own code lists and their own listener
     * callbacks.
     */
    private val shortRecentStockCommand = RealTimeSingleCommand(CommandType.SHORT_RECENT_STOCK)
    private val shortIndexCommand = RealTimeSingleCommand(CommandType.SHORT_INDEX)
    private val shortForexCommand = RealTimeSingleCommand(CommandType.SHORT_FOREX)

    /**
     * Holds only the event bus subscription from onResume; onPause calls clear rather than
     * dispose, so the same container can take a new subscription on the next onResume.
     */
    private val realtimeDisposable = CompositeDisposable()

    private var onUpdateRealTimeDataListener: OnUpdateRealTimeDataListener? = null

    private fun setOnlySnapshot(isOnlySnapshot: Boolean) {
        this.isOnlySnapshot = isOnlySnapshot
    }

    fun onResume(onUpdateRealTimeDataListener: OnUpdateRealTimeDataListener? = null) {

        // Replaces any earlier listener; with null the bus subscription still runs, but every
        // branch's safe call drops the data.
        this.onUpdateRealTimeDataListener = onUpdateRealTimeDataListener

        // No observeOn is applied here, so listener callbacks run on whatever thread emits the
        // event, and a listener that touches views must switch threads itself.
        eventBus.setEvent(StockMarketPost::class.java)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { data ->
                    when (data) {
                        is ManagerDidReceiveRecentStockDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateRecentStockData(data.data)
                        }
                        is ManagerDidReceiveQuoteSizeDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateQuoteSizeData(data.data)
                        }
                        is ManagerDidReceiveViDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateViData(data.data)
                        }
                        is ManagerDidReceiveTradeDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateTradeData(data.data)
                        }
                        is ManagerDidReceiveTraderDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateTraderData(data.data)
                        }
                        is ManagerDidReceiveIndexDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateIndexData(data.data)
                        }
                        is ManagerDidReceiveForexDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateForexData(data.data)
                        }
                        is ManagerDidReceiveShortRecentStockDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateShortRecentStockData(data.data)
                        }
                        is ManagerDidReceiveShortIndexDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateShortIndexData(data.data)
                        }
                        is ManagerDidReceiveShortForexDataEvent -> {
                            onUpdateRealTimeDataListener?.onUpdateShortForexData(data.data)
                        }
                        else -> {
                        }
                    }
                },
                {
                    // Errors are only logged; after an error the stream has ended, so no more
                    // events arrive until the next onResume subscribes again.
                    Timber.w(it)
                }
            ).addTo(realtimeDisposable)

        // Commands are added only after the bus subscription exists, using the code lists they
        // already hold.
        subscribeAllCommand()
    }

    fun onPause() {
        // The commands keep their code lists after removal, so the next onResume adds them again
        // with the same codes.
        unsubscribeAllCommand()

        realtimeDisposable.clear()
    }

    /**
     * Unlike the other commands, viCommand gets no snapshot flag here, and it is added whatever
     * the visibility, while subscribeVi adds it only when the view is visible.
     */
    private fun subscribeAllCommand() {
        tradeCommand.isOnlySnapshot = isOnlySnapshot()
        indexCommand.isOnlySnapshot = isOnlySnapshot()
        quoteSizeCommand.isOnlySnapshot = isOnlySnapshot()
        recentStockCommand.isOnlySnapshot = isOnlySnapshot()
        traderCommand.isOnlySnapshot = isOnlySnapshot()
        forexCommand.isOnlySnapshot = isOnlySnapshot()
        shortRecentStockCommand.isOnlySnapshot = isOnlySnapshot()
        shortIndexCommand.isOnlySnapshot = isOnlySnapshot()
        shortForexCommand.isOnlySnapshot = isOnlySnapshot()

        manager.addCommand(tradeCommand)
        manager.addCommand(indexCommand)
        manager.addCommand(quoteSizeCommand)
        manager.addCommand(recentStockCommand)
        manager.addCommand(viCommand)
        manager.addCommand(traderCommand)
        manager.addCommand(forexCommand)
        manager.addCommand(shortRecentStockCommand)
        manager.addCommand(shortIndexCommand)
        manager.addCommand(shortForexCommand)
    }

    /**
     * Public, so a caller can stop all commands and keep the event subscription, which onPause
     * would also clear.
     */
    fun unsubscribeAllCommand() {
        manager.removeCommand(tradeCommand)
        manager.removeCommand(indexCommand)
        manager.removeCommand(quoteSizeCommand)
        manager.removeCommand(recentStockCommand)
        manager.removeCommand(viCommand)
        manager.removeCommand(traderCommand)
        manager.removeCommand(forexCommand)
        manager.removeCommand(shortRecentStockCommand)
        manager.removeCommand(shortIndexCommand)
        manager.removeCommand(shortForexCommand)
    }

    /**
     * Each call passes an empty list, which replaces that command's code list and re-adds it;
     * trade and quote size also lose their board. The VI command is re-added only if the view is
     * visible.
     */
    fun clearCodeList() {
        subscribeTrade(emptyList(), null)
        subscribeIndex(emptyList())
        subscribeQuoteSize(emptyList(), null)
        subscribeRecentStock(emptyList())
        subscribeVi(emptyList())
        subscribeTrader(emptyList())
        subscribeForex(emptyList())
        subscribeShortRecentStock(emptyList())
        subscribeShortIndex(emptyList())
        subscribeShortForex(emptyList())
    }

    // A hidden view only ever takes snapshots
    private fun isOnlySnapshot(): Boolean {
        // Example: a visible view with the flag false returns false, so updates are live; a hidden
        // view returns true whatever the flag.
        return !isViewVisible || isOnlySnapshot
    }

    /**
     * gBoard may be null; it is stored on the command along with the codes before the command is
     * added again.
     */
    fun subscribeTrade(codeList: List<String>, gBoard: GBoard?) {
        tradeCommand.setCodeList(codeList)
        tradeCommand.gBoard = gBoard
        tradeCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(tradeCommand)
    }

    fun subscribeIndex(codeList: List<String>) {
        indexCommand.setCodeList(codeList)
        indexCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(indexCommand)
    }

    fun subscribeRecentStock(codeList: List<String>){
        recentStockCommand.setCodeList(codeList)
        recentStockCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(recentStockCommand)
    }

    fun subscribeQuoteSize(codeList: List<String>, gBoard: GBoard?) {
        quoteSizeCommand.setCodeList(codeList)
        quoteSizeCommand.gBoard = gBoard
        quoteSizeCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(quoteSizeCommand)
    }

    fun subscribeTrader(codeList: List<String>) {
        traderCommand.setCodeList(codeList)
        traderCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(traderCommand)
    }

    /**
     * No snapshot flag is set for VI. While the view is hidden, only the code list changes, and
     * onResume sends it through subscribeAllCommand.
     */
    fun subscribeVi(codeList: List<String>) {
        viCommand.setCodeList(codeList)
        if (isViewVisible) {
            manager.addCommand(viCommand)
        }
    }

    fun subscribeForex(codeList: List<String>) {
        forexCommand.setCodeList(codeList)
        forexCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(forexCommand)
    }

    /**
     * Same pattern as the other subscribe methods: replace the codes, refresh the snapshot flag
     * from the current visibility, then re-add the command.
     */
    fun subscribeShortRecentStock(codeList: List<String>) {
        shortRecentStockCommand.setCodeList(codeList)
        shortRecentStockCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(shortRecentStockCommand)
    }

    fun subscribeShortIndex(codeList: List<String>) {
        shortIndexCommand.setCodeList(codeList)
        shortIndexCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(shortIndexCommand)
    }

    fun subscribeShortForex(codeList: List<String>) {
        shortForexCommand.setCodeList(codeList)
        shortForexCommand.isOnlySnapshot = isOnlySnapshot()
        manager.addCommand(shortForexCommand)
    }
}
