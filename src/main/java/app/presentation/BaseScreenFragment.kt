package app.presentation

import base.BaseMapFragment
import maps.OverlayCallback
import widget.Visibility

/** A screen's map fragment: callbacks for when its map is ready, and its visibility. */
open class BaseScreenFragment : BaseMapFragment() {

    fun whenReady(callback: OverlayCallback) {
        requestMap { callback.onReady(this) }
    }

    fun setVisibility(visibility: Visibility) {
        view?.visibility = visibility.value
    }
}
