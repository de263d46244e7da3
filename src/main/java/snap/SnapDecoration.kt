package snap

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first and last rows so that each can reach the list's centre (a row is itemSize
 * long); rows between are spaced by offset. Null resource ids count as 0.
 */
class SnapDecoration(resources: Resources, val mode: SnapMode, itemSizeResourceId: Int?, offsetResourceId: Int?) :
    RecyclerView.ItemDecoration() {

    private val itemSize = itemSizeResourceId?.let { resources.getDimensionPixelSize(it) } ?: 0
    private val offset = offsetResourceId?.let { resources.getDimensionPixelSize(it) } ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val edge = ((parent.height - itemSize) / 2).coerceAtLeast(0)
        outRect.top = if (position == 0) edge else offset
        outRect.bottom = if (position == state.itemCount - 1) edge else 0
    }
}
