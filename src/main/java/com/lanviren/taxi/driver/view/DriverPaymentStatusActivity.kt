package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import driver.PaymentStatusViewFactory
import paymentstatus.PaymentStatusHost
import util.AndroidUtils

/**
 * Status screen views, each built lazily on first access; the integer tells the factory which view
 * to build.
 */
class DriverPaymentStatusActivity : BaseActivity(), PaymentStatusHost {

    /**
     * NONE adds no locking, so every field here must be read from one thread only.
     */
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, 2131492996)
    }
}
