/*
 * Checks three payment screens under Robolectric. The status screen's fields resolve to their own
 * views inside the toolbar wrapper, and the change screen's fields resolve to views of the
 * expected types. The payment screen's sheet follows the lifecycle: enabled with one background
 * colour after setup, disabled with another after pause and stop, and without a container after
 * destroy. Fields are lazy values wrapping ViewWidget, so each is unwrapped to its widgetView.
 */
package com.lanviren.taxi.driver.view

import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widgets.ViewWidget

@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    /** The status screen opens inside the toolbar wrapper and each field finds its own view. */
    @Test
    fun paymentStatusShowsItsViews() {
        val activity = Robolectric.buildActivity(DriverPaymentStatusActivity::class.java).setup().get()
        // The wrapper is found by raw id, and the title must sit somewhere below it.
        val container = activity.findViewById<android.view.ViewGroup>(2131296858)!!
        val title = (activity.statusTitle.value as ViewWidget).widgetView
        assertTrue(title is TextView && isInside(title, container))
        assertTrue((activity.retryButton.value as ViewWidget).widgetView is Button)
        assertTrue((activity.closeButton.value as ViewWidget).widgetView is Button)
        // Retry and close must be two distinct buttons, not one view found twice.
        assertTrue((activity.retryButton.value as ViewWidget).widgetView !== (activity.closeButton.value as ViewWidget).widgetView)
        // The lazy value returns the same widget on each read.
        assertSame(activity.statusTitle.value, activity.statusTitle.value)
    }

    /** The payment-change screen opens with its title, methods and confirm button. */
    @Test
    fun paymentChangeShowsItsViews() {
        val activity = Robolectric.buildActivity(DriverPaymentChangeActivity::class.java).setup().get()
        assertTrue((activity.titleView.value as ViewWidget).widgetView is TextView)
        assertTrue((activity.methodsView.value as ViewWidget).widgetView is androidx.recyclerview.widget.RecyclerView)
        assertTrue((activity.confirmView.value as ViewWidget).widgetView is Button)
    }

    /** The payment screen titles itself and its sheet follows start, stop and destroy. */
    @Test
    fun paymentSheetFollowsTheLifecycle() {
        val controller = Robolectric.buildActivity(DriverPaymentActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("Payment", activity.title.toString())
        val sheet = activity.paymentSheet
        val container = sheet.container!!
        assertTrue(container.isEnabled)
        assertEquals(activity.getColor(2131035012), (container.background as android.graphics.drawable.ColorDrawable).color)
        assertTrue((activity.itemsList.value as ViewWidget).widgetView is androidx.recyclerview.widget.RecyclerView)
        // Pause comes before stop, in the same order as when a user leaves the screen.
        controller.pause().stop()
        assertFalse(container.isEnabled)
        assertEquals(activity.getColor(2131035011), (container.background as android.graphics.drawable.ColorDrawable).color)
        controller.destroy()
        // On destroy the sheet drops its reference to the container.
        assertNull(sheet.container)
    }

    /**
     * Walks up the parent chain from view. It returns true on reaching parent by identity, and
     * false once the chain reaches null or a parent that is not a View.
     */
    private fun isInside(view: android.view.View, parent: android.view.View): Boolean {
        var v: Any? = view
        while (v is android.view.View) {
            if (v === parent) return true
            v = v.parent
        }
        return false
    }
}
