package itemlists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import listitems.ListItemType

/** A screen that shows an item list and makes the holder of each row kind. */
interface ItemListView {

    fun createViewHolder(type: ListItemType, inflate: (Int) -> View): RecyclerView.ViewHolder

    companion object {
        @JvmStatic
        fun createViewHolder(view: ItemListView, type: ListItemType, inflate: (Int) -> View): RecyclerView.ViewHolder =
            view.createViewHolder(type, inflate)
    }
}
