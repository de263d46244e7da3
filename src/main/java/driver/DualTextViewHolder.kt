/*
 * Holder that wraps two views of the inflated row, found by fixed numeric resource ids, as
 * primaryView and secondaryView.
 */
package driver

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import rows.DualTextRowView
import widgets.ViewWidget

class DualTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DualTextRowView {

    val primaryView = ViewWidget(itemView, 2131297354)
    val secondaryView = ViewWidget(itemView, 2131297355)
}
