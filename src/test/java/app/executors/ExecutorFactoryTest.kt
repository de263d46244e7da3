/*
 * Checks that each of the four ExecutorFactory factories builds a coroutine dispatcher around
 * exactly the Executor its Firebase qualifier resolves to. A fake ComponentContainer serves those
 * executors from a map keyed by Qualified. Each qualifier maps to its own Executor instance, so
 * assertSame tells the four apart.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.assertSame
import org.junit.Test

class ExecutorFactoryTest {

    /**
     * Each lambda call creates a separate Executor that runs commands inline. Keys pair a
     * qualifier annotation with Executor::class.java, which is the form a factory must look up.
     */
    private val executors: Map<Qualified<*>, Executor> = listOf(Background::class.java, Blocking::class.java, Lightweight::class.java, UiThread::class.java)
        .associate { Qualified(it, Executor::class.java) as Qualified<*> to Executor { command -> command.run() } }

    private val container = object : ComponentContainer {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getProvider(qualified: Qualified<T>): Provider<T> = Provider { executors[qualified as Qualified<*>] as T }
        // Deferred and set lookups throw, so a factory that asks for either one fails the test.
        override fun <T> getDeferred(qualified: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
        override fun <T> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> = throw UnsupportedOperationException()
    }

    @Test
    fun eachFactoryWrapsTheExecutorOfItsQualifier() {
        val factories = listOf(ExecutorFactory.backgroundExecutorFactory, ExecutorFactory.blockingExecutorFactory,
            ExecutorFactory.lightweightExecutorFactory, ExecutorFactory.uiExecutorFactory)
        val qualifiers = listOf(Background::class.java, Blocking::class.java, Lightweight::class.java, UiThread::class.java)
        // zip pairs factories and qualifiers by position, so both lists must keep the same order.
        for ((factory, qualifier) in factories.zip(qualifiers)) {
            val dispatcher = factory.create(container) as ExecutorCoroutineDispatcher
            assertSame(executors[Qualified(qualifier, Executor::class.java)], dispatcher.executor)
        }
    }
}
