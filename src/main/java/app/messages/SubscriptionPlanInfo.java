package app.messages;

/** Nested message; its fields are not in this fragment (see app.proto.EmptyMessage). */
public class SubscriptionPlanInfo extends app.proto.EmptyMessage {
}
