package availability;

/**
 * Whether Play services can be used: available, missing but fixable by the user, or not at all.
 */
public enum ServicesAvailability {
    AVAILABLE,
    ERROR_USER_RESOLVABLE,
    ERROR
}
