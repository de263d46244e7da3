package delegates

/**
 * A property made on first read, on the main thread only (no locking).
 */
fun <T> recyclerPresenter(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
