package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.WindowManager
import driver.TimeInputViewFactory
import presentation.BaseActivity
import timeinput.TimeInputView
import util.AndroidUtils

class DriverTimeInputActivity : BaseActivity(), TimeInputView {

    /**
     * Unsynchronised lazy factories, each created separately on first read from the main thread.
     */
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

        // ALWAYS_VISIBLE shows the keyboard whenever this window gains focus, including on return
        // from another screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

}
