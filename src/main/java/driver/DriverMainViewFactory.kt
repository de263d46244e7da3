/*
 * Each instance is a no-argument function that builds one of the main activity's views or view
 * wrappers, chosen by kind, so the lookup runs only when it is invoked. Most kinds wrap a layout
 * id in a button, label or view widget. Others return the bare view, the map fragment or a
 * composite panel. Kind 10 runs an action instead of building anything, and any kind above 28
 * yields the status title widget.
 */
package driver

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import base.BaseMapFragment
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import com.lanviren.taxi.driver.view.DriverMainActivity
import com.lanviren.taxi.driver.view.R
import kotlin.Unit
import widgets.ButtonWidget
import widgets.LabelWidget
import widgets.SecondaryButtonWidget
import widgets.ViewWidget

class DriverMainViewFactory(
    val activity: DriverMainActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ButtonWidget(activity, R.id.main_primary_button)
            1 -> ButtonWidget(activity, R.id.main_status_button)
            2 -> ButtonWidget(activity, R.id.main_info_button)
            3 -> ViewWidget(activity, R.id.main_info_text)
            4 -> SecondaryButtonWidget(activity, R.id.main_summary_button)
            5 -> ViewWidget(activity, R.id.main_summary_value)
            6 -> ViewWidget(activity, R.id.main_summary_title)
            7 -> LabelWidget(activity, R.id.main_subtitle)
            // Kinds 8, 14, 16, 19, 21 and 23 to 25 return the bare view found by id rather than a
            // widget wrapper.
            8 -> activity.findViewById<TextView>(R.id.main_badge)
            // Wraps the view already held by newPreordersView, so that value must be resolvable
            // when this kind is invoked.
            9 -> ViewWidget(activity.newPreordersView.value as TextView)
            10 -> {
                // Calls the activity's super back-press handler; returning Unit lets this kind
                // share the Function0 result type.
                DriverMainActivity.callSuperOnBackPressed(activity)
                Unit
            }
            11 -> ButtonWidget(activity, R.id.main_detail_button)
            12 -> ViewWidget(activity, R.id.main_detail_value)
            13 -> SecondaryButtonWidget(activity, R.id.main_top_button)
            14 -> activity.findViewById<View>(R.id.main_hint_view)
            15 -> DriverMainFooterView(activity)
            16 -> activity.findViewById<View>(R.id.main_extra_view)
            17 -> DriverMainHeaderView(activity)
            18 -> DriverMainDrawerView(activity)
            19 -> activity.findViewById<ImageViewWithIndicator>(R.id.main_menu_button)
            20 -> DriverMainSideView(activity)
            21 -> activity.findViewById<View>(R.id.main_switch_panel)
            22 -> {
                // Reads startButton, so the switch must be available from the activity before this
                // kind runs.
                DriverMainSwitchViewHolder(activity, activity.startButton.value as SwitchCompat)
            }
            23 -> activity.findViewById<SwitchCompat>(R.id.main_online_switch)
            24 -> activity.findViewById<TextView>(R.id.main_switch_left_label)
            25 -> activity.findViewById<TextView>(R.id.main_switch_right_label)
            // The cast throws if the map container holds no fragment or a fragment of another
            // type.
            26 -> activity.supportFragmentManager.findFragmentById(R.id.main_map) as BaseMapFragment
            27 -> ViewWidget(activity, R.id.main_status_subtitle)
            28 -> ViewWidget(activity, R.id.main_status_value)
            else -> ViewWidget(activity, R.id.main_status_title)
        }
    }
}
