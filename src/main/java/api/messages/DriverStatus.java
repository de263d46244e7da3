/*
 * Lists driver account states without explicit codes, so each constant's ordinal comes only from
 * its declaration order.
 */
package api.messages;

public enum DriverStatus {
    INVITED,
    INCOMPLETE_REGISTRATION,
    WAITING_FOR_ACTIVATION,
    REJECTED,
    ACTIVATION_ON_HOLD,
    ACTIVE,
    CLOSE_REQUESTED,
    SUSPENDED,
    CLOSED,
    MIGRATED;
    

    private DriverStatus() {
    }
}
