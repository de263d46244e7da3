package recycler

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import snap.SnapTarget

/**
 * Snaps the row nearest the centre into the centre of the list, moved down by offset; attached to
 * the list when made.
 */
class CenterSnapHelper(recyclerView: RecyclerView, val target: SnapTarget, offsetResourceId: Int?) : LinearSnapHelper() {

    private val offset = offsetResourceId?.let { recyclerView.resources.getDimensionPixelSize(it) } ?: 0

    init {
        attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: IntArray(2)
        if (layoutManager.canScrollVertically()) distance[1] -= offset else distance[0] -= offset
        return distance
    }
}
