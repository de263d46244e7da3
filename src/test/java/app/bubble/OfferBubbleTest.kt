package app.bubble

import app.jobs.OfferRepository
import app.messages.OfferData
import app.payment.FormState
import app.trip.OfferTrip
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSettings
import overlay.BubbleOverlay
import overlay.BubbleState
import util.ValueProvider

@RunWith(RobolectricTestRunner::class)
class OfferBubbleTest {

    /** Job: an offer arriving while no screen is in front shows the bubble with its countdown; a screen coming to the front removes it. */
    @Test
    fun offerInTheBackgroundShowsTheBubbleUntilTheAppComesBack() {
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        val now = System.currentTimeMillis()
        val offer = OfferTrip(null).also {
            it.data = OfferData().apply { id = FormState("f1"); createdAt = now; deadline = now + 20000 }
        }
        ((app.component.offerRepository as ValueProvider).get() as OfferRepository).remote.cache.add(offer)

        val overlay = app.offerBubble.manager.overlayCallback as BubbleOverlay
        assertEquals(BubbleState.SHOWN, overlay.state)
        assertTrue(overlay.pulsing)
        assertNotNull(overlay.model!!.timer)
        assertTrue(overlay.model!!.timer.remainingMillis in 1..20000)

        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity::class.java).setup()
        assertFalse(BubbleManager.shown)
        assertEquals(BubbleState.HIDDEN, overlay.state)
    }
}
