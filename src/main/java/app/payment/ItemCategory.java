package app.payment;

/** The category a sortable item is filed under; no category is named in this fragment. */
public enum ItemCategory {
}
