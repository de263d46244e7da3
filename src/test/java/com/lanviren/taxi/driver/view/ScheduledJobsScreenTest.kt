/*
 * Checks the scheduled-jobs screen under Robolectric. The typed job list builds a holder class per
 * item kind, and the placeholder and its banner show only while the list is empty. The header list
 * is a horizontal list on the header view. Jobs are given as pairs of kind and text. After
 * setJobs, the recycler view is measured and laid out by hand so its children exist.
 */
package com.lanviren.taxi.driver.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import driver.ScheduledJobsList
import driver.ScheduledJobsPlaceholderView
import driverviews.ScheduledJobPrimaryViewHolder
import driverviews.ScheduledJobSecondaryViewHolder
import lists.SimpleRecyclerWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import scheduledjobs.ScheduledJobItemType

@RunWith(RobolectricTestRunner::class)
class ScheduledJobsScreenTest {

    private fun open() = Robolectric.buildActivity(DriverScheduledJobsActivity::class.java).setup().get()

    /** The typed list builds each row's holder from its kind; the placeholder shows only while empty. */
    @Test
    fun jobListShowsTypedRowsOrPlaceholder() {
        val activity = open()
        val jobs = activity.scheduledList.value as ScheduledJobsList
        val placeholder = activity.scheduledEmpty.value as ScheduledJobsPlaceholderView
        // One PRIMARY and one SECONDARY row. The first part of each pair picks the holder class,
        // and the second part is the shown text.
        jobs.setJobs(listOf(ScheduledJobItemType.PRIMARY to "Today", ScheduledJobItemType.SECONDARY to "Airport 14:00"))
        val list = jobs.widget.recyclerView
        // Laid out by hand at 480x800 so both rows are bound as children.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.childCount)
        assertTrue(list.getChildViewHolder(list.getChildAt(0)) is ScheduledJobPrimaryViewHolder)
        val second = list.getChildViewHolder(list.getChildAt(1))
        assertTrue(second is ScheduledJobSecondaryViewHolder)
        assertEquals("Airport 14:00", (second.itemView as TextView).text.toString())
        // While rows are present, the placeholder is hidden.
        assertEquals(View.GONE, placeholder.widgetView.visibility)

        // Clearing the list shows the placeholder again at once, with no further layout pass.
        jobs.setJobs(emptyList())
        assertEquals(View.VISIBLE, placeholder.widgetView.visibility)
        // The placeholder's companion view follows it.
        assertEquals(View.VISIBLE, (activity.scheduledBanner.value as View).visibility)
    }

    /** The header list is horizontal and sits on the RecyclerView that kind 2 finds. */
    @Test
    fun headerListIsHorizontalOnTheHeaderView() {
        val activity = open()
        val header = activity.scheduledFilter.value as SimpleRecyclerWidget
        // The filter widget wraps the very RecyclerView held as the header, not another instance.
        assertSame(activity.scheduledHeader.value, header.recyclerView)
        assertEquals(RecyclerView.HORIZONTAL, (header.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).orientation)
        // Auto scroll is off for the header list.
        assertTrue(!header.autoScroll)
    }
}
