/*
 * Shows the map for setting the driver's working radius. The map fragment from the layout acts as
 * the overlay host, the content is padded below the status bar, and the map is handed, together
 * with the label and save views, to GeocodeRequest.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import driver.WorkingRadiusViewFactory
import geo.GeocodeRequest
import maps.OverlayCallback
import app.presentation.BaseScreenFragment
import app.presentation.HostActivity
import util.AndroidUtils
import widget.Visibility
import workingradius.WorkingRadiusView

class DriverWorkingRadiusActivity : HostActivity(), WorkingRadiusView {

    private val radiusMap by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment is looked up on first read, which requires the layout to be set; the cast
        // fails if R.id.map holds another fragment type.
        supportFragmentManager.findFragmentById(R.id.map) as BaseScreenFragment
    }
    private val radiusSlider by lazy(LazyThreadSafetyMode.NONE) { WorkingRadiusViewFactory(this) }
    private val radiusLabel by lazy(LazyThreadSafetyMode.NONE) { WorkingRadiusViewFactory(this) }
    private val radiusCenter by lazy(LazyThreadSafetyMode.NONE) { WorkingRadiusViewFactory(this) }
    private val radiusSave by lazy(LazyThreadSafetyMode.NONE) { WorkingRadiusViewFactory(this) }
    private val radiusCancel by lazy(LazyThreadSafetyMode.NONE) { WorkingRadiusViewFactory(this) }

    override fun registerCallback(callback: OverlayCallback) {
        // Overlay callbacks are passed to the map fragment's whenReady rather than invoked
        // directly.
        radiusMap.whenReady(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.setContentWithCoordinator(this, R.layout.activity_working_radius)

        AndroidUtils.withStatusBarHeight(this) { topPadding ->
            findViewById<View>(android.R.id.content)!!.setPadding(0, topPadding, 0, 0)
        }

        // The map starts invisible while GeocodeRequest is attached to it.
        radiusMap.setVisibility(Visibility.INVISIBLE)
        val mapPadding = resources.getDimensionPixelSize(R.dimen.working_radius_map_padding)

        // The label and save views are passed as lambdas, so their lazies resolve only when the
        // attached code calls them.
        GeocodeRequest.attach(
            radiusMap,
            mapPadding,
            { radiusLabel },
            { radiusSave }
        )
    }
}
