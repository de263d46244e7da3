package app.messages;

/**
 * The driver's preferences as the session holds them.
 */
public class DriverPreferences {
}
