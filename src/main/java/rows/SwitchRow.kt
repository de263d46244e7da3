package rows

import android.app.Activity
import androidx.appcompat.widget.SwitchCompat

/** A switch row of a screen, found by id; a non-zero textRes replaces the layout's text. */
class SwitchRow(activity: Activity, id: Int, textRes: Int) {

    @JvmField
    val view: SwitchCompat = activity.findViewById(id)!!

    init {
        if (textRes != 0) view.setText(textRes)
    }
}
