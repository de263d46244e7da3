/*
 * Two search modes: by phone number or by vehicle number.
 */
package app.trip;

public enum SearchMode {
    BY_PHONE_NUMBER, BY_VEHICLE_NUMBER
}
