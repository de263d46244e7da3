package com.lanviren.taxi.driver.view

import android.os.Bundle
import channels.SelectChannelsView
import driver.SelectChannelsViewFactory
import presentation.BaseActivity
import util.AndroidUtils

class DriverSelectChannelsActivity : BaseActivity(), SelectChannelsView {

    /**
     * Lazy views without locking, each built by its own factory when first read on the main
     * thread.
     */
    val channelsList = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 0))
    val channelsFilter = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 3))
    val channelsEmpty = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 2))
    val channelsHeader = lazy(LazyThreadSafetyMode.NONE, SelectChannelsViewFactory(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skip inflation when super.onCreate has already finished this activity.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_select_channels)
    }

}
