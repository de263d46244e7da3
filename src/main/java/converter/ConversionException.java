/*
 * An IllegalArgumentException subtype with a message and an optional cause, so existing
 * IllegalArgumentException handlers also catch it.
 */
package converter;

public class ConversionException extends IllegalArgumentException {
    public ConversionException(String message) {
        super(message);
    }

    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
