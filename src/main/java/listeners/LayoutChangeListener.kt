package listeners

import android.view.View

/** Follows a screen view's laid-out height ([height]); [target] is the screen, [kind] the view. */
class LayoutChangeListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnLayoutChangeListener {

    @JvmField
    var height = 0

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        height = bottom - top
    }
}
