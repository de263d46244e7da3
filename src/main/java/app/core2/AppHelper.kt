package app.core2

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

/**
 * The app's preference store with the lock that guards its writes; [open] and [close] take and
 * release that lock.
 */
class AppHelper private constructor(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val lock = ReentrantLock()

    fun open() {
        lock.lock()
    }

    fun close() {
        lock.unlock()
    }

    companion object {
        @JvmStatic
        fun of(context: Context): AppHelper =
            AppHelper(context.getSharedPreferences("app_helper", Context.MODE_PRIVATE))
    }
}
