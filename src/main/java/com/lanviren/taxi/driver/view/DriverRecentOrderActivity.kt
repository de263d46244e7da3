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
    private val orderRoute by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderPickup by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderDropoff by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderFare by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderDriver by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderVehicle by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderStatus by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderNotes by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderTime by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderDistance by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderRating by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderPayment by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderReceipt by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderHelp by recyclerPresenter { RecentOrderViewFactory(this) }
    private val orderCancel by recyclerPresenter { RecentOrderViewFactory(this) }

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
