package api.proto;

/** A required field of a message of this form is unset. */
public class MissingFieldException extends app.proto.MissingFieldException {
    public MissingFieldException(String type, String field) {
        super(type, field);
    }
}
