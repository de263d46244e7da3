package driver

import android.app.Activity
import widgets.ViewWidget

/** The view around the scheduled-jobs list. */
class ScheduledJobsListView(activity: Activity, id: Int) : ViewWidget(activity, id)
