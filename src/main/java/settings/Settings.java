package settings;

/**
 * A settings namespace.
 */
public class Settings {
}
