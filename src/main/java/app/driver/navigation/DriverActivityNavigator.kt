package app.driver.navigation

import android.app.Activity
import app.navigation.activity.ActivityPageNavigator

/** Opens the driver's pages. */
class DriverActivityNavigator(activity: Activity) : ActivityPageNavigator(activity)
