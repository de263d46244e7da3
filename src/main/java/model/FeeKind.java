package model;

/**
 * The kind of a fee on a trip's fare, in the order OrderDetailsPresenter picks their labels by:
 * booking, transactional (never listed), extra, service, service by percent, cancellation (listed
 * when the quote shows it).
 */
public enum FeeKind {
    BOOKING,
    TRANSACTIONAL,
    EXTRA,
    SERVICE,
    SERVICE_PERCENT,
    CANCELLATION
}
