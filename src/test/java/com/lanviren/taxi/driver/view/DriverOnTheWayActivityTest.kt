/*
 * Checks the on-the-way screen under Robolectric. It covers the two sections and their views, the
 * order-bound buttons disabled before any order, the map fragment and its control, a 12 dp
 * indicator as the map container's last child, and the started flag across stop. It also checks
 * withMap's rule: a callback runs at once if the map is ready, otherwise only the last one
 * registered is kept and runs when the fragment gets its control view. The other tests check that
 * ResultSupplier with 6 returns the screen state, and that a finishing activity skips setup but
 * still stops.
 */
package com.lanviren.taxi.driver.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.serverurl.ResultSupplier
import base.BaseMapFragment
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import map.MapReadyCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverOnTheWayActivityTest {

    @Test
    fun opensWithItsSectionsMapAndIndicator() {
        val controller = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup()
        val activity = controller.get()
        // Each section holds the very view found at its id, so assertSame compares instances.
        assertSame(activity.findViewById<View>(2131296658), activity.primarySection.view)
        assertSame(activity.findViewById<View>(2131296659), activity.secondarySection.view)
        assertEquals(View.VISIBLE, activity.primarySection.view!!.visibility)
        // No orders yet: no second rider, and the buttons that need an order say what they do but wait.
        assertEquals(View.GONE, activity.secondarySection.view!!.visibility)
        val payment = activity.findViewById<android.widget.Button>(R.id.ontheway_first_action)!!
        assertEquals("Take payment", payment.text.toString())
        assertFalse(payment.isEnabled)
        // The map fragment comes from the layout and its control shows once the map is ready.
        assertTrue(activity.mapFragment is DriverMapFragment)
        assertEquals(View.VISIBLE, activity.findViewById<ImageView>(2131296644)!!.visibility)
        // The corner indicator is the map container's last child, 12 dp square.
        val container = activity.findViewById<FrameLayout>(2131297429)!!
        val indicator = container.getChildAt(container.childCount - 1)
        assertSame(activity.indicatorImage.view, indicator)
        // 12 dp is converted to pixels with the screen density and truncated. At density 1.5 that
        // gives 18.
        val size = (12.0f * activity.resources.displayMetrics.density).toInt()
        assertEquals(size, indicator.layoutParams.width)
        assertEquals(1, activity.configValue)
        assertTrue(activity.started)
        // Stopping the controller clears the started flag that start set.
        controller.stop()
        assertFalse(activity.started)
    }

    @Test
    fun withMapRunsAtOnceWhenReadyElseKeepsOnlyTheLastCallback() {
        val activity = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup().get()
        val seen = ArrayList<BaseMapFragment>()
        // After setup the layout's map fragment is already ready, so the callback runs inside
        // withMap with that fragment.
        activity.withMap(MapReadyCallback { seen.add(it) })
        assertEquals(listOf<BaseMapFragment>(activity.mapFragment), seen)

        // Not ready (no control view yet): a second callback replaces the first, which never runs.
        val fragment = DriverMapFragment()
        // A fresh fragment with no control view makes the map not ready.
        activity.mapFragment = fragment
        val first = ArrayList<String>()
        activity.withMap(MapReadyCallback { first.add("first") })
        activity.withMap(MapReadyCallback { first.add("second") })
        // Attaching the fragment is not enough, so neither callback has run yet.
        activity.supportFragmentManager.beginTransaction().add(2131297429, fragment).commitNow()
        assertTrue(first.isEmpty())
        // Setting the control view makes the map ready. Only the second callback runs, and the
        // pending slot is emptied.
        fragment.setControlView(View(activity))
        assertEquals(listOf("second"), first)
        assertNull(fragment.pendingMapCallback)
    }

    @Test
    fun tripCodeReadsTheScreenState() {
        val activity = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup().get()
        assertSame(activity.screenState, ResultSupplier(activity, 6).get())
    }

    @Test
    fun finishingActivitySkipsSetupAndStillStops() {
        val controller = Robolectric.buildActivity(DriverOnTheWayActivity::class.java)
        // finish is called before create, so onCreate sees a finishing activity.
        controller.get().finish()
        controller.create().start().stop()
        // With setup skipped, no handler or toggle runnable exists, and stop still completes
        // without them.
        assertNull(controller.get().handler)
        assertNull(controller.get().toggleRunnable)
    }
}
