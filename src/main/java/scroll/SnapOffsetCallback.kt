package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Moves a row to the offset line of the list (kind 7 of the numbered callbacks): the row's top
 * comes to rest offset pixels below the list's top.
 */
class SnapOffsetCallback(@JvmField val kind: Int, val recyclerView: RecyclerView, val offsetResourceId: Int?) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val offset = offsetResourceId?.let { recyclerView.resources.getDimensionPixelSize(it) } ?: 0
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
    }
}
