/*
 * Runs one of many unrelated small actions, picked by the branch number fixed at construction,
 * with target as the receiver and the accepted value as its argument. Each branch casts both to
 * the types it expects, so a consumer built with the wrong target for its branch, or fed the wrong
 * value, fails with ClassCastException only when accept runs. The actions include page navigation
 * with a logged call, relaying server dispose messages onto subjects, click handlers, phone code
 * updates and one-shot Rx subscriptions on a session's state stream. Branch 15 creates a branch 16
 * consumer so an alert is shown once a host is supplied. Any branch number outside 0 to 28 stores
 * a FormState.
 */
package app.ui.actions

import app.payment.ActionEvent
import app.payment.FormState

import app.holders.ActionHolder
import app.holders.ActionHolder2
import app.holders.UrlHolder

import android.app.NotificationManager
import android.content.Intent
import android.service.notification.StatusBarNotification
import android.view.View
import android.webkit.URLUtil

import androidx.drawerlayout.widget.DrawerLayout

import com.lanviren.taxi.android.presentation.credit_card.card3DS.Card3DSecureActivity
import com.lanviren.taxi.android.presentation.view.SignInStatusActivity
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity
import com.lanviren.taxi.driver.view.DriverPaymentActivity
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity
import com.lanviren.taxi.driver.view.DriverSyncTimeActivity

import driver.DriverActionView
import driver.DriverBaseActivity
import driver.DriverControlView
import driver.ViewHolder
import driver.ViewHolder2
import driver.DriverMainFooterView
import driver.DriverMainHeaderView

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

import java.util.HashSet
import java.util.LinkedList
import java.util.function.Consumer

import kotlin.jvm.functions.Function0

import app.messages.ActionType
import app.messages.OfferOutcome
import app.messages.ReachWaypointMessage
import api.messages.ApiDisposeObject
import app.card.ListUtils
import app.card.KeyValuePair
import app.selection.SelectionState
import model.Candidate
import app.dns.PaymentService
import util.AndroidUtils
import app.payment.flow.ActionHolderFlow
import app.payment.flow.FlowConsumer
import app.payment.flow.FlowPredicate
import app.util.StringFormat
import app.alerts.Alert
import app.cards.CardVerificationManager
import app.cards.manager.CardChildManager
import app.commands.EditCommand
import app.commands.FormCommand
import app.commands.SelectCommand
import app.dialogs.DialogView
import app.driver.DriverPageSwitcher
import app.driver.DriverSession
import app.driver.navigation.DriverActivityNavigator
import app.events.OfferOutcomeEvents
import app.events.OrderChangeEvents
import app.events.OrderEvents
import app.functions.StateOperator
import app.diagnostics.LogLevel
import app.manager.AlertHost
import app.manager.ChildManager
import app.manager.StateModel
import app.navigation.activity.ActivityPageNavigator
import app.observers.SharedConsumer
import app.phone.edit.PhoneCodeEditor
import app.phone.edit.PhoneEditFlow
import app.phone.edit.PhoneEditOperator
import app.phone.edit.PhoneEditPredicate
import app.phone.form.PhoneCodeForm
import app.phone.select.PhoneCodeSelector
import app.phonecodes.PhoneCode
import app.screens.ScreenView
import app.tracking.FormStateHolder
import app.transition.PageTransition
import app.ui.views.ActivityViews

/** Runs one of several small actions, chosen by [branch], against [target]. */
class ActionConsumer(@JvmField val target: Any?, @JvmField val branch: Int) : Consumer<Any?> {

    /**
     * The when has no return value, so every branch works only through side effects on target or
     * on the accepted value.
     */
    override fun accept(o: Any?) {
        when (branch) {
            // The accepted Int and the transition from the sign-in config go both to the trace
            // call and to showPage, so the log records the exact arguments used for navigation.
            0 -> {
                val integer = o as Int
                val b1: PageManager = target as SignInPageManager
                val i1 = b1.config.signInStatusTransition
                b1.trace("showSignInStatusPage", integer, i1)
                (b1.navigator() as ActivityPageNavigator)
                    .showPage(SignInStatusActivity::class.java, integer, i1)
            }
            1 -> {
                val i1 = o as ActivityViews
                // The URL is opened only when URLUtil.isValidUrl accepts it; any other value is
                // dropped without feedback.
                val b1 = (target as UrlHolder).value as String
                if (URLUtil.isValidUrl(b1)) {
                    AndroidUtils.openUrl(i1.activity, b1)
                }
            }
            2 -> {
                val integer = o as Int
                val b1 = target as DriverPageSwitcher
                val transition = PageTransition.RIGHT_TO_LEFT
                val level = LogLevel.TRACE
                val manager = b1.childManager
                // The ordinal of pageState picks one of four driver pages; any other ordinal shows
                // nothing and logs nothing.
                when (StringFormat.ordinal(b1.pageState)) {
                    0 -> {
                        // The main page transition is stored on first use and reused afterwards,
                        // so a transition set earlier on the switcher overrides the RIGHT_TO_LEFT
                        // default.
                        if (b1.mainPageTransition == null) {
                            b1.mainPageTransition = transition
                        }
                        // Each page case logs the ChildManager call name and its arguments at
                        // TRACE before navigating, matching what showPage then receives.
                        val s = ChildManager.formatCall("ChildManager", "showMainPage", arrayOf<Any?>(integer, b1.mainPageTransition))
                        manager.logger.log(level, null, s)
                        (manager.host.navigator as DriverActivityNavigator)
                            .showPage(DriverMainActivity::class.java, integer, b1.mainPageTransition)
                    }
                    1 -> {
                        val s = ChildManager.formatCall("ChildManager", "showOnTheWayPage", arrayOf<Any?>(integer, transition))
                        manager.logger.log(level, null, s)
                        (manager.host.navigator as DriverActivityNavigator).showPage(
                            DriverOnTheWayActivity::class.java,
                            integer,
                            transition
                        )
                    }
                    2 -> {
                        val s = ChildManager.formatCall("ChildManager", "showPaymentPage", arrayOf<Any?>(integer, transition))
                        manager.logger.log(level, null, s)
                        (manager.host.navigator as DriverActivityNavigator).showPage(
                            DriverPaymentActivity::class.java,
                            integer,
                            transition
                        )
                    }
                    3 -> {
                        val s = ChildManager.formatCall("ChildManager", "showPaymentStatusPage", arrayOf<Any?>(integer, transition))
                        manager.logger.log(level, null, s)
                        (manager.host.navigator as DriverActivityNavigator).showPage(
                            DriverPaymentStatusActivity::class.java,
                            integer,
                            transition
                        )
                    }
                }
            }
            3 -> {
                val event = o as ActionEvent
                (target as ReachWaypointMessage).driverAddress = event
            }
            4 -> {
                val b1 = target as SelectionState
                val item = o as Candidate
                // Locking the SelectionState makes the remove, contains and add one step for any
                // other code that locks the same object.
                synchronized(b1) {
                    // Short-circuiting means that an item removed from pending is not removed from
                    // selected. For example, an item in both pending and selected leaves only
                    // pending, and it moves to ready only if all still contains it.
                    if ((b1.pending.remove(item) || b1.selected.remove(item)) && b1.all.contains(item)) {
                        b1.ready.add(item)
                    }
                }
            }
            5 -> {
                val screen = o as ScreenView
                // Branches 5 and 6 apply the held StateModel to the screen or dialog, which must
                // actually be a DriverBaseActivity.
                val b1 = (target as ActionHolder).value as StateModel
                (screen as DriverBaseActivity).applyState(b1)
            }
            6 -> {
                val dialog = o as DialogView
                val b1 = (target as ActionHolder2).value as StateModel
                (dialog as DriverBaseActivity).applyState(b1)
            }
            7 -> {
                val message = o as ApiDisposeObject
                (target as OrderEvents).disposedOrders.onNext(message.objectId)
            }
            8 -> {
                val message = o as ApiDisposeObject
                val b1 = target as OfferOutcomeEvents
                val b2 = message.objectId
                // Reason codes 1 to 6 map to outcomes, and any other code yields null, which is
                // still emitted paired with the id. For example, reason 3 emits the id with
                // ORDER_CANCELLED.
                val e1 = when (message.reason) {
                    1 -> OfferOutcome.OFFER_WIN
                    2 -> OfferOutcome.ANOTHER_WIN
                    3 -> OfferOutcome.ORDER_CANCELLED
                    4 -> OfferOutcome.DRIVER_REJECTED
                    5 -> OfferOutcome.UNASSIGNED_BY_DISPATCHER
                    6 -> OfferOutcome.ORDER_HAS_CHANGED
                    else -> null
                }
                b1.outcomes.onNext(KeyValuePair(b2, e1))
            }
            9 -> {
                val message = o as ApiDisposeObject
                (target as OrderChangeEvents).changes.onNext(
                    KeyValuePair(
                        message.objectId,
                        when (message.reason) {
                            // Only reasons 1 and 2 have an action type; other reasons emit the id
                            // with null.
                            1 -> ActionType.ORDER_MODIFIED
                            2 -> ActionType.UNASSIGNED_BY_DISPATCHER
                            else -> null
                        }
                    )
                )
            }
            10 -> {
                val message = o as ApiDisposeObject
                (target as PaymentService).removalEvents.onNext(message.objectId)
            }
            11 -> {
                // The clicked View is ignored; only the stored function runs.
                val view = o as View
                (target as Function0<*>).invoke()
            }
            12 -> {
                val notification = o as StatusBarNotification
                (target as NotificationManager)
                    .cancel(notification.tag, notification.id)
            }
            13 -> {
                val session = o as DriverSession
                val b1 = target as ActionHolderFlow
                val subject = session.stateSubject
                // The chain on the session's state subject keeps states passing predicate 0, maps
                // them with operator 12, filters with operator 13 and predicate 1, and then takes
                // only the first survivor as a Maybe for FlowConsumer.
                val filter = ObservableFilter(subject, FlowPredicate(b1, 0))
                val map = ObservableMap(filter, StateOperator(12))
                val filter1 = ObservableFilter(map, StateOperator(13))
                val filter2 = ObservableFilter(filter1, FlowPredicate(b1, 1))
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(filter2, 0L).subscribe(FlowConsumer(b1, 1)))
                // The subscription is kept in the owner's subscriptions so it can be disposed
                // together with the owner's other subscriptions.
                b1.subscriptions.addAll(*disposables)
            }
            14 -> {
                val integer = o as Int
                val b1 = target as CardVerificationManager
                // The pending queue, active set and finished set are counted together. For
                // example, 0 pending, 1 active and 0 finished gives 1 page in use, so the
                // transition is RIGHT_TO_LEFT.
                val size = (b1.pendingQueue as LinkedList<*>).size
                val i1 = (b1.activeSet as HashSet<*>).size + size
                // slide up for the first page, sideways when others are already open
                val i2 = if ((b1.finishedSet as HashSet<*>).size + i1 == 0) PageTransition.FROM_BOTTOM else PageTransition.RIGHT_TO_LEFT
                val os = arrayOf<Any?>(integer, i2)
                // Like the driver pages, the 3D Secure page logs the formatted call at TRACE
                // before navigating with the same integer and transition.
                val g1: ChildManager = b1.childManager as CardChildManager
                val s = ChildManager.formatCall("ChildManager", "show3DSecurePage", os)
                val level = LogLevel.TRACE
                g1.logger.log(level, null, s)
                (g1.host.navigator as ActivityPageNavigator)
                    .showPage(Card3DSecureActivity::class.java, integer, i2)
            }
            15 -> {
                val alert = o as Alert?
                (target as DriverBaseActivity).let {
                    // A null alert is ignored. Otherwise runWithHost receives a branch 16 consumer
                    // holding the alert, and that consumer later gets an AlertHost and calls
                    // showAlert.
                    if (alert != null) {
                        it.runWithHost(ActionConsumer(alert, 16))
                    }
                }
            }
            16 -> {
                (o as AlertHost).showAlert(target as Alert)
            }
            17 -> {
                val view = o as View
                val b1 = target as DriverMainActivity
                // A new ActivityViews wraps the activity on each click to reach its drawer layout
                // and drawer view.
                val views = ActivityViews(b1)
                views.drawerLayout.let {
                    val drawerView = views.drawerView
                    // isDrawerOpen chooses between closeDrawer and openDrawer for the same drawer view.
                    if (it.isDrawerOpen(drawerView)) {
                        it.closeDrawer(drawerView)
                    } else {
                        it.openDrawer(drawerView)
                    }
                }
            }
            18 -> {
                // Branches 18 to 23 ignore the clicked View and delegate to the target's own
                // handleClick.
                val view = o as View
                val b1 = target as DriverMainFooterView
                b1.handleClick()
            }
            19 -> {
                val view = o as View
                val b1 = target as DriverMainHeaderView
                b1.handleClick()
            }
            20 -> {
                val view = o as View
                val b1 = target as DriverActionView
                b1.handleClick()
            }
            21 -> {
                val view = o as View
                val b1 = target as DriverControlView
                b1.handleClick()
            }
            22 -> {
                val view = o as View
                val b1 = target as ViewHolder
                b1.handleClick()
            }
            23 -> {
                val view = o as View
                val b1 = target as ViewHolder2
                b1.handleClick()
            }
            24 -> {
                val view = o as View
                val b1 = target as DriverSyncTimeActivity
                // The intent action string opens the system date and time settings screen from the
                // sync time activity.
                b1.startActivity(Intent("android.settings.DATE_SETTINGS"))
            }
            25 -> {
                val phoneCode = o as PhoneCode
                val b1 = target as PhoneCodeSelector
                // An identity comparison means that only passing the same instance is a no-op; an
                // equal but distinct PhoneCode is stored again and dispatched again. Branches 26
                // and 28 follow the same rule with their own command types.
                if (b1.phoneCode !== phoneCode) {
                    b1.phoneCode = phoneCode
                    b1.dispatch(SelectCommand.SET_PHONE_CODE, phoneCode)
                }
            }
            26 -> {
                val phoneCode = o as PhoneCode
                val b1 = target as PhoneCodeEditor
                if (b1.phoneCode !== phoneCode) {
                    b1.phoneCode = phoneCode
                    b1.dispatch(EditCommand.SET_PHONE_CODE, phoneCode)
                }
            }
            27 -> {
                val session = o as DriverSession
                val b1 = target as PhoneEditFlow
                val subject = session.stateSubject
                val filter = ObservableFilter(subject, PhoneEditPredicate(b1, 0))
                val map = ObservableMap(filter, PhoneEditOperator(0))
                val filter1 = ObservableFilter(map, PhoneEditOperator(1))
                val filter2 = ObservableFilter(filter1, PhoneEditPredicate(b1, 1))
                // This is the same one-shot pattern as branch 13, using the phone edit predicates
                // and operators and delivering to SharedConsumer.
                val disposables = arrayOf<Disposable>(ObservableElementAtMaybe(filter2, 0L).subscribe(SharedConsumer(b1, 17)))
                b1.subscriptions.addAll(*disposables)
            }
            28 -> {
                val phoneCode = o as PhoneCode
                val b1 = target as PhoneCodeForm
                if (b1.phoneCode !== phoneCode) {
                    b1.phoneCode = phoneCode
                    b1.dispatch(FormCommand.SET_PHONE_CODE, phoneCode)
                }
            }
            else -> {
                // The default branch catches every branch number not listed above and simply
                // replaces the holder's form state.
                val state = o as FormState
                (target as FormStateHolder).state = state
            }
        }
    }
}
