// Stand-in for a renamed RxJava internal.
package objects

object ObjectChecks {
    @JvmStatic fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
