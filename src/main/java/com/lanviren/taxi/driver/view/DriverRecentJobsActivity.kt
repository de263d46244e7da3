package com.lanviren.taxi.driver.view

import android.os.Bundle
import driver.RecentJobsViewFactory
import history.HistoryRow
import presentation.BaseActivity
import util.AndroidUtils

class DriverRecentJobsActivity : BaseActivity(), HistoryRow {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    /**
     * Unsynchronised lazy delegates. Each builds a separate factory the first time it is read, on
     * the main thread.
     */
    private val jobsList by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }
    private val jobsFilter by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }
    private val jobsEmpty by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }
    private val jobsHeader by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before inflating if super.onCreate already finished the activity, so no layout
        // is set for it.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_driver_recent_jobs)
    }

}
