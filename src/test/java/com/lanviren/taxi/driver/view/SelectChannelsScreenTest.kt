/*
 * Checks the channel-selection screen under Robolectric. The header and filter widgets must be of
 * the expected types. Three items put in the list's adapter give three switch rows after a manual
 * layout. Clicking the second row's switch reports true to the callback set on it and leaves its
 * checked state true.
 */
package com.lanviren.taxi.driver.view

import adapters.SingleTypeAdapter
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import driver.DriverSwitchViewHolder
import lists.SimpleRecyclerWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widgets.ButtonWidget
import widgets.ViewWidget

@RunWith(RobolectricTestRunner::class)
class SelectChannelsScreenTest {

    /** The screen opens, its list shows one switch row per channel, and a tap reaches the row's callback. */
    @Test
    fun channelRowsAreSwitchRows() {
        val activity = Robolectric.buildActivity(DriverSelectChannelsActivity::class.java).setup().get()
        val list = activity.channelsList.value as SimpleRecyclerWidget
        assertTrue(activity.channelsHeader.value is ViewWidget)
        assertTrue(activity.channelsFilter.value is ButtonWidget)
        (list.adapter as SingleTypeAdapter).setItems(listOf("News", "Offers", "Alerts"))
        list.recyclerView.measure(0, 0)
        // Laid out at 480x800 so all three rows become children.
        list.recyclerView.layout(0, 0, 480, 800)
        assertEquals(3, list.recyclerView.childCount)
        val holder = list.recyclerView.getChildViewHolder(list.recyclerView.getChildAt(1)) as DriverSwitchViewHolder
        val heard = ArrayList<Boolean>()
        // The callback is set after binding, so it hears only the click below.
        holder.switchView.setCallback { heard.add(it) }
        (holder.switchView.widgetView as SwitchCompat).performClick()
        // The row starts unchecked, so one click reports true once.
        assertEquals(listOf(true), heard)
        assertTrue(holder.switchView.checkedState)
    }
}
