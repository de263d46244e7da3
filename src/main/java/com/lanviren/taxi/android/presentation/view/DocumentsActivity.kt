package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import app.driver.DriverSessionCallback
import app.navigation.ScreenStack
import com.lanviren.taxi.driver.view.R
import presentation.BaseActivity
import util.AndroidUtils

/** The documents screen: the list of the driver's documents under the toolbar (and registration's submit). */
open class DocumentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.activity_documents)
        // The registration's documents (its identify request): submitting has them accepted.
        val identify = ScreenStack.takePending(app.driver.`RegistrationOperation$Identify`::class.java) ?: return
        findViewById<View>(R.id.documents_submit)!!.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                ScreenStack.finish(identify, DriverSessionCallback(true))
                finish()
            }
        }
    }
}
