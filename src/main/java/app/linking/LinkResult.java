package app.linking;

/**
 * What a router answers for an added payment account.
 */
public interface LinkResult {
}
