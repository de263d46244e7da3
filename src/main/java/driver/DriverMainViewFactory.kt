package driver

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import base.BaseMapFragment
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import com.lanviren.taxi.driver.view.DriverMainActivity
import kotlin.Unit
import widgets.ButtonWidget
import widgets.LabelWidget
import widgets.SecondaryButtonWidget
import widgets.ViewWidget

class DriverMainViewFactory(
    val activity: DriverMainActivity,
    val kind: Int
) : Function0<Any?> {

    /**
     * Each kind returns one widget, view or fragment; kinds above 28 fall to the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ButtonWidget(activity, 2131296875)
            1 -> ButtonWidget(activity, 2131296876)
            2 -> ButtonWidget(activity, 2131296612)
            3 -> ViewWidget(activity, 2131296449)
            4 -> SecondaryButtonWidget(activity, 2131296879)
            5 -> ViewWidget(activity, 2131296494)
            6 -> ViewWidget(activity, 2131296495)
            7 -> LabelWidget(activity, 2131296880)
            8 -> activity.findViewById<TextView>(2131297122)
            9 -> ViewWidget(activity.newPreordersView.value as TextView)
            // This kind has a side effect: it runs the activity's inherited back handling and
            // returns Unit, not a view.
            10 -> {
                DriverMainActivity.callSuperOnBackPressed(activity)
                Unit
            }
            11 -> ButtonWidget(activity, 2131296613)
            12 -> ViewWidget(activity, 2131297123)
            13 -> SecondaryButtonWidget(activity, 2131296614)
            14 -> activity.findViewById<View>(2131296883)
            15 -> DriverMainFooterView(activity)
            16 -> activity.findViewById<View>(2131296884)
            17 -> DriverMainHeaderView(activity)
            18 -> DriverMainDrawerView(activity)
            19 -> activity.findViewById<ImageViewWithIndicator>(2131296882)
            20 -> DriverMainSideView(activity)
            21 -> activity.findViewById<View>(2131296885)
            22 -> {
                // Wraps the same switch that startButton holds, so both refer to one view.
                DriverMainSwitchViewHolder(activity, activity.startButton.value as SwitchCompat)
            }
            23 -> activity.findViewById<SwitchCompat>(2131296886)
            24 -> activity.findViewById<TextView>(2131296887)
            25 -> activity.findViewById<TextView>(2131296888)
            // Throws if no fragment has this id, or if it is not a BaseMapFragment.
            26 -> activity.supportFragmentManager.findFragmentById(2131296901) as BaseMapFragment
            27 -> ViewWidget(activity, 2131296894)
            28 -> ViewWidget(activity, 2131296890)
            else -> ViewWidget(activity, 2131296891)
        }
    }
}
