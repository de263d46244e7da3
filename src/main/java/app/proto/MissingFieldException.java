package app.proto;

import java.io.IOException;

/** A required field of a message is unset, found when writing or after reading it. */
public class MissingFieldException extends IOException {
    public final String type;
    public final String field;

    public MissingFieldException(String type, String field) {
        super(type + ": missing required field " + field);
        this.type = type;
        this.field = field;
    }
}
