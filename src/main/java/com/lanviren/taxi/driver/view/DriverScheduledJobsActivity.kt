/*
 * Shows the driver's scheduled preorders under a toolbar whose app bar can be dragged only when
 * the content can scroll. onCreate inflates the layout, binds the preorder presenter, then
 * measures the content after layout and installs an AppBarLayout behavior whose drag callback
 * reads that measurement. bindPreorders connects presenter and controller in both directions: the
 * controller's events go to handleAction, the presenter's output goes to render, and then the
 * presenter starts. onDestroy passes the presenter its own onDestroy.
 */
package com.lanviren.taxi.driver.view

import app.config.TlsConfig
import app.context.ScreenContext
import app.driver.PreorderPresenter
import app.navigation.ScreenStack
import app.navigation.activity.ActivityPageNavigator
import app.preorders.PreorderBinding
import app.preorders.PreorderController
import app.usecase.UseCaseFactory
import app.view.ViewContainer
import app.view.ViewEvent
import com.lanviren.taxi.driver.DriverApplication
import java.util.function.Consumer
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import delegates.recyclerPresenter
import driver.ScheduledJobsViewFactory
import presentation.BaseActivity
import scheduledjobs.ScheduledJobsView
import util.AndroidUtils

class DriverScheduledJobsActivity : BaseActivity(), ScheduledJobsView {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    val scheduledList = recyclerPresenter(ScheduledJobsViewFactory(this, 5))
    val scheduledFilter = recyclerPresenter(ScheduledJobsViewFactory(this, 1))
    val scheduledEmpty = recyclerPresenter(ScheduledJobsViewFactory(this, 7))
    val scheduledHeader = recyclerPresenter(ScheduledJobsViewFactory(this, 2))
    val scheduledFooter = recyclerPresenter(ScheduledJobsViewFactory(this, 8))
    val scheduledSwipe = recyclerPresenter(ScheduledJobsViewFactory(this, 3))
    val scheduledProgress = recyclerPresenter(ScheduledJobsViewFactory(this, 4))
    val scheduledBanner = recyclerPresenter(ScheduledJobsViewFactory(this, 9))
    val scheduledToolbar = recyclerPresenter(ScheduledJobsViewFactory(this, 6))
    private val appBarLayout by recyclerPresenter {
        findViewById<AppBarLayout>(R.id.app_bar_layout)!!
    }

    private var appBarExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A finishing Activity stops here, so neither the presenter nor the app bar behavior is
        // set up.
        if (isFinishing) {
            return
        }

        AndroidUtils.inflateWithToolbar(this, R.layout.activity_driver_scheduled_jobs)
        bindPreorders()

        val content = findViewById<View>(R.id.scheduled_jobs_content)!!
        // canScrollVertically gives a meaningful answer only after layout, so the check runs in a
        // posted task. Until that task runs, appBarExpanded stays false and the app bar cannot be
        // dragged.
        content.post {
            appBarExpanded = content.canScrollVertically(1)
        }

        // The behavior is installed only when the app bar already has layout params, and the cast
        // requires them to be CoordinatorLayout's.
        if (appBarLayout.layoutParams != null) {
            (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).also { layoutParams ->
                layoutParams.behavior =
                    (AppBarLayout.Behavior()).apply {
                        // With this callback, dragging depends on appBarExpanded alone. For
                        // example, content shorter than the screen makes it false, so a drag
                        // leaves the bar where it is.
                        setDragCallback(object :
                            AppBarLayout.Behavior.DragCallback() {
                            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                                return appBarExpanded
                            }
                        })
                    }
            }
        }
    }

    /**
     * The preorders screen's presenter: the one the router built for this screen, else one built
     * from the app's graph. Orders and offers it opens are shown from this screen.
     */
    private fun bindPreorders() {
        // The app's graph supplies the use cases, whose action navigator becomes this Activity,
        // and also the driver session that a newly built presenter is given.
        val component = (application as DriverApplication).component
        (component.useCases as UseCaseFactory).actionUseCase().navigator = ActivityPageNavigator(this)
        // A presenter left by the router is reused. Otherwise a fresh one is built over the driver
        // session, so the screen also has a presenter when opened with none pending.
        val presenter = ScreenStack.takePending(PreorderPresenter::class.java)
            ?: PreorderPresenter(TlsConfig(component.driverSession()))
        screenHelper = presenter
        // The view side wraps this Activity, a screen context, and a PreorderBinding over the
        // scheduled_jobs_panel view.
        val container = ViewContainer(this, app.screen.ScreenContext(this), PreorderBinding(this, findViewById(R.id.scheduled_jobs_panel)))
        val view = presenter.bindView(container) as PreorderController
        // Both directions are wired before onStart, so the presenter already has a render target
        // and an event source when it starts.
        view.events = Consumer { presenter.handleAction(it as ViewEvent) }
        presenter.viewSink = Consumer { view.render(it) }
        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        (screenHelper as? PreorderPresenter)?.onDestroy()
    }
}
