/*
 * Lets the driver confirm a change to an order's payment. The CostEdit left pending by the payment
 * screen supplies the order session and the amount. The title and description show that amount and
 * the order's payment method names, and the confirm button posts the change through the API
 * client. A reply without an error finishes the CostEdit with true and closes the activity; an
 * error reply or a failed request shows a toast and the screen stays. If the activity is destroyed
 * while it still holds the edit, the edit is closed through ScreenStack.close.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import driver.PaymentChangeViewFactory
import paymentchange.PaymentChangeHost
import util.AndroidUtils

class DriverPaymentChangeActivity : BaseActivity(), PaymentChangeHost {

    @JvmField
    val titleView = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 3))
    @JvmField
    val descriptionView = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 2))
    @JvmField
    val methodsView = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 0))
    @JvmField
    val confirmView = lazy(LazyThreadSafetyMode.NONE, PaymentChangeViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.payment_change)
        bindChange()
    }

    /** The order the payment screen asked to change (the CostEdit of CostEditorSupplier kind 4). */
    private var edit: costedit.CostEdit? = null

    /**
     * Shows the order's total and payment methods; confirm sends the change (ApiPaymentChangeRequest:
     * money and orderId) to orders/{id}/payment-change and closes with true, so the payment screen
     * takes the order's cost again; an answer with an error says so and stays.
     */
    private fun bindChange() {
        // With no pending CostEdit nothing is bound, and the confirm button gets no listener.
        val change = app.navigation.ScreenStack.takePending(costedit.CostEdit::class.java) ?: return
        edit = change
        // The cast requires the CostEdit's type to be an OrderSession.
        val session = change.type as order.OrderSession
        val methods = session.state().details.paymentMethods.map { app.common.CommonStrings(this).getPaymentMethodName(it) }
        ((titleView.value as widgets.LabelWidget).widgetView as android.widget.TextView).text = getString(R.string.payment_change_title)
        ((descriptionView.value as widgets.LabelWidget).widgetView as android.widget.TextView).text = getString(R.string.payment_change_description,
            paymentview.PaymentViewBinder.format(change.amount), methods.joinToString(", "))
        val confirm = confirmView.value as widgets.ButtonWidget
        confirm.setText(getString(R.string.payment_change_confirm))
        confirm.widgetView.setOnClickListener {
            // The body holds the order id's value and the amount as MoneyJson; it is built again
            // on each tap from the session's current state.
            val body = org.json.JSONObject().put("orderId", session.state().orderId.value).put("money", protocol.MoneyJson.of(change.amount))
            (application as com.lanviren.taxi.driver.DriverApplication).component.apiClient
                .post("orders/" + session.state().orderId.value + "/payment-change", body.toString())
                .subscribe({ answer -> runOnUiThread {
                    if (org.json.JSONObject(answer).has("error")) {
                        android.widget.Toast.makeText(this, R.string.payment_change_failed, android.widget.Toast.LENGTH_LONG).show()
                    } else {
                        // edit is cleared before finishing, so that onDestroy does not also close
                        // the edit that was just finished.
                        edit = null
                        app.navigation.ScreenStack.finish(change, true)
                        finish()
                    }
                } }, { runOnUiThread { android.widget.Toast.makeText(this, R.string.payment_change_failed, android.widget.Toast.LENGTH_LONG).show() } })
        }
    }

    override fun onDestroy() {
        edit?.let { app.navigation.ScreenStack.close(this, it) }
        super.onDestroy()
    }
}
