package app.state;

/** What the subscription screen (type 12) is told. */
public enum SubscriptionInfoType {
    SHOW_SUBSCRIPTION_INFO
}
