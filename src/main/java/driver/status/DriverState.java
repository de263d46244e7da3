/*
 * Four driver states; IDLE means no foreground notification is shown.
 */
package driver.status;

public enum DriverState {
    WAITING_FOR_ORDERS,
    ON_ORDER,
    BUSY,
    IDLE
}
