/*
 * Checks three one-action screens under Robolectric. The sync-time button, labelled from its
 * string resource, starts the system date settings. The location-services screen shows its three
 * texts and ignores back. The working-radius screen shows its map fragment padded at the top by a
 * dimension resource and hands that fragment to a registered callback.
 */
package com.lanviren.taxi.driver.view

import android.provider.Settings
import android.view.View
import android.widget.Button
import app.presentation.BaseScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens with one action: sync time, turn on location services, working radius. */
@RunWith(RobolectricTestRunner::class)
class ScreenActionsTest {

    @Test
    fun syncTimeButtonOpensTheDateSettings() {
        val activity = Robolectric.buildActivity(DriverSyncTimeActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.sync_action)!!
        assertEquals(activity.getString(R.string.sync_time_action), button.text.toString())
        button.performClick()
        // Robolectric records the started intent instead of opening settings, so its action can be
        // read.
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun turnOnLocationServicesShowsItsRowsAndSwallowsBackPress() {
        val activity = Robolectric.buildActivity(DriverTurnOnLocationServicesActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.location_switch), activity.locationSwitch.view.text.toString())
        assertEquals(activity.getString(R.string.location_prompt), activity.locationPrompt.view.text.toString())
        assertEquals(activity.getString(R.string.location_later), activity.locationLaterButton.view.text.toString())
        activity.onBackPressed()
        // Back does nothing on this screen, so the activity is not finishing afterwards.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun workingRadiusShowsItsMapPaddedOnceReady() {
        val activity = Robolectric.buildActivity(DriverWorkingRadiusActivity::class.java).setup().get()
        val map = activity.supportFragmentManager.findFragmentById(R.id.map) as BaseScreenFragment
        val padding = activity.resources.getDimensionPixelSize(R.dimen.working_radius_map_padding)
        assertEquals(View.VISIBLE, map.requireView().visibility)
        // The top padding must equal the dimension in pixels as resolved for the test screen.
        assertEquals(padding, map.requireView().paddingTop)
        var readyWith: BaseScreenFragment? = null
        // The map is ready after setup, so registering runs the callback at once with the map
        // fragment.
        activity.registerCallback { readyWith = it }
        assertEquals(map, readyWith)
    }
}
