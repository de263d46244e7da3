package recentorder

/** The two row kinds of a recent-order list; the ordinal picks the row layout. */
enum class RecentOrderItemType {
    PRIMARY,
    SECONDARY
}
