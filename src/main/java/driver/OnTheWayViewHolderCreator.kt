package driver

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Makes the view holder of one row of the on-the-way screen's list. */
class OnTheWayViewHolderCreator : (View) -> RecyclerView.ViewHolder {
    override fun invoke(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}
}
