package app.appstart

/** Startup events: the first start, a restart and a retry after a failed start. */
interface StartupListener {
    fun onStart()

    fun onRestart()

    fun onRetry()
}
