/*
 * Error handler for Rx subscriptions that writes the failure to the presenter's log at error
 * level.
 */
package presentation;

import io.reactivex.rxjava3.functions.Consumer;

/** Logs an error that ended a presenter's request. */
public final class LoggingConsumer implements Consumer<Throwable> {
    public final PresenterLogger logger;
    public final int kind;

    public LoggingConsumer(PresenterLogger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // The message carries kind, so kind 2 logs "Request failed (2)" and failures of different
        // requests can be told apart.
        logger.error("Request failed (" + kind + ")", error);
    }
}
