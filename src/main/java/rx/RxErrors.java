package rx;

/** Errors a stream's end may bring that are no fault: the stream was cut or its thread stopped. */
public final class RxErrors {
    private RxErrors() {
    }

    public static boolean isIgnorable(Throwable error) {
        return error instanceof InterruptedException || error instanceof java.io.InterruptedIOException
                || error instanceof java.util.concurrent.CancellationException;
    }
}
