/*
 * Shows a payment's outcome: the status title, the formatted amount and the order reference. Its
 * PaymentStatusPresenter comes from the intent extras, or from a presenter the router left pending
 * when no status extra is given. The presenter's actions stream feeds show(), and its closed
 * stream finishes the activity, first handing back the pending presenter's status. The close
 * button sends an exit event, retry finishes with RETRY, back goes to the presenter's callback,
 * and onStart calls accept each time the screen starts.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.widget.TextView
import app.config.TlsConfig
import app.payment.Currency
import app.payment.Money
import app.payment.PaymentStatus
import app.payment.events.EventType
import app.payment.events.ExitEvent
import app.payment.flow.PaymentStatusPresenter
import app.payment.flow.PresenterCallback
import app.payment.view.PaymentStatusModel
import app.payment.view.StatusViewAction
import base.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import widgets.ViewWidget
import driver.PaymentStatusViewFactory
import paymentstatus.PaymentStatusHost
import util.AndroidUtils

class DriverPaymentStatusActivity : BaseActivity(), PaymentStatusHost {

    @JvmField
    val statusIcon = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewFactory(this, 2))
    @JvmField
    val statusTitle = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewFactory(this, 3))
    @JvmField
    val amountView = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewFactory(this, 0))
    @JvmField
    val detailsView = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewFactory(this, 1))
    @JvmField
    val retryButton = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewFactory(this, 5))
    @JvmField
    val closeButton = lazy(LazyThreadSafetyMode.NONE, PaymentStatusViewFactory(this, 4))

    /** The screen's presenter, made from the intent's status, amount and reference. */
    @JvmField
    var presenter: PaymentStatusPresenter? = null
    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.payment_status)
        val extras = intent.extras
        // valueOf throws IllegalArgumentException for a string that is not a PaymentStatus name; a
        // missing extra leaves status null.
        val status = extras?.getString(EXTRA_STATUS)?.let { PaymentStatus.valueOf(it) }
        // The amount is read only when its key is present, because getLong would return 0 for a
        // missing key; the currency can still be null.
        val amount = if (extras != null && extras.containsKey(EXTRA_AMOUNT))
            Money(extras.getLong(EXTRA_AMOUNT), extras.getString(EXTRA_CURRENCY)?.let { Currency.valueOf(it) }) else null
        // Opened for a waiting screen (RouteConsumer 25: the wallet's paid top-up) it shows that one
        // and hands its status back when it closes.
        val pending = if (status == null) app.navigation.ScreenStack.takePending(PaymentStatusPresenter::class.java) else null
        // If no pending presenter exists either, a new one is made from whatever extras there are,
        // which may all be null.
        val presenter = pending ?: PaymentStatusPresenter(TlsConfig(null), status, amount, extras?.getString(EXTRA_REFERENCE))
        this.presenter = presenter
        // Each action is a two-item array holding the action enum and its payload.
        subscriptions.add(presenter.actions.subscribe { show(it[0] as Enum<*>, it[1]) })
        subscriptions.add(presenter.closed.subscribe {
            if (pending != null) app.navigation.ScreenStack.finish(pending, pending.model.status)
            finish()
        })
        (closeButton.value as ViewWidget).widgetView.setOnClickListener { presenter.onEvent(ExitEvent(EventType.EXIT)) }
        // Retry: the page closes and the wallet that opened it starts its top-up again.
        (retryButton.value as ViewWidget).widgetView.setOnClickListener {
            // Without a pending presenter, retry only closes the page.
            if (pending != null) app.navigation.ScreenStack.finish(pending, EventType.RETRY)
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter?.accept()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes to the presenter's callback; the default back handling runs only while
        // presenter is null.
        val presenter = this.presenter ?: return super.onBackPressed()
        (presenter.callback as PresenterCallback).onBack(presenter)
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    private fun show(action: Enum<*>, payload: Any?) {
        if (action != StatusViewAction.SHOW_STATUS) return
        val model = payload as PaymentStatusModel
        ((statusTitle.value as ViewWidget).widgetView as TextView).text =
            model.status?.let { resources.getStringArray(R.array.payment_status_titles)[it.ordinal] } ?: ""
        val amount = model.amount
        ((amountView.value as ViewWidget).widgetView as TextView).text =
            if (amount?.amount == null) "" else String.format(java.util.Locale.US, "%.2f %s", amount.amount / 100.0, amount.currency ?: "")
        ((detailsView.value as ViewWidget).widgetView as TextView).text = model.reference?.let { getString(R.string.payment_status_order, it) } ?: ""
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; status and currency hold enum names, and amount
         * holds a long.
         */
        const val EXTRA_STATUS = "payment.status"
        const val EXTRA_AMOUNT = "payment.amount"
        const val EXTRA_CURRENCY = "payment.currency"
        const val EXTRA_REFERENCE = "payment.reference"
    }
}
