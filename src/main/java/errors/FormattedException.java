package errors;

/** A failure whose message is formatted from a pattern and its arguments. */
public class FormattedException extends RuntimeException {
    public FormattedException(int kind, Throwable cause) {
        super(cause);
    }

    public FormattedException(Throwable cause, String pattern, Object... arguments) {
        super(String.format(pattern, arguments), cause);
    }
}
