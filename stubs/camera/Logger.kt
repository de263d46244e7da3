// Stand-in for a renamed camera-library internal: its tagged log.
package camera

import android.util.Log

object Logger {
    @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
    @JvmStatic fun warn(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun error(tag: String, message: String, t: Throwable) { Log.e(tag, message, t) }
}
