/*
 * Adds tap reporting to SimpleRecyclerWidget. Each row view gets a click listener when it attaches
 * to the window and loses it when it detaches. A click looks up the row's current adapter position
 * and hands it to itemCallback.
 */
package lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list widget whose rows report taps: itemCallback gets the adapter position of the row tapped.
 */
open class ListPresenter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager?,
    autoScroll: Boolean,
    decoration: RecyclerView.ItemDecoration?,
    emptyView: View?
) : SimpleRecyclerWidget(recyclerView, adapter, layoutManager, autoScroll, decoration, emptyView) {

    /**
     * While null, taps are ignored. It can be set or replaced at any time, because the listener
     * reads it on each click.
     */
    @JvmField
    var itemCallback: ((Int) -> Unit)? = null

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = recyclerView.getChildAdapterPosition(view)
                    // Skips rows that no longer have an adapter position, such as a row that is
                    // being removed.
                    if (position != RecyclerView.NO_POSITION) {
                        itemCallback?.invoke(position)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }
}
