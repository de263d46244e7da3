package app.manager

import app.diagnostics.LogLevel

/** Opens a screen's child pages through its host's navigator and traces each call in [logger]. */
open class ChildManager(@JvmField val host: Host, @JvmField val logger: Logger) {

    /** The screen that owns the pages, with the navigator that opens them. */
    class Host(@JvmField val navigator: Any?)

    fun interface Logger {
        fun log(level: LogLevel, error: Throwable?, message: String)
    }

    companion object {
        /** "Owner.method(arg1, arg2)", the trace line of one call. */
        @JvmStatic
        fun formatCall(owner: String, method: String, args: Array<Any?>): String =
            args.joinToString(", ", "$owner.$method(", ")")
    }
}
