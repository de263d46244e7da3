/*
 * Turns an item type and a function from layout resource id to view into a new view holder, with
 * the case number fixed at construction choosing the item family. In the list families, the enum
 * ordinal of the item type picks a layout, and the second argument is called with that id; its
 * result is cast and wrapped in the matching holder. Two cases delegate to ItemListView and one
 * forwards to the receiver function. Case 6 instead checks a serial descriptor element and records
 * the answer in a shared boolean reference.
 */
package app.presentation

import com.lanviren.taxi.driver.view.R
import documents.DocumentItemType

import android.view.View
import android.widget.TextView

import itemlists.ItemListView
import listitems.ListItemType
import recentjobs.RecentJobItemType
import recentorder.RecentOrderItemType
import regions.RegionItemType
import scheduledjobs.ScheduledJobItemType
import transactions.TransactionItemType
import views.DocumentPrimaryViewHolder
import views.DocumentSecondaryViewHolder
import views.RegionPrimaryViewHolder
import views.RegionSecondaryViewHolder

import driverviews.RecentJobPrimaryViewHolder
import driverviews.RecentJobSecondaryViewHolder
import driverviews.RecentOrderViewHolder
import driverviews.ScheduledJobPrimaryViewHolder
import driverviews.ScheduledJobSecondaryViewHolder

/** Function reference that builds the view holder for an item type, chosen by [caseIndex]. */
class ViewHolderFactoryFunction(
    arity: Int,
    @JvmField val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : (Any?, Any?) -> Any? {

    /**
     * Only caseIndex and receiver are kept from the constructor, and receiver is read only in
     * cases 1, 2, 3 and 6.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver = this.receiver
        return when (caseIndex) {
            0 -> {
                val viewType = p1 as TransactionItemType
                val parent = p2 as (Int) -> Any?
                when (viewType.ordinal) {
                    0 -> TransactionTextViewHolder(parent(2131493177) as TextView)
                    1 -> TransactionViewHolder(parent(2131493178) as View)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Forwards both arguments unchanged to the receiver function.
            1 -> {
                (receiver as (Any?, Any?) -> Any?)(p1, p2)
            }
            // Cases 2 and 3 behave the same, delegating to ItemListView.createViewHolder with the
            // receiver as the list.
            2 ->
                ItemListView.createViewHolder(receiver as ItemListView, p1 as ListItemType, p2 as (Int) -> View)
            3 ->
                ItemListView.createViewHolder(receiver as ItemListView, p1 as ListItemType, p2 as (Int) -> View)
            4 -> {
                val itemType = p1 as DocumentItemType
                val parent = p2 as (Int) -> Any?
                when (itemType.ordinal) {
                    // The primary and secondary document holders each get their own layout.
                    0 -> DocumentPrimaryViewHolder(parent(R.layout.notification_action) as View)
                    1 -> DocumentSecondaryViewHolder(parent(R.layout.notification_action_tombstone) as View)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val itemType = p1 as RegionItemType
                val parent = p2 as (Int) -> Any?
                when (itemType.ordinal) {
                    0 -> RegionPrimaryViewHolder(parent(2131493141) as View)
                    1 -> RegionSecondaryViewHolder(parent(2131493139) as View)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val descriptor = p1 as kotlinx.serialization.descriptors.SerialDescriptor
                val index = (p2 as Number).toInt()
                val reader = receiver as kotlin.jvm.internal.Ref.BooleanRef
                // The result is true only when element index is not optional and its descriptor is
                // nullable. It is stored on the reader before being returned, so reader.element always
                // holds the last checked index.
                val result = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                // Writing to the shared reference lets the caller see the outcome without using
                // the return value.
                reader.element = result
                result
            }
            7 -> {
                val itemType = p1 as RecentJobItemType
                val parent = p2 as (Int) -> Any?
                when (itemType.ordinal) {
                    0 -> RecentJobPrimaryViewHolder(parent(R.layout.recentjobs_job_primary) as View)
                    1 -> RecentJobSecondaryViewHolder(parent(R.layout.recentjobs_job_secondary) as View)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                val itemType = p1 as RecentOrderItemType
                val target = p2 as (Int) -> Any?
                when (itemType.ordinal) {
                    // Both ordinals build the same RecentOrderViewHolder class and differ only in
                    // the layout passed in.
                    0 -> RecentOrderViewHolder(target(R.layout.mobile_money_payment) as View)
                    1 -> RecentOrderViewHolder(target(R.layout.mtrl_alert_dialog) as View)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any caseIndex outside 0 to 8 is treated as the scheduled-job family.
                val itemType = p1 as ScheduledJobItemType
                val target = p2 as (Int) -> Any?
                when (itemType.ordinal) {
                    0 -> ScheduledJobPrimaryViewHolder(target(R.layout.orderdetails_scheduled_job_primary) as View)
                    1 -> ScheduledJobSecondaryViewHolder(target(R.layout.orderdetails_scheduled_job_secondary) as View)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
