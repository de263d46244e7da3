/*
 * Checks ActionConsumer, which pairs a target object with an integer kind and, on accept, acts on
 * that target with the accepted value. Each test builds a consumer per call and watches the
 * effect: activities started on a Robolectric DriverMainActivity, trace lines from a navigation
 * manager, collection contents, emitted stream values or dialogs. JUnit creates a new instance for
 * every test, so main, traces and manager start fresh each time.
 */
package app.ui.actions

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import api.messages.ApiDisposeObject
import api.messages.ObjectType
import app.alerts.Alert
import app.bus.EventBus
import app.card.KeyValuePair
import app.cards.CardVerificationManager
import app.cards.manager.CardChildManager
import app.commands.SelectCommand
import app.diagnostics.LogLevel
import app.dns.PaymentService
import app.driver.DriverPageSwitcher
import app.driver.DriverSession
import app.driver.navigation.DriverActivityNavigator
import app.events.OfferOutcomeEvents
import app.events.OrderChangeEvents
import app.holders.UrlHolder
import app.manager.ChildManager
import app.messages.ActionType
import app.messages.OfferOutcome
import app.navigation.activity.ActivityPageNavigator
import app.payment.FormState
import app.payment.flow.ActionHolderFlow
import app.phone.select.PhoneCodeSelector
import app.phonecodes.PhoneCode
import app.selection.SelectionState
import app.transition.PageTransition
import app.ui.views.ActivityViews
import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.R
import driver.DriverBaseActivity
import model.Candidate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActionConsumerTest {

    private val main = Robolectric.buildActivity(DriverMainActivity::class.java).setup().get()
    private val traces = ArrayList<String>()
    /**
     * The logger keeps the level and the message and drops the middle argument, which is why
     * expected traces look like "TRACE ChildManager.showMainPage(7, RIGHT_TO_LEFT)".
     */
    private val manager = ChildManager(ChildManager.Host(DriverActivityNavigator(main))) { level, _, s -> traces.add("$level $s") }

    /**
     * nextStartedActivity removes the intent it returns, so a null here means nothing was started
     * since the previous call.
     */
    private fun started(): Intent? = shadowOf(main).nextStartedActivity

    @Test
    fun showMainPageOpensTheMainScreenAndKeepsAStoredTransition() {
        val switcher = DriverPageSwitcher(manager)
        switcher.pageState = DriverPageSwitcher.Page.MAIN
        // No transition has been stored yet, so the trace shows RIGHT_TO_LEFT. The accepted 7
        // becomes the request code.
        ActionConsumer(switcher, 2).accept(7)
        // The main page is opened for a result, so it is read from the for-result queue rather
        // than through started().
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(DriverMainActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(7, opened.requestCode)
        assertEquals(listOf("TRACE ChildManager.showMainPage(7, RIGHT_TO_LEFT)"), traces)

        // Once a transition is stored, the next show uses it, and the navigator keeps it as
        // lastTransition.
        switcher.mainPageTransition = PageTransition.FROM_BOTTOM
        ActionConsumer(switcher, 2).accept(8)
        assertEquals("TRACE ChildManager.showMainPage(8, FROM_BOTTOM)", traces.last())
        assertSame(PageTransition.FROM_BOTTOM, (manager.host.navigator as ActivityPageNavigator).lastTransition)
    }

    @Test
    fun otherPageStatesOpenTheirScreensAndNoStateOpensNothing() {
        val switcher = DriverPageSwitcher(manager)
        switcher.pageState = DriverPageSwitcher.Page.ON_THE_WAY
        ActionConsumer(switcher, 2).accept(3)
        assertEquals(DriverOnTheWayActivity::class.java.name, started()!!.component!!.className)
        assertEquals("TRACE ChildManager.showOnTheWayPage(3, RIGHT_TO_LEFT)", traces.last())
        // With no page state the consumer does nothing: no activity starts and traces still holds
        // only the ON_THE_WAY line.
        switcher.pageState = null
        ActionConsumer(switcher, 2).accept(4)
        assertNull(started())
        assertEquals(1, traces.size)
    }

    @Test
    fun signInAndThreeDSecurePagesTraceAndOpen() {
        // This logger adds only the message, so its trace lines have no level prefix.
        val signIn = SignInPageManager(PageManager.Config(PageTransition.FROM_BOTTOM), ActivityPageNavigator(main)) { _, _, s -> traces.add(s) }
        ActionConsumer(signIn, 0).accept(1)
        assertEquals(SignInStatusActivity::class.java.name, started()!!.component!!.className)
        assertEquals("SignInPageManager.showSignInStatusPage(1, FROM_BOTTOM)", traces.last())

        // The first 3-D Secure page slides up; with verifications already open it comes sideways.
        val cards = CardVerificationManager(CardChildManager(ChildManager.Host(ActivityPageNavigator(main))) { _, _, s -> traces.add(s) })
        ActionConsumer(cards, 14).accept(2)
        assertEquals(Card3DSecureActivity::class.java.name, started()!!.component!!.className)
        assertEquals("ChildManager.show3DSecurePage(2, FROM_BOTTOM)", traces.last())
        // One entry in finishedSet is enough to change the next transition from FROM_BOTTOM to
        // RIGHT_TO_LEFT.
        cards.finishedSet.add("done")
        ActionConsumer(cards, 14).accept(3)
        assertEquals("ChildManager.show3DSecurePage(3, RIGHT_TO_LEFT)", traces.last())
    }

    @Test
    fun drawerButtonOpensThenClosesTheMainDrawer() {
        val drawer = main.findViewById<DrawerLayout>(R.id.main_drawer)!!
        val panel = ActivityViews(main).drawerView
        // Runs the work posted during setup so the drawer is laid out before it is toggled.
        shadowOf(Looper.getMainLooper()).idle()
        // Kind 17 toggles the drawer, and the passed View is only the click source. The first
        // accept opens it and the second closes it.
        ActionConsumer(main, 17).accept(View(main))
        settle(drawer)
        assertTrue(drawer.isDrawerOpen(panel))
        ActionConsumer(main, 17).accept(View(main))
        settle(drawer)
        assertFalse(drawer.isDrawerOpen(panel))
    }

    @Test
    fun urlsOpenOnlyWhenNotBlank() {
        // A string of only spaces counts as blank, so nothing starts.
        ActionConsumer(UrlHolder("  "), 1).accept(ActivityViews(main))
        assertNull(started())
        ActionConsumer(UrlHolder("https://localhost/help"), 1).accept(ActivityViews(main))
        // The started intent wraps the ACTION_VIEW intent in EXTRA_INTENT, so the URL is read from
        // the inner intent.
        val intent = started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://localhost/help", intent.dataString)
    }

    @Test
    fun releasedItemReturnsToReadyOnlyIfStillKnown() {
        val state = SelectionState()
        val known = Candidate("known")
        val dropped = Candidate("dropped")
        state.all.add(known)
        state.selected.add(known)
        state.pending.add(dropped)
        // known moves from selected to ready. dropped is only pending and not in all, so it leaves
        // pending without becoming ready.
        ActionConsumer(state, 4).accept(known)
        ActionConsumer(state, 4).accept(dropped)
        assertEquals(setOf(known), state.ready)
        assertTrue(state.selected.isEmpty() && state.pending.isEmpty())
        // An item held nowhere is not made ready.
        val stranger = Candidate("stranger")
        state.all.add(stranger)
        ActionConsumer(state, 4).accept(stranger)
        assertFalse(state.ready.contains(stranger))
    }

    @Test
    fun disposalsMapTheirReasons() {
        val id = FormState("order-1")
        val outcomes = OfferOutcomeEvents()
        // The TestObserver subscribes before anything is published, so it records every emission.
        val seen = outcomes.outcomes.test()
        ActionConsumer(outcomes, 8).accept(dispose(id, 4))
        ActionConsumer(outcomes, 8).accept(dispose(id, 9))
        // Reason 4 maps to DRIVER_REJECTED. Reason 9 is still emitted, but its pair carries a null
        // value.
        assertEquals(listOf<Any?>(OfferOutcome.DRIVER_REJECTED, null), seen.values().map { (it as KeyValuePair).value })
        val changes = OrderChangeEvents()
        val changed = changes.changes.test()
        ActionConsumer(changes, 9).accept(dispose(id, 2))
        // Reason 2 on the order stream gives UNASSIGNED_BY_DISPATCHER, keyed by the same FormState
        // instance.
        assertSame(ActionType.UNASSIGNED_BY_DISPATCHER, (changed.values()[0] as KeyValuePair).value)
        assertSame(id, (changed.values()[0] as KeyValuePair).key)
    }

    @Test
    fun paymentAccountDisposalReachesThePaymentServiceRemovals() {
        val bus = EventBus()
        // The ten constant suppliers only satisfy the constructor. The test relies on the service
        // being wired to this bus.
        val service = PaymentService(bus, { "f" }, { "v" }, { "s" }, { "m" }, { "a" }, { "c" }, { "o" }, { "l" }, { "u" }, { "r" })
        val removals = service.removalEvents.test()
        val id = FormState("account-1")
        // Publishing a PAYMENT_ACCOUNT disposal on the bus reports true, and the removal stream
        // receives the disposed id.
        assertTrue(bus.publishObject(ObjectType.PAYMENT_ACCOUNT, dispose(id, 1)))
        removals.assertValue(id)
    }

    @Test
    fun sessionFlowTakesOnlyTheFirstStateWhileActive() {
        val session = DriverSession()
        val flow = ActionHolderFlow()
        ActionConsumer(flow, 13).accept(session)
        // Accepting the session adds exactly one subscription to the flow.
        assertEquals(1, flow.subscriptions.size())
        session.stateSubject.onNext("first")
        session.stateSubject.onNext("second")
        // Only the first state is stored. "second" arrives later and leaves result unchanged.
        assertEquals("first", flow.result)

        val ended = ActionHolderFlow()
        // With active false the flow records no state.
        ended.active = false
        ActionConsumer(ended, 13).accept(session)
        assertNull(ended.result)
    }

    @Test
    fun phoneCodeIsDispatchedOnlyForAnotherInstance() {
        val selector = PhoneCodeSelector()
        val code = PhoneCode("+47")
        // Accepting the same instance twice dispatches once, but a new PhoneCode with equal text
        // dispatches again, giving two dispatches.
        ActionConsumer(selector, 25).accept(code)
        ActionConsumer(selector, 25).accept(code)
        ActionConsumer(selector, 25).accept(PhoneCode("+47"))
        assertEquals(2, selector.dispatched.size)
        assertTrue(selector.dispatched.all { it.first == SelectCommand.SET_PHONE_CODE })
    }

    @Test
    fun alertIsShownThroughTheScreenAndNullIsDropped() {
        val screen = Robolectric.buildActivity(DriverBaseActivity::class.java).setup().get()
        // The main screen (built for every test here) may already show its location-policy dialog.
        val before = ShadowDialog.getLatestDialog()
        // A null alert shows no dialog, so the latest dialog is still whatever was there before.
        ActionConsumer(screen, 15).accept(null)
        assertTrue(ShadowDialog.getLatestDialog() === before)
        ActionConsumer(screen, 15).accept(Alert("Offline", "No connection"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Nothing draws under Robolectric, so the drawer's slide is stepped here as drawing would. */
    private fun settle(drawer: DrawerLayout) {
        // 60 steps of 20 ms give 1.2 s of looper time. computeScroll moves the drawer's scroller
        // one step each time, as a frame draw would.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            drawer.computeScroll()
        }
    }

    /**
     * Builds a disposal message carrying the given object id and reason code.
     */
    private fun dispose(id: FormState, reason: Int): ApiDisposeObject {
        val message = ApiDisposeObject()
        message.objectId = id
        message.reason = reason
        return message
    }
}
