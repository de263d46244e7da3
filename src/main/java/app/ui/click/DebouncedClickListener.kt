package app.ui.click

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on unless it comes within [interval] ms of the last click passed on, so a double
 * tap acts once.
 */
class DebouncedClickListener(
    val listener: View.OnClickListener,
    val interval: Long = 500L
) : View.OnClickListener {

    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) {
            return
        }
        lastClick = now
        listener.onClick(v)
    }
}
