package subscription

/** Marker type of the screen; it declares nothing of its own. */
interface SubscriptionDetailsView : DriverSubscriptionDetailsView
