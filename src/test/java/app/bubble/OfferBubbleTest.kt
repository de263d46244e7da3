package app.bubble

import app.jobs.OfferRepository
import android.os.Looper
import app.messages.FareInfo
import app.messages.OfferData
import app.messages.QuoteRequest
import app.payment.Currency
import app.payment.Money
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.payment.FormState
import app.trip.OfferTrip
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverBackgroundRestrictionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** Job: offers arriving while no screen is in front show in the bubble, with and without a fare, with a countdown that runs down; a screen coming to the front removes it. */
    @Test
    fun offersInTheBackgroundShowInTheBubbleUntilTheAppComesBack() {
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication() as DriverApplication
        val offers = ((app.component.offerRepository as ValueProvider).get() as OfferRepository).remote.cache
        val now = System.currentTimeMillis()
        offers.add(OfferTrip(null).also {
            it.data = OfferData().apply { id = FormState("f1"); createdAt = now; deadline = now + 20000 }
        })

        val overlay = app.offerBubble.manager.overlayCallback as BubbleOverlay
        assertEquals(BubbleState.SHOWN, overlay.state)
        assertTrue(overlay.pulsing)
        val left = overlay.bubble.text.removeSuffix(" s left").toString().toInt()
        assertTrue(left in 10..20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val later = overlay.bubble.text.removeSuffix(" s left").toString().toInt()
        assertTrue("$left then $later", later < left)
        // Without a fare, an arrival estimate or locations the details have nothing but the unknown time.
        assertEquals("?", overlay.details.text.toString())

        // An offer with its fare (fixed, so marked "="), arrival estimate and route: the details
        // read the time to the pickup, the ride's length through its locations and the fare as the wallet writes it.
        offers.add(OfferTrip(null).also {
            it.update(OfferData().apply {
                id = FormState("f2"); createdAt = now; deadline = now + 20000
                fare = FareInfo().apply { price = Money(18950L, Currency.ZAR); startTime = 300000 }
                preferences = QuoteRequest().apply { priceType = QuoteRequest.PriceType.FIXED }
                locations = listOf(model.Location2(52.52, 13.405, null), model.Location2(52.52, 13.3, null), model.Location2(52.5, 13.3, null))
            })
        })
        assertEquals("f2", (app.offerBubble.manager.currentOffer as offers.Offer).id)
        assertEquals("5 min \u00b7 9.4 km \u00b7 = 189.50 ZAR", overlay.details.text.toString())
        assertTrue(overlay.bubble.text.toString().endsWith(" s left"))

        Robolectric.buildActivity(DriverBackgroundRestrictionsActivity::class.java).setup()
        assertFalse(BubbleManager.shown)
        assertEquals(BubbleState.HIDDEN, overlay.state)
    }
}
