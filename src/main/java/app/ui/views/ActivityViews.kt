package app.ui.views

import android.app.Activity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.lanviren.taxi.driver.view.R

/** An activity with the views of its screen that actions reach: the drawer and its panel. */
class ActivityViews(@JvmField val activity: Activity) {
    val drawerLayout: DrawerLayout by lazy { activity.findViewById<DrawerLayout>(R.id.main_drawer)!! }

    val drawerView: View by lazy { activity.findViewById<View>(R.id.main_drawer_panel)!! }
}
