/*
 * Names two layout modes: one line of text or several lines.
 */
package orderdetails;

public enum LineMode {
    SINGLE_LINE, MULTI_LINE
}
