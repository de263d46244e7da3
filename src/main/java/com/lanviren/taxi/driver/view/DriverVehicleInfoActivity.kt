package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import app.driver.DriverVehicleInfo
import app.driver.SessionRequest
import app.navigation.ScreenStack
import android.view.WindowManager
import delegates.recyclerPresenter
import driver.DriverFormActivity
import driver.VehicleInfoViewFactory
import util.AndroidUtils
import vehicleinfo.VehicleInfoView

class DriverVehicleInfoActivity : DriverFormActivity(), VehicleInfoView {

    /**
     * Every delegate block creates its own factory. Editing one does not affect the others.
     */
    @JvmField
    val vehicleMake = recyclerPresenter { VehicleInfoViewFactory(this) }
    @JvmField
    val vehicleModel = recyclerPresenter { VehicleInfoViewFactory(this) }
    @JvmField
    val vehicleYear = recyclerPresenter { VehicleInfoViewFactory(this) }
    @JvmField
    val vehiclePlate = recyclerPresenter { VehicleInfoViewFactory(this) }
    @JvmField
    val vehicleColor = recyclerPresenter { VehicleInfoViewFactory(this) }
    @JvmField
    val vehicleSeats = recyclerPresenter { VehicleInfoViewFactory(this) }
    private val vehicleType by recyclerPresenter { VehicleInfoViewFactory(this) }
    private val vehicleOwner by recyclerPresenter { VehicleInfoViewFactory(this) }
    private val vehicleInsurance by recyclerPresenter { VehicleInfoViewFactory(this) }
    private val vehicleDocuments by recyclerPresenter { VehicleInfoViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before inflation so the keyboard stays hidden when the window first appears, even if
        // a field takes focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_vehicle_info)

        // The registration's vehicle info request: saving confirms it.
        val request = ScreenStack.takePending(SessionRequest::class.java) ?: return
        findViewById<View>(R.id.vehicle_info_save)!!.setOnClickListener {
            ScreenStack.finish(request, DriverVehicleInfo(true))
            finish()
        }
    }

}
