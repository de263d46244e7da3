package com.lanviren.taxi.driver.view

import android.os.Bundle
import base.BaseActivity
import driver.PaymentChangeViewFactory
import paymentchange.PaymentChangeHost
import util.AndroidUtils

/**
 * Each view is built on first access through the factory; the integer selects which view.
 */
class DriverPaymentChangeActivity : BaseActivity(), PaymentChangeHost {

    /**
     * NONE adds no locking, so these must be read from one thread only.
     */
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
        AndroidUtils.inflateWithToolbar(this, 2131492994)
    }
}
