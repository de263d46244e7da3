package handlers

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R

/**
 * Click actions of the main screen, chosen by kind. Kind 17 (the menu button) opens the drawer,
 * or closes it when it is open.
 */
class MainActionHandler(val activity: DriverMainActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            17 -> {
                val drawerLayout = activity.findViewById<DrawerLayout>(R.id.main_drawer)!!
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }
    }
}
