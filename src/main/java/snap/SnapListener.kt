package snap

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * When the list stops, finds the row whose centre is nearest the list's centre (moved by offset).
 * If that row is off by more than threshold of its height and the snapper is a position callback
 * (no snap helper), the callback moves it into place; then callback hears the position.
 */
class SnapListener(
    val alignment: SnapAlignment,
    val snapper: Any,
    val threshold: Float,
    val offsetResourceId: Int?,
    val callback: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.childCount == 0) {
            return
        }
        val offset = offsetResourceId?.let { recyclerView.resources.getDimensionPixelSize(it) } ?: 0
        val center = recyclerView.height / 2 + offset
        var nearest = recyclerView.getChildAt(0)
        for (i in 1 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            if (abs((child.top + child.bottom) / 2 - center) < abs((nearest.top + nearest.bottom) / 2 - center)) {
                nearest = child
            }
        }
        val position = recyclerView.getChildAdapterPosition(nearest)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        if (snapper is Function1<*, *> && abs((nearest.top + nearest.bottom) / 2 - center) > threshold * nearest.height) {
            (snapper as (Int) -> Unit).invoke(position)
        }
        callback(position)
    }
}
