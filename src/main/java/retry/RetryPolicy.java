package retry;

/**
 * How failed requests are tried again.
 */
public final class RetryPolicy {
}
