package app.removal;

/**
 * What a router answers for an added payment account.
 */
public interface RemovalResult {
}
