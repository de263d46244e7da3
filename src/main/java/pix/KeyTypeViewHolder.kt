package pix

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holds one Pix key type's label in the key-type list it belongs to. */
class KeyTypeViewHolder(@JvmField val label: TextView, @JvmField val list: RecyclerView) : RecyclerView.ViewHolder(label)
