package maps

import app.presentation.BaseScreenFragment

/** Runs once a screen's map is ready, with the fragment that holds it. */
fun interface OverlayCallback {
    fun onReady(map: BaseScreenFragment)
}
