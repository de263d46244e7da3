package app.util

/** Helpers of switches over enum values. */
object StringFormat {
    /** The value's ordinal, or -1 for none. */
    @JvmStatic
    fun ordinal(value: Enum<*>?): Int = value?.ordinal ?: -1
}
