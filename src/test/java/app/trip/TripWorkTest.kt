/*
 * Drives the driver app's trip flow end to end under Robolectric, from the launcher through
 * offers, the trip screen, payment, chat, preorders and recent orders. Each test stubs answers on
 * an in-process server, builds the launcher activity, then follows each screen that a tap starts
 * by pulling its intent from the shadow application and building it with setup(). It asserts on
 * the texts shown and on the JSON bodies the server recorded for each path. Tests share
 * per-instance state: the server, the application context and the profile JSON that launch()
 * serves. Setup must come first: server.put answers are placed before the tap that triggers the
 * request.
 */
package app.trip

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.PowerManager
import android.widget.EditText
import android.widget.TextView
import app.driver.PaymentPresenter
import appserver.AppServerStub
import com.lanviren.taxi.android.presentation.chat.ChatActivity
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.DriverPreorderOfferActivity
import com.lanviren.taxi.driver.view.R
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap
import com.lanviren.taxi.driver.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import paymentview.PaymentViewBinder
import paymentview.PaymentViewHolder

/** The trip's work from the launcher: an offer accepted opens the trip screen, whose buttons open the order's screens. */
@RunWith(RobolectricTestRunner::class)
class TripWorkTest {
    /**
     * Started when JUnit creates the test instance, which it does once per test, so every test
     * gets a fresh server; stop() closes it after each test.
     */
    private val server = AppServerStub.startForApp()
    /**
     * The Robolectric application; its shadow keeps the queue of started activity intents that
     * follow, started and tapUntil read.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, so a failing test still closes its server.
     */
    @After
    fun stop() = server.close()

    /** The next screen the program starts of the given type, created as Android does. */
    private fun <T : Activity> follow(type: Class<T>): T = started(type).get()

    /**
     * Builds the activity the code under test asked for, fully set up (create, start, resume,
     * visible) but not yet recreated or finished. Tests that must rotate the screen call
     * recreate() on the returned controller before get().
     */
    private fun <T : Activity> started(type: Class<T>): org.robolectric.android.controller.ActivityController<T> {
        // A var because the waitFor lambda assigns it; it is read again after waitFor returns.
        var found: android.content.Intent? = null
        waitFor {
            // The sequence pops started intents until the shadow returns null; firstOrNull stops
            // at the first intent for the wanted class. Intents popped before it are dropped, and
            // any after it stay queued. For example, with [Main, Payment] queued and Payment
            // wanted, Main is discarded and Payment is taken.
            found = generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        // The elvis throw gives an error naming the screen type if found is still null once
        // waitFor returns.
        return Robolectric.buildActivity(type, found ?: throw AssertionError("${type.simpleName} not started")).setup()
    }

    /**
     * Taps the row [row] finds until [type] starts, then follows it: a list drawn anew as a server answer comes
     * drops the click of a row tapped just before, and the finger taps the row shown again.
     */
    private fun <T : Activity> tapUntil(type: Class<T>, row: () -> android.view.View?): T {
        // count() forces the lazy sequence, emptying the queue so an intent started earlier for
        // the same class can't pass the check below.
        generateSequence { shadowOf(context).nextStartedActivity }.count()
        // Each check taps the row only if the finder sees it, then peeks without popping, so
        // follow() below can still take the intent.
        waitFor { row()?.let { tap(it) }; shadowOf(context).peekNextStartedActivity()?.component?.className == type.name }
        return follow(type)
    }

    /**
     * Read by launch() for the driver/profile answer; a test may reassign it before launching, as
     * the VED test does, and the new instance per test resets it.
     */
    private var profile = """{"userId":"d1"}"""

    /** The main screen as the launcher opens it, for a driver the server knows. */
    private fun launch(): DriverMainActivity {
        // Put before the activity is built, so the profile is already there when the main screen
        // requests it.
        server.put("driver/profile", profile)
        // Marks the package as ignoring battery optimizations on the shadow PowerManager before
        // the main screen is created.
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        // Uses the package's own launch intent, so the main activity starts as from the launcher.
        return Robolectric.buildActivity(DriverMainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
    }

    /**
     * Flattens the view tree depth first with the root first; a non-group view gives just itself.
     */
    private fun all(root: android.view.View): List<android.view.View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    /**
     * A JSON fragment ending in a comma, spliced just before "locations" in tripScreen; passing
     * cost = "" drops the field and leaves the JSON valid. The fields argument must likewise end
     * in a comma, or the orders JSON breaks.
     */
    private val tenDollars = """"cost":{"amount":1000,"currency":"USD"},"""

    /** From the launcher: an offer comes in, the driver accepts it, and the assigned order opens the trip screen. */
    private fun tripScreen(status: String = "PAYMENT", fields: String = "", cost: String = tenDollars): DriverOnTheWayActivity {
        // The offer reads as not yet answered until the accept request has been recorded.
        server.put("driver/offers/o1", """{"status":"NONE"}""")
        server.put("driver/offers/o1/accept", "{}")
        // Two assigned orders: o1 is the trip under test with 1000 minor units (10.00 USD) and
        // both payment methods; o2 is shown as the second rider.
        server.put("driver/orders", """[{"id":"o1",$fields"stage":"ASSIGNED","status":"$status","costEditable":true,"paymentMethods":["CASH","TERMINAL"],"address":"Main St 1",
            $cost"locations":[{"lat":52.52,"lng":13.405},{"lat":52.5,"lng":13.3}]},
            {"id":"o2","stage":"ASSIGNED","address":"Oak Rd 5","locations":[{"lat":52.51,"lng":13.4},{"lat":52.5,"lng":13.35}]}]""")
        // offer() launches the main screen itself, so tripScreen needs no separate launch().
        tap(offer("o1").findViewById<android.view.View>(R.id.offer_accept)!!)
        waitFor { server.requests("driver/offers/o1/accept").isNotEmpty() }
        // Flipped to accepted and assigned only after the accept request arrives, so the offer
        // screen sees the new status after its accept.
        server.put("driver/offers/o1", """{"status":"ACCEPTED","assigned":true}""")
        // Returns only once the trip screen holds active orders, so callers can tap its buttons at
        // once.
        return follow(DriverOnTheWayActivity::class.java).also { trip -> waitFor { trip.activeOrders.isNotEmpty() } }
    }

    /** From the launcher: an offer comes in (in the app's offer cache) and opens its screen. */
    private fun offer(id: String, fare: app.messages.FareInfo? = null): DriverPreorderOfferActivity {
        // The main screen must exist first, since the offer cache is reached through its
        // application's component.
        val main = launch()
        val data = app.messages.OfferData().apply {
            this.id = app.payment.FormState(id)
            // Creation time set 20 seconds ahead of the clock.
            createdAt = System.currentTimeMillis() + 20000
            status = app.messages.OfferStatus.NONE
            counterStatus = app.messages.OfferStatus.NONE
            locations = listOf(model.Location2(52.52, 13.405, null), model.Location2(52.5, 13.3, null))
            this.fare = fare
        }
        // The casts throw ClassCastException if the component's repository is of another type.
        val component = (main.application as DriverApplication).component
        ((component.offerRepository as util.ValueProvider).get() as app.jobs.OfferRepository).remote.cache.add(OfferTrip(app.time.TimeSyncer()).also { it.update(data) })
        // Opening the offer screen depends on the offer added above.
        return follow(DriverPreorderOfferActivity::class.java)
    }

    /**
     * Throws if the id is not in the activity's view tree, failing the test at that lookup.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun thePrimaryActionOpensTheOrdersPaymentCashOrTerminalAndAWrongPriceReport() {
        // The pay answer carries a paid cash payment of 1000 minor units, matching the order's
        // cost.
        server.put("orders/o1/pay", """{"status":"FINISHED_PAID","payments":[{"method":"CASH","status":"PAID","amount":{"amount":1000,"currency":"USD"}}]}""")
        tap(tripScreen().findViewById<android.view.View>(R.id.ontheway_first_action)!!)
        val payment = follow(DriverPaymentActivity::class.java)
        val presenter = payment.screenHelper as PaymentPresenter
        val holder = (presenter.binder as PaymentViewBinder).holder as PaymentViewHolder
        // The order's 1000 minor units render with two decimals and the currency code.
        assertEquals("10.00 USD", (holder.amount.view as TextView).text.toString())
        assertTrue(holder.cashButton.isVisible && holder.terminalButton.isVisible)

        tap(holder.reportButton.view)
        // Picks the second item of the report dialog's list; the test expects that item to send
        // the WRONG_PRICE reason.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitFor { server.requests("orders/o1/problem").isNotEmpty() }
        // single() also asserts that exactly one problem report went out.
        assertEquals("WRONG_PRICE", JSONObject(server.requests("orders/o1/problem").single()).getString("reason"))

        tap(holder.cashButton.view)
        // The presenter's viewState2 is polled until it equals 2 before the pay request and texts
        // are checked.
        waitFor { presenter.viewState2 == 2 }
        assertEquals("CASH", JSONObject(server.requests("orders/o1/pay").single()).getString("method"))
        assertEquals("Paid", text(payment, R.id.payment_subtitle))
        assertEquals("Paid", text(payment, R.id.payment_status_text))
        // After payment, both payment buttons are hidden.
        assertTrue(!holder.cashButton.isVisible && !holder.terminalButton.isVisible)
    }

    @Test
    fun afterPayingFromTheTripScreenItsFirstButtonReadsReceipt() {
        // A minimal pay answer; this test checks only the trip screen's label afterwards.
        server.put("orders/o1/pay", """{"status":"FINISHED_PAID"}""")
        val trip = tripScreen()
        tap(trip.findViewById<android.view.View>(R.id.ontheway_first_action)!!)
        val payment = follow(DriverPaymentActivity::class.java)
        val presenter = payment.screenHelper as PaymentPresenter
        tap(((presenter.binder as PaymentViewBinder).holder as PaymentViewHolder).cashButton.view)
        waitFor { presenter.viewState2 == 2 }
        // Finishing the payment screen alone does not refresh the trip screen in Robolectric.
        payment.finish()
        // Drives onRestart on the trip screen by hand, as returning to it would; the test expects
        // the refreshed label "Receipt".
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(trip)
        assertEquals("Receipt", text(trip, R.id.ontheway_first_action))
    }

    @Test
    fun whileTheRiderPaysThePaymentChangeIsSentForTheOrder() {
        tap(tripScreen().findViewById<android.view.View>(R.id.ontheway_first_action)!!)
        val holder = ((follow(DriverPaymentActivity::class.java).screenHelper as PaymentPresenter).binder as PaymentViewBinder).holder as PaymentViewHolder
        assertEquals("Change payment", (holder.changePayment.view as TextView).text.toString())
        tap(holder.changePayment.view)
        val change = follow(com.lanviren.taxi.driver.view.DriverPaymentChangeActivity::class.java)
        // The description comes from the order JSON: 1000 minor units as 10.00 USD, and
        // paymentMethods CASH and TERMINAL as "Cash, Terminal".
        assertEquals("The rider pays 10.00 USD (Cash, Terminal)", text(change, R.id.payment_change_description))
        tap(change.findViewById<android.view.View>(R.id.payment_change_confirm)!!)
        // The change screen finishes after confirming; the request is read only after that.
        waitFor { change.isFinishing }
        val sent = JSONObject(server.requests("orders/o1/payment-change").single())
        assertEquals("o1", sent.getString("orderId"))
        // The money sent is the order's cost in minor units, not a formatted string.
        assertEquals(1000L, sent.getJSONObject("money").getLong("amount"))
    }

    @Test
    fun anOrderWhoseCostIsEditableTakesAnExtraCostThatIsSentWithTheTotal() {
        // Unlike the other trip-screen tests, this order starts in REVIEW_SUMMARY.
        tap(tripScreen("REVIEW_SUMMARY").findViewById<android.view.View>(R.id.ontheway_first_action)!!)
        val payment = follow(DriverPaymentActivity::class.java)
        val holder = ((payment.screenHelper as PaymentPresenter).binder as PaymentViewBinder).holder as PaymentViewHolder
        assertEquals("Check the fare", text(payment, R.id.payment_subtitle))
        assertEquals("Fare under review", text(payment, R.id.payment_status_text))
        assertEquals("The rider pays at the terminal", text(payment, R.id.payment_description))
        assertEquals("Add extra cost", (holder.tertiaryAction.view as TextView).text.toString())
        tap(holder.tertiaryAction.view)
        val amount = follow(com.lanviren.taxi.driver.view.DriverEnterAmountActivity::class.java)
        // The label is the first child of the amount input's parent; both it and the hint are
        // checked.
        assertEquals(listOf("Extra cost", "Amount, e.g. 2.50"), listOf(((amount.amountInput.parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString(), amount.amountInput.hint.toString()))
        amount.amountInput.setText("2.50")
        tap(amount.doneButton)
        // The shown total is cost plus extra: 1000 + 250 = 1250 minor units, "12.50 USD".
        waitFor { (holder.amount.view as TextView).text.toString() == "12.50 USD" }
        assertEquals("Extra cost: 2.50 USD", text(payment, R.id.payment_extra_cost))
        tap(holder.confirmButton.view)
        waitFor { server.requests("orders/o1/total").isNotEmpty() }
        // Only the extra, 2.50 typed as 250 minor units, is sent, not the 1250 total.
        assertEquals(250L, JSONObject(server.requests("orders/o1/total").single()).getJSONObject("amount").getLong("amount"))
    }

    /** The payment screen of the trip screen's order. */
    private fun payment(status: String, fields: String, cost: String = tenDollars): DriverPaymentActivity {
        tap(tripScreen(status, fields, cost).findViewById<android.view.View>(R.id.ontheway_first_action)!!)
        return follow(DriverPaymentActivity::class.java)
    }

    /**
     * The same cast chain the earlier tests write inline; it throws if the screen's helper, binder
     * or holder is of another type.
     */
    private fun holder(payment: DriverPaymentActivity) = ((payment.screenHelper as PaymentPresenter).binder as PaymentViewBinder).holder as PaymentViewHolder

    @Test
    fun thePaymentScreenShowsTheTripsDetailsWhatIsPaidAndThatTheRiderShouldPay() {
        // The payment of 400 minor units shows as "Paid (Terminal): 4.00 USD", while the total
        // stays 10.00 USD.
        val payment = payment("PAYMENT", """"pickupAddress":"Main St 1","dropOffAddress":"Oak Rd 5","waypoints":["Elm St 3"],"costAmount":1000,
            "payments":[{"method":"TERMINAL","status":"PAID","amount":{"amount":400,"currency":"USD"}}],""")
        val holder = holder(payment)
        // A lambda so that the rows are read again after the details toggle.
        val rows = { holder.rows.items.map { it.toString() } }
        assertEquals(listOf("Pick-up: Main St 1", "Stop: Elm St 3", "Fare: 10.00 USD", "Paid (Terminal): 4.00 USD", "The trip's total: 10.00 USD"), rows())
        assertEquals("Take the payment from the rider", text(payment, R.id.payment_note))
        tap(holder.detailsToggle.view)
        // Once expanded, the drop-off row follows the stops, so only the first three rows are
        // compared.
        assertEquals(listOf("Pick-up: Main St 1", "Stop: Elm St 3", "Drop-off: Oak Rd 5"), rows().take(3))
    }

    @Test
    fun underManualPaymentVisibilityTheTotalShowsOnlyOnceTheRiderPaysTheDriver() {
        // The total answer only moves the order to PAYMENT; it carries no amount.
        server.put("orders/o1/total", """{"status":"PAYMENT"}""")
        val holder = holder(payment("REVIEW_SUMMARY", """"totalVisibility":"AT_MANUAL_PAYMENT","""))
        // With AT_MANUAL_PAYMENT, the amount stays hidden during review.
        assertTrue(!holder.amount.isVisible)
        tap(holder.confirmButton.view)
        waitFor { holder.amount.isVisible }
        assertEquals("10.00 USD", (holder.amount.view as TextView).text.toString())
    }

    @Test
    fun anOrderWithoutTariffCostTakesTheTotalTheDriverEntersInHisCurrencyAndSendsIt() {
        // No cost yet: the driver enters it in his currency (the profile's); the server's answers carry no total.
        profile = """{"userId":"d1","currency":"VED"}"""
        // Neither answer to the total request carries a total, so the amount shown must come from
        // what the driver typed.
        server.put("orders/o1/total", """{"status":"PAYMENT"}""")
        server.put("orders/o1/pay", """{"status":"FINISHED_PAID","payments":[{"method":"CASH","status":"PAID","amount":{"amount":1400,"currency":"VED"}}]}""")
        // cost = "" leaves o1 without a cost, and costMode DISABLED sets how the total is entered.
        val payment = payment("REVIEW_SUMMARY", """"costMode":"DISABLED",""", cost = "")
        val holder = holder(payment)
        assertEquals("Change the total", (holder.secondaryAction.view as TextView).text.toString())
        tap(holder.secondaryAction.view)
        val amount = follow(com.lanviren.taxi.driver.view.DriverEnterAmountActivity::class.java)
        assertEquals("The trip's total", ((amount.amountInput.parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        // A lone "." or "-" is no amount: the screen stays.
        for (typed in listOf(".", "-")) {
            // Each bad entry is tapped through done; the screen must not finish.
            amount.amountInput.setText(typed)
            tap(amount.doneButton)
            assertTrue(!amount.isFinishing)
        }
        amount.amountInput.setText("14.00")
        tap(amount.doneButton)
        // Typed "14.00" in the profile's VED becomes the shown "14.00 VED".
        waitFor { (holder.amount.view as TextView).text.toString() == "14.00 VED" }
        tap(holder.confirmButton.view)
        waitFor { server.requests("orders/o1/total").isNotEmpty() }
        // 14.00 is sent as 1400 minor units in VED, the profile's currency and not the order's.
        assertEquals("""{"amount":1400,"currency":"VED"}""", JSONObject(server.requests("orders/o1/total").single()).getJSONObject("amount").toString())
        // The cash payment takes that total; its answer's money is read.
        waitFor { holder.cashButton.isVisible }
        assertEquals("14.00 VED", (holder.amount.view as TextView).text.toString())
        tap(holder.cashButton.view)
        waitFor { server.requests("orders/o1/pay").isNotEmpty() }
        // The pay request carries the same 1400 VED total, not the empty order cost.
        assertEquals("""{"amount":1400,"currency":"VED"}""", JSONObject(server.requests("orders/o1/pay").single()).getJSONObject("amount").toString())
        waitFor { payment.isFinishing }
        // The app's crash_log preferences must hold no crashed flag after the payment finishes.
        assertTrue(!context.getSharedPreferences("crash_log", 0).getBoolean("crashed", false))
    }

    @Test
    fun aFixedCostOrderPaysItsFixedCost() {
        server.put("orders/o1/pay", """{"status":"FINISHED_PAID"}""")
        // fixedCost is 1500 VED, while the spliced cost is still 1000 USD.
        tap(holder(payment("PAYMENT", """"fixedCost":{"amount":1500,"currency":"VED"},""")).cashButton.view)
        waitFor { server.requests("orders/o1/pay").isNotEmpty() }
        // The pay request carries the fixed cost, 1500 VED, not the tariff cost.
        assertEquals("""{"amount":1500,"currency":"VED"}""", JSONObject(server.requests("orders/o1/pay").single()).getJSONObject("amount").toString())
    }

    @Test
    fun theRidersButtonOpensTheOrdersChatWhereAMessageIsSentAndShown() {
        // The chat endpoint's answer, which the test puts before the screen opens.
        server.put("api/chat/o1", """{"key":"m-1","state":2}""")
        val trip = tripScreen()
        // The riders' sections show their pickups; the five buttons say what they open.
        val text = { id: Int -> trip.findViewById<TextView>(id)!!.text.toString() }
        // The primary section shows o1's address and the secondary section shows o2's, from the
        // two assigned orders.
        assertEquals(listOf("Pickup", "Main St 1", "Second rider", "Oak Rd 5"),
            listOf(R.id.ontheway_primary_header, R.id.ontheway_primary_address, R.id.ontheway_secondary_header, R.id.ontheway_secondary_address).map(text))
        assertEquals(listOf("Take payment", "Order details", "Chat with the rider", "Chat with the second rider", "Messages"),
            listOf(R.id.ontheway_first_action, R.id.ontheway_second_action, R.id.ontheway_primary_button, R.id.ontheway_secondary_button,
                R.id.ontheway_action_button).map(text))
        tap(trip.findViewById<android.view.View>(R.id.ontheway_primary_button)!!)
        val chat = follow(ChatActivity::class.java)
        chat.findViewById<EditText>(R.id.chat_input)!!.setText("At the door")
        tap(chat.findViewById<android.view.View>(R.id.chat_button)!!)
        // Both the shown message and the recorded request must appear, since either may come
        // first.
        waitFor { chat.findViewById<TextView>(R.id.chat_text)!!.text.toString() == "At the door" && server.requests("api/chat/o1").isNotEmpty() }
        assertEquals("At the door", JSONObject(server.requests("api/chat/o1").single()).getString("text"))
        assertEquals("At the door", chat.findViewById<TextView>(R.id.chat_text)!!.text.toString())
    }

    @Test
    fun theOrdersChatTurnedWithTheDeviceStaysTheOrdersChat() {
        server.put("api/chat/o1", """{"key":"m-1","state":2}""")
        tap(tripScreen().findViewById<android.view.View>(R.id.ontheway_primary_button)!!)
        // recreate() destroys and rebuilds the chat as a device rotation would; the rebuilt chat
        // must still post to o1's endpoint.
        val chat = started(ChatActivity::class.java).recreate().get()
        chat.findViewById<EditText>(R.id.chat_input)!!.setText("At the door")
        tap(chat.findViewById<android.view.View>(R.id.chat_button)!!)
        waitFor { server.requests("api/chat/o1").isNotEmpty() }
        assertEquals("At the door", JSONObject(server.requests("api/chat/o1").single()).getString("text"))
    }

    @Test
    fun aPreorderRowOpensTheAssignedPreorderWithItsTimeAndAddress() {
        // A single assigned preorder; the list row is found by its formatted scheduled time.
        server.put("preorders", """[{"id":"o7","stage":"ASSIGNED","scheduledAt":1767261600000,"address":"Main St 1"}]""")
        tap(launch().findViewById<android.view.View>(R.id.main_jobs_count)!!)
        val jobs = follow(com.lanviren.taxi.driver.view.DriverScheduledJobsActivity::class.java)
        // Formats the time with the same formatter the row text is compared against.
        val time = app.usecase.ScreenFormatter().format(1767261600000).asText()
        // tapUntil retaps because the jobs list may be redrawn while it loads.
        val preorder = tapUntil(com.lanviren.taxi.driver.view.DriverAssignedPreorderActivity::class.java) {
            // The row is searched again on every check, so a redrawn list yields its new view.
            all(jobs.findViewById(R.id.scheduled_jobs_panel)!!).filterIsInstance<TextView>().firstOrNull { it.text.toString() == time }
        }
        assertEquals(time, preorder.findViewById<TextView>(R.id.assigned_preorder_time)!!.text.toString())
        assertEquals("Main St 1", preorder.findViewById<TextView>(R.id.assigned_preorder_address)!!.text.toString())
    }

    /** From the launcher: the side menu's recent jobs list the driver's orders; the first opens its details. */
    private fun recentOrder(order: String, row: String? = null): com.lanviren.taxi.driver.view.DriverRecentOrderActivity {
        // The only order served, so the recent jobs list has a single first row.
        server.put("driver/orders", "[$order]")
        val panel = launch().findViewById<android.view.View>(R.id.main_drawer_panel)!!
        // Taps the drawer entry whose text starts with "Recent jobs", retrying until the list
        // screen starts, then takes its RecyclerView.
        val list = tapUntil(com.lanviren.taxi.driver.view.DriverRecentJobsActivity::class.java) { all(panel).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("Recent jobs") } }.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recent_jobs_list)!!
        // Rows fill in after loading, so the list is polled before its first child is read.
        waitFor { list.childCount > 0 }
        // The row text is checked only when a caller passes one.
        if (row != null) assertEquals(row, (list.getChildAt(0) as TextView).text.toString())
        tap(list.getChildAt(0))
        return follow(com.lanviren.taxi.driver.view.DriverRecentOrderActivity::class.java)
    }

    /**
     * An assigned, driving order with calls allowed, used by the call and cancel tests.
     */
    private val assigned = """{"id":"r2","stage":"ASSIGNED","status":"DRIVING","phone":"+4915112345678","callAllowed":true,"preferences":{"shareWhileActive":true}}"""

    @Test
    fun anAssignedOrderThatAllowsCallsDialsTheRiderAndOffersChat() {
        val details = recentOrder(assigned)
        // isShown is true only if the view and all its ancestors are visible.
        assertTrue(details.findViewById<android.view.View>(R.id.recent_order_notes)!!.isShown)
        tap(details.findViewById<android.view.View>(R.id.recent_order_status)!!)
        val dial = shadowOf(context).nextStartedActivity
        // A dial started through a chooser wraps the real intent in EXTRA_INTENT; otherwise the
        // started intent itself holds the tel: URI.
        assertEquals("tel:+4915112345678", (dial.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: dial).dataString)
    }

    @Test
    fun cancelAsksFirstAndARefusedCancelSaysSoOnceAndItsOkClosesTheScreen() {
        // The cancel answer reports completed false, the refusal case.
        server.put("driver/orders/r2/cancel", """{"completed":false}""")
        val details = recentOrder(assigned)
        tap(details.findViewById<android.view.View>(R.id.recent_order_cancel)!!)
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Cancel this order?", shadowOf(prompt).title.toString())
        // The prompt comes first: nothing is sent until it is confirmed.
        assertTrue(server.requests("driver/orders/r2/cancel").isEmpty())
        tap(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        waitFor { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString() == "This action is blocked for this order." }
        // The test expects exactly two cancel requests by the time the error message shows.
        assertEquals(2, server.requests("driver/orders/r2/cancel").size)
        assertEquals("Can't do this now", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // The progress ("Cancelling the order…") is gone once the error shows.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing && shadowOf(it as android.app.AlertDialog).title.toString() == "Cancelling the order…" })
        press(BUTTON_POSITIVE)
        // OK on the error closes the details screen.
        assertTrue(details.isFinishing)
    }

    /**
     * The latest dialog, so after each press it refers to whatever the press opened.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog()
    private fun press(button: Int) {
        tap(dialog().getButton(button))
        // Idling the main looper runs the work the click posted, so the next dialog() sees the
        // dialog it opened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun cancelShowsTheOrdersReasonsAndOneTypedGoesOutWithTheCancel() {
        // The second reason has no id, only text.
        val details = recentOrder("""{"id":"r3","stage":"ASSIGNED","cancelReasons":[{"id":"late","text":"Rider is late"},{"text":"Other"}]}""")
        tap(details.findViewById<android.view.View>(R.id.recent_order_cancel)!!)
        press(BUTTON_POSITIVE)
        // Reasons fill the positive and negative buttons in order, and neutral keeps the order.
        assertEquals(listOf("Rider is late", "Other", "Keep order"), listOf(BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL).map { dialog().getButton(it).text.toString() })
        // Tapping the id-less "Other" reason opens a dialog whose view is a text field.
        press(BUTTON_NEGATIVE)
        (shadowOf(dialog()).view as EditText).setText("Flat tyre")
        press(BUTTON_POSITIVE)
        waitFor { server.requests("driver/orders/r3/cancel").isNotEmpty() }
        // A typed reason goes out as "reason"; first() is used, so more than one request would not
        // fail the test.
        assertEquals("Flat tyre", JSONObject(server.requests("driver/orders/r3/cancel").first()).getString("reason"))
    }

    @Test
    fun anOrderWithAFeeAsksWithItAndDecliningCancelsNothing() {
        val details = recentOrder("""{"id":"r4","stage":"ASSIGNED","cancellationFee":{"amount":500,"currency":"USD"},
            "preferences":{"cancellationFeeShown":true},"cancelReasons":[{"id":"late","text":"Rider is late"}]}""")
        val cancel = details.findViewById<android.view.View>(R.id.recent_order_cancel)!!
        tap(cancel)
        // The fee of 500 minor units is quoted as 5.00 USD in the prompt.
        assertEquals("Cancelling costs 5.00 USD.", shadowOf(dialog()).message.toString())
        press(BUTTON_NEGATIVE)
        tap(cancel)
        // Declining sent nothing, and tapping cancel again asks again.
        assertTrue(server.requests("driver/orders/r4/cancel").isEmpty())
        press(BUTTON_POSITIVE)
        // The first press accepts the fee and the second picks "Rider is late", which is sent by
        // its id, "late".
        press(BUTTON_POSITIVE)
        waitFor { server.requests("driver/orders/r4/cancel").isNotEmpty() }
        assertEquals("late", JSONObject(server.requests("driver/orders/r4/cancel").first()).getString("reasonId"))
    }

    /** The rows a list of the screen shows. */
    private fun shown(screen: Activity, id: Int): List<String> {
        val rows = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(id)!!
        // Measures at an exact 1000-pixel width; a height spec of 0 is UNSPECIFIED with size 0, so
        // the list takes the height its rows need.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), 0)
        // Layout is what creates the row views; without it childCount could be zero.
        rows.layout(0, 0, 1000, rows.measuredHeight)
        // Only rows laid out are read, and each must be a TextView or the cast throws.
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun anOrdersDetailsListItsStopsAndTheRidersInitialsAndHelpOpensGetInTouch() {
        // An order before the ride listed without preferences.
        val details = recentOrder("""{"id":"r5","stage":"ASSIGNED","status":"DRIVING","phone":"+4915112345678","riderName":"Anna Schmidt","address":"Main St 1",
            "waypoints":["Elm St 3","Pine Ave 8"],"dropOffAddress":"Oak Rd 5",
            "locations":[{"lat":52.52,"lng":13.405},{"lat":52.4,"lng":13.2},{"lat":52.41,"lng":13.21},{"lat":52.5,"lng":13.3}]}""")
        // Four locations give pick-up, two waypoint stops and the drop-off, in order.
        assertEquals(listOf("Pick-up: Main St 1", "Stop: Elm St 3", "Stop: Pine Ave 8", "Drop-off: Oak Rd 5"), shown(details, R.id.recent_order_stops))
        // The test expects the initials of the two words of riderName.
        assertEquals("AS", text(details, R.id.recent_order_vehicle))
        tap(details.findViewById<android.view.View>(R.id.recent_order_help)!!)
        follow(com.lanviren.taxi.android.presentation.view.GetInTouchActivity::class.java)
    }

    @Test
    fun recentJobsListTheDriversOrdersAndOneOpensItsDetailsWithItsFareRowsAndChat() {
        val details = recentOrder("""{"id":"r1","stage":"STARTED","status":"FINISHED_PAID","address":"Main St 1","phone":"+4915112345678",
            "cost":{"amount":1000,"currency":"USD"},"payments":[{"method":"CASH","status":"PAID","amount":{"amount":1000,"currency":"USD"}}],
            "locations":[{"lat":52.52,"lng":13.405},{"lat":52.52,"lng":13.3}]}""", "Main St 1 · Started")
        val shown = { shown(details, R.id.recent_order_receipt) }
        // Collapsed, the receipt shows status and address only.
        assertEquals(listOf("Status: Started", "Address: Main St 1"), shown())
        // The stops counted in words (one stop, two stops), the route's length with its unit.
        assertEquals("2 stops", details.findViewById<TextView>(R.id.recent_order_pickup)!!.text.toString().substringBefore(" ·"))
        assertEquals("1 stop", app.common.CommonStrings(details).getStopsCount(1))
        // Both points lie at latitude 52.52 and differ by 0.105° of longitude: 0.105 × 111.32 km ×
        // cos 52.52° ≈ 7.1 km.
        assertEquals("7.1 km", details.findViewById<TextView>(R.id.recent_order_payment)!!.text.toString())
        tap(details.findViewById<android.view.View>(R.id.recent_order_fare)!!)
        // Expanding the fare adds the distance and the paid cash row ahead of the collapsed rows.
        assertEquals(listOf("Trip distance: 7.1 km", "Paid (Cash): 10.00 USD", "Status: Started", "Address: Main St 1"), shown())

        tap(details.findViewById<android.view.View>(R.id.recent_order_notes)!!)
        follow(ChatActivity::class.java)
    }

    @Test
    fun anOrdersFareRowsShowItsQuoteAndTripSummaryFromTheServer() {
        val details = recentOrder("""{"id":"r6","stage":"ARRIVED","status":"DRIVING","address":"Main St 1","cost":{"amount":6120,"currency":"GEL"},
            "preferences":{"amount":6120,"rangeStart":1797415200000,"rangeEnd":1797417000000,"rangeZone":"Asia/Tbilisi"},
            "summary":{"time":300000,"distance":4200,"extraCost":{"amount":200,"currency":"GEL"},"tips":{"amount":300,"currency":"GEL"},
            "couponDiscount":{"amount":100,"currency":"GEL"},"surcharge":{"amount":50,"currency":"GEL"},"bonusAmount":{"amount":70,"currency":"GEL"},
            "appliedFees":[{"kind":"BOOKING","amount":{"amount":150,"currency":"GEL"},"name":"Airport"}]}}""")
        tap(details.findViewById<android.view.View>(R.id.recent_order_fare)!!)
        // Minor units become two decimals (6120 becomes 61.20 GEL, 150 becomes 1.50 GEL), the
        // 300000 ms time is 5 min and 4200 m is 4.2 km; only the first ten rows are compared.
        assertEquals(listOf("Fare: 61.20 GEL", "Waiting time: 5 min", "Distance: 4.2 km", "Time: 14:00 – 14:30", "Extras: 2.00 GEL", "Tip: 0% (3.00 GEL)",
            "Discount: 1.00 GEL", "Surcharge: 0.50 GEL", "Bonus: 0.70 GEL", "Booking fee: 1.50 GEL (Airport)"), shown(details, R.id.recent_order_receipt).take(10))
    }

    @Test
    fun aCancelledOrderListedWithoutPreferencesShowsItsFeesButNotItsCancellationFee() {
        val details = recentOrder("""{"id":"r7","stage":"CANCELLED_DRIVER_OFFLINE","status":"CANCELLED","address":"Main St 1","cost":{"amount":1000,"currency":"USD"},"summary":{"appliedFees":[
            {"kind":"CANCELLATION","amount":{"amount":500,"currency":"USD"}},{"kind":"BOOKING","amount":{"amount":150,"currency":"USD"},"name":"Airport"}]}}""")
        tap(details.findViewById<android.view.View>(R.id.recent_order_fare)!!)
        val rows = shown(details, R.id.recent_order_receipt)
        // The rows are the failure message; the 500 cancellation fee must not appear in any row.
        assertTrue(rows.toString(), "Booking fee: 1.50 USD (Airport)" in rows && rows.none { it.contains("5.00 USD") })
    }

    @Test
    fun anOrderWhoseCostCameWithoutACurrencyIsListed() {
        // A null currency must still render the row "Main St 1 · Started"; recentOrder asserts it.
        recentOrder("""{"id":"r8","stage":"STARTED","status":"DRIVING","address":"Main St 1","cost":{"amount":1000,"currency":null}}""", "Main St 1 · Started")
    }

    @Test
    fun anIncomingOfferShowsItsArrivalEstimate() {
        // An end time 330 seconds ahead, 5.5 minutes, is expected to read "Arrival in 5 min".
        val offer = offer("o2", app.messages.FareInfo().apply { endTime = System.currentTimeMillis() + 330000 })
        assertTrue(offer.offerPanel!!.presenter is driver.offer.IncomingOfferPresenter)
        assertEquals("Arrival in 5 min", offer.findViewById<TextView>(R.id.offer_eta)!!.text.toString())
    }

    @Test
    fun anIncomingOfferTakesTheArrivalTimeTheDriverPicksAndSendsIt() {
        tap(offer("o2").findViewById<android.view.View>(R.id.offer_pick_eta)!!)
        val input = follow(com.lanviren.taxi.driver.view.DriverTimeInputActivity::class.java)
        input.findViewById<EditText>(R.id.time_input_hour)!!.setText("14")
        input.findViewById<EditText>(R.id.time_input_minute)!!.setText("30")
        tap(input.findViewById<android.view.View>(R.id.time_input_confirm)!!)
        waitFor { server.requests("driver/orders/o2/eta").isNotEmpty() }
        // Today at 14:30:00.000 in the default time zone; the eta sent must equal these
        // milliseconds.
        val time = java.util.Calendar.getInstance().apply { set(java.util.Calendar.HOUR_OF_DAY, 14); set(java.util.Calendar.MINUTE, 30); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }
        assertEquals(time.timeInMillis, JSONObject(server.requests("driver/orders/o2/eta").single()).getLong("eta"))
    }

    @Test
    fun theArrivalTimeInputTurnedWithTheDeviceStillSendsTheTimePicked() {
        tap(offer("o2").findViewById<android.view.View>(R.id.offer_pick_eta)!!)
        // The input screen is recreated before the time is typed, as a rotation would do.
        val input = started(com.lanviren.taxi.driver.view.DriverTimeInputActivity::class.java).recreate().get()
        input.findViewById<EditText>(R.id.time_input_hour)!!.setText("14")
        input.findViewById<EditText>(R.id.time_input_minute)!!.setText("30")
        tap(input.findViewById<android.view.View>(R.id.time_input_confirm)!!)
        waitFor { server.requests("driver/orders/o2/eta").isNotEmpty() }
        // After recreation, confirming must send exactly one eta request.
        assertEquals(1, server.requests("driver/orders/o2/eta").size)
    }
}
