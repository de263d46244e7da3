package lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The ladder list (also the on-the-way screen's info list): a list whose rows report taps. */
class LadderPresenter(
    recyclerView: RecyclerView?,
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager?,
    autoScroll: Boolean,
    decoration: RecyclerView.ItemDecoration?,
    emptyView: View?
) : ListPresenter(recyclerView!!, adapter, layoutManager, autoScroll, decoration, emptyView)
