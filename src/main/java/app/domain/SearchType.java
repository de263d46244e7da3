package app.domain;

/** What the recipient search looks for (ScreenController type 7: 0 a phone number, 1 a vehicle number). */
public enum SearchType {
    BY_PHONE,
    BY_VEHICLE_NUMBER
}
