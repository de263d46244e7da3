package app.update;

/**
 * What a router answers for an added payment account.
 */
public interface UpdateResult {
}
