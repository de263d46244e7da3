/*
 * Each invoke finds the ladder list and builds a new list presenter over it, with a one-layout
 * adapter and a linear layout manager; the kind is never read.
 */
package driver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SingleTypeAdapter
import com.lanviren.taxi.driver.view.DriverLadderActivity
import com.lanviren.taxi.driver.view.R
import lists.LadderPresenter

/** Builds the ladder screen's list presenter over its RecyclerView (rows of one layout). */
class LadderViewFactory(
    val activity: DriverLadderActivity,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The !! throws when this activity's layout has no ladder_list view.
        val recyclerView = activity.findViewById<RecyclerView>(R.id.ladder_list)!!
        // Every row inflates ladder_row as view type 0 and gets a bare ViewHolder that binds
        // nothing itself.
        val adapter = SingleTypeAdapter(R.layout.ladder_row, 0) { view -> object : RecyclerView.ViewHolder(view) {} }
        return LadderPresenter(recyclerView, adapter, LinearLayoutManager(activity), false, null, null)
    }
}
