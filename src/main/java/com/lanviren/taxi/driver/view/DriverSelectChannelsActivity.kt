package com.lanviren.taxi.driver.view

import android.os.Bundle
import channels.SelectChannelsView
import driver.SelectChannelsViewFactory
import presentation.BaseActivity
import util.AndroidUtils

class DriverSelectChannelsActivity : BaseActivity(), SelectChannelsView {

    /**
     * Lazy delegates without locking, each creating a separate factory when first read on the main
     * thread.
     */
    private val channelsList by lazy(LazyThreadSafetyMode.NONE) { SelectChannelsViewFactory(this) }
    private val channelsFilter by lazy(LazyThreadSafetyMode.NONE) { SelectChannelsViewFactory(this) }
    private val channelsEmpty by lazy(LazyThreadSafetyMode.NONE) { SelectChannelsViewFactory(this) }
    private val channelsHeader by lazy(LazyThreadSafetyMode.NONE) { SelectChannelsViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skip inflation when super.onCreate has already finished this activity.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_select_channels)
    }

}
