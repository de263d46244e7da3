package widgets

import android.app.Activity

/** A text line of a screen. */
class TextWidget(activity: Activity, id: Int) : ViewWidget(activity, id)
