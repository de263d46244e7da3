package driver

import android.view.View
import i2.W_2
import kotlin.jvm.functions.Function1
import rg.l_2

class SwitchViewHolderFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : l_2(arity, owner, name, signature, flags), Function1<View, W_2> {

    /**
     * Builds a new holder for each view given.
     */
    override fun invoke(view: View): W_2 {
        return DriverSwitchViewHolder(view)
    }

    companion object {
        /**
         * One shared instance; its arguments name the DriverSwitchViewHolder constructor.
         */
        val factory = SwitchViewHolderFactory(
            1,
            DriverSwitchViewHolder::class.java,
            "<init>",
            "<init>(Landroid/view/View;)V",
            0
        )
    }
}
