/*
 * Shows the driver's work profile form, inflating its layout under a toolbar on top of whatever
 * setup DriverFormActivity does in its own onCreate.
 */
package com.lanviren.taxi.driver.view

import android.os.Bundle
import driver.DriverFormActivity
import driver.WorkProfileViewFactory
import util.AndroidUtils
import workprofile.WorkProfileView

class DriverWorkProfileActivity : DriverFormActivity(), WorkProfileView {

    private val profileName by lazy(LazyThreadSafetyMode.NONE) { WorkProfileViewFactory(this) }
    private val profilePhoto by lazy(LazyThreadSafetyMode.NONE) { WorkProfileViewFactory(this) }
    private val profileRating by lazy(LazyThreadSafetyMode.NONE) { WorkProfileViewFactory(this) }
    private val profileZone by lazy(LazyThreadSafetyMode.NONE) { WorkProfileViewFactory(this) }
    private val profileSave by lazy(LazyThreadSafetyMode.NONE) { WorkProfileViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_work_profile)

    }

}
