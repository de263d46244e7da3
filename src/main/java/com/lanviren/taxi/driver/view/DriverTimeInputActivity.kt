/*
 * Lets the driver type an hour and a minute and hands the result, as a timestamp for today, to the
 * picker waiting in ScreenStack. The picker field links the confirm handler and onDestroy: confirm
 * clears it before finishing, so onDestroy closes the picker only when the driver left without a
 * valid confirm.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.WindowManager
import driver.TimeInputViewFactory
import presentation.BaseActivity
import timeinput.TimeInputView
import util.AndroidUtils

class DriverTimeInputActivity : BaseActivity(), TimeInputView {

    @JvmField
    val timeHour = lazy(LazyThreadSafetyMode.NONE) { TimeInputViewFactory(this) }
    @JvmField
    val timeMinute = lazy(LazyThreadSafetyMode.NONE) { TimeInputViewFactory(this) }
    @JvmField
    val timeConfirm = lazy(LazyThreadSafetyMode.NONE) { TimeInputViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_time_input)

        // The keyboard is forced open so the hour and minute fields can be typed into straight
        // away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // The picker waiting for this screen (ScreenStack) gets the time entered, today's hour and
        // minute in ms; leaving without confirming answers nothing.
        picker = app.navigation.ScreenStack.takePending()
        findViewById<android.view.View>(R.id.time_input_confirm)!!.setOnClickListener {
            val hour = findViewById<android.widget.EditText>(R.id.time_input_hour)!!.text.toString().toIntOrNull()
            val minute = findViewById<android.widget.EditText>(R.id.time_input_minute)!!.text.toString().toIntOrNull()
            val waiting = picker
            // Empty, non-numeric or out-of-range input, such as hour 24 or minute 60, does nothing
            // and keeps the page open. A tap when no picker is pending does the same.
            if (waiting != null && hour != null && minute != null && hour in 0..23 && minute in 0..59) {
                // Calendar.getInstance is the current moment in the default time zone, and only
                // the time of day changes. For example, 7 and 5 give today at 07:05:00.000 local
                // time.
                val time = java.util.Calendar.getInstance().apply {
                    set(java.util.Calendar.HOUR_OF_DAY, hour)
                    set(java.util.Calendar.MINUTE, minute)
                    set(java.util.Calendar.SECOND, 0)
                    set(java.util.Calendar.MILLISECOND, 0)
                }
                // Cleared before finishing, so onDestroy does not also close the picker that just
                // received its answer.
                picker = null
                app.navigation.ScreenStack.finish(waiting, time.timeInMillis)
                finish()
            }
        }
    }

    private var picker: Any? = null

    override fun onDestroy() {
        picker?.let { app.navigation.ScreenStack.close(this, it) }
        super.onDestroy()
    }

}
