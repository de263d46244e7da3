package app.factory

import com.google.firebase.perf.metrics.Trace
import common.AppContextHolder

/**
 * The platform side of the captcha client: the application context and performance traces.
 */
class CaptchaPlatform(@JvmField val holder: AppContextHolder) : network.CaptchaPlatform() {
    fun startTrace(name: String): Trace {
        val trace = Trace(name)
        trace.start()
        return trace
    }
}
