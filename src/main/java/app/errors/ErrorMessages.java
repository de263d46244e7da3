package app.errors;

import app.common.CommonStrings;
import app.payment.ServerError;

/** The text for a server error: its own message, else the common one. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String describe(CommonStrings common, ServerError error, String fallback) {
        if (error != null && error.message != null && !error.message.isEmpty()) {
            return error.message;
        }
        return fallback != null ? fallback : common.serverErrorMessage();
    }
}
