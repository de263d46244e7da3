package presentation

import android.app.Activity
import android.widget.Toast

/** Shows a short message over the screen of its activity. */
class MessagePresenter(private val activity: Activity) {

    fun showMessage(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }
}
