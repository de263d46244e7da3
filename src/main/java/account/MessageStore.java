/*
 * Wraps a raw map of messages by key, held as given.
 */
package account;

/** Messages by key. */
public final class MessageStore {
    public final java.util.Map messagesByKey;

    public MessageStore(java.util.Map messagesByKey) {
        this.messagesByKey = messagesByKey;
    }
}
