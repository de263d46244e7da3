package config;

import levels.LogLevel;

/** The app's build configuration; current holds the one in use. */
public final class AppConfig {
    public static AppConfig current = new AppConfig(LogLevel.INFO);

    public final LogLevel logLevel;

    public AppConfig(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
