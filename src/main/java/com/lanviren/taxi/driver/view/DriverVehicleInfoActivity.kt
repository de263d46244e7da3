/*
 * Collects the driver's vehicle details for a pending registration request and posts them to
 * driver/vehicle. onCreate takes the SessionRequest from ScreenStack and keeps it in
 * pendingRequest. The save handler builds a JSON object from six text fields; on success it clears
 * pendingRequest, finishes the request with DriverVehicleInfo(true) and closes the page. onDestroy
 * closes a request that is still pending, so leaving without a successful save still ends it.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.driver.DriverVehicleInfo
import app.driver.SessionRequest
import app.navigation.ScreenStack
import com.lanviren.taxi.driver.DriverApplication
import android.view.WindowManager
import delegates.recyclerPresenter
import driver.DriverFormActivity
import org.json.JSONObject
import driver.VehicleInfoViewFactory
import util.AndroidUtils
import vehicleinfo.VehicleInfoView

class DriverVehicleInfoActivity : DriverFormActivity(), VehicleInfoView {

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
    private var pendingRequest: SessionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard down when the page opens, until the driver
        // taps a field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_vehicle_info)

        // The registration's vehicle info request: saving sends what the driver entered to
        // driver/vehicle and, once the server has it, confirms the request.
        val request = ScreenStack.takePending(SessionRequest::class.java) ?: return
        pendingRequest = request
        val api = (application as DriverApplication).component.getApiClient()
        // Each key maps to a field id, and every key is always sent as trimmed text. For example,
        // a blank seats field posts "seats":"", and year goes as a string, not a number.
        val fields = mapOf("make" to R.id.vehicle_info_make, "model" to R.id.vehicle_info_model, "year" to R.id.vehicle_info_year,
            "plate" to R.id.vehicle_info_plate, "color" to R.id.vehicle_info_color, "seats" to R.id.vehicle_info_seats)
        findViewById<View>(R.id.vehicle_info_save)!!.setOnClickListener {
            val vehicle = JSONObject()
            fields.forEach { (key, id) -> vehicle.put(key, findViewById<EditText>(id)!!.text.toString().trim()) }
            // Each tap posts again. After a failure the driver can resend, because the failure
            // only shows registration_send_failed and keeps the form.
            api.post("driver/vehicle", vehicle.toString()).subscribe({
                runOnUiThread {
                    // Cleared before the request is finished, so onDestroy does not close it a
                    // second time.
                    pendingRequest = null
                    ScreenStack.finish(request, DriverVehicleInfo(true))
                    finish()
                }
            }, { runOnUiThread { messagePresenter.showMessage(getString(R.string.registration_send_failed)) } })
        }
    }

    override fun onDestroy() {
        // This finds a request only when no save has succeeded. Clearing the field afterwards
        // makes a repeat call do nothing.
        pendingRequest?.let { ScreenStack.close(this, it) }
        pendingRequest = null
        super.onDestroy()
    }

}
