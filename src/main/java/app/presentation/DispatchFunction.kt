package app.presentation

/** A lazily run step of the given owner, picked by kind; it yields its owner. */
class DispatchFunction(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = owner
}
