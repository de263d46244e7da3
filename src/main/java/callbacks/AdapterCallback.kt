package callbacks

/** The screen's callback for a list adapter, chosen by kind. */
class AdapterCallback(@JvmField val target: Any?, @JvmField val kind: Int)
