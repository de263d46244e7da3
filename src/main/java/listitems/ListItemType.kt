package listitems

/** A row kind of an item list; the list view makes its holder. */
interface ListItemType
