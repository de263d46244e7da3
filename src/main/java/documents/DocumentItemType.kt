package documents

/** The two row kinds of a document list; the ordinal picks the row layout. */
enum class DocumentItemType {
    PRIMARY,
    SECONDARY
}
