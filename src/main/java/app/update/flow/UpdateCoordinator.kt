/*
 * Implements several unrelated callback roles in one class, and the interface method invoked
 * decides which applies: a Play Services availability check for a host activity, an update-flow
 * mapper returning a Single, listener unregistration for a location client, transport lifecycle
 * events for a subchannel, list delivery to a service facade, and location throttling. The three
 * shared fields mean different things per role, so each method casts holder and state to the type
 * it needs, and a Kotlin `as` cast throws if the instance was built for another role.
 */
package app.update.flow

import android.content.IntentSender
import appupdate.UpdateInfo
import appupdate.UpdateManager
import appupdate.UpdateOptions
import availability.AvailabilityCode
import availability.PlayServicesState
import availability.ServicesAvailability
import callbacks.ResultCallback
import checks.Conditions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.subjects.CompletableSubject
import launch.ResultRegistry
import listener.ListenerSlot
import location.TrackedLocation
import locationclient.ListenerCalls
import locationclient.LocationServiceClient
import logging.LogFactory
import presentation.AvailabilityCallback
import app.presentation.HostActivity
import presentation.HostCommand
import result.SenderRequest
import rpc.CallStatus
import rpc.Identified
import service.ServiceFacade
import status.UpdateOutcome
import tracking.ForegroundTracker
import transport.ClientConnection
import transport.ConnectionHandle
import transport.ListenerTask
import transport.Subchannel
import transport.TransportListener
import transport.TransportTask
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ScheduledFuture

class UpdateCoordinator : ResultCallback<Any?>, RemoteCall<LocationServiceClient, TaskCompletionSource<Boolean>>, Function<Any, Any>, TransportListener {

    /**
     * Role-dependent target, which may be a host activity, listener slot, update manager,
     * connection, service facade or logger, depending on which method runs.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Role-dependent companion value, which may be a result registry, subchannel, scheduled future
     * or the last accepted location.
     */
    @JvmField
    var state: Any? = null

    /**
     * Depending on the role, this is a mode switch (resume behaviour, update options, null
     * stripping) or a marker that a shutdown or a backwards location has already been seen.
     */
    @JvmField
    var shutdown: Boolean = false

    constructor() {
        holder = LogFactory.forClass(UpdateCoordinator::class.java)
    }

    constructor(holder: Any?, state: Any?, shutdown: Boolean) {
        this.holder = holder
        this.state = state
        this.shutdown = shutdown
    }

    /**
     * Leaves holder and state null and shutdown false.
     */
    constructor(variant: Int)

    fun onResume() {
        val host = holder as HostActivity
        // A finishing activity gets neither a check nor a command.
        if (host.isFinishing) {
            return
        }
        if (!shutdown) {
            checkAvailability()
        } else {
            host.dispatch(HostCommand(0))
        }
    }

    override fun accept(client: LocationServiceClient, source: TaskCompletionSource<Boolean>) {
        var key: ListenerHolder.ListenerKey<*>? = null
        var flag = false
        // Take the registered key and clear the slot atomically
        synchronized(this) {
            key = (holder as ListenerSlot).key as ListenerHolder.ListenerKey<*>?
            flag = shutdown
            val slot = holder as ListenerSlot
            slot.listener = null
            slot.key = null
        }
        // A second call finds the slot already cleared and completes with false instead of
        // unregistering twice.
        if (key == null) {
            source.setResult(false)
            return
        }
        // Unregistration runs outside the lock, using the key and flag captured inside it.
        ListenerCalls.shared.unregister(client, key, flag, source)
    }

    override fun apply(o: Any): Any {
        val info = o as UpdateInfo
        val single: Single<*>
        // Any other availability value maps directly to UpdateOutcome.NONE without touching the
        // registry.
        if (info.availability == 2) {
            val listener = ForegroundTracker.listener
            val registry = state as ResultRegistry
            val launcher = registry.launcherFor(listener)
            val flags = (1 or 2).toByte()
            if (flags.toInt() != 3) {
                val builder = StringBuilder()
                if (flags.toInt() and 1 == 0) {
                    builder.append(" appUpdateType")
                }
                if (flags.toInt() and 2 == 0) {
                    builder.append(" allowAssetPackDeletion")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
            // shutdown selects the option value, 1 when true and 0 otherwise.
            val options = UpdateOptions(if (shutdown) 1 else 0)
            holder as UpdateManager
            // Launch the update flow only once per update info
            if (info.intentFor(options) != null && !info.flowStarted) {
                info.flowStarted = true
                val intentSender: IntentSender = info.intentFor(options)!!.intentSender
                launcher.launch(SenderRequest(intentSender, null, 0, 0))
            }
            val observable = registry.resultsFor(listener)
            // firstOrError emits the first result the registry delivers for this listener, or an
            // error if that stream completes without one.
            single = observable.firstOrError()
        } else {
            single = Single.just(UpdateOutcome.NONE)
        }
        return single
    }

    override fun onShutdown(status: CallStatus) {
        val subchannel = state as Subchannel
        subchannel.logger.logFormatted("{0} SHUTDOWN with {1}", 2, (holder as ClientConnection).logId(), Subchannel.describe(status))
        // Must be set before onTerminated runs, because onTerminated requires it.
        shutdown = true
        val task = TransportTask(19, this, status)
        subchannel.syncContext.execute(task)
    }

    fun checkAvailability() {
        val ready: CompletableSubject = PlayServicesState.ready
        val callback = AvailabilityCallback(this, 0)
        val context = holder as HostActivity
        val apiAvailability: GoogleApiAvailabilityLight = GoogleApiAvailability.getInstance()
        val code = apiAvailability.isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Any code other than 0 is an error, and only the four listed codes are reported as
        // user-resolvable.
        val availability = if (code == 0) {
            ServicesAvailability.AVAILABLE
        } else {
            val clientVersion = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            if (code != 1 && code != 2 && code != 3 && code != 9) {
                ServicesAvailability.ERROR
            } else {
                ServicesAvailability.ERROR_USER_RESOLVABLE
            }
        }
        // ready completes only on success, while the callback below is invoked in every case with
        // the raw code.
        if (availability == ServicesAvailability.AVAILABLE) {
            PlayServicesState.ready.onComplete()
        }
        callback.invoke(availability, AvailabilityCode(code))
    }

    fun filterLocations(list: List<*>): ArrayList<Any?> {
        val filtered = ArrayList<Any?>(list.size)
        for (location in list as List<TrackedLocation>) {
            // Each location is compared with the last accepted one, not the last seen. For
            // example, with a previous time of 1000, times 1500 and 2100 give 1500 dropped (delta
            // 500) and 2100 kept (delta 1100).
            if (isStaleLocation(location, state as TrackedLocation?)) {
                state = location
                filtered.add(location)
            }
        }
        return filtered
    }

    // Rejects a location that arrives less than 900 after the previous one
    fun isStaleLocation(location: TrackedLocation, previous: TrackedLocation?): Boolean {
        if (previous == null) {
            return true
        }
        val delta = location.time - previous.time
        // A backwards timestamp is reported only once per instance, and the location is still
        // accepted. For example, 900 after 1000 gives a delta of -100, which returns true.
        if (delta < 0L && !shutdown) {
            shutdown = true
            val error = IllegalStateException(
                "DelayChecker receive wrong location from future. Location = " + location.toString() + ", OldLocation = " + previous.toString()
            )
            (holder as LogFactory).report(error)
        }
        return if (delta >= 0L && delta < 900L) false else true
    }

    @Synchronized
    fun getHolder(): ListenerSlot {
        return holder as ListenerSlot
    }

    override fun onReady() {
        val subchannel = state as Subchannel
        subchannel.logger.log(2, "READY")
        val task = ListenerTask(this, 0)
        subchannel.syncContext.execute(task)
    }

    override fun onTerminated() {
        Conditions.requireState("transportShutdown() must be called before transportTerminated().", shutdown)
        val subchannel = state as Subchannel
        val logger = subchannel.logger
        val connection: Identified = holder as ClientConnection
        logger.logFormatted("{0} Terminated", 2, connection.logId())
        // The connection is removed from the registry before the follow-up tasks are queued on the
        // sync context in this order.
        subchannel.registry.entries.remove(connection.logId().id)
        val handle = connection as ConnectionHandle
        val task = TransportTask(2, subchannel, handle, false)
        val syncContext = subchannel.syncContext
        syncContext.execute(task)
        syncContext.execute(ListenerTask(this, 1))
    }

    override fun onFailure(error: Throwable) {
        // On failure, consumers still receive a list, which is empty and unmodifiable.
        val list = Collections.unmodifiableList(Collections.emptyList<Any?>())
        (holder as ServiceFacade).deliver(list)
        (state as ScheduledFuture<*>).cancel(true)
    }

    override fun onSuccess(o: Any?) {
        val list = o as List<*>
        // The copy leaves the caller's list untouched. When shutdown is true, every null entry is
        // stripped, so [a, null, b] becomes [a, b].
        val copy = ArrayList(list)
        if (shutdown) {
            copy.removeAll(Collections.singleton(null))
        }
        (holder as ServiceFacade).deliver(copy)
        (state as ScheduledFuture<*>).cancel(true)
    }

    override fun onInUse(inUse: Boolean) {
        val handle = (holder as ClientConnection) as ConnectionHandle
        val subchannel = state as Subchannel
        // The in-use flag is forwarded unchanged, whereas onTerminated always passes false.
        val task = TransportTask(2, subchannel, handle, inUse)
        subchannel.syncContext.execute(task)
    }
}
