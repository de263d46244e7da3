package app.startup

import android.os.SystemClock

/** Times application startup: [begin] marks when the current startup attempt began. */
class StartupTracker {
    @JvmField
    var startedAt = -1L

    fun begin() {
        startedAt = SystemClock.elapsedRealtime()
    }
}
