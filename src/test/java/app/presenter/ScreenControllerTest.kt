/*
 * Starts each driver screen as a real activity under Robolectric against a local AppServerStub,
 * after stubbing JSON answers for the paths that screen requests. Server answers are awaited with
 * idleUntil. Each test then reads the views, the list adapters, or the activity the screen
 * started. The four tests cover the tier ladder, an account status and link screen, the server
 * time screen and the subscription details.
 */
package app.presenter

import adapters.SingleTypeAdapter
import android.os.Looper
import app.tiers.TierItem
import app.tiers.TierRequirement
import appserver.AppServerStub
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.lanviren.taxi.driver.view.DriverLadderActivity
import com.lanviren.taxi.driver.view.DriverStripeInfoActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity
import com.lanviren.taxi.driver.view.DriverSubscriptionDetailsActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.driver.view.R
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

    /**
     * Idles the main looper with a 20 ms pause between tries until done returns true or 10 seconds
     * pass. On timeout it returns quietly, so the assertions that follow are what fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The ladder Activity shows the server's tiers through ScreenController type 3: passed, current, next with progress. */
    @Test
    fun ladderShowsTheServersTiers() {
        // use closes the stub when the block ends, even if an assertion throws.
        AppServerStub.startForApp().use { server ->
            server.put("driver/tiers", """{"currentLevel":2,"since":0,"rating":4.9,"trips":12,"onlineHours":3,
                "tiers":[{"level":1},{"level":2,"minTrips":10},{"level":3,"minRating":4.5,"minTrips":50}]}""")
            val activity = Robolectric.buildActivity(DriverLadderActivity::class.java).setup().get()
            // The adapter is reached through the presenter's lazy value; it fills only after the
            // tiers arrive, so the test waits for three items.
            val rows = (activity.ladderPresenter.value as LadderPresenter).adapter as SingleTypeAdapter
            idleUntil { rows.items.size == 3 }
            val tiers = rows.items.map { it as TierItem }
            // Level 1 lies below the current level 2, so it is passed, and it asks for nothing, so
            // it has no requirement rows.
            assertTrue(tiers[0].passed)
            assertTrue(tiers[0].requirements.isEmpty())
            assertTrue(tiers[1].isCurrent)
            // Level 3 lists its rating requirement, then its trips requirement: a 4.9 rating meets
            // 4.5, while 12 trips against 50 shows as "12 / 50" and is not met.
            val next = tiers[2].requirements.map { it as TierRequirement }
            assertTrue(next[0].met)
            assertEquals("12 / 50", next[1].value)
            assertFalse(next[1].met)
        }
    }

    /** The Stripe screen (type 11) shows the server's status; its button asks the server for the link and opens it. */
    @Test
    fun stripeScreenOpensTheServersLink() {
        AppServerStub.startForApp().use { server ->
            server.put("driver/stripe/status", """{"connected":false}""")
            server.put("driver/stripe/link", """{"url":"https://connect.example/acct"}""")
            // With connected false, the screen shows the connect title, and once the status has
            // arrived its button shows the connect label.
            val activity = Robolectric.buildActivity(DriverStripeInfoActivity::class.java).setup().get()
            val message = activity.findViewById<TextView>(R.id.stripe_info_status)!!
            val button = activity.findViewById<Button>(R.id.stripe_info_button)!!
            // The button label changing to the connect label marks that the status answer has been
            // applied.
            idleUntil { button.text == activity.getString(R.string.sc_stripeConnectLabel) }
            assertEquals(activity.getString(R.string.sc_stripeConnectTitle), message.text.toString())
            button.performClick()
            // The click first requests the link; the wait ends once an activity start has been
            // queued.
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            // The link request's body is an empty JSON object.
            assertEquals(listOf("{}"), server.requests("driver/stripe/link"))
            val opened = shadowOf(activity).nextStartedActivity
            // The returned URL is opened with a view intent.
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://connect.example/acct", opened.dataString)
        }
    }

    /** The sync-time screen (type 13) shows the device's time and the server's, in the device's zone. */
    @Test
    fun syncTimeScreenShowsTheServersTime() {
        AppServerStub.startForApp().use { server ->
            server.put("time", """{"time":0}""")
            // A server time of 0 is the epoch. The expected text formats it as hours and minutes
            // with the default locale and time zone, so the check holds in any zone.
            val activity = Robolectric.buildActivity(DriverSyncTimeActivity::class.java).setup().get()
            val serverTime = activity.findViewById<TextView>(R.id.sync_time_server)!!
            val zero = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(0L)
            idleUntil { serverTime.text.isNotEmpty() }
            assertEquals(activity.getString(R.string.sc_serverTimeLabel, zero), serverTime.text.toString())
            // The other message begins with the device's own time.
            assertTrue(activity.findViewById<TextView>(R.id.sync_time_message)!!.text.startsWith("Device time"))
        }
    }

    /** The subscription screen (type 12) lists the current subscription's rows (days, renewal, price, then its start); a next one that does not renew says so. */
    @Test
    fun subscriptionScreenListsTheCurrentSubscription() {
        // A duration of 2592000000 ms is 30 days (2592000000 / 86400000), and an amount of 1500
        // shows as 15.00, so amounts are sent in hundredths.
        AppServerStub.startForApp().use { server ->
            server.put("driver/subscription", """{"current":{"duration":2592000000,"renewalDate":0,
                "price":{"amount":1500,"currency":"USD"}},"next":{"duration":0},"startsAt":0}""")
            val activity = Robolectric.buildActivity(DriverSubscriptionDetailsActivity::class.java).setup().get()
            val rows = activity.findViewById<RecyclerView>(R.id.subscription_current_rows)!!
            idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
            val texts = (rows.adapter as app.list.ListController).list.items().map { it.toString() }
            assertEquals(4, texts.size)
            // Row 0 is the days row and row 2 the price row, checked by how they end.
            assertTrue(texts[0].endsWith("30 days"))
            assertTrue(texts[2].endsWith("15.00 USD"))
            // The next subscription, with a duration of 0, yields one row: the renewal label, a
            // colon, and the not-renewed text.
            val next = (activity.findViewById<RecyclerView>(R.id.subscription_next_rows)!!.adapter as app.list.ListController).list.items()
            assertEquals(activity.getString(R.string.sc_subscriptionRenewalLabel) + ": " + activity.getString(R.string.subscription_not_renewed), next.single().toString())
        }
    }
}
