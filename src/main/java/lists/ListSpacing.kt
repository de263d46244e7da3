package lists

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's rows: spacingRes (a dimension) between rows, edgeRes before the first row and
 * after the last, along the list's orientation.
 */
class ListSpacing(spacingRes: Int, resources: Resources, edgeRes: Int) : RecyclerView.ItemDecoration() {

    private val spacing = resources.getDimensionPixelSize(spacingRes)
    private val edge = resources.getDimensionPixelSize(edgeRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) edge else spacing / 2
        val after = if (position == count - 1) edge else spacing / 2
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
    }
}
