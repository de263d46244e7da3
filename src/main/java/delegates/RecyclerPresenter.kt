package delegates

/** A screen property built by its factory on first read, on the main thread (no locking). */
fun <T> recyclerPresenter(factory: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, factory)
