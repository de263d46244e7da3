package com.lanviren.taxi.driver.view

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widgets.ViewWidget

@RunWith(RobolectricTestRunner::class)
class RecentOrderScreenTest {

    /** The order details screen opens; each field gives its own view (texts, fare list, buttons). */
    @Test
    fun orderDetailsShowItsViews() {
        val activity = Robolectric.buildActivity(DriverRecentOrderActivity::class.java).setup().get()
        val views = listOf(activity.orderRoute, activity.orderPickup, activity.orderDropoff, activity.orderFare,
            activity.orderStatus, activity.orderHelp).map { (it.value as ViewWidget).widgetView }
        assertTrue(views[0] is TextView && views[3] is RecyclerView && views[4] is Button)
        assertTrue(views.toSet().size == views.size)
    }
}
