package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * A logger named after a class (java.util.logging, which Android routes to logcat).
 */
class LogFactory(@JvmField val logger: Logger) {
    fun info(message: String) {
        logger.info(message)
    }

    /** The message with each {} replaced by the next argument. */
    fun info(message: String, args: Array<Any?>) {
        var text = message
        for (arg in args) text = text.replaceFirst("{}", arg.toString())
        logger.info(text)
    }

    fun warn(message: String) {
        logger.warning(message)
    }

    fun warn(error: Throwable) {
        logger.log(Level.WARNING, error.toString(), error)
    }

    companion object {
        @JvmStatic
        fun getLogger(type: Class<*>): LogFactory = LogFactory(Logger.getLogger(type.name))
    }
}
