// Stand-in for a renamed Play services internal.
package checks

object ArgumentChecks {
    @JvmStatic fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
