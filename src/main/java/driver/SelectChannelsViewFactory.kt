package driver

import adapters.SingleTypeAdapter
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity
import decorations.ListDecoration
import lists.SimpleRecyclerWidget
import widgets.ButtonWidget
import widgets.ViewWidget

class SelectChannelsViewFactory(
    val activity: DriverSelectChannelsActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kind 0 builds the channel list, each row a switch holder; any kind above 2 gives the
        // button.
        return when (kind) {
            0 -> {
                val adapter = SingleTypeAdapter(
                    2131493145,
                    0,
                    SwitchViewHolderFactory.factory
                )
                val decoration = ListDecoration(
                    activity,
                    null,
                    null,
                    null
                )
                SimpleRecyclerWidget(
                    activity,
                    2131297265,
                    adapter,
                    null,
                    false,
                    decoration
                )
            }
            1 -> ViewWidget(activity, 2131297261)
            2 -> ViewWidget(activity, 2131297266)
            else -> ButtonWidget(activity, 2131297267)
        }
    }
}
