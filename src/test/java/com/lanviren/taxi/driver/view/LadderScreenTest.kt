/*
 * Checks the ladder list under Robolectric in both orientations. In portrait the list gets a
 * LadderDecoration and no fling listener, and a tap on a row reaches the presenter's
 * LadderCallback with that row's position. In landscape, chosen by the land qualifier, it gets a
 * SnapDecoration and a CenterSnapHelper as its fling listener.
 */
package com.lanviren.taxi.driver.view

import adapters.SingleTypeAdapter
import androidx.recyclerview.widget.RecyclerView
import lambdas.LadderCallback
import lists.LadderPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import recycler.CenterSnapHelper
import snap.LadderDecoration
import snap.SnapDecoration

@RunWith(RobolectricTestRunner::class)
class LadderScreenTest {

    /** Portrait: the ladder decoration, no snap helper; the presenter's rows report taps to the ladder callback. */
    @Test
    fun portraitLadderReportsTappedRows() {
        val activity = Robolectric.buildActivity(DriverLadderActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(2131296611)!!
        assertTrue(list.getItemDecorationAt(0) is LadderDecoration)
        // Portrait sets no snap helper, so the list has no fling listener.
        assertNull(list.onFlingListener)
        val presenter = activity.ladderPresenter.value as LadderPresenter
        (presenter.adapter as SingleTypeAdapter).setItems(listOf("Bronze", "Silver", "Gold"))
        // The list is measured and laid out by hand at 480x800 so the three rows exist as children
        // before one is clicked.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.getChildAt(2).performClick()
        // The third row, at index 2, is reported as position 2.
        assertEquals(2, (presenter.itemCallback as LadderCallback).lastPosition)
    }

    /** Landscape: the snap decoration and a centre snap helper on the list. */
    @Test
    @Config(qualifiers = "land")
    fun landscapeSnapsToCentre() {
        val activity = Robolectric.buildActivity(DriverLadderActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(2131296611)!!
        assertTrue(list.getItemDecorationAt(0) is SnapDecoration)
        assertTrue(list.onFlingListener is CenterSnapHelper)
    }
}
