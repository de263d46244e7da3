package app.logging;

import config.AppConfig;
import levels.LogLevel;

/**
 * Настройки логирования по умолчанию: писатель и уровень.
 */
public abstract class Logs {

    public static final CompositeLogWriter defaultWriter = new CompositeLogWriter(
            new ResponseParser(0)
    );

    /**
     * Read once at class initialization, so later changes to AppConfig.current are not seen.
     */
    /** The app-wide log for code outside a screen. */
    public static final presenter.ScreenLogger LOGGER = new presenter.ScreenLogger("App");

    public static final LogLevel defaultLevel = AppConfig.current.logLevel;
}
