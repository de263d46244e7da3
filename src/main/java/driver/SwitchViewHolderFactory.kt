/*
 * Turns an inflated row view into a DriverSwitchViewHolder. invoke ignores the constructor
 * arguments, and the shared factory instance is what SelectChannelsViewFactory passes to its
 * adapter.
 */
package driver

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SwitchViewHolderFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<View, RecyclerView.ViewHolder> {

    override fun invoke(view: View): RecyclerView.ViewHolder {
        return DriverSwitchViewHolder(view)
    }

    companion object {
        val factory = SwitchViewHolderFactory(
            1,
            DriverSwitchViewHolder::class.java,
            "<init>",
            "<init>(Landroid/view/View;)V",
            0
        )
    }
}
