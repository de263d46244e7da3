package ontheway

import map.MapReadyCallback

/** The on-the-way trip screen as its controller sees it. */
interface OnTheWayView {
    fun withMap(callback: MapReadyCallback)
}
