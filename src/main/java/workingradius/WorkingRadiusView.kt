package workingradius

import maps.OverlayCallback

/** The working-radius screen: runs overlay callbacks once its map is ready. */
interface WorkingRadiusView {
    fun registerCallback(callback: OverlayCallback)
}
