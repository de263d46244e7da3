package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows all use one layout; holderFactory makes the holder for each row view.
 * viewType is the type it reports for every row.
 */
class SingleTypeAdapter(
    @JvmField val layoutId: Int,
    @JvmField val viewType: Int,
    @JvmField val holderFactory: (View) -> RecyclerView.ViewHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown; replace them with setItems. */
    var items: List<Any?> = emptyList()
        private set

    fun setItems(newItems: List<Any?>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holderFactory(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.tag = items[position]
        (holder.itemView as? android.widget.TextView)?.text = items[position]?.toString()
    }
}
