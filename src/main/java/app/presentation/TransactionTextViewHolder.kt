package app.presentation

import android.widget.TextView
import recycler.BaseViewHolder

/** The holder of a transaction list's text row (a heading). */
class TransactionTextViewHolder(@JvmField val textView: TextView) : BaseViewHolder(textView)
