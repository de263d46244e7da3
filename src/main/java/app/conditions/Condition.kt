package app.conditions

/**
 * A condition checked when a Completable completes.
 */
fun interface Condition {
    fun isMet(): Boolean
}
