/*
 * Each instance is a no-argument function that builds one part of the channel selection activity,
 * chosen by kind. Kind 0 assembles the channel list. Kinds 1 and 2 wrap the header and the
 * empty-state view, and any other kind gives the action button.
 */
package driver

import adapters.SingleTypeAdapter
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity
import com.lanviren.taxi.driver.view.R
import decorations.ListDecoration
import lists.SimpleRecyclerWidget
import widgets.ButtonWidget
import widgets.ViewWidget

class SelectChannelsViewFactory(
    val activity: DriverSelectChannelsActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Every row uses the channel_row layout and view type 0. Holders come from
                // SwitchViewHolderFactory, so each row becomes a DriverSwitchViewHolder.
                val adapter = SingleTypeAdapter(
                    R.layout.channel_row,
                    0,
                    SwitchViewHolderFactory.factory
                )
                // The decoration is built with no custom values, only the activity.
                val decoration = ListDecoration(
                    activity,
                    null,
                    null,
                    null
                )
                SimpleRecyclerWidget(
                    activity,
                    R.id.channels_list,
                    adapter,
                    null,
                    false,
                    decoration
                )
            }
            1 -> ViewWidget(activity, R.id.channels_header)
            2 -> ViewWidget(activity, R.id.channels_empty)
            else -> ButtonWidget(activity, R.id.channels_button)
        }
    }
}
