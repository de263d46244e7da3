/*
 * Tells header rows from item rows in the history list, as returned by each row's type().
 */
package history;

public enum RowType {
    HEADER, ITEM
}
