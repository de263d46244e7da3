/*
 * Shows the prompt to turn on location services. It binds its switch, prompt and button rows to
 * view ids once the layout is set, and it ignores back.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import location.LocationServicesView
import navigation.BackHandler
import app.presentation.HostActivity
import prompt.TextPrompt
import rows.ButtonRow
import rows.SwitchRow
import util.AndroidUtils

open class DriverTurnOnLocationServicesActivity : HostActivity(), LocationServicesView,
    BackHandler {

    /**
     * Each lateinit row is assigned only in onCreate, after setContentWithCoordinator; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var locationSwitch: SwitchRow
    lateinit var locationPrompt: TextPrompt
    lateinit var locationStatus: SwitchRow
    lateinit var locationEnableButton: ButtonRow
    lateinit var locationLaterButton: ButtonRow

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.setContentWithCoordinator(this, R.layout.activity_turn_on_location_services)

        locationSwitch = SwitchRow(this, R.id.switch_location, 0)
        locationPrompt = TextPrompt(this, R.id.prompt)
        locationStatus = SwitchRow(this, R.id.switch_status, 0)
        locationEnableButton = ButtonRow(this, R.id.button_enable, 0)
        locationLaterButton = ButtonRow(this, R.id.button_later, 0)
    }

    /**
     * Back is swallowed, and the override is final, so subclasses cannot change it; the page stays
     * until something else closes it.
     */
    final override fun onBackPressed() {
        // No op
    }
}
