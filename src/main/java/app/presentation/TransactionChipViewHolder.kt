package app.presentation

import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.design.customviews.chip.ImageTextChip

/** Holds one filter chip of the transactions screen. */
class TransactionChipViewHolder(@JvmField val chip: ImageTextChip) : RecyclerView.ViewHolder(chip)
