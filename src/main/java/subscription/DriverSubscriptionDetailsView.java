package subscription;

/** Marker type of the driver's subscription details screen (SubscriptionDetailsView is one). */
public interface DriverSubscriptionDetailsView {
}
