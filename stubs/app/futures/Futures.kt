// Stand-in for renamed camera-library internals: future callbacks and an already-completed future.
package app.futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

interface FutureCallback<V> {
    fun onSuccess(o: V)
    fun onFailure(t: Throwable)
}

interface AsyncFunction<I, O> {
    fun apply(o: I): ListenableFuture<O>
}

object Futures {
    @JvmStatic
    fun <V> wrap(value: V): ListenableFuture<V> = ResolvableFuture.create<V>().also { it.set(value) }
}
