/*
 * Shows the driver's Stripe Connect status under a toolbar through a StripeConnectScreen that is
 * started on the window's decor view in onCreate and stopped in onDestroy.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import app.stripe.StripeConnectScreen
import driver.StripeInfoViewFactory
import presentation.BaseActivity
import stripe.StripeInfoView
import util.AndroidUtils

class DriverStripeInfoActivity : BaseActivity(), StripeInfoView {

    private val stripeTitle by lazy(LazyThreadSafetyMode.NONE) { StripeInfoViewFactory(this) }
    private val stripeStatus by lazy(LazyThreadSafetyMode.NONE) { StripeInfoViewFactory(this) }
    private val stripeButton by lazy(LazyThreadSafetyMode.NONE) { StripeInfoViewFactory(this) }
    private val stripeDetails by lazy(LazyThreadSafetyMode.NONE) { StripeInfoViewFactory(this) }
    private val stripeFooter by lazy(LazyThreadSafetyMode.NONE) { StripeInfoViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_stripe_info)
        // The Stripe Connect status: ScreenController type 11 over this layout, from the server.
        stripeConnect = StripeConnectScreen(this).also { it.start(window.decorView) }
    }

    /**
     * A public JVM field with no getter. It is set once in onCreate and is null before that point.
     */
    @JvmField
    var stripeConnect: StripeConnectScreen? = null

    override fun onDestroy() {
        // The screen is stopped before super.onDestroy. The safe call covers an Activity destroyed
        // before onCreate created the screen.
        stripeConnect?.stop()
        super.onDestroy()
    }

}
