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
    public static final LogLevel defaultLevel = AppConfig.current.logLevel;
}
