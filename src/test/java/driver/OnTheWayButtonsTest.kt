/*
 * Robolectric checks of driver screen buttons. On the on-the-way screen, the action buttons take
 * their label and enabled flag from the screen's button states, and a tap on the primary button
 * emits 0 on the controller's tap stream. On the channels screen, the filter's button widget emits
 * clicks only while its stream has a subscriber.
 */
package driver

import android.widget.Button
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverSelectChannelsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import widgets.ButtonWidget

@RunWith(RobolectricTestRunner::class)
class OnTheWayButtonsTest {

    /** The screen's two action buttons show the state given and send their taps to its controller. */
    @Test
    fun actionButtonsShowTheirStateAndReportTaps() {
        val activity = Robolectric.buildActivity(DriverOnTheWayActivity::class.java).setup().get()
        // Subscribed before any click, so the tap is captured.
        val taps = activity.controller.buttonTaps.test()
        activity.primaryButtonState.apply("Arrived", true, true)
        activity.secondaryButtonState.apply("Cancel", true, false)
        val primary = activity.findViewById<Button>(2131296669)!!
        assertEquals("Arrived", primary.text.toString())
        assertFalse(activity.findViewById<Button>(2131296670)!!.isEnabled)
        primary.performClick()
        // The primary button's tap is reported as 0.
        taps.assertValues(0)
    }

    /** A screen's button widget reports taps only while its stream is subscribed. */
    @Test
    fun buttonWidgetTapsFollowTheSubscription() {
        val activity = Robolectric.buildActivity(DriverSelectChannelsActivity::class.java).setup().get()
        val button = activity.channelsFilter.value as ButtonWidget
        val taps = button.clicks().test()
        button.widgetView.performClick()
        // After dispose, the second click is no longer counted, which leaves one value.
        taps.dispose()
        button.widgetView.performClick()
        taps.assertValueCount(1)
    }
}
