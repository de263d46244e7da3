package lists

import android.app.Activity
import adapters.TypedAdapter
import androidx.recyclerview.widget.RecyclerView

/** A screen list with several row kinds, found by id in the activity. */
open class TypedRecyclerWidget(
    activity: Activity,
    id: Int,
    @JvmField val typedAdapter: TypedAdapter,
    layoutManager: RecyclerView.LayoutManager?,
    decoration: RecyclerView.ItemDecoration?,
    autoScroll: Boolean
) : SimpleRecyclerWidget(activity, id, typedAdapter, layoutManager, autoScroll, decoration)
