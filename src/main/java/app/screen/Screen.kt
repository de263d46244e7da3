package app.screen

import io.reactivex.rxjava3.functions.Consumer

/**
 * A screen overlay with its visibility and tracker.
 */
abstract class ScreenController(@JvmField val overlay: Overlay, @JvmField val tracker: Tracker) {
    @JvmField
    var visible = false

    abstract fun show()

    interface Overlay {
        fun hide()
    }

    interface Tracker {
        fun stop()
    }
}

/**
 * Kind 18 hands a found address to the lookup.
 */
class ScreenCallback(@JvmField val lookup: app.places.AddressLookup, @JvmField val kind: Int) : Consumer<Any> {
    override fun accept(address: Any) {
        lookup.onAddress(address)
    }
}
