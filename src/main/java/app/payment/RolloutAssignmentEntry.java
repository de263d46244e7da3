package app.payment;

/** Registry slot message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class RolloutAssignmentEntry extends app.proto.EmptyMessage {
    /** As a form field: id, kind, title, stored value, and the rules its input follows. */
    public String id;
    public ContentFormat type;
    public String title;
    public String value;
    public boolean optional;
    public String pattern;
    public java.util.List groupSizes;
    public CapitalizationMode capitalization;
    /** As a wallet entry of the driver's account: its kind. */
    public EntryKind kind;
}
