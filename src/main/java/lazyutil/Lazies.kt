package lazyutil

/**
 * Lazy view lookups: the factory runs once, on the first read of value.
 */
object Lazies {

    @JvmStatic
    fun of(factory: Function0<Any?>): Lazy<Any?> = lazy(factory)
}
