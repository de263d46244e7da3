/*
 * Logs a stream's error with the stream's kind number in the message, so failing streams can be
 * told apart.
 */
package app.rx;

import app.logging.Logger;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs an error of a stream. */
public final class ErrorLogger implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public ErrorLogger(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // For kind 3 the message is "Stream error 3".
        logger.error("Stream error " + kind, error);
    }
}
