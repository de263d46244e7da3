package lists

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of a screen: puts the adapter, layout manager (vertical when none is given) and
 * decoration on the RecyclerView. While autoScroll is on, the list scrolls to rows as they are
 * inserted. emptyView, when given, shows while the adapter has no rows.
 */
open class SimpleRecyclerWidget(
    @JvmField val recyclerView: RecyclerView,
    @JvmField val adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager?,
    @JvmField var autoScroll: Boolean,
    decoration: RecyclerView.ItemDecoration?,
    private val emptyView: View? = null
) {

    constructor(
        activity: Activity,
        id: Int,
        adapter: RecyclerView.Adapter<*>,
        layoutManager: RecyclerView.LayoutManager?,
        autoScroll: Boolean,
        decoration: RecyclerView.ItemDecoration?
    ) : this(activity.findViewById<RecyclerView>(id)!!, adapter, layoutManager, autoScroll, decoration)

    init {
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration)
        }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = showEmpty()

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                showEmpty()
                if (autoScroll) {
                    recyclerView.scrollToPosition(positionStart)
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = showEmpty()
        })
        showEmpty()
    }

    private fun showEmpty() {
        emptyView?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
