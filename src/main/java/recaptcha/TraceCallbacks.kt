package recaptcha

import com.google.firebase.perf.metrics.Trace
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

/**
 * Stops the shared trace with its outcome: kind 0 on success, any other kind on error.
 */
class TraceCallbacks(@JvmField val trace: AtomicReference<Any?>, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val current = trace.get() as Trace
        current.putAttribute("result", if (kind == 0) "success" else "failure")
        current.stop()
    }
}
