/*
 * Checks the driver main screen under Robolectric. Its offline and online labels move the online
 * switch. A switch holder shows its state without reporting it and reports only user changes. Back
 * press moves the task back instead of finishing. Views are found by raw resource ids. The holder
 * comes from DriverMainViewFactory built with 22, and building the same factory with 10 makes the
 * activity finish.
 */
package com.lanviren.taxi.driver.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import callbacks.CheckedConsumer
import driver.DriverMainSwitchViewHolder
import driver.DriverMainViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import themes.ColorResolver

@RunWith(RobolectricTestRunner::class)
class DriverMainActivityTest {

    private fun open(): DriverMainActivity = Robolectric.buildActivity(DriverMainActivity::class.java).setup().get()

    @Test
    fun mainScreenShowsItsViewsAndLabelsToggleTheOnlineSwitch() {
        val activity = open()
        val switch = activity.findViewById<SwitchCompat>(2131296886)!!
        val offline = activity.findViewById<TextView>(2131296887)!!
        val online = activity.findViewById<TextView>(2131296888)!!
        assertEquals("Offline", offline.text.toString())
        assertEquals("Online", online.text.toString())
        assertNotNull(activity.findViewById(2131296882))
        assertNotNull(activity.supportFragmentManager.findFragmentById(2131296901)!!.view)

        // Tapping the Online label checks the switch, and tapping Offline unchecks it.
        online.performClick()
        assertTrue(switch.isChecked)
        offline.performClick()
        assertFalse(switch.isChecked)
    }

    @Test
    fun switchHolderShowsItsStateSilentlyAndReportsUserChanges() {
        val activity = open()
        val holder = DriverMainViewFactory(activity, 22).invoke() as DriverMainSwitchViewHolder
        val reported = ArrayList<Boolean>()
        // Records each reported value, which separates programmatic changes from user ones.
        holder.setCallback(CheckedConsumer { reported.add(it) })
        val colors = ColorResolver.factory.forContext(activity)
        val panel = activity.scoreView.value as View
        val left = activity.leftTextView.value as TextView

        holder.checkedState = true
        // applyState pushes checkedState to the switch and the colours without reaching the
        // callback, so reported stays empty.
        holder.applyState()
        assertTrue((activity.startButton.value as SwitchCompat).isChecked)
        assertEquals(emptyList<Boolean>(), reported)
        // When checked, the panel takes entry 2 of the checked palette and the left text takes the
        // accent colour.
        assertEquals(colors.checkedPalette().getColorAt(2), (panel.background as ColorDrawable).color)
        assertEquals(colors.accentColor(), left.currentTextColor)

        (activity.startButton.value as SwitchCompat).performClick()
        // A user click flips the switch to false, reports false once and updates checkedState to
        // match.
        assertEquals(listOf(false), reported)
        assertFalse(holder.checkedState)

        // Applying the already-reported state reports nothing new. The colours move to entries 1
        // and 9 of the plain palette.
        holder.applyState()
        assertEquals(listOf(false), reported)
        assertEquals(colors.palette.getColorAt(1), (panel.background as ColorDrawable).color)
        assertEquals(colors.palette.getColorAt(9), left.currentTextColor)
    }

    @Test
    fun backPressMovesTheTaskBackAndKindTenRunsTheDefault() {
        val activity = open()
        // Back does not finish the main screen. It sends the task to the back.
        activity.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)

        DriverMainViewFactory(activity, 10).invoke()
        assertTrue(activity.isFinishing)
    }
}
