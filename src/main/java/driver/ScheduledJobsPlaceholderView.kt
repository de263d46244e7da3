/*
 * Placeholder widget whose visibility also drives the activity's scheduledBanner view. Showing it
 * shows the banner, and hiding it sets the banner to GONE so the banner takes no layout space.
 */
package driver

import android.view.View
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import com.lanviren.taxi.driver.view.R
import widgets.ViewWidget

class ScheduledJobsPlaceholderView(
    val activity: DriverScheduledJobsActivity
) : ViewWidget(activity, R.id.scheduled_jobs_placeholder) {

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        val placeHolder = activity.scheduledBanner
        val value = placeHolder.value as View
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        value.visibility = targetVisibility
    }
}
