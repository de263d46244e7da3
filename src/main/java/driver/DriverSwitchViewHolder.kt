package driver

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.presentation.WidgetClickListener
import channels.ChannelRowView
import widgets.ViewWidget

class DriverSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ChannelRowView {

    val primaryView = ViewWidget(itemView, 2131297263)
    val secondaryView = ViewWidget(itemView, 2131297262)
    /**
     * Assigned once in init, after the two text views above.
     */
    val switchView: Company

    init {
        switchView = Company(itemView, 2131297264)
        val switch = switchView.widgetView as SwitchCompat
        // The click listener is attached once, when the holder is created.
        switch.setOnClickListener(WidgetClickListener(switchView, 7))
    }
}
