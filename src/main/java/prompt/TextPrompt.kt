package prompt

import android.app.Activity
import android.widget.TextView

/** The prompt text of a screen, found by id. */
class TextPrompt(activity: Activity, id: Int) {

    @JvmField
    val view: TextView = activity.findViewById(id)!!
}
