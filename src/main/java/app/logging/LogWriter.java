package app.logging;

import levels.LogLevel;
import logdata.Writable;

/**
 * Стратегия записи лога. Событие сначала проверяется по {@link #minLevel},
 * затем передаётся в {@link #emit}.
 *
 * <p>{@link CompositeLogWriter} группирует несколько LogWriter'ов.
 */
public abstract class LogWriter {

    /**
     * Минимальный уровень: события с {@code level.priority > minLevel.priority}
     * не записываются. {@code null} — запись всего.
     */
    public LogLevel minLevel;

    /**
     * Проверяет {@link #minLevel}, потом делегирует {@link #emit}.
     *
     * @param level     уровень события.
     * @param tag       канал события.
     * @param message   сообщение.
     * @param throwable исключение (если было).
     */
    public final void log(LogLevel level, String tag, String message,
                          Writable params, Throwable throwable) {
        // если minLevel не задан — пропускаем всё.
        LogLevel min = minLevel;
        // A lower priority number passes. With a minLevel priority of 3, events of priority 2 or 3
        // are emitted and 4 is dropped. The field is read once, so the null check and the
        // comparison use the same value.
        if (min == null || level.priority <= min.priority) {
            emit(level, tag, message, params, throwable);
        }
    }

    /**
     * Фактическая запись события. Вызывается только если уровень прошёл фильтр.
     */
    public abstract void emit(LogLevel level, String tag, String message,
                              Writable params, Throwable throwable);
}
