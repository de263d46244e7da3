/*
 * Turns one of four qualified Executor components from a Firebase component container into a
 * coroutine dispatcher, choosing which by the integer index. The companion holds one shared
 * factory for each of the indexes 0 to 3. When the container calls create, the factory looks up
 * the Executor registered under the Background, Blocking, Lightweight or UiThread qualifier and
 * wraps it with asCoroutineDispatcher.
 */
package app.executors

import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The index is fixed at construction and alone decides which qualified executor create fetches;
 * the companion instances use 0 to 3.
 */
class ExecutorFactory(
    @JvmField val index: Int
) : ComponentFactory<Any> {

    companion object {
        @JvmField
        val backgroundExecutorFactory = ExecutorFactory(0)

        @JvmField
        val blockingExecutorFactory = ExecutorFactory(1)

        @JvmField
        val lightweightExecutorFactory = ExecutorFactory(2)

        @JvmField
        val uiExecutorFactory = ExecutorFactory(3)
    }

    /**
     * Only 0, 1 and 2 have their own qualifier. Index 3 and every other value fall to UiThread.
     */
    override fun create(container: ComponentContainer): Any {
        // The result is typed Any to satisfy ComponentFactory<Any>, so callers receive the
        // dispatcher untyped.
        return when (index) {
            0 -> {
                // Each branch casts the component to Executor, so a component of another type
                // under that qualifier fails here with ClassCastException.
                val o = container.get(Qualified(Background::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
            1 -> {
                val o = container.get(Qualified(Blocking::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
            2 -> {
                val o = container.get(Qualified(Lightweight::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
            else -> {
                val o = container.get(Qualified(UiThread::class.java, Executor::class.java))
                (o as Executor).asCoroutineDispatcher()
            }
        }
    }
}
