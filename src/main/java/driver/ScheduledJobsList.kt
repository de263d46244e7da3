package driver

import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import lists.TypedRecyclerWidget

/** The scheduled-jobs list: shows the typed rows, and the placeholder while there are none. */
class ScheduledJobsList(
    @JvmField val activity: DriverScheduledJobsActivity,
    @JvmField val widget: TypedRecyclerWidget
) {

    fun setJobs(rows: List<Pair<Any, Any?>>) {
        widget.typedAdapter.setItems(rows)
        (activity.scheduledEmpty.value as ScheduledJobsPlaceholderView).setVisible(rows.isEmpty())
    }
}
