package com.lanviren.taxi.driver.view

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DriverMainActivityTest {

    @Test
    fun launcherOpensMainScreenAndLabelsToggleTheOnlineSwitch() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(DriverMainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(DriverMainActivity::class.java, launch).setup().get()
        val switch = activity.findViewById<SwitchCompat>(2131296886)!!
        val offline = activity.findViewById<TextView>(2131296887)!!
        val online = activity.findViewById<TextView>(2131296888)!!
        assertEquals("Offline", offline.text.toString())
        assertEquals("Online", online.text.toString())
        assertNotNull(activity.findViewById(2131296882))
        assertNotNull(activity.supportFragmentManager.findFragmentById(2131296901)!!.view)

        online.performClick()
        assertTrue(switch.isChecked)
        offline.performClick()
        assertFalse(switch.isChecked)
    }
}
