package driver

import android.view.View
import i2.W_2
import rows.DualTextRowView
import widgets.ViewWidget

class DualTextViewHolder(itemView: View) : W_2(itemView), DualTextRowView {

    /**
     * Both views are looked up once per holder and reused on each bind.
     */
    val primaryView = ViewWidget(itemView, 2131297354, 0)
    val secondaryView = ViewWidget(itemView, 2131297355, 0)
}
