package app.logging

/**
 * Writes warnings and errors.
 */
interface Logger {
    fun warn(message: String)

    fun error(message: String, error: Throwable)
}
