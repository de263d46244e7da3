package map

import base.BaseMapFragment

/** Runs once the screen's map is ready, with the fragment that holds it. */
fun interface MapReadyCallback {
    fun accept(fragment: BaseMapFragment)
}
