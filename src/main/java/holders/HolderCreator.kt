package holders

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder

/** Makes the holder of a screen's row view; kind names the screen's list. */
class HolderCreator(
    @JvmField val activity: Activity,
    @JvmField val kind: Int
) : (View) -> RecyclerView.ViewHolder {

    override fun invoke(view: View): RecyclerView.ViewHolder = BaseViewHolder(view)
}
