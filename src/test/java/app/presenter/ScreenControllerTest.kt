package app.presenter

import adapters.SingleTypeAdapter
import android.os.Looper
import app.tiers.TierItem
import app.tiers.TierRequirement
import appserver.AppServerStub
import com.lanviren.taxi.driver.view.DriverLadderActivity
import lists.LadderPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenControllerTest {

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The ladder Activity shows the server's tiers through ScreenController type 3: passed, current, next with progress. */
    @Test
    fun ladderShowsTheServersTiers() {
        AppServerStub.startForApp().use { server ->
            server.put("driver/tiers", """{"currentLevel":2,"since":0,"rating":4.9,"trips":12,"onlineHours":3,
                "tiers":[{"level":1},{"level":2,"minTrips":10},{"level":3,"minRating":4.5,"minTrips":50}]}""")
            val activity = Robolectric.buildActivity(DriverLadderActivity::class.java).setup().get()
            val rows = (activity.ladderPresenter.value as LadderPresenter).adapter as SingleTypeAdapter
            idleUntil { rows.items.size == 3 }
            val tiers = rows.items.map { it as TierItem }
            assertTrue(tiers[0].passed)
            assertTrue(tiers[0].requirements.isEmpty())
            assertTrue(tiers[1].isCurrent)
            val next = tiers[2].requirements.map { it as TierRequirement }
            assertTrue(next[0].met)
            assertEquals("12 / 50", next[1].value)
            assertFalse(next[1].met)
        }
    }
}
