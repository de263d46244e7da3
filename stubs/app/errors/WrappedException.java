// Stand-in for the maps library's runtime wrapper of a failed remote call.
package app.errors;

public final class WrappedException extends RuntimeException {
    public final int kind;

    public WrappedException(int kind, Exception cause) {
        super(cause);
        this.kind = kind;
    }
}
