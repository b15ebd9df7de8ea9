/*
 * Keeps one real-time quotation socket and the set of subscriptions it should carry, and turns the
 * server's messages into market data events. addCommand and removeCommand change the shared set
 * and then resend all of it. sendCommands sends only while the socket is open, so with no socket,
 * or a closed one, the set is kept until the next open. connect builds the socket and, on each
 * open, sends the ticket first and then the set. Incoming text is decoded, switched to the main
 * thread and posted on the event bus, and disconnect drops every subscription to the old socket.
 */
package co.kr.braterex.master.current

import android.content.Context
import co.kr.braterex.master.current.command.CommandType
import co.kr.braterex.master.current.command.RealTimeCommand
import co.kr.braterex.master.current.command.RealTimeCompositeCommand
import co.kr.braterex.master.current.command.RealTimeSingleCommand
import co.kr.braterex.master.current.config.StockMarketDataConfig
import co.kr.braterex.master.current.config.StockMarketDataConfig.ServerType
import co.kr.braterex.master.current.model.RealTimeBaseData
import co.kr.braterex.master.current.model.market.*
import co.kr.braterex.master.current.model.other.RecentForex
import co.kr.braterex.master.current.socket.Socket
import co.kr.braterex.master.current.socket.WebSocket
import co.kr.braterex.master.current.ticket.QuotationTicket
import co.kr.braterex.master.retrofit.model.snapshot.RecentSecuritiesMany
import co.kr.braterex.master.util.rx.event.StockMarketEventBus
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 실시간 시세 소켓 관리. Every change of the command set sends the whole compacted set
 * (a JSON array of [RealTimeCommand.Codes]); the server answers with one JSON object per
 * message, told apart by its "type" ([CommandType]), which is posted on [StockMarketEventBus].
 */
@Singleton
class StockMarketDataManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val eventBus: StockMarketEventBus
) {
    /**
     * The whole wanted set. disconnect does not clear it, so the open handler of the next socket
     * sends it again.
     */
    private val commands = RealTimeCompositeCommand()
    /**
     * Holds only the subscriptions to the current socket's subjects, so clearing it stops the old
     * socket's events from reaching this manager.
     */
    private val socketDisposable = CompositeDisposable()
    private var socket: Socket? = null

    /**
     * The set is resent as a whole on every change, never as a difference. If no socket is open
     * the command is only stored.
     */
    fun addCommand(command: RealTimeSingleCommand) {
        commands.add(command)
        sendCommands()
    }

    fun removeCommand(command: RealTimeSingleCommand) {
        // A command that is not held changes nothing and sends nothing.
        if (command in commands) {
            commands.remove(command)
            sendCommands()
        }
    }

    /** [force] replaces a socket that is already there with a new one. */
    @Synchronized
    fun connect(force: Boolean) {
        // Without force, a second call while a socket exists is ignored, even if that socket is
        // not open.
        if (socket != null && !force) return
        disconnect()
        // Always the Normal server type, so the host and port come from StockMarketDataConfig for
        // that type.
        val serverType = ServerType.Normal
        val newSocket = WebSocket(StockMarketDataConfig.getHostName(serverType), StockMarketDataConfig.getPort(serverType), emptyMap())
        socket = newSocket
        // OPEN is told before the socket's writer runs, and what is sent then is dropped:
        // the ticket and the commands go out from the main thread afterwards.
        newSocket.openStateSubject.filter { it }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Inside one handler the ticket always goes out before the command list on each open.
            newSocket.sendMessage(json.encodeToString(RealTimeCommand.Ticket.serializer(), RealTimeCommand.Ticket(QuotationTicket.createDummyTicket(context))))
            sendCommands()
        }.addTo(socketDisposable)
        // Messages that decode returns null for are dropped here, so only market data reaches the
        // bus. Decoding happens before observeOn, on the thread the socket emits on.
        newSocket.messageSubject.flatMapMaybe { message -> decode(message)?.let { Maybe.just(it) } ?: Maybe.empty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventBus.post(it.post()) }, { Timber.w(it) }).addTo(socketDisposable)
        newSocket.exceptionSubject.subscribe { Timber.w(it.throwable) }.addTo(socketDisposable)
        newSocket.connect()
    }

    @Synchronized
    fun disconnect() {
        // clear(), not dispose(), because a disposed CompositeDisposable would dispose every later
        // addTo at once and the next connect could not subscribe.
        socketDisposable.clear()
        socket?.disconnect()
        socket = null
    }

    @Synchronized
    private fun sendCommands() {
        // Returns without sending when there is no socket or it is not open; the open handler
        // sends the set later.
        val socket = socket?.takeIf { it.isOpen } ?: return
        // Takes the compacted set, drops the commands whose isValid() is false and sends their
        // commandItem values as one JSON array.
        val items = commands.compact().filter { it.isValid() }.map { it.commandItem }
        socket.sendMessage(json.encodeToString(ListSerializer(RealTimeCommand.Codes.serializer()), items))
        // Snapshot-only commands are answered once; they are sent again only when re-added.
        commands.clearAllSnapshotCommand()
    }

    private fun decode(message: String): RealTimeBaseData? = try {
        // The text is parsed twice, first as a tree to read "type" and then into the class that
        // type selects.
        val type = json.parseToJsonElement(message).jsonObject["type"]?.jsonPrimitive?.content.orEmpty()
        when (CommandType.find(type)) {
            CommandType.TRADE -> json.decodeFromString<TradeData>(message)
            CommandType.INDEX -> json.decodeFromString<IndexData>(message)
            CommandType.QUOTE_SIZE -> json.decodeFromString<QuoteSizeData>(message)
            CommandType.RECENT_STOCK -> json.decodeFromString<RecentStockData>(message)
            CommandType.VI -> json.decodeFromString<ViData>(message)
            CommandType.TRADER -> json.decodeFromString<TraderData>(message)
            CommandType.FOREX -> json.decodeFromString<ForexData>(message)
            // The three short types wrap the REST snapshot models in their event classes.
            CommandType.SHORT_RECENT_STOCK -> ShortRecentStockData(json.decodeFromString<RecentSecuritiesMany>(message))
            CommandType.SHORT_INDEX -> ShortIndexData(json.decodeFromString<RecentSecuritiesMany>(message))
            CommandType.SHORT_FOREX -> ShortForexData(json.decodeFromString<RecentForex>(message))
            // A type CommandType does not know yields no event.
            null -> null
        }
    } catch (e: Exception) {
        // "PING" answers and other text that is no market data
        null
    }

    companion object {
        /**
         * ignoreUnknownKeys lets messages carry fields the models lack. coerceInputValues turns a
         * null or unknown enum value into the property's default when the property is non-null and
         * has one.
         */
        private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    }
}
