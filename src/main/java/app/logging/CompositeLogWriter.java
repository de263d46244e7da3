package app.logging;

import levels.LogLevel;
import logdata.Writable;
import shared.UrlBuilder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Диспетчер писателей: одно событие {@link #emit} передаётся всем вложенным
 * {@link LogWriter}.
 *
 * <p><b>Потокобезопасность:</b> {@link CopyOnWriteArrayList} — чтения (каждый
 * emit()) безблокировочны, модификации строятся по второй копии. Писатели
 * вызываются по очереди, без синхронизации.
 */
public final class CompositeLogWriter extends LogWriter {

    public final CopyOnWriteArrayList<LogWriter> logWriters;

    /** Создаёт диспетчер и сразу регистрирует переданные писатели. */
    public CompositeLogWriter(LogWriter... logWriters) {
        // The varargs array is copied into the list, so later changes to the array do not affect
        // registered writers.
        this.logWriters = new CopyOnWriteArrayList<>(logWriters);
    }

    @Override
    public final void emit(LogLevel level, String tag, String message,
                           Writable params, Throwable throwable) {
        // Ошибка одного писателя не мешает остальным: исключения
        // перехватываются, а в конце бросается RuntimeException.
        Throwable error = null;
        // This iterates a snapshot, so writers added or removed during emit do not change this
        // pass.
        for (LogWriter writer : this.logWriters) {
            try {
                // Each child goes through log(), so its own minLevel filters again after this
                // writer's filter.
                writer.log(level, tag, message, params, throwable);
            } catch (Throwable exception) {
                // Сохраняется только последнее исключение.
                error = exception;
            }
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
    }

    @Override
    public final String toString() {
        return UrlBuilder.concat("CompositeLogWriter{logWriters=",
               String.valueOf(logWriters), "}");
    }
}
