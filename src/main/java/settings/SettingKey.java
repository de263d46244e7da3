package settings;

/** A device setting whose change the screens hear of. */
public enum SettingKey {
    TIMEZONE,
    TIME_FORMAT,
    LOCALE
}
