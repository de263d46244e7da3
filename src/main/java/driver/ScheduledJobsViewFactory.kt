/*
 * Each instance is a no-argument function that builds one of the scheduled jobs activity's views
 * or list widgets, chosen by kind. Two kinds assemble whole lists. Kind 1 builds a horizontal
 * header strip on the RecyclerView held by scheduledHeader. Kind 5 builds the vertical job list,
 * whose typed adapter gets its holders from the activity. The other kinds look up a single view or
 * wrap one id in a widget, and any kind above 8 yields the placeholder image.
 */
package driver

import android.view.View
import adapters.SingleTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presentation.ViewHolderFactoryFunction
import adapters.TypedAdapter
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import com.lanviren.taxi.driver.view.R
import decorations.ListDecoration
import holders.HolderCreator
import lists.ListSpacing
import lists.SimpleRecyclerWidget
import lists.TypedRecyclerWidget
import widgets.PanelWidget
import widgets.ViewWidget

class ScheduledJobsViewFactory(
    val activity: DriverScheduledJobsActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
            // The strip uses one row layout with view type 0. Its LinearLayoutManager orientation
            // is 0 (HORIZONTAL), so rows run sideways, and rows are spaced by the header spacing
            // and ladder offset dimensions.
            1 -> SimpleRecyclerWidget(
                activity.scheduledHeader.value as RecyclerView,
                SingleTypeAdapter(R.layout.orderdetails_scheduled_header_row, 0, HolderCreator(activity, 4)),
                LinearLayoutManager(activity, 0, false),
                false,
                ListSpacing(R.dimen.orderdetails_header_spacing, activity.resources, R.dimen.ladder_offset),
                null
            ).apply {
                // Set inside apply, so the widget is returned with autoScroll already off.
                autoScroll = false
            }
            // Looks up the same header list id directly, without a widget wrapper.
            2 -> activity.findViewById<RecyclerView>(R.id.scheduled_jobs_header_list)
            3 -> ScheduledJobsListView(activity, R.id.scheduled_jobs_list_view)
            4 -> ViewWidget(activity, R.id.scheduled_jobs_progress)
            // One adapter view type exists per entry of ScheduledJobsViewTypes.all. The
            // ViewHolderFactoryFunction refers to the activity's createJobsViewHolder by name and
            // JVM signature. Orientation 1 is VERTICAL.
            5 -> ScheduledJobsList(
                activity,
                TypedRecyclerWidget(
                    activity,
                    R.id.scheduled_jobs_content,
                    TypedAdapter(
                        ScheduledJobsViewTypes.all.toTypedArray(),
                        ViewHolderFactoryFunction(
                            2,
                            activity,
                            DriverScheduledJobsActivity::class.java,
                            "createJobsViewHolder",
                            "createJobsViewHolder(Lcom/lanviren/taxi/driver/presenter/scheduledjobs/DriverScheduledJobsView\$ViewType;Lkotlin/jvm/functions/Function1;)Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;",
                            0,
                            9
                        )
                    ),
                    LinearLayoutManager(activity, 1, false),
                    ListDecoration(activity, null, null, null),
                    true
                )
            )
            6 -> PanelWidget(activity, R.id.scheduled_jobs_panel)
            // Through ScheduledJobsPlaceholderView, showing or hiding this placeholder also shows
            // or hides the scheduledBanner.
            7 -> ScheduledJobsPlaceholderView(activity)
            8 -> ViewWidget(activity, R.id.scheduled_jobs_footer)
            else -> activity.findViewById<View>(R.id.scheduled_jobs_placeholder_image)
        }
    }
}
