package regions

/** The two row kinds of a region list; the ordinal picks the row layout. */
enum class RegionItemType {
    PRIMARY,
    SECONDARY
}
