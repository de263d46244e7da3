package adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with several row kinds. Each row is (kind, value); the kind's index in viewTypes
 * is its view type, and holderFactory(kind, inflate) makes its holder, inflate(layoutId) giving
 * the row view.
 */
class TypedAdapter(
    @JvmField val viewTypes: Array<out Any>,
    @JvmField val holderFactory: (Any?, Any?) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Pair<Any, Any?>> = emptyList()
        private set

    fun setItems(rows: List<Pair<Any, Any?>>) {
        items = rows
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewTypes.indexOf(items[position].first)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = { layoutId: Int -> LayoutInflater.from(parent.context).inflate(layoutId, parent, false) as View }
        return holderFactory(viewTypes[viewType], inflate) as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = items[position].second
        holder.itemView.tag = value
        (holder.itemView as? TextView)?.text = value?.toString()
    }
}
