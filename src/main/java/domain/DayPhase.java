package domain;

/** Day or night, as the map theme follows it. */
public enum DayPhase {
    DAY,
    NIGHT
}
