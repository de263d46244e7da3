package app.sync

import app.diagnostics.LogLevel
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.function.Supplier
import java.util.logging.Level
import java.util.logging.Logger

/**
 * An event to synchronize; broadcast events go to every subscriber of the dispatcher.
 */
open class SyncEvent(@JvmField val broadcast: Boolean) {
    fun isBroadcast(): Boolean = broadcast
}

/**
 * Sends failures of event handling on.
 */
fun interface EventSender {
    fun sendError(event: Any?, error: Throwable)
}

/**
 * A log with lazily built messages.
 */
class DispatchLog(@JvmField val logger: Logger) {
    fun log(level: LogLevel, error: Throwable?, message: Supplier<String>) {
        val julLevel = when (level) {
            LogLevel.TRACE -> Level.FINEST
            LogLevel.DEBUG -> Level.FINE
            LogLevel.INFO -> Level.INFO
            LogLevel.WARN -> Level.WARNING
            LogLevel.ERROR -> Level.SEVERE
        }
        if (logger.isLoggable(julLevel)) logger.log(julLevel, message.get(), error)
    }
}

/**
 * Hands events to the subject while there is one.
 */
class EventDispatcher(@JvmField val subject: PublishSubject<SyncEvent>?) {
    @JvmField
    val log = DispatchLog(Logger.getLogger(EventDispatcher::class.java.name))
}

/**
 * Kind 1: an event going to the subject; kind 2: an event going to the fallback.
 */
class DispatchLogMessage(@JvmField val dispatcher: EventDispatcher, @JvmField val event: SyncEvent, @JvmField val kind: Int) :
    Supplier<String> {
    override fun get(): String = if (kind == 1) "Dispatching $event to subscribers" else "Dispatching $event to fallback"
}
