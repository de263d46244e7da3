// Stand-in for renamed DataStore internals: a key-value store, its corruption handler and its stream.
package store

class StoreCorruptedException(message: String, cause: Throwable?) : java.io.IOException(message, cause)

interface CorruptionRecovery {
    fun handleCorruption(exception: StoreCorruptedException?): Any?
}

interface KeyValueStore {
    fun dataFlow(): streams.DataStream
    fun update(function: Function2<*, *, *>?, continuation: coroutine.ContinuationHandle?): Any?
}

class StoreDelegate(@JvmField val store: KeyValueStore)
