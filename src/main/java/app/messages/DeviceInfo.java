package app.messages;

/** Registry slot message; its wire fields are not in this fragment (see app.proto.EmptyMessage). */
public class DeviceInfo extends app.proto.EmptyMessage {
    /** The device's own phone numbers, as the search by phone leaves them out. */
    public final app.payment.FormState phoneNumbers = new app.payment.FormState();

    public Object value;
}
