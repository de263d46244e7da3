package app.messages;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class Envelope extends app.proto.EmptyMessage {
    /** A found user, as the phone search reads it (app/driver/mapping/ResultMapper variant 14). */
    public app.payment.FormState formState;
    public String displayName;
    public String phoneNumber;
    public String accountId;
}
