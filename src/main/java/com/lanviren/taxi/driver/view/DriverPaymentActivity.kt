/*
 * Shows the payment sheet for an order. onCreate inflates the layout, titles the toolbar, gives
 * the PaymentSheet its active and inactive colours and its container, and then takes the
 * PaymentPresenter the router left pending. It stores that presenter as screenHelper, binds this
 * view to it and starts it. The sheet's started flag follows onStart and onStop, with an update()
 * after each change; onDestroy tells the presenter it is destroyed and detaches the container.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.driver.PaymentPresenter
import app.navigation.ScreenStack
import base.BaseActivity
import driver.DriverPaymentViewFactory
import lazyutil.Lazies
import payment.PaymentView
import resources.ResourceColors
import toolbar.ToolbarView
import util.AndroidUtils
import widgets.PaymentSheet

class DriverPaymentActivity : BaseActivity(), PaymentView, app.driverpayment.PaymentScreen {

    @JvmField
    val paymentSheet = PaymentSheet()
    @JvmField
    val contentView = Lazies.of(DriverPaymentViewFactory(this, 6))
    @JvmField
    val titleText = Lazies.of(DriverPaymentViewFactory(this, 7))
    @JvmField
    val subtitleText = Lazies.of(DriverPaymentViewFactory(this, 12))
    @JvmField
    val amountText = Lazies.of(DriverPaymentViewFactory(this, 11))
    @JvmField
    val descriptionText = Lazies.of(DriverPaymentViewFactory(this, 8))
    @JvmField
    val statusBinding = Lazies.of(DriverPaymentViewFactory(this, 2))
    @JvmField
    val statusText = Lazies.of(DriverPaymentViewFactory(this, 1))
    @JvmField
    val dateText = Lazies.of(DriverPaymentViewFactory(this, 3))
    @JvmField
    val headerBinding = Lazies.of(DriverPaymentViewFactory(this, 0))
    @JvmField
    val itemsList = Lazies.of(DriverPaymentViewFactory(this, 4))
    @JvmField
    val totalText = Lazies.of(DriverPaymentViewFactory(this, 5))
    @JvmField
    val noteText = Lazies.of(DriverPaymentViewFactory(this, 9))
    @JvmField
    val footerText = Lazies.of(DriverPaymentViewFactory(this, 10))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.payment_sheet)
        (toolbar.value as ToolbarView).setTitle(getString(R.string.payment_sheet_title))
        val color = ResourceColors.get(this, R.color.payment_sheet_active)
        val color2 = ResourceColors.get(this, R.color.payment_sheet_inactive)
        val paymentSheet = this.paymentSheet
        paymentSheet.activeColor = color
        paymentSheet.inactiveColor = color2
        paymentSheet.container = findViewById(R.id.payment_sheet_container)
        // The presenter the router built for this screen (RouteSupplier id 3, RouteConsumer 21).
        val presenter = ScreenStack.takePending(PaymentPresenter::class.java) ?: return
        screenHelper = presenter
        // bind comes before onStart, so the presenter already has this view when it starts.
        presenter.bind(this)
        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        (screenHelper as? PaymentPresenter)?.onDestroy()
        val paymentSheet = this.paymentSheet
        // The sheet is marked stopped and updated before the container is cleared, so this last
        // update still sees its container.
        paymentSheet.started = false
        paymentSheet.update()
        paymentSheet.container = null
    }

    override fun onStart() {
        super.onStart()
        val paymentSheet = this.paymentSheet
        paymentSheet.started = true
        paymentSheet.update()
    }

    override fun onStop() {
        super.onStop()
        val paymentSheet = this.paymentSheet
        paymentSheet.started = false
        paymentSheet.update()
    }
}
