package widgets

import android.app.Activity

/** A secondary (less prominent) button of a screen. */
class SecondaryButtonWidget(activity: Activity, id: Int) : ButtonWidget(activity, id)
