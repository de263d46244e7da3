/*
 * Holder for an inflated channel row. It wraps the row's two text views and its switch widget, and
 * sends clicks on the switch to a WidgetClickListener for that widget with code 7.
 */
package driver

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.presentation.WidgetClickListener
import channels.ChannelRowView
import com.lanviren.taxi.driver.view.R
import widgets.ViewWidget

class DriverSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ChannelRowView {

    val primaryView = ViewWidget(itemView, R.id.channel_row_primary)
    val secondaryView = ViewWidget(itemView, R.id.channel_row_secondary)
    val switchView: Company

    init {
        switchView = Company(itemView, R.id.channel_row_switch)
        val switch = switchView.widgetView as SwitchCompat
        switch.setOnClickListener(WidgetClickListener(switchView, 7))
    }
}
