package toolbar

import android.app.Activity

/** The toolbar of a screen: its title is the screen's title. */
class ToolbarView(@JvmField val activity: Activity) {

    fun setTitle(title: CharSequence?) {
        activity.title = title
    }
}
