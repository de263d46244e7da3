package driver

import android.app.Activity

// The view factories of the thin screens: each is made for its screen on a property's first read.

class RecentJobsViewFactory(@JvmField val activity: Activity)

class RegistrationCompletedViewFactory(@JvmField val activity: Activity)

class StripeInfoViewFactory(@JvmField val activity: Activity)

class SubscriptionDetailsViewFactory(@JvmField val activity: Activity)

class TimeInputViewFactory(@JvmField val activity: Activity)

class VehicleInfoViewFactory(@JvmField val activity: Activity)

class WorkProfileViewFactory(@JvmField val activity: Activity)

class SelectItemViewFactory(@JvmField val activity: Activity)

class PreorderOfferViewFactory(@JvmField val activity: Activity)

class PayoutDocumentsViewFactory(@JvmField val activity: Activity)

class SyncTimeViewFactory(@JvmField val activity: Activity)

class WorkingRadiusViewFactory(@JvmField val activity: Activity)
