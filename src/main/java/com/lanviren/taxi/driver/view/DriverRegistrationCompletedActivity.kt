/*
 * Shows the registration-completed page under a toolbar and lets its button send the
 * registration's success screen a close event before the page finishes.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import android.view.View
import app.navigation.ScreenStack
import app.registration.RegistrationSuccessPresenter
import app.success.SuccessAction
import app.success.SuccessEvent
import driver.RegistrationCompletedViewFactory
import presentation.BaseActivity
import registration.RegistrationCompletedView
import util.AndroidUtils

class DriverRegistrationCompletedActivity : BaseActivity(), RegistrationCompletedView {

    private val completedTitle by lazy(LazyThreadSafetyMode.NONE) { RegistrationCompletedViewFactory(this) }
    private val completedMessage by lazy(LazyThreadSafetyMode.NONE) { RegistrationCompletedViewFactory(this) }
    private val completedButton by lazy(LazyThreadSafetyMode.NONE) { RegistrationCompletedViewFactory(this) }
    private val completedIcon by lazy(LazyThreadSafetyMode.NONE) { RegistrationCompletedViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated before the presenter lookup, so the page still shows when no
        // presenter is waiting.
        AndroidUtils.inflateWithToolbar(this, R.layout.activity_registration_completed)

        // The registration's success screen: the button closes it.
        val screen = ScreenStack.takePending(RegistrationSuccessPresenter::class.java) ?: return
        // With no pending presenter, onCreate returns before this listener is set, so the button
        // then does nothing.
        findViewById<View>(R.id.registration_completed_button)!!.setOnClickListener {
            // The presenter receives CLOSE first, and only then does the Activity finish itself.
            screen.onEvent(SuccessEvent(SuccessAction.CLOSE))
            finish()
        }
    }

}
