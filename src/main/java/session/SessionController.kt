/*
 * Bundles what a server session shares about system changes: a time model and a server clock,
 * which are both Clocks that only record posted events, plus the connection with its scheduler,
 * system info and a connector. configChanges is a hot stream, handlers are kept under any key, and
 * timeCheck always has a latest flag.
 */
package session

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import system.SystemChange
import java.util.TimeZone
import java.util.logging.Logger

/** The server session's view of system changes: clocks, time format, handlers and the connection. */
class SessionController(
    @JvmField val timeModel: TimeModel,
    @JvmField val serverClock: Clock,
    @JvmField val connection: Connection,
    private val info: SystemInfo,
    private val connectorRef: Connector
) {
    @JvmField val logger: Logger = Logger.getLogger("Session")
    /**
     * Created with true, so each new subscriber gets the latest value at once, which is true until
     * something else is emitted.
     */
    @JvmField val timeCheck = TimeCheck()
    /**
     * Subscribers see only the changes emitted after they subscribe; nothing is replayed.
     */
    @JvmField val configChanges: PublishSubject<SystemChange> = PublishSubject.create()
    /**
     * A ConcurrentHashMap, so handlers can be added or removed from several threads; it rejects
     * null keys and null values.
     */
    @JvmField val handlers: MutableMap<Any, Handler> = java.util.concurrent.ConcurrentHashMap()

    fun systemInfo(): SystemInfo = info
    fun connector(): Connector = connectorRef

    class TimeCheck {
        @JvmField val subject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    }

    open class Clock {
        @JvmField val events = ArrayList<Any?>()
        open fun post(event: Any?) { events.add(event) }
    }

    class Formatter {
        @JvmField var cachedZone: TimeZone? = null
        @JvmField var cachedFormat: java.text.DateFormat? = null
        @JvmField var timeFormatMode = 0
        /**
         * Sets only cachedZone; cachedFormat and timeFormatMode keep their values.
         */
        fun updateZone(zone: TimeZone?) { cachedZone = zone }
    }

    fun interface ZoneProvider {
        fun current(): TimeZone?
    }

    class TimeModel(@JvmField val zoneProvider: ZoneProvider) : Clock() {
        @JvmField val formatter = Formatter()
    }

    abstract class Handler {
        @JvmField var closed = false
        abstract fun onConfigChanged(event: SystemChange)
    }

    interface SystemInfo {
        fun isNetworkConnected(): Boolean
        fun timeFormat(): Int
    }

    fun interface Connector {
        fun connect()
    }

    class Scheduler {
        @JvmField val pending = ArrayList<Long>()
        fun schedule(delay: Long) { pending.add(delay) }
    }

    class Connection {
        @JvmField var enabled = true
        @JvmField val scheduler = Scheduler()
    }
}
