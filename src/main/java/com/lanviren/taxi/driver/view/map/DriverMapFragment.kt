package com.lanviren.taxi.driver.view.map

import android.os.Bundle
import android.view.View
import map.MapReadyCallback

/**
 * The trip screens' map. [mapController] (the map) and [mapSettings] (its control view) are set
 * once both exist; a callback kept in [pendingMapCallback] before then runs at that moment. Its
 * camera is the map card's, which the screen's CameraPresenter moves.
 */
open class DriverMapFragment : app.marker.MapCardFragment() {

    @JvmField
    var mapController: View? = null

    @JvmField
    var mapSettings: View? = null

    @JvmField
    var pendingMapCallback: MapReadyCallback? = null

    private var control: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapController = view
        ready()
    }

    override fun onDestroyView() {
        mapController = null
        mapSettings = null
        super.onDestroyView()
    }

    override fun setControlView(view: View?) {
        control = view
        super.setControlView(view)
        ready()
    }

    private fun ready() {
        if (mapController == null || control == null) return
        mapSettings = control
        val callback = pendingMapCallback ?: return
        pendingMapCallback = null
        callback.accept(this)
    }
}
