// Stand-in for renamed library internals used by app.core.ValueHolder: argument checks and a session that submits one request at a time.
package common

object Checks {
    @JvmStatic fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
    @JvmStatic fun checkState(message: String, condition: Boolean) { if (!condition) throw IllegalStateException(message) }
}

fun interface ClosableResource {
    fun close()
}

open class SessionRequest : Runnable {
    @JvmField var cancelled = false
    @JvmField var task: Runnable? = null
    override fun run() { if (!cancelled) task?.run() }
    fun cancel() { cancelled = true }
}

open class SessionController(@JvmField val executor: java.util.concurrent.ExecutorService, @JvmField var request: SessionRequest) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var pending = false
    @JvmField val queue = java.util.ArrayDeque<SessionRequest>()
    open fun processQueue() {
        synchronized(lock) {
            if (closed || pending) return
            request = queue.poll() ?: return
            pending = true
        }
        executor.submit(request)
    }
}
