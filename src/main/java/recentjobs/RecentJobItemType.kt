package recentjobs

/** The two row kinds of a recent-jobs list; the ordinal picks the row layout. */
enum class RecentJobItemType {
    PRIMARY,
    SECONDARY
}
