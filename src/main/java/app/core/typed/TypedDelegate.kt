/*
 * Wraps one delegate object and implements many unrelated callback, provider, store and mapper
 * interfaces on top of it. Each interface method casts the delegate to the type it expects, then
 * forwards, adapts or post-processes the call. Constructors decide the delegate: some build it
 * from the integer kind, others take it directly and fix the kind. Only apply, initialDelegate and
 * contextDelegate branch on kind. Calling a method that does not match the stored delegate fails
 * with ClassCastException, so callers must pair constructor and method.
 */
package app.core.typed

import analytics.EventLog
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Point
import android.os.Build
import android.os.RemoteException
import android.view.View
import android.widget.EditText
import avatar.LoadingImageView
import avatar.ViewInitializer
import bindings.BindingFactory
import cache.CacheKey
import callbacks.MessageCallbacksImpl
import camera.Checks
import camera.FrameReader
import checks.ArgumentChecks
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.lanviren.taxi.driver.widget.UserAvatarView
import component.DisplayComponent
import coroutine.ContinuationHandle
import defaults.DefaultOptions
import descriptors.TypeDescriptor
import display.DismissListener
import display.DisplayLog
import errors.FailureException
import events.LocationUpdate
import events.TimeChangedEvent
import functions.Mapper
import futurelist.FutureList
import futures.FutureCompleter
import futures.FutureResolver
import hashing.Hasher
import helpers.ContextHelper
import imaging.ImageAvailableListener
import imaging.ImageSource
import images.ImageUtils
import images.LoadCallback
import images.MemoryCache
import inappmessages.DismissType
import insets.InsetsHelper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.Subject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import location.LocationSink
import location.SourceEvent
import messaging.MessageSession
import modules.DisplayModule
import modules.ModuleProvider
import objects.ObjectChecks
import parcels.ParcelHelper
import projection.ProjectionProxy
import provided.ProvidedValue
import provision.ValueProvider
import quirks.DeviceQuirk
import quirks.QuirkRegistry
import requests.PendingRequest
import scoping.ScopedProvider
import session.SessionController
import settings.AnalyticsSettings
import sources.InstanceSource
import store.CorruptionRecovery
import store.KeyValueStore
import store.StoreCorruptedException
import store.StoreDelegate
import streams.DataStream
import system.EditTextAdapter
import system.SystemChange
import tasks.TaskRunnable
import tracking.AvailabilityReceiver
import transforms.TransformAction
import wrapping.ObjectHandle
import wrapping.WrappedObject
import zipping.ZipSource

/**
 * Every interface here is usable only while delegate has the matching runtime type, because each
 * method casts it afresh on every call.
 */
class TypedDelegate : LoadCallback, DismissListener, ImageAvailableListener, LocationSink, ValueProvider, (Any?) -> Unit,
    FutureResolver, CorruptionRecovery, KeyValueStore, Mapper, OnFailureListener, Hasher {
    /**
     * Public and mutable, so the delegate can be replaced after construction; methods read it at
     * call time, not at construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Set once per constructor; it chooses the delegate built by initialDelegate or
     * contextDelegate, and the branch taken in apply.
     */
    @JvmField
    val kind: Int

    /**
     * The delegate comes from initialDelegate, so for example kind 21 yields a SHA-256
     * MessageDigest and an unlisted kind yields an empty HashSet.
     */
    constructor(kind: Int) {
        this.delegate = initialDelegate(kind)
        this.kind = kind
    }

    /**
     * Leaves delegate null, so it must be assigned before any method that casts it is called.
     */
    constructor(kind: Int, ignored: Boolean) {
        this.kind = kind
    }

    constructor(delegate: StoreDelegate) {
        this.kind = 17
        this.delegate = delegate
    }

    /**
     * After registering the tag, pushes an empty Optional to the subject stored under that tag; if
     * the lookup finds no subject, nothing is emitted.
     */
    constructor(settings: AnalyticsSettings) {
        this.kind = 22
        this.delegate = settings
        val bus = settings.bus
        bus.registry.register("ANALYTICS_INFO_UPDATED_TAG")
        val observer: Observer<Any>? = bus.subjects["ANALYTICS_INFO_UPDATED_TAG"] as Subject<Any>?
        observer?.onNext(Optional.ofNullable<Any>(null))
    }

    constructor(context: Context, kind: Int) {
        this.delegate = contextDelegate(context, kind)
        this.kind = kind
    }

    /**
     * On API 30 and later an InsetsHelper is also created and pointed at the same view.
     */
    constructor(view: View) {
        this.kind = 24
        this.delegate = view
        lazy(LazyThreadSafetyMode.NONE, ViewInitializer(this, 22))
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsHelper(view).view = view
        }
    }

    /**
     * The null check runs before wrapping, so a null EditText fails here rather than inside
     * EditTextAdapter.
     */
    constructor(text: EditText) {
        this.kind = 23
        Checks.checkNotNull(text, "editText cannot be null")
        this.delegate = EditTextAdapter(text)
    }

    constructor(other: Any?, kind: Int) {
        this.kind = kind
        this.delegate = other
    }

    constructor(produceNewData: (Any?) -> Any?) {
        this.kind = 16
        this.delegate = produceNewData
    }

    constructor(handle: ObjectHandle) {
        this.kind = 28
        ArgumentChecks.notNull(handle)
        this.delegate = handle
    }

    override fun dataFlow(): DataStream {
        return (delegate as KeyValueStore).dataFlow()
    }

    /**
     * For kind 19 the list is sorted in place and the same list is returned; a null comparator
     * sorts by natural order. Every other kind treats the delegate as a ZipSource, and a null
     * zipper result throws.
     */
    override fun apply(p0: Any?): Any? {
        return when (this.kind) {
            19 -> {
                val items = (p0 as MutableList<Any?>)
                val sorter = delegate as Comparator<in Any?>?
                Collections.sort(items, sorter)

                items
            }
            else -> {
                val zipper = (this.delegate as ZipSource).zipper
                // The argument is passed as a one-element array, so p0 = x reaches the zipper as
                // [x].
                val p0Array = arrayOf<Any?>(p0)
                val result = (zipper as Mapper).apply(p0Array)
                ObjectChecks.requireNonNull(result, "The zipper returned a null value")
                result
            }
        }
    }

    /**
     * Valid only for the kind-21 delegate; MessageDigest keeps internal state, so concurrent calls
     * on one instance must not overlap.
     */
    override fun digest(p0: ByteArray?): ByteArray? {
        return (delegate as MessageDigest).digest(p0)
    }

    /**
     * The AUTO dismissal is reported only when a message is showing and callbacks are set. The
     * display is then removed from the activity in every case. Message and callbacks are cleared,
     * so a repeated dismiss notifies no one.
     */
    override fun onDismiss() {
        val session = (delegate as MessageSession)
        val display = session.display
        if (display.message != null) {
            val actionListener = display.callbacks
            if (actionListener != null) {
                (actionListener as MessageCallbacksImpl).onDismissed(DismissType.AUTO)
            }
        }

        val impressionListener = session.display
        DisplayLog.debug("Dismissing fiam")
        impressionListener.removeFrom(session.activity)
        impressionListener.message = null
        impressionListener.callbacks = null
    }

    /**
     * Listener and executor are read and the tracker is reset while holding the reader's lock, but
     * the listener is called after the lock is released.
     */
    override fun onImageAvailable(source: ImageSource?) {
        val listener: ImageAvailableListener?
        val executor: Executor?
        synchronized((this.delegate as FrameReader).lock) {
            val reader = this.delegate as FrameReader
            listener = reader.listener
            executor = reader.listenerExecutor
            reader.imageTracker.reset()
            (this.delegate as FrameReader).update()
        }

        if (listener != null) {
            if (executor != null) {
                // With an executor, delivery is posted as a TaskRunnable of kind 7; without one,
                // the listener runs on the current thread and receives the reader itself, not the
                // incoming source.
                executor.execute(TaskRunnable(7, this, listener))
            } else {
                listener.onImageAvailable(this.delegate as FrameReader)
            }
        }
    }

    /**
     * checkState rejects a second completer, so this may succeed only once per FutureList; the
     * returned label embeds this object's toString.
     */
    override fun attachCompleter(completer: FutureCompleter?): Any {
        val futureList = delegate as FutureList
        Checks.checkState("The result can only set once!", futureList.completer == null)
        futureList.completer = completer
        return "ListFuture[$this]"
    }

    override fun handleCorruption(exception: StoreCorruptedException?): Any? {
        return (delegate as (StoreCorruptedException?) -> Any?).invoke(exception)
    }

    override fun flush() {
        (delegate as LocationSink).flush()
    }

    /**
     * Marks the view loaded and clears its loading flag before refreshing; the same object must
     * also be a UserAvatarView.
     */
    override fun onFinished() {
        val view = delegate as LoadingImageView
        LoadingImageView.markLoaded(view)
        view.loading = false
        (view as UserAvatarView).refresh()
    }

    /**
     * The raw function is wrapped in a TransformAction before the store sees it.
     */
    override fun update(function: Function2<*, *, *>?, continuation: ContinuationHandle?): Any? {
        val transform = TransformAction(function, null)
        return (delegate as KeyValueStore).update(transform, continuation)
    }

    /**
     * A null event throws NullPointerException at the !! check before any logging or forwarding.
     */
    override fun onLocationChanged(ev: LocationUpdate?) {
        // Mock locations are reported instead of being forwarded.
        if (ev!!.isMock) {
            EventLog.track("DEV_Fake_Location_Detected")
        } else {
            (delegate as LocationSink).onLocationChanged(ev)
        }
    }

    override fun onStarted(ev: SourceEvent?) {
        (delegate as LocationSink).onStarted(ev)
    }

    override fun onStopped(ev: SourceEvent?) {
        (delegate as LocationSink).onStopped(ev)
    }

    override fun invoke(p0: Any?) {
        // The receiver cast comes before the availability check, so a wrong argument type fails
        // even when location is available.
        val receiver = p0 as AvailabilityReceiver
        // Logs only when the location is unavailable; otherwise the event is ignored.
        if (!(delegate as LocationAvailability).isLocationAvailable) {
            receiver.service.logger.info("FusedLocationProviderClient onLocationAvailability:  location unavailable")
        }
    }

    /**
     * A null module throws IllegalStateException naming DisplayModule. Providers 0 and 2 are
     * wrapped with ScopedProvider and provider 1 stays bare. All four bindings share these three
     * sources and differ only in their final argument, 0 to 3.
     */
    fun buildGraph(): DisplayComponent {
        val module = this.delegate as DisplayModule?
        if (module == null) {
            throw IllegalStateException(DisplayModule::class.java.canonicalName + " must be set")
        }

        val component = DisplayComponent()
        component.primary = ScopedProvider.of(ModuleProvider(module, 0))
        val secondary = ScopedProvider.of(ModuleProvider(module, 2))
        component.secondary = secondary
        val tertiary = ModuleProvider(module, 1)
        component.tertiary = tertiary
        component.kindTwoBinding =
            ScopedProvider.of(BindingFactory(component.primary as InstanceSource, secondary, tertiary, 2))
        component.kindThreeBinding = ScopedProvider.of(
            BindingFactory(
                component.primary as InstanceSource,
                component.secondary as InstanceSource,
                component.tertiary as ModuleProvider,
                3
            )
        )
        component.kindZeroBinding = ScopedProvider.of(
            BindingFactory(
                component.primary as InstanceSource,
                component.secondary as InstanceSource,
                component.tertiary as ModuleProvider,
                0
            )
        )
        component.kindOneBinding = ScopedProvider.of(
            BindingFactory(
                component.primary as InstanceSource,
                component.secondary as InstanceSource,
                component.tertiary as ModuleProvider,
                1
            )
        )
        return component
    }

    /**
     * Writes the point as a wrapped binder object, calls code 1, reads back a LatLng and recycles
     * the reply; RemoteException becomes FailureException with code 8.
     */
    fun toLatLng(point: Point?): LatLng? {
        ArgumentChecks.notNull(point)
        try {
            val delegate = this.delegate as ProjectionProxy
            val wrapped = WrappedObject(point)
            val request = delegate.newRequest()
            ParcelHelper.writeBinderObject(request, wrapped)
            val reply = delegate.call(request, 1)
            val result = ParcelHelper.readParcelable(reply, LatLng.CREATOR) as LatLng?
            reply.recycle()
            return result
        } catch (e: RemoteException) {
            throw FailureException(8, e)
        }
    }

    /**
     * Two-level lookup: the descriptor selects an inner map, then the key selects the value; a
     * missing inner map or missing key both give null.
     */
    fun getCached(descriptor: TypeDescriptor, key: CacheKey): Any? {
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    /**
     * Drops this request's key from the shared active map, so it is no longer listed as active.
     */
    override fun onFailure(exception: Exception) {
        PendingRequest.active.remove((this.delegate as PendingRequest).key)
    }

    override fun onSuccess() {
        LoadingImageView.markLoaded(delegate as LoadingImageView)
    }

    /**
     * Returns an unmodifiable view, not a copy, so later changes to the set show through it after
     * the lock is released.
     */
    fun snapshotSet(): Set<Any?> {
        synchronized((this.delegate as HashSet<Any?>)) {
            return Collections.unmodifiableSet(this.delegate as HashSet<Any?>)
        }
    }

    /**
     * The steps run in a fixed order. DATE_TIME first pushes false to the time check and posts a
     * TimeChangedEvent to both the server clock and the time model. Then the formatter is
     * refreshed by ordinal, and the change is broadcast to the subject and to open handlers.
     * Network and time-format actions come last.
     */
    fun handleSystemConfigChange(event: SystemChange) {
        val session = delegate as SessionController
        session.logger.info("System configuration changed. Change = $event")
        val timeModel = session.timeModel

        if (event === SystemChange.DATE_TIME) {
            session.timeCheck.subject.onNext(false)
            val serverClock = session.serverClock
            serverClock.post(TimeChangedEvent(System.currentTimeMillis()))
            timeModel.post(TimeChangedEvent(System.currentTimeMillis()))
        }

        // The cached format state is refreshed by the change's position in SystemChange.
        val formatter = timeModel.formatter
        when (event.ordinal) {
            0 -> formatter.updateZone(timeModel.zoneProvider.current())
            3 -> {
                formatter.cachedZone = null
                formatter.cachedFormat = null
            }
        }

        session.configChanges.onNext(event)

        // Iterating over a copy keeps handler-map changes made during callbacks from causing
        // ConcurrentModificationException; closed handlers are skipped.
        for (handler in ArrayList(session.handlers.values)) {
            if (!handler.closed) {
                handler.onConfigChanged(event)
            }
        }

        // Acts only when the network is reported connected. A zero-delay schedule is requested
        // only if the connection is enabled and nothing is pending. connect is called whether or
        // not the connection is enabled.
        if (event === SystemChange.NETWORK_CONNECTION_CHANGED) {
            if (session.systemInfo().isNetworkConnected()) {
                session.logger.info("Network connected. Try Connect")
                val connection = session.connection
                if (connection.enabled) {
                    val scheduler = connection.scheduler
                    if (scheduler.pending.isEmpty()) {
                        scheduler.schedule(0L)
                    }
                }

                session.connector().connect()
            }
        } else if (event === SystemChange.TIME_FORMAT) {
            // The new time-format mode is stored and the cached format is dropped, so the old
            // format is not reused.
            val timeFormat = session.systemInfo().timeFormat()
            val updated = timeModel.formatter
            updated.timeFormatMode = timeFormat
            updated.cachedFormat = null
        }
    }

    /**
     * Reverse of toLatLng: sends the LatLng with code 2 and unwraps the returned binder as a
     * Point; RemoteException becomes FailureException with code 8.
     */
    fun toScreenLocation(latLng: LatLng?): Point? {
        ArgumentChecks.notNull(latLng)
        try {
            val delegate = this.delegate as ProjectionProxy
            val request = delegate.newRequest()
            ParcelHelper.writeParcelable(request, latLng)
            val reply = delegate.call(request, 2)
            val handle = WrappedObject.fromBinder(reply.readStrongBinder())
            reply.recycle()
            return WrappedObject.unwrap(handle) as Point?
        } catch (e: RemoteException) {
            throw FailureException(8, e)
        }
    }

    /**
     * A null result from the wrapped provider throws NullPointerException instead of being
     * returned.
     */
    override fun provide(): Any {
        val result = (this.delegate as ValueProvider).provide() as ProvidedValue?
        if (result == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return result
    }

    companion object {
        /**
         * Volatile, so a reference assigned on one thread is visible to reads on other threads.
         */
        @JvmField
        @Volatile
        var instance: TypedDelegate? = null

        /**
         * Kind 1 gives the registry's DeviceQuirk, which may be null, and 6 gives the default
         * options. Kind 21 gives a SHA-256 digest, with a missing algorithm wrapped in
         * FailureException. Kind 27 gives the concurrent map read by getCached. Any other kind
         * gives the HashSet used by snapshotSet.
         */
        private fun initialDelegate(kind: Int): Any? {
            return when (kind) {
                1 -> QuirkRegistry.instance.get(DeviceQuirk::class.java) as DeviceQuirk?
                6 -> DefaultOptions.instance
                21 -> {
                    try {
                        MessageDigest.getInstance("SHA-256")
                    } catch (e: NoSuchAlgorithmException) {
                        throw FailureException(e, "Not supported algorithm SHA-256")
                    }
                }

                27 -> ConcurrentHashMap<Any, Any>(16)
                else -> HashSet<Any?>()
            }
        }

        /**
         * Kind 29 gives a ContextHelper; every other kind builds a MemoryCache sized from the
         * app's memory class.
         */
        private fun contextDelegate(context: Context, kind: Int): Any {
            return when (kind) {
                29 -> ContextHelper(context, 6)
                else -> {
                    // Reading the field initialises ImageUtils.
                    ImageUtils.keyBuilder
                    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // Apps declaring a large heap size the cache from largeMemoryClass instead of
                    // memoryClass.
                    val memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }

                    // One seventh of the memory class in bytes, for example 256 MB gives 268435456
                    // / 7 = 38347922. The Long arithmetic avoids Int overflow, since 2048 *
                    // 1048576 alone would exceed Int.MAX_VALUE.
                    val maxSize = (memoryClass * 1048576L / 7L).toInt()
                    MemoryCache(maxSize)
                }
            }
        }
    }
}
