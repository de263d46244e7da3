package rows

import android.app.Activity
import android.widget.Button

/** A button row of a screen, found by id; a non-zero textRes replaces the layout's text. */
class ButtonRow(activity: Activity, id: Int, textRes: Int) {

    @JvmField
    val view: Button = activity.findViewById(id)!!

    init {
        if (textRes != 0) view.setText(textRes)
    }
}
