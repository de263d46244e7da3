package snap

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Portrait ladder: rows are spaced by offset, and the last row gets room below it so that it can
 * scroll up to the offset line (a row is itemSize long). Null resource ids count as 0.
 */
class LadderDecoration(resources: Resources, itemSizeResourceId: Int?, offsetResourceId: Int?) :
    RecyclerView.ItemDecoration() {

    private val itemSize = itemSizeResourceId?.let { resources.getDimensionPixelSize(it) } ?: 0
    private val offset = offsetResourceId?.let { resources.getDimensionPixelSize(it) } ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = offset
        outRect.bottom = if (position == state.itemCount - 1) (parent.height - itemSize - offset).coerceAtLeast(0) else 0
    }
}
