package lists

import androidx.recyclerview.widget.RecyclerView

/** Shows a list: puts the layout manager and the adapter on the recycler view. */
class LadderPresenter(
    recyclerView: RecyclerView?,
    @JvmField val adapter: RecyclerView.Adapter<*>,
    @JvmField val layoutManager: RecyclerView.LayoutManager,
    @JvmField val reverse: Boolean,
    @JvmField val header: Any?,
    @JvmField val footer: Any?
) {
    @JvmField
    val recyclerView: RecyclerView = recyclerView!!

    init {
        this.recyclerView.layoutManager = layoutManager
        this.recyclerView.adapter = adapter
    }
}
