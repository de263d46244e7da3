/*
 * Reports, through one shared instance, whether the second argument is a TransactionViewHolder;
 * the first argument is ignored, and a non-BaseViewHolder second argument throws.
 */
package app.presentation

import recycler.BaseViewHolder

/** Tells whether the current view holder is a [TransactionViewHolder]. */
class ViewHolderTypeMatcher(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val currentViewHolder = p2 as BaseViewHolder
        return currentViewHolder is TransactionViewHolder
    }

    companion object {
        @JvmField
        val INSTANCE = ViewHolderTypeMatcher(2)
    }
}
