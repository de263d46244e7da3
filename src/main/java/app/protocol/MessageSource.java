package app.protocol;

/** A factory of new, empty messages, under this form's name. */
public interface MessageSource extends app.proto.MessageSource {
}
