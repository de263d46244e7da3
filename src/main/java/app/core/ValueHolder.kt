/*
 * Wraps one untyped payload together with an integer kind, and answers many unrelated listener,
 * callback and lookup interfaces by casting that payload to whatever type each method needs. The
 * secondary constructors pick the payload from the kind or from their argument, and every method
 * that casts assumes a matching payload, so a call that does not fit how the object was built
 * throws ClassCastException. The write methods encode protocol buffer wire format onto an
 * OutputStream payload: writeTag builds each key, the varint writers emit seven-bit groups, and
 * the fixed-width writers emit little-endian bytes. Other methods pass Task, observer and session
 * results on to the payload, several of them taking the payload's own lock in a set order.
 */
package app.core

import android.graphics.Matrix
import android.os.BadParcelableException
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.Choreographer
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.impl.WorkDatabase
import async.FormattedException
import async.Pending
import callbacks.EventCallback
import channels.Channel
import chunks.Chunk
import app.core.typed.TypedDelegate
import measurement.MeasurementClient
import measurement.MeasurementListener
import measurement.RegisterListenerTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import common.Checks
import common.ClosableResource
import common.SessionController
import common.SessionRequest
import completers.ResultCompleter
import completers.ResultSink
import app.core2.ComponentHolder
import config.ConfigKey
import config.ConfigSource
import config.DataHolder
import config.KeyPriority
import config.OptionBundle
import config.OptionReader
import config.OptionStore
import config.TypedLookup
import counters.Counter
import defaults.LayoutHelper
import app.presentation.DispatchFunction
import disposables.Dispatcher
import disposables.Listener
import emitters.EventEmitter
import events.RemoteConfigHolder
import events.RemoteConfigPair
import fixed.FixedState
import flow.ObserverLink
import flow.PairHolder
import functions.Transform
import futures.FutureListener
import futures.FutureState
import input.Sink
import items.SourceItem
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function
import listeners.Caller
import listeners.ListenerOwner
import logging.Logging
import matchers.KeyMatcher
import messages.Message
import nativelib.Native
import org.tensorflow.lite.TensorFlowLite
import paths.PathBuilder
import position.PositionSource
import prefixes.Prefix
import providers.ProviderPair
import quirks.CameraQuirk
import quirks.DeviceQuirk
import quirks.QuirkRegistry
import quirks.QuirkWrapper
import reactive.CompletionObserver
import reactive.EmitterSource
import remote.RemoteStub
import results.CombinedResult
import settings.Config
import snapshot.GlobalState
import state.Future
import state.FutureFactory
import support.ListenerSlot
import support.Pool
import text.Builder
import text.CaptchaSession
import widget.ChainFunction
import widget.TextViewBinding

/**
 * payload is mutable so a constructor body can replace it after delegation, and kind selects the
 * branch taken in dispatch, getDelegate, onFailure and onSuccess.
 */
class ValueHolder(
    @JvmField var payload: Any?,
    @JvmField val kind: Int
) : OptionReader, FutureListener, ConfigSource, ResultSink, EmitterSource, OnCompleteListener<Any?>, Transform,
    PathBuilder, SuccessContinuation<Any?, Any?>, CompletionObserver, Channel {

    // The initial payload depends on the kind.
    constructor(kind: Int) : this(
        payload = when (kind) {
            10 -> DataHolder(Any())
            11 -> ConcurrentHashMap<Any, Any>()
            20 -> ByteArrayOutputStream()
            26 -> null
            // The third argument true makes this map iterate in access order, least recently read
            // or written first, rather than insertion order.
            27 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> QuirkRegistry.instance.get(DeviceQuirk::class.java) as DeviceQuirk?
        },
        kind = kind
    )

    /**
     * Kind 2 stores the looked-up CameraQuirk itself; any other kind unwraps a QuirkWrapper, and
     * the safe call leaves the payload null when the lookup finds none.
     */
    constructor(delegate: TypedLookup, delegateKind: Int) : this(
        payload = when (delegateKind) {
            2 -> delegate.get(CameraQuirk::class.java) as CameraQuirk?
            else -> (delegate.get(QuirkWrapper::class.java) as QuirkWrapper?)?.value
        },
        kind = delegateKind
    )

    constructor(view: View, positionSource: PositionSource) : this(
        payload = view,
        kind = 23
    ) {
        TypedDelegate(view)
        Choreographer.getInstance()
        val waveformSegment = CaptchaSession.defaultRange
        val modifier = Builder("")
        Sink(modifier, waveformSegment, null)
        ArrayList<Any?>()
        lazy(LazyThreadSafetyMode.NONE, DispatchFunction(this, 23))
        CursorAnchorInfo.Builder()
        GlobalState.advance()
        Matrix()
    }

    /**
     * The payload starts null and is set only after the null check, so a null TextView fails with
     * the given message before any binding is created.
     */
    constructor(textView: TextView?) : this(payload = null, kind = 22) {
        Checks.checkNotNull(textView, "textView cannot be null")
        payload = TextViewBinding(textView!!)
    }

    constructor(database: WorkDatabase) : this(payload = database, kind = 0) {
        DatabaseTask(database, 3)
    }

    private fun handleError(error: Throwable) {
    }

    /**
     * The listener is wrapped in a ComponentHolder and registered on the holder's connector under
     * the name "fiam"; the returned handle is stored back on the holder.
     */
    override fun subscribeToAnalytics(listener: EventEmitter) {
        Logging.logd("Subscribing to analytics events.")
        val holder = payload as RemoteConfigHolder
        val firebaseStateChunksHolder = holder.connector
        val moduleBridge = ComponentHolder(15, false)
        moduleBridge.value = listener
        holder.handle = firebaseStateChunksHolder.registerListener("fiam", moduleBridge)
    }

    override fun isEnabledFor(key: ConfigKey): Boolean = LayoutHelper.isEnabledFor(this, key)

    override fun dispatch(basePrinter: KeyMatcher) {
        when (kind) {
            // Only kind 5 carries an OptionStore payload, so only that kind forwards to it; every
            // other kind goes through LayoutHelper with this object.
            5 -> getDelegate().dispatch(basePrinter)
            else -> LayoutHelper.dispatch(this, basePrinter)
        }
    }

    /**
     * Non-5 kinds report the shared empty bundle rather than casting a payload of some other type.
     */
    override fun getDelegate(): OptionStore = if (kind == 5) {
        payload as OptionStore
    } else {
        OptionBundle.EMPTY
    }

    fun toByteArray2(): ByteArray {
        val bytes = (payload as ByteArrayOutputStream).toByteArray()
        // The !! turns a null digest into a NullPointerException instead of returning null.
        return TypedDelegate(21).digest(bytes)!!
    }

    fun loadState(): Future {
        val pool = Pool.get()
        val state: Future
        // When the pool reports 1, an already-settled state is returned; otherwise a pending
        // future is created and a ChainFunction holding it and this object is registered with the
        // pool, so settling it happens later through that registration.
        if (pool.loadState() == 1) {
            state = FixedState(true)
        } else {
            val mutableState = FutureFactory.create(false)
            pool.register(ChainFunction(mutableState, this))
            state = mutableState
        }
        return state
    }

    fun hide(view: View) {
        // After hiding the view, the Counter payload is updated with 0.
        view.visibility = View.GONE
        (payload as Counter).update(0)
    }

    @Throws(IOException::class)
    fun writeBytesField(fieldNumber: Int, bytes: ByteArray) {
        // Wire type 2 is length-delimited: the tag, then the byte count as a varint, then the raw
        // bytes.
        writeTag(fieldNumber, 2)
        writeVarInt32(bytes.size)
        (payload as OutputStream).write(bytes)
    }

    fun writeMappedBytes(source: Any?, mapper: Function<Any, ByteArray>) {
        // A null source skips the mapper, and a null mapping writes nothing, so neither case
        // throws.
        val output: ByteArray? = if (source != null) mapper.apply(source) else null
        if (output != null) {
            try {
                (payload as ByteArrayOutputStream).write(output)
            } catch (e: IOException) {
                // The checked IOException is rethrown unchecked because Function.apply callers
                // cannot declare it.
                throw RuntimeException(e)
            }
        }
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        // Negative values are widened to a sign-extended long, so -1 is written as ten bytes, as
        // protocol buffer int32 encoding requires, where writeVarInt32 would give five.
        if (value >= 0) writeVarInt32(value) else writeVarInt64(value.toLong())
    }

    fun writeStringBytes(inputValue: Any?) {
        // Bytes come from toString() in the platform default charset; a null input writes nothing.
        val output: ByteArray? = inputValue?.toString()?.toByteArray()
        if (output != null) {
            try {
                (payload as ByteArrayOutputStream).write(output)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        writeVarInt64(value)
    }

    @Throws(IOException::class)
    fun writeNestedMessage(fieldNumber: Int, nestedFlag: Boolean, path: Class<*>?, head: Message?) {
        // Wire types 3 and 4 open and close a group under the same field number, with the nested
        // fields written in between.
        writeTag(fieldNumber, 3)
        // With no message, field 1 with value 1 is written as the group's body.
        if (head == null) writeIntField(1, 1) else head.encode(this, nestedFlag, path)
        writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        writeTag(fieldNumber, 1)
        val bits = java.lang.Double.doubleToLongBits(value)
        // Bytes go out lowest first, the fixed64 layout; for 1.0 the bits are 0x3FF0000000000000,
        // so the output is six zero bytes, then 0xF0 and 0x3F.
        writeRawByte(((bits shr 0) and 255L).toInt())
        writeRawByte(((bits shr 8) and 255L).toInt())
        writeRawByte(((bits shr 16) and 255L).toInt())
        writeRawByte(((bits shr 24) and 255L).toInt())
        writeRawByte(((bits shr 32) and 255L).toInt())
        writeRawByte(((bits shr 40) and 255L).toInt())
        writeRawByte(((bits shr 48) and 255L).toInt())
        writeRawByte(((bits shr 56) and 255L).toInt())
    }

    @Throws(IOException::class)
    fun writeStringField(fieldNumber: Int, value: String) {
        writeTag(fieldNumber, 2)
        // The length prefix counts UTF-8 bytes, not characters: "é" is one character but two
        // bytes.
        val bytes = value.toByteArray(Charsets.UTF_8)
        writeVarInt32(bytes.size)
        (payload as OutputStream).write(bytes)
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        writeTag(fieldNumber, 5)
        // Same little-endian order as writeDouble over four bytes; 1.0f is 0x3F800000, written 00
        // 00 80 3F.
        val bits = java.lang.Float.floatToIntBits(value)
        writeRawByte((bits shr 0) and 255)
        writeRawByte((bits shr 8) and 255)
        writeRawByte((bits shr 16) and 255)
        writeRawByte((bits shr 24) and 255)
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        writeTag(fieldNumber, 0)
        // A single 0 or 1 byte is already a valid one-byte varint.
        writeRawByte(if (value) 1 else 0)
    }

    @Throws(IOException::class)
    fun writeIntField(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        // Same encoding as writeInt32, including the ten-byte form for negative values.
        if (value >= 0) writeVarInt32(value) else writeVarInt64(value.toLong())
    }

    /**
     * OutputStream.write(int) keeps only the low eight bits of its argument.
     */
    @Throws(IOException::class)
    fun writeRawByte(value: Int) {
        (payload as OutputStream).write(value)
    }

    @Throws(IOException::class)
    fun writeVarInt32(value: Int) {
        var value1 = value
        while (true) {
            // The mask is zero only when no bit above the low seven is set; for 300 the loop
            // writes (300 and 127) or 128 = 0xAC, shifts to 2, then writes 0x02 and returns.
            if ((value1 and -128) == 0) {
                writeRawByte(value1)
                return
            } else {
                writeRawByte((value1 and 127) or 128)
                // ushr fills with zeros, so a negative int reaches zero after five bytes; an
                // arithmetic shift would keep it at -1 and never end the loop.
                value1 = value1 ushr 7
            }
        }
    }

    @Throws(IOException::class)
    fun writeVarInt64(value: Long) {
        var value1 = value
        while (true) {
            // Same loop over 64 bits; -1L takes ten bytes, nine with the continuation bit and a
            // final 0x01.
            if ((value1 and -128L) == 0L) {
                writeRawByte(value1.toInt())
                return
            } else {
                writeRawByte(128 or ((value1 and 127L)).toInt())
                value1 = value1 ushr 7
            }
        }
    }

    // Field key: the field number shifted left by three bits, combined with the wire type.
    @Throws(IOException::class)
    fun writeTag(fieldNumber: Int, wireType: Int) {
        // Field 1 with wire type 2 gives (1 shl 3) or 2 = 10, one byte 0x0A; field 16 gives 130,
        // which takes the two varint bytes 0x82 0x01.
        writeVarInt32((fieldNumber shl 3) or wireType)
    }

    fun registerEventListener(listener: EventCallback) {
        val measurement = payload as MeasurementClient
        val measurementEventListener: MeasurementListener
        // The duplicate scan and the add happen under one lock, so two threads cannot both add the
        // same listener; a repeat listener is logged and ignored.
        synchronized(measurement.e) {
            for (i in 0 until measurement.e.size) {
                if (listener == (measurement.e[i] as Pair<*, *>).first) {
                    Log.w(measurement.a, "OnEventListener already registered.")
                    return
                }
            }
            measurementEventListener = MeasurementListener(listener)
            measurement.e.add(Pair(listener, measurementEventListener))
        }
        // The direct registration is tried only when that field is non-null, and only its success
        // returns early.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(measurementEventListener)
                return
            } catch (e: Exception) {
                // Only the listed exception types are logged and fall through to the queued
                // attempt; any other exception propagates to the caller.
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException -> Log.w(
                        measurement.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                    )
                    else -> throw e
                }
            }
        }
        // Reached when the direct attempt was skipped or failed, so the new listener is always
        // handed on once.
        measurement.e(RegisterListenerTask(measurement, measurementEventListener, 1))
    }

    fun invokeRemoteFlagCode4(z: Boolean) {
        try {
            val b = payload as RemoteStub
            val T = b.obtainParcel()
            // The boolean goes into the parcel as 1 or 0 before a transaction with code 4; a
            // RemoteException is rethrown as FormattedException.
            T.writeInt(if (z) 1 else 0)
            b.transact(T, 4)
        } catch (e: RemoteException) {
            throw FormattedException(8, e)
        }
    }

    fun invokeRemoteFlagCode7(z: Boolean) {
        try {
            val b = payload as RemoteStub
            val T = b.obtainParcel()
            // Same pattern as invokeRemoteFlagCode4, using transaction code 7.
            T.writeInt(if (z) 1 else 0)
            b.transact(T, 7)
        } catch (e: RemoteException) {
            throw FormattedException(8, e)
        }
    }

    fun invokeRemoteCode18() {
        try {
            val b = payload as RemoteStub
            val T = b.obtainParcel()
            // A fixed 0 is written instead of a flag; the call and error handling match the flag
            // variants, here with code 18.
            T.writeInt(0)
            b.transact(T, 18)
        } catch (e: RemoteException) {
            throw FormattedException(8, e)
        }
    }

    fun invokeRemoteCode2() {
        try {
            val b = payload as RemoteStub
            val T = b.obtainParcel()
            // Same as invokeRemoteCode18, with transaction code 2.
            T.writeInt(0)
            b.transact(T, 2)
        } catch (e: RemoteException) {
            throw FormattedException(8, e)
        }
    }

    override fun then(task: Any?): Task<Any?> {
        val chunkData = task as Chunk
        val nativeLibrary = payload as Native
        try {
            // TensorFlow Lite is initialized before the native call that receives the chunk's
            // value.
            TensorFlowLite.init()
            nativeLibrary.initializeNative(chunkData.value)
        } catch (exception: UnsatisfiedLinkError) {
            // A missing native method is reported as a failed Task rather than thrown, so callers
            // see it through the Task chain; success yields a Task holding null.
            return Tasks.forException(Exception("Native initialization method not found", exception))
        }
        return Tasks.forResult(null)
    }

    override fun apply(input: Any?): Any {
        val pair = input as Array<*>
        // Exactly two elements are required; the first must be a String and the second a Config,
        // or the casts throw ClassCastException.
        if (pair.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got ${pair.size}")
        }
        val op0 = pair[0]
        val op1 = pair[1]
        val it = payload as Prefix
        return RemoteConfigPair(op0 as String, op1 as Config)
    }

    override fun acceptListener(listener: Listener) {
        ((payload as ObserverLink).resource as Dispatcher).replace(listener)
    }

    override fun createPair(): Any {
        val source = payload as ProviderPair
        return CombinedResult(source.first as SourceItem, source.second as PairHolder)
    }

    override fun canDrawerClose(child: View): Boolean {
        val drawer = payload as DrawerLayout
        // Lock mode 2 is DrawerLayout's locked-open mode, so a drawer locked open is left alone
        // and false is returned.
        if (drawer.isDrawerOpen(child) && drawer.getDrawerLockMode(child) != 2) {
            drawer.closeDrawer(child)
            return true
        }
        return false
    }

    override fun chainResult(completer: ResultCompleter): Any {
        val futureState = payload as FutureState
        // checkState makes a second call fail, since a completer may be attached only once.
        Checks.checkState("The result can only set once!", futureState.completer == null)
        futureState.completer = completer
        return "FutureChain[$futureState]"
    }

    override fun onResultReceived(result: Any?) {
        val registration = (payload as ListenerOwner).registration
        // The registration is marked inactive and its key read under one lock; unregistering
        // happens after the lock is released, and only when a key was present.
        val key = synchronized(registration) {
            registration.active = false
            (registration.holder as ListenerSlot).key
        }
        if (key != null) {
            (registration.client as Caller).unregister(key, 2441)
        }
    }

    override fun keySet(): Set<*> {
        return when (kind) {
            // Both branches make the same LayoutHelper call, so every kind reads keys the same
            // way.
            5 -> LayoutHelper.keySet(this)
            else -> LayoutHelper.keySet(this)
        }
    }

    /**
     * Completion and error are both forwarded to the observer held in the ObserverLink payload.
     */
    override fun onComplete() {
        ((payload as ObserverLink).observer as CompletionObserver).onComplete()
    }

    override fun onError(t: Throwable) {
        ((payload as ObserverLink).observer as CompletionObserver).onError(t)
    }

    override fun onComplete(task: Task<Any?>) {
        val exception: Exception? = task.exception
        val continuation = payload as Pending
        val result: Result<Any?>
        // The exception is checked first, so a failed task resumes with failure; only a task with
        // no exception that was cancelled cancels the continuation, and otherwise its result
        // resumes it.
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            result = Result.success(task.result)
        } else {
            result = Result.failure(exception)
        }
        continuation.resumeWith(result)
    }

    override fun onFailure(e: Throwable) {
        // Only kind 7 closes its resource on failure; other kinds ignore it.
        if (kind == 7) {
            (payload as ClosableResource).close()
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            // For kind 7 success needs no work.
            7 -> return
            else -> {
                val lock = (payload as SessionController).lock
                val session: SessionController
                val request: SessionRequest?
                synchronized(lock) {
                    session = payload as SessionController
                    // A closed session returns at once, which also skips the later pending reset
                    // and processQueue.
                    if (session.closed) {
                        return
                    }
                    session.pending = true
                    request = session.request
                }
                try {
                    // Submission happens outside the lock so the executor is not called while
                    // holding it; if it throws, the request is cancelled under the lock instead.
                    session.executor.submit(request)
                } catch (e: Exception) {
                    synchronized((payload as SessionController).lock) {
                        (payload as SessionController).request.cancel()
                    }
                }
                val finishedSession: SessionController
                // pending is cleared under the lock, then processQueue runs after the lock is
                // released.
                synchronized((payload as SessionController).lock) {
                    finishedSession = payload as SessionController
                    finishedSession.pending = false
                }
                finishedSession.processQueue()
            }
        }
    }

    /**
     * These config lookups all delegate to LayoutHelper with this object, whatever the kind.
     */
    override fun getOrNull(key: ConfigKey): Any? = LayoutHelper.getOrNull(this, key)

    override fun putValue(key: ConfigKey, value: Any?): Any? = LayoutHelper.putValue(this, key, value)

    override fun getValue(key: ConfigKey): KeyPriority? = LayoutHelper.getValue(this, key)

    override fun computeValue(key: ConfigKey, priority: KeyPriority): Any? =
        LayoutHelper.computeValue(this, key, priority)

    override fun getEntries(key: ConfigKey): Set<*> = LayoutHelper.getEntries(this, key)
}
