package com.lanviren.taxi.driver

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the program as Android does: the Application from the manifest, then the launcher entry's
 * Activity. With -Dstart.print=true it prints the visible views of the first screen (the README's
 * start command).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is DriverApplication)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        assertEquals("com.lanviren.taxi.driver.view.DriverMainActivity", activity.javaClass.name)
        val lines = ArrayList<String>()
        describe(activity.window.decorView, "", lines)
        if (System.getProperty("start.print") == "true") {
            println("Started ${activity.javaClass.name}; visible views:")
            lines.forEach(::println)
        }
        assertTrue(lines.any { it.contains("SwitchCompat") })
        // No words or buttons that nothing fills or binds.
        assertTrue(lines.none { Regex("#main_(status|info|summary|detail|primary|hint|extra)_").containsMatchIn(it) })
        // The top bar's badge shows only what sets it: nothing does, so no made-up "0".
        assertTrue(lines.none { it.contains("#main_badge") })
    }

    private fun describe(view: View, indent: String, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) try {
            " #" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            " #" + view.id
        } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        out.add(indent + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ", out)
    }
}
