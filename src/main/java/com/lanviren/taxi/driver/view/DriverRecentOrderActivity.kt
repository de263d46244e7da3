package com.lanviren.taxi.driver.view

import android.os.Bundle
import delegates.recyclerPresenter
import driver.RecentOrderViewFactory
import orderdetails.OrderDetailsView
import presentation.BaseActivity
import util.AndroidUtils

class DriverRecentOrderActivity : BaseActivity(), OrderDetailsView {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    /**
     * Every delegate block constructs its own factory instance. No two properties share one, so
     * changing one block leaves the others untouched.
     */
    @JvmField val orderRoute = recyclerPresenter(RecentOrderViewFactory(this, 0))
    @JvmField val orderPickup = recyclerPresenter(RecentOrderViewFactory(this, 1))
    @JvmField val orderDropoff = recyclerPresenter(RecentOrderViewFactory(this, 2))
    @JvmField val orderFare = recyclerPresenter(RecentOrderViewFactory(this, 3))
    @JvmField val orderDriver = recyclerPresenter(RecentOrderViewFactory(this, 4))
    @JvmField val orderVehicle = recyclerPresenter(RecentOrderViewFactory(this, 5))
    @JvmField val orderStatus = recyclerPresenter(RecentOrderViewFactory(this, 6))
    @JvmField val orderNotes = recyclerPresenter(RecentOrderViewFactory(this, 7))
    @JvmField val orderTime = recyclerPresenter(RecentOrderViewFactory(this, 8))
    @JvmField val orderDistance = recyclerPresenter(RecentOrderViewFactory(this, 9))
    @JvmField val orderRating = recyclerPresenter(RecentOrderViewFactory(this, 10))
    @JvmField val orderPayment = recyclerPresenter(RecentOrderViewFactory(this, 11))
    @JvmField val orderReceipt = recyclerPresenter(RecentOrderViewFactory(this, 12))
    @JvmField val orderHelp = recyclerPresenter(RecentOrderViewFactory(this, 13))
    @JvmField val orderCancel = recyclerPresenter(RecentOrderViewFactory(this, 14))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the base class has finished the activity during super.onCreate, stop here. That way
        // the layout is never inflated for a closing screen.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_driver_recent_order)
    }

}
