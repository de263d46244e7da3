package driver

import android.view.View
import adapters.SingleTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presentation.ViewHolderFactoryFunction
import adapters.TypedAdapter
import com.google.android.material.appbar.AppBarLayout
import com.lanviren.taxi.driver.view.DriverScheduledJobsActivity
import decorations.ListDecoration
import holders.HolderCreator
import lists.ListSpacing
import lists.SimpleRecyclerWidget
import lists.TypedRecyclerWidget
import widgets.PanelWidget
import widgets.ViewWidget

/**
 * Each kind builds or finds one view or widget for the activity; integer arguments passed to
 * findViewById are resource ids.
 */
class ScheduledJobsViewFactory(
    val activity: DriverScheduledJobsActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Any kind above 8 falls through to the final findViewById.
            0 -> activity.findViewById<AppBarLayout>(2131296369)
            // Reading scheduledHeader.value makes that property produce its view before the widget
            // is built.
            1 -> SimpleRecyclerWidget(
                activity.scheduledHeader.value as RecyclerView,
                SingleTypeAdapter(2131493143, 0, HolderCreator(activity, 4)),
                LinearLayoutManager(activity, 0, false),
                false,
                ListSpacing(2131100543, activity.resources, 2131100539),
                null
            ).apply {
                // Set after construction, so the constructor's own setup runs with the earlier
                // autoScroll value.
                autoScroll = false
            }
            2 -> activity.findViewById<RecyclerView>(2131297214)
            3 -> ScheduledJobsListView(activity, 2131297231)
            4 -> ViewWidget(activity, 2131297230)
            5 -> ScheduledJobsList(
                activity,
                TypedRecyclerWidget(
                    activity,
                    2131297226,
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
            6 -> PanelWidget(activity, 2131297227)
            7 -> ScheduledJobsPlaceholderView(activity)
            8 -> ViewWidget(activity, 2131297232)
            else -> activity.findViewById<View>(2131297228)
        }
    }
}
