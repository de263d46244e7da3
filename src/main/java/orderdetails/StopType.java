/*
 * Stop kinds for detail rows: the presenter marks the first location PICK_UP, the last DROP_OFF
 * and any in between STOP.
 */
package orderdetails;

public enum StopType {
    PICK_UP, STOP, DROP_OFF
}
