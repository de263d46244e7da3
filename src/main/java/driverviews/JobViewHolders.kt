/*
 * Declares five row holder classes that only pass their row view to BaseViewHolder and add no
 * members, so they differ by type alone.
 */
package driverviews

import android.view.View
import recycler.BaseViewHolder

/** Holders of the recent-jobs, recent-order and scheduled-jobs list rows. */
class RecentJobPrimaryViewHolder(view: View) : BaseViewHolder(view)

class RecentJobSecondaryViewHolder(view: View) : BaseViewHolder(view)

class RecentOrderViewHolder(view: View) : BaseViewHolder(view)

class ScheduledJobPrimaryViewHolder(view: View) : BaseViewHolder(view)

class ScheduledJobSecondaryViewHolder(view: View) : BaseViewHolder(view)
