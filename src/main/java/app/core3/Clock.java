package app.core3;

/**
 * The clock of the core bundle.
 */
public interface Clock {
}
