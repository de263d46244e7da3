/*
 * Immutable wrapper around one string, stored exactly as given, null included.
 */
package notify;

public final class Token {
    public final String tokenValue;

    public Token(String str) {
        this.tokenValue = str;
    }
}
