/*
 * Marker view type for header rows; it adds no members of its own.
 */
package history;

import list.RowView;

public interface HeaderView extends RowView {
}
