/*
 * Returns one of the recent-order screen's views for the kind given at construction. Each invoke
 * wraps that view's id in a new wrapper: a LabelWidget for a text, a ViewWidget for a plain view
 * or a ButtonWidget for a tappable one.
 */
package driver

import com.lanviren.taxi.driver.view.DriverRecentOrderActivity
import com.lanviren.taxi.driver.view.R
import widgets.ButtonWidget
import widgets.LabelWidget
import widgets.ViewWidget

/**
 * Views of the recent-order (order details) screen, one per kind, in the order the activity
 * declares its fields; kind 14 and any other gives the cancel button.
 */
class RecentOrderViewFactory(
    val activity: DriverRecentOrderActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Kinds 0 to 13 and 15 each have their own id. Kind 14 has no branch, so it falls to else
        // together with negative kinds and kinds above 15. For example, kinds 14 and 16 both give
        // the cancel button, while kind 15 gives the stops view.
        return when (kind) {
            0 -> LabelWidget(activity, R.id.recent_order_route)
            1 -> LabelWidget(activity, R.id.recent_order_pickup)
            2 -> LabelWidget(activity, R.id.recent_order_dropoff)
            3 -> ViewWidget(activity, R.id.recent_order_fare)
            4 -> LabelWidget(activity, R.id.recent_order_driver)
            5 -> ViewWidget(activity, R.id.recent_order_vehicle)
            6 -> ButtonWidget(activity, R.id.recent_order_status)
            7 -> ButtonWidget(activity, R.id.recent_order_notes)
            8 -> ViewWidget(activity, R.id.recent_order_time)
            9 -> LabelWidget(activity, R.id.recent_order_distance)
            10 -> LabelWidget(activity, R.id.recent_order_rating)
            11 -> LabelWidget(activity, R.id.recent_order_payment)
            12 -> ViewWidget(activity, R.id.recent_order_receipt)
            13 -> ButtonWidget(activity, R.id.recent_order_help)
            15 -> ViewWidget(activity, R.id.recent_order_stops)
            else -> ButtonWidget(activity, R.id.recent_order_cancel)
        }
    }
}
