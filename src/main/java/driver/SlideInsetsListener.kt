package driver

import android.view.View

/** Receives the bottom inset and puts it under the slide control, which so stays above the system bars. */
class SlideInsetsListener(@JvmField val view: View?, @JvmField val kind: Int) : (Int) -> Unit {
    override fun invoke(bottom: Int) {
        val view = view!!
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }
}
