/*
 * Packs many unrelated one-argument behaviours into one function object, with one branch per case
 * number 0 to 28 plus a fallback. The constructor fixes a target and a case number, and each
 * invoke casts both the target and the argument to the types that branch expects before acting.
 * Branches build view holders and drawables, wire EditText listeners, resume continuations,
 * collect Compose alignment lines, signal a snapshot channel, update a data store, format serial
 * descriptor elements and log push-delivery analytics. Nothing is kept between calls except what
 * the target itself holds.
 */
package app.presentation

import analytics.PushAnalytics
import com.lanviren.taxi.driver.view.R
import composeinternals.AlignmentLines
import composeinternals.GlobalSnapshotManager
import composeinternals.OwnedLayer
import datastore.Final
import datastore.SingleProcessStore
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import serialjson.JsonNode
import serialjson.JsonTreeEncoder
import pix.KeyTypeViewHolder

import android.app.PendingIntent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.BaseBundle
import android.text.method.TransformationMethod
import android.util.Log
import android.view.Choreographer
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.lanviren.taxi.android.presentation.TransactionsActivity
import com.lanviren.taxi.android.presentation.auth.AuthActivity
import com.lanviren.taxi.android.presentation.pix.PixDetailsActivity
import com.lanviren.taxi.android.presentation.view.ViewImageActivity
import com.lanviren.taxi.design.customviews.chip.ImageTextChip
import com.stripe.android.stripecardscan.cardscan.CardScanActivity

/** Single-argument function whose behaviour is chosen by [caseIndex] and applied to [target]. */
class DispatchFunction1(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * If caseIndex does not suit the target or argument, the first cast in the branch throws
     * ClassCastException. Side-effect branches return Unit, case 4 returns true, and the rest
     * return the object or string they build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Builds a TransactionChipViewHolder around the chip passed in, and that holder is
                // the branch's result.
                val chip = p1 as ImageTextChip
                (target as TransactionsActivity).chipsRecyclerViewLazy.value as RecyclerView
                val holder = TransactionChipViewHolder(chip)
                chip.imageView
                chip.textView
                holder
            }
            1 -> {
                // The intent is nullable by type, but the `!!` below then throws a
                // NullPointerException inside the try, so it is logged rather than propagated.
                val intent = p1 as PendingIntent?
                val activity = target as AuthActivity
                try {
                    val launcher = activity.selectPhoneNumberLauncher
                    launcher.launch(intent!!.intentSender, null, 0, 0)
                } catch (exception: Exception) {
                    activity.logger.error("Launching the PendingIntent for select phone number failed", exception)
                }
                Unit
            }
            // Resumes the continuation held as target with a successful Unit; p1 is ignored.
            2 -> {
                (target as kotlin.coroutines.Continuation<Unit>).resumeWith(Result.success(Unit))
                Unit
            }
            3 -> {
                val owner = p1 as AlignmentLines.Owner
                // Nothing is recorded unless owner.isPlaced() is true.
                if (owner.isPlaced()) {
                    // layoutChildren() runs before owner.alignmentLines.lineMap is read below.
                    if (owner.alignmentLines.dirty) {
                        owner.layoutChildren()
                    }
                    val alignmentLines = target as AlignmentLines
                    // Lines measured on the owner itself are recorded at the owner's inner
                    // coordinator, with each stored value narrowed to Int.
                    for (entry in owner.alignmentLines.lineMap.entries) {
                        AlignmentLines.addAlignmentLine(
                            alignmentLines,
                            entry.key as AlignmentLine,
                            (entry.value as Number).toInt(),
                            owner.innerCoordinator
                        )
                    }
                    // The walk starts at owner.innerCoordinator.wrappedBy and stops when it reaches
                    // alignmentLines.owner.innerCoordinator, which is not processed itself. If the
                    // chain ends in null first, the `!!` below throws.
                    var coordinator = owner.innerCoordinator.wrappedBy
                    while (true) {
                        val current = coordinator!!
                        if (current == alignmentLines.owner.innerCoordinator) {
                            break
                        }
                        // For every line this coordinator reports, positionFor recomputes its
                        // position at that coordinator, and it is recorded against that
                        // coordinator.
                        for (line in alignmentLines.alignmentLinesMap(current).keys) {
                            AlignmentLines.addAlignmentLine(alignmentLines, line as AlignmentLine, alignmentLines.positionFor(current, line), current)
                        }
                        coordinator = current.wrappedBy
                    }
                }
                Unit
            }
            4 -> {
                (target as composeinternals.NodeSink).accept(p1 as composeinternals.ModifierNodeRef)
                true
            }
            5 -> {
                val configuration = p1 as Configuration
                (target as MutableState<Configuration>).value = Configuration(configuration)
                Unit
            }
            6 -> {
                // Builds a new OwnerHandle around the target on every call; p1 is ignored.
                composeinternals.OwnerHandle(target as composeinternals.PlatformOwner)
            }
            7 -> {
                // Only the first caller gets to signal the channel
                if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                    (target as kotlinx.coroutines.channels.Channel<Unit>).trySend(Unit)
                }
                // While the sent flag stays true, later calls return here without sending.
                Unit
            }
            8 -> {
                val scope = p1 as DrawScope
                // The layer's draw block, if it has one, receives the canvas behind this
                // DrawScope; if there is no block, nothing is drawn.
                val canvas = scope.drawContext.canvas
                // Compose 1.6.0's layer draw block takes the canvas alone.
                (target as OwnedLayer).drawBlock?.invoke(canvas)
                Unit
            }
            // Adapts a two-argument function to one argument by passing null as the second, and
            // drops its result.
            9 -> {
                (target as (Any?, Any?) -> Any?).invoke(p1, null)
                Unit
            }
            10 -> {
                val editText = p1 as EditText
                // A null target clears the focus listener.
                editText.onFocusChangeListener = target as View.OnFocusChangeListener?
                Unit
            }
            11 -> {
                val editText = p1 as EditText
                // A null target removes the touch listener.
                editText.setOnTouchListener(target as View.OnTouchListener?)
                Unit
            }
            12 -> {
                val editText = p1 as EditText
                // A null target leaves the text shown without transformation.
                editText.transformationMethod = target as TransformationMethod?
                Unit
            }
            13 -> {
                // Builds a rectangle (shape 0 is GradientDrawable.RECTANGLE) filled with the given
                // colour. setCornerRadii expects eight values, an x and y radius for each corner,
                // starting top-left and going clockwise.
                val color = (p1 as Number).toInt()
                val shape = GradientDrawable()
                shape.shape = 0
                shape.setColor(color)
                shape.setCornerRadii(target as FloatArray)
                shape
            }
            14 -> {
                val error = p1 as Throwable?
                val store = target as SingleProcessStore
                // With a null error the downstream flow keeps its value, and only the active-file
                // entry is removed.
                if (error != null) {
                    store.downstreamFlow.value = Final(error)
                }
                // The shared set of active files is only changed while holding its lock.
                synchronized(SingleProcessStore.activeFilesLock) {
                    SingleProcessStore.activeFiles.remove(store.file.absolutePath)
                }
                Unit
            }
            15 -> {
                val textView = p1 as TextView
                // The key type list is read from the activity's lazy property at the moment each
                // holder is built.
                val recycler = (target as PixDetailsActivity).keyTypeListViewLazy.value as RecyclerView
                KeyTypeViewHolder(textView, recycler)
            }
            16 -> {
                (target as composeinternals.PendingAction).run()
                Unit
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as SerialDescriptor
                // Gives "name: value". Example: index 2 gives the element name 2 + ": " + its
                // descriptor's serial name. An index out of range throws.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            18 -> {
                val request = p1 as fonts.TypefaceRequest
                // The copy clears the request's first field and keeps weight, style, synthesis and
                // cache key, so resolution ignores whatever that first field held; the branch
                // returns the resolved result's value.
                val copy = fonts.TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.cacheKey)
                (target as fonts.FontFamilyResolver).resolve(copy).value
            }
            19 -> {
                val top = (p1 as Number).toInt()
                // Only the top padding changes, set to p1; the `!!` throws if the activity's
                // layout has no send_credit_name view.
                val container = (target as ViewImageActivity).findViewById<View>(R.id.send_credit_name)!!
                container.setPadding(container.paddingLeft, top, container.paddingRight, container.paddingBottom)
                Unit
            }
            20 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Copies the serializer's annotations onto the class descriptor being built.
                builder.annotations = (target as serialjson.AnnotatedSerializer).annotations
                Unit
            }
            21 -> {
                val index = (p1 as Number).toInt()
                val descriptor = target as SerialDescriptor
                // Same "name: serialName" formatting as case 17.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            22 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            23 -> {
                val node = p1 as JsonNode
                val encoder = target as JsonTreeEncoder
                // The node is stored under whatever tag is on top of the encoder's tag stack.
                encoder.putElement(encoder.tagStack.last() as String, node)
                Unit
            }
            24 -> {
                (target as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = p1 as JsonNode
                Unit
            }
            25 -> {
                // Returning "(this)" for the target itself stops a container that holds itself
                // from recursing when it is turned into a string; a null p1 gives "null".
                if (p1 === target) "(this)" else p1.toString()
            }
            26 -> {
                // Same as case 25.
                if (p1 === target) "(this)" else p1.toString()
            }
            27 -> {
                val firebaseAnalytics = p1 as FirebaseAnalytics
                val message = target as RemoteMessage
                // Messages whose data has a push_tag key use the silent prefix, and every event
                // logged in this branch uses the chosen prefix.
                val type = if (message.data.containsKey("push_tag")) "DEV_FCM_Silent_" else "DEV_FCM_"
                // Logged for every message, before any timing or priority checks.
                PushAnalytics.logEvent(firebaseAnalytics, type, "Received")
                val currentTimeMillis = System.currentTimeMillis()
                val bundle: BaseBundle = message.bundle
                // A sent time given as a Long or a numeric String is used. A missing, differently
                // typed or unparsable value becomes 0, so the delay equals the current epoch time
                // and falls in the Throttled_30_min bucket.
                val sentTimeValue = bundle.get("google.sent_time")
                val sentTime = when (sentTimeValue) {
                    is Long -> sentTimeValue
                    is String -> try {
                        sentTimeValue.toLong()
                    } catch (exception: NumberFormatException) {
                        Log.w("FirebaseMessaging", "Invalid sent time: $sentTimeValue")
                        0L
                    }
                    else -> 0L
                }
                val delay = currentTimeMillis - sentTime
                // Delays of 10 seconds or more are reported by bucket
                if (delay >= 10000L) {
                    // Each bucket is named by its lower bound. For example, 20000 ms fails the
                    // check below 15000, passes the check below 60000 and gives Throttled_15_sec;
                    // 1800000 ms or more gives Throttled_30_min.
                    val delivery = when {
                        delay < 15000L -> "Throttled_10_sec"
                        delay < 60000L -> "Throttled_15_sec"
                        delay < 180000L -> "Throttled_1_min"
                        delay < 600000L -> "Throttled_3_min"
                        delay < 1800000L -> "Throttled_10_min"
                        else -> "Throttled_30_min"
                    }
                    PushAnalytics.logEvent(firebaseAnalytics, type, delivery)
                }
                val messagePriority = message.priority
                // The original-priority extra takes precedence over the plain priority one; if
                // both are missing, requestedPriority is 0 and no Deprioritized event is logged.
                val originalPriority = bundle.getString("google.original_priority")
                    ?: bundle.getString("google.priority")
                // Priority the message was sent with: 1 for high, 2 for normal, 0 otherwise
                val requestedPriority = when (originalPriority) {
                    "high" -> 1
                    "normal" -> 2
                    else -> 0
                }
                // Compared against the requested value below; "Deprioritized" is logged only when
                // high was requested and the message arrived at normal.
                if (requestedPriority == 1 && messagePriority == 2) {
                    PushAnalytics.logEvent(firebaseAnalytics, type, "Deprioritized")
                }
                Unit
            }
            28 -> {
                // Closes the card scanner of the activity held as target; p1 is ignored.
                val activity = target as CardScanActivity
                activity.launchCancelTracking()
                activity.scanState.value = CardScanActivity.ScanState.CLOSED
                activity.closeScanner()
                Unit
            }
            else -> {
                // Any other caseIndex removes the target frame callback from the calling thread's
                // Choreographer; getInstance throws IllegalStateException on a thread without a
                // Looper.
                Choreographer.getInstance().removeFrameCallback(target as Choreographer.FrameCallback)
                Unit
            }
        }
    }
}
