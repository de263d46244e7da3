package scheduledjobs

/** The two row kinds of a scheduled-job list; the ordinal picks the row layout. */
enum class ScheduledJobItemType {
    PRIMARY,
    SECONDARY
}
