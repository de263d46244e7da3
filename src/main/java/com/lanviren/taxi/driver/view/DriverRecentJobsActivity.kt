/*
 * Lists the driver's orders in a RecyclerView and opens a tapped order through the router.
 * onCreate inflates the layout and calls bindJobs. bindJobs takes the pending screen, builds a
 * router whose navigator is this Activity, installs the adapter and a click listener on each
 * attached row, then subscribes to the order stream and asks it for all orders. The jobs field is
 * shared by the stream handler, which replaces it, and the click listener, which reads it at tap
 * time. onDestroy disposes every subscription and closes the pending screen.
 */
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

    private val jobsList by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }
    private val jobsFilter by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }
    private val jobsEmpty by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }
    private val jobsHeader by lazy(LazyThreadSafetyMode.NONE) { RecentJobsViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the Activity is already finishing after super.onCreate, inflating and binding are
        // skipped, so screen stays null and onDestroy closes nothing.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_driver_recent_jobs)
        bindJobs()
    }

    /** The screen the side menu built for this page (TransitionFactory 5, page 0 recent jobs). */
    private var screen: Any? = null
    private val subscriptions = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private var jobs: List<app.trip.OrderTrip> = emptyList()

    /**
     * The driver's orders from the order stream, a row each (the recent-jobs rows of
     * ViewHolderFactoryFunction case 7); a row opens the order's details (RouteSupplier 4,
     * RouteConsumer 24).
     */
    private fun bindJobs() {
        screen = app.navigation.ScreenStack.takePending()
        val component = (application as com.lanviren.taxi.driver.DriverApplication).component
        val router = app.navigation.ActionUseCase(app.config.TlsConfig(app.session.DriverSession(component, app.context.ScreenContext(), null)))
        router.navigator = app.navigation.activity.ActivityPageNavigator(this)
        val adapter = adapters.TypedAdapter(recentjobs.RecentJobItemType.values(), app.presentation.ViewHolderFactoryFunction(2, this,
            DriverRecentJobsActivity::class.java, "createJobsViewHolder", "", 0, 7))
        val list = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recent_jobs_list)!!
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        list.adapter = adapter
        // Clicks are set on each row view as it attaches. The row's adapter position is read when
        // the tap happens, so a recycled view maps to whatever order it shows at that moment.
        list.addOnChildAttachStateChangeListener(object : androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: android.view.View) {
                view.setOnClickListener {
                    // getOrNull drops a tap whose position is NO_POSITION (-1) or past the end of
                    // the current list, for example while the list is being replaced.
                    val trip = jobs.getOrNull(list.getChildAdapterPosition(view)) ?: return@setOnClickListener
                    subscriptions.add(router.execute(this@DriverRecentJobsActivity, app.navigation.RouteSupplier(router, trip, 4), app.navigation.RouteConsumer(router, 24)).subscribe())
                }
            }

            override fun onChildViewDetachedFromWindow(view: android.view.View) {}
        })
        val orders = component.orderSession()
        // Results move to the main thread before jobs and the adapter are touched. Entries that
        // are not OrderTrip are dropped, so adapter row i matches jobs[i].
        subscriptions.add(orders.component.orders.observeOn(schedulers.SchedulerHolder.mainThreadScheduler).subscribe { all ->
            jobs = (all as List<*>).filterIsInstance<app.trip.OrderTrip>()
            val strings = app.common.CommonStrings(this)
            adapter.setItems(jobs.map { job ->
                val stage = strings.getStageName(job.stage)
                // A row's text is the stage name alone, or the tripwork_recent_job string built
                // from address and stage when the order has an address.
                Pair(recentjobs.RecentJobItemType.PRIMARY, job.address?.let { getString(R.string.tripwork_recent_job, it, stage) } ?: stage)
            })
            // The empty view is visible only when the filtered list has no orders.
            findViewById<android.view.View>(R.id.recent_jobs_empty)!!.visibility = if (jobs.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
        })
        // Asks the order session for all orders once the subscription above is in place; the rows
        // fill in when the stream emits.
        orders.actionEvents.onNext(session.OrderAction.ALL_ORDERS)
    }

    override fun onDestroy() {
        // Disposing first ends the stream updates and any route calls still running before the
        // screen is closed.
        subscriptions.dispose()
        screen?.let { app.navigation.ScreenStack.close(this, it) }
        super.onDestroy()
    }

}
