package driver

import scheduledjobs.ScheduledJobItemType

/** The row kinds of the scheduled-jobs list, in view-type order. */
object ScheduledJobsViewTypes {
    @JvmField
    val all: List<ScheduledJobItemType> = ScheduledJobItemType.values().toList()
}
