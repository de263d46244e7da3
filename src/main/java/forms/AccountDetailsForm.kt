package forms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import widgets.ViewWidget

/**
 * The account details form of the payment account screen: a group whose first, second and third
 * child views are its fields.
 */
class AccountDetailsForm(activity: Activity, id: Int) : ViewWidget(activity, id) {
    @JvmField val firstField: View = (widgetView as ViewGroup).getChildAt(0)
    @JvmField val secondField: View = (widgetView as ViewGroup).getChildAt(1)
    @JvmField val thirdField: View = (widgetView as ViewGroup).getChildAt(2)
}
