package runnables

import android.view.View

/** Swaps which of the two views shows: the shown one hides and the other shows. */
class ViewToggleRunnable(@JvmField val kind: Int, @JvmField val first: View?, @JvmField val second: View?) : Runnable {
    override fun run() {
        val first = first!!
        val second = second!!
        val firstShown = first.visibility == View.VISIBLE
        first.visibility = if (firstShown) View.GONE else View.VISIBLE
        second.visibility = if (firstShown) View.VISIBLE else View.GONE
    }
}
