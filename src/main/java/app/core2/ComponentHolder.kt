/*
 * Routes callbacks from many unrelated interfaces through one class, with the Int kind picking the
 * branch and value holding the object each callback reads or forwards to. Each constructor fixes
 * kind and builds or stores the matching value, so a holder only works for the callbacks whose
 * cast of value matches what that constructor stored. Several callbacks branch on kind (onSuccess,
 * onFailure, createFactory), and the rest cast value directly. The companion keeps one
 * process-wide holder of kind 0 built from an application context. Preview surface requests are
 * handled on the main thread, and calls from other threads are posted there first.
 */
package app.core2

import android.content.ClipDescription
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.Surface
import androidx.work.impl.WorkDatabase
import app.appstart.StartupListener
import app.bindings.ComponentBinding
import app.builders.ComponentBuilder
import app.buildstate.BuilderState
import checks.ArgumentChecks
import app.clip.Descriptor
import app.collections.CoordinateSet
import app.compat.CompatDescriptor
import app.compat.DirectExecutor
import app.components.ComponentSource
import app.components.SourceFactory
import com.google.common.util.concurrent.ListenableFuture
import app.config.TargetConfig
import app.contextcompat.ContextExecutors
import app.core.CloseableReader
import app.core.ConfiguredUseCase
import app.core.GeoUtils
import app.core.ProcessingImageReader
import app.core.ProcessingSurface
import app.core.SurfaceProvider
import app.core.SurfaceRequest
import app.core.impl.ImageAvailableListener
import app.core.impl.ImageReaderSource
import app.core.impl.MutableOptionsBundle
import app.core.impl.ObserverSwapTask
import app.core.impl.ObserverWrapper
import app.core.impl.OptionsBundle
import app.core.typed.TypedDelegate
import app.delegates.TypeDelegateSource
import app.device.CameraHandle
import app.device.quirks.CaptureSessionQuirk
import app.device.quirks.DeviceQuirks
import app.display.MessageDisplay
import app.display.callbacks.DisplayCallbacks
import app.factories.CombinedFactory
import app.factories.LinkedFactory
import app.factories.ResultScheduler
import app.fetchers.AssetSource
import app.fetchers.DataFetcher
import app.fetchers.UriFetcher
import app.futures.AsyncFunction
import app.futures.FutureCallback
import app.futures.Futures
import app.icons.IconHandle
import display.DisplayLog
import app.inappdisplay.TimerCallback
import app.legacy.LegacyDelegate
import app.listeners.DispatchingListener
import app.loaders.AssetFactory
import app.loaders.AssetFetcherFactory
import app.loaders.ConstraintsFactoryImpl
import app.loaders.Loader
import app.loaders.LoaderFactory
import app.loaders.LoaderRegistry
import app.loaders.UriFetcherFactory
import app.location.LocationAvailabilityObserver
import camera.Logger
import androidx.arch.core.util.Function as Mapper
import app.modern.ModernDelegate
import app.preview.PreviewImplementation
import app.preview.PreviewView
import app.preview.StreamStateObserver
import app.preview.SurfaceViewImplementation
import app.preview.TextureViewImplementation
import app.preview.quirks.PreviewQuirks
import app.preview.quirks.SurfaceViewNotCroppedQuirk
import app.preview.quirks.SurfaceViewStretchedQuirk
import app.reactive.Emitter
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import app.reactive.observers.ForwardingObserver
import app.receivers.ResultCallback
import app.results.ComponentResult
import app.results.ResultOptions
import app.results.ResultSettings
import app.runnables.DispatchingRunnable
import app.sources.ResultSource
import app.startup.StartupController
import app.startup.AppState
import com.google.android.gms.common.api.Status as ResultHolder
import app.zoom.MapView
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.Completable
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Multi-purpose callback holder: [kind] selects the behaviour and [value] holds the object it works on.
 */
class ComponentHolder : TimerCallback, FutureCallback<Any>, ImageAvailableListener,
   com.google.android.gms.common.api.internal.ListenerHolder.Notifier<Any?>, AsyncFunction<Any?, Any?>, ResultCallback,
   Continuation<Any?, Any?>, SurfaceProvider, MaybeObserver<Any>, ComponentBuilder, StartupListener,
   LoaderFactory, AssetFetcherFactory, UriFetcherFactory {

   /**
    * Chooses the behaviour; it is fixed at construction and read by the kind-dependent overrides.
    */
   @JvmField
   val kind: Int

   /**
    * The target object; its type depends on which constructor ran, and a wrong cast throws
    * ClassCastException.
    */
   @JvmField
   var value: Any? = null

   /**
    * Builds value for the kinds 4, 8 and 21, and stores the capture session quirk for any other
    * kind.
    */
   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         4 -> {
            // Kind 4 starts from an empty bundle, and retrieveOption throws
            // IllegalArgumentException for a missing option, which the catches treat as "not set".
            val bundle: OptionsBundle = MutableOptionsBundle.create()
            value = bundle
            var existingName: Any? = null
            var existingClass: Any? = null
            try {
               existingClass = bundle.retrieveOption(TargetConfig.TARGET_CLASS)
            } catch (e: IllegalArgumentException) {
               // option not set yet
            }
            // A target class already set to anything other than ConfiguredUseCase is rejected
            // before it could be overwritten.
            val targetClass = existingClass as Class<*>?
            if (targetClass != null && targetClass != ConfiguredUseCase::class.java) {
               throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
            }
            val options = value as MutableOptionsBundle
            options.insertOption(TargetConfig.TARGET_CLASS, ConfiguredUseCase::class.java)
            try {
               existingName = options.retrieveOption(TargetConfig.TARGET_NAME)
            } catch (e: IllegalArgumentException) {
               // option not set yet
            }
            // A generated name is added only when none exists, as the canonical class name, a dash
            // and a random UUID.
            if (existingName == null) {
               val name = ConfiguredUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
               options.insertOption(TargetConfig.TARGET_NAME, name)
            }
         }
         // The capacity lets eight entries fit without a resize at load factor 0.75: 8 / 0.75 =
         // 10.67, plus 1 gives 11.67, truncated to 11.
         8 -> value = LinkedHashMap<Any?, Any?>((8 / 0.75f + 1.0f).toInt())
         // API 28 and later use ModernDelegate, and older versions use LegacyDelegate, both built
         // with 9.
         21 -> value = if (Build.VERSION.SDK_INT >= 28) ModernDelegate(9) else LegacyDelegate(9)
         else -> value = DeviceQuirks.quirks.get(CaptureSessionQuirk::class.java) as CaptureSessionQuirk?
      }
   }

   /**
    * Only sets kind, so value stays null until assigned.
    */
   constructor(kind: Int, flag: Boolean) {
      this.kind = kind
   }

   /**
    * Chains factories over one shared ComponentSource, with each step wrapped by
    * ComponentBinding.wrap before the next uses it.
    */
   constructor(b: TypeDelegateSource) {
      kind = 10
      val source = ComponentSource(b)
      val first = ComponentBinding.wrap(SourceFactory(source, 1))
      // The linked factory depends on the source factory built with 1, while the combined factory
      // joins it with the one built with 0.
      val linked = ComponentBinding.wrap(LinkedFactory(2, source, first))
      val second = ComponentBinding.wrap(SourceFactory(source, 0))
      val combined = ComponentBinding.wrap(CombinedFactory(linked, second, source))
      value = ComponentBinding.wrap(TypedDelegate(combined, 10))
   }

   /**
    * The singleton's constructor opens and at once closes the helper it keeps, so later calls such
    * as clearAll reuse the same instance.
    */
   constructor(context: Context) {
      kind = 0
      val helper = AppHelper.of(context)
      value = helper
      helper.open()
      helper.close()
   }

   constructor(uri: Uri?, description: ClipDescription?, uri1: Uri?) {
      kind = 2
      // API 25 and later use Descriptor, and older versions use CompatDescriptor with the extra
      // argument 1.
      value = if (Build.VERSION.SDK_INT >= 25) {
         Descriptor(uri, description, uri1)
      } else {
         CompatDescriptor(uri, description, uri1, 1)
      }
   }

   constructor(workDatabase: WorkDatabase) {
      kind = 13
      value = workDatabase
   }

   constructor(value: Any?, kind: Int) {
      this.kind = kind
      this.value = value
   }

   constructor(b: IconHandle?) {
      kind = 23
      // The check runs before value is stored.
      ArgumentChecks.notNull(b)
      this.value = b
   }

   constructor(colors: IntArray) {
      kind = 9
      // clearAll is not involved here; getColorAt reads this array with one-based indexes.
      this.value = colors
   }

   /**
    * Retries through the StartupController held in value.
    */
   override fun onRetry() {
      (value as StartupController).retry()
   }

   override fun build(): Any {
      // reads the shared default so the class is initialised first
      val defaults = ComponentResult.DEFAULT
      // The state's fields are cast one by one and passed in a different order: the four sources
      // first, then settings, options and scheduler.
      val state = value as BuilderState
      val primary = state.primary as ResultSource
      val settings = state.settings as ResultSettings
      val options = state.options as ResultOptions
      val secondary = state.secondary as ResultSource
      val tertiary = state.tertiary as ResultSource
      val quaternary = state.quaternary as ResultSource
      val scheduler = state.scheduler as ResultScheduler
      return ComponentResult(primary, secondary, tertiary, quaternary, settings, options, scheduler)
   }

   /**
    * Applies the mapper in value synchronously and wraps its result as a future.
    */
   override fun apply(o: Any?): ListenableFuture<Any?> = Futures.wrap((value as Mapper<Any?, Any?>).apply(o))

   override fun onSubscribe(d: Disposable) {
      // Stores the upstream disposable in the forwarding observer, and only the first one is kept.
      DisposableHelper.setOnce(value as ForwardingObserver, d)
   }

   override fun onFinish() {
      val display = value as MessageDisplay
      val controller = display.controller
      // Impressions are reported only when a message and callbacks are both present.
      if (controller.message != null && controller.callbacks != null) {
         DisplayLog.debug("Impression timer onFinish for: " + (display.controller.message.metadata.campaignId as String))
         (display.controller.callbacks as DisplayCallbacks).impressionDetected()
      }
   }

   override fun onImageAvailable(reader: ImageReaderSource) {
      val processingReader = value as ProcessingImageReader
      // Holding the reader's lock keeps the closed check, the id check and the bundle update in
      // step with other users of the lock.
      synchronized(processingReader.lock) {
         if (!processingReader.closed) {
            val image = try {
               // An IllegalStateException while acquiring is logged and handled like "no image".
               reader.acquireLatestImage()
            } catch (e: IllegalStateException) {
               Logger.error("ProcessingImageReader", "Failed to acquire latest image.", e)
               null
            }
            if (image != null) {
               val tagBundle = image.imageInfo.tagBundle
               // The capture id comes from the image's tag under the reader's tag key.
               val id = tagBundle.tags[processingReader.tagKey] as Int?
               if (!processingReader.captureIds.contains(id)) {
                  Logger.warn("ProcessingImageReader", "ImageProxyBundle does not contain this id: $id")
                  // An image whose id is not expected is closed here, because nothing else would
                  // receive it.
                  image.close()
               } else {
                  // Expected images pass to the bundle, which then holds them.
                  processingReader.imageBundle.addImage(image)
               }
            }
         }
      }
   }

   override fun onRestart() {
      // A restart repeats the full start sequence.
      onStart()
   }

   override fun onSurfaceRequested(request: SurfaceRequest) {
      // Only the main thread handles the request inline; any other thread falls through to the
      // re-post at the end.
      if (Looper.getMainLooper().thread == Thread.currentThread()) {
         Logger.debug("PreviewView", "Surface requested by Preview.")
         val camera = request.camera as CameraHandle
         val previewView = value as PreviewView
         previewView.cameraInfo = camera.cameraInfo
         request.setTransformationInfoListener(
            ContextExecutors.mainExecutor(previewView.context),
            DispatchingListener(this, camera, request, 5)
         )
         val view = value as PreviewView
         val mode = view.implementationMode
         // The hardware level is read from the camera's characteristics, and the following
         // comparison is true only when that level is 2.
         val hardwareLevel = (request.camera as CameraHandle).cameraInfo.characteristics
            .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int
         val isLegacyDevice = (if (hardwareLevel == 2) "androidx.camera.camera2.legacy" else "androidx.camera.camera2")
            .equals("androidx.camera.camera2.legacy")
         val quirks = PreviewQuirks.all
         val hasSurfaceViewQuirk = quirks.get(SurfaceViewStretchedQuirk::class.java) != null ||
            quirks.get(SurfaceViewNotCroppedQuirk::class.java) != null
         var useSurfaceView = false
         // SurfaceView is only considered when RGBA8888 is not required, the API is above 24, the
         // device is not legacy and neither SurfaceView quirk is present. Otherwise TextureView is
         // used whatever the mode is.
         if (!request.rgba8888Required && Build.VERSION.SDK_INT > 24 && !isLegacyDevice && !hasSurfaceViewQuirk) {
            // Ordinal 0 selects SurfaceView and ordinal 1 keeps TextureView; for example, on an
            // API 30 non-legacy device, ordinal 2 throws.
            val ordinal = mode.ordinal
            if (ordinal == 0) {
               useSurfaceView = true
            } else if (ordinal != 1) {
               throw IllegalArgumentException("Invalid implementation mode: $mode")
            }
         }
         val implementation: PreviewImplementation
         if (useSurfaceView) {
            val target = value as PreviewView
            implementation = SurfaceViewImplementation(target, target.previewTransformation)
         } else {
            val target = value as PreviewView
            val textureImplementation = TextureViewImplementation(target, target.previewTransformation)
            implementation = textureImplementation
            // The texture implementation starts with its detached flag cleared and a fresh, empty
            // completer reference.
            textureImplementation.surfaceDetached = false
            textureImplementation.nextFrameCompleter = AtomicReference()
         }
         view.implementation = implementation
         val current = value as PreviewView
         // The observer ties stream state to the current camera and the implementation just
         // installed, so it must be built after assigning implementation.
         val observer = StreamStateObserver(camera.cameraInfo, current.streamState, current.implementation)
         (value as PreviewView).activeStreamStateObserver.set(observer)
         val observable = camera.stateObservable
         val executor = ContextExecutors.mainExecutor((value as PreviewView).context)
         val observers = observable.observers as HashMap<Any?, ObserverWrapper?>
         // Under the observers map lock, any wrapper already registered for this observer is
         // deactivated before the new one replaces it.
         synchronized(observers) {
            val previous = observers[observer]
            if (previous != null) {
               previous.active.set(false)
            }
            val wrapper = ObserverWrapper(executor, observer)
            observers[observer] = wrapper
            // The swap task runs at once on the calling thread and receives both the old and the
            // new wrapper.
            DirectExecutor.instance().execute(ObserverSwapTask(observable, previous, wrapper, 0))
         }
         (value as PreviewView).implementation.onSurfaceRequested(request, DispatchingListener(this, observer, camera, 6))
         // Returning here keeps a request handled on the main thread from being posted again
         // below.
         return
      }
      // surface requests are handled on the main thread
      ContextExecutors.mainExecutor((value as PreviewView).context).execute(DispatchingRunnable(20, this, request))
   }

   override fun onNotify(code: Int, bundle: Bundle?) {
      if (code == 2) {
         // Only code 2 is handled, and it requires a non-null bundle; a missing "events" entry
         // passes null to the emitter.
         val string = bundle!!.getString("events")
         (value as Emitter<Any?>).onNext(string)
      }
   }

   fun getColorAt(index: Int): Int {
      val colors = value as IntArray
      // Indexes are one-based: index 1 returns colors[0], and index 0 throws
      // ArrayIndexOutOfBoundsException.
      return colors[index - 1]
   }

   override fun onNotifyListenerFailed() {}

   fun scaleAt(scale: Float, px: Float, py: Float) {
      val mapView = value as MapView
      // Zooming out is always applied, while zooming in only happens below the max scale; for
      // example, at max scale 1.2 is ignored but 0.8 is applied.
      if (mapView.getScale() < mapView.maxScale || scale < 1.0f) {
         mapView.scaleMatrix.postScale(scale, scale, px, py)
         mapView.applyMatrix()
      }
   }

   override fun notifyListener(o: Any?) {
      val observer = o as LocationAvailabilityObserver
      // Every location is converted and passed to onRecord, whether or not it is flagged.
      for (location in (value as LocationResult).locations) {
         val tracker = observer.tracker
         val detector = tracker.fakeLocationDetector
         val record = GeoUtils.toRecord(location)
         val isMocked: Boolean = record.isMocked
         val knownCoordinates = detector.knownCoordinates as CoordinateSet
         // Coordinates of mocked locations are remembered, so a later unflagged location at the
         // same pair is marked mocked and logged to analytics.
         if (isMocked) {
            val latitude: Double = record.latitude
            val longitude: Double = record.longitude
            knownCoordinates.add(Pair(latitude, longitude))
         } else {
            val latitude: Double = record.latitude
            val longitude: Double = record.longitude
            if (knownCoordinates.contains(Pair(latitude, longitude))) {
               record.isMocked = true
               val context = detector.context as Context
               try {
                  FirebaseAnalytics.getInstance(context).logEvent("Android_DEV_Masked_Fake_Location_Found", null)
               } catch (e: Throwable) {
                  // analytics failures are ignored
               }
            }
         }
         tracker.recordListener.onRecord(record)
      }
   }

   /**
    * Kind 28 builds an AssetFactory over the AssetManager in value, with this holder as the
    * fetcher factory; any other kind gets ConstraintsFactoryImpl.
    */
   override fun createFactory(w: LoaderRegistry): Loader = when (kind) {
      28 -> AssetFactory(0, value as AssetManager, this)
      else -> ConstraintsFactoryImpl(this)
   }

   /**
    * Synchronized on the holder and also holding the helper's lock while the preferences are
    * cleared.
    */
   @Synchronized
   fun clearAll() {
      val helper = value as AppHelper
      val lock = helper.lock
      lock.lock()
      try {
         helper.preferences.edit().clear().apply()
      } finally {
         lock.unlock()
      }
   }

   override fun asCompletable(): Completable? = null

   /**
    * Completion and errors are forwarded unchanged to the forwarding observer's downstream.
    */
   override fun onComplete() {
      ((value as ForwardingObserver).downstream as MaybeObserver<Any>).onComplete()
   }

   override fun onError(e: Throwable) {
      ((value as ForwardingObserver).downstream as MaybeObserver<Any>).onError(e)
   }

   override fun onFailure(t: Throwable) {
      when (kind) {
         // Kind 5 closes the reader on failure, and every other kind only logs the failure.
         5 -> (value as CloseableReader).close()
         else -> Logger.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", t)
      }
   }

   override fun onSuccess(o: Any) {
      when (kind) {
         // Kind 5 ignores success, kind 7 gives the surface to the capture processor under the
         // surface lock, and any other kind forwards to the downstream observer.
         5 -> {
         }
         7 -> {
            val surface = o as Surface
            synchronized((value as ProcessingSurface).lock) {
               (value as ProcessingSurface).captureProcessor.onOutputSurface(1, surface)
            }
         }
         else -> ((value as ForwardingObserver).downstream as MaybeObserver<Any>).onSuccess(o)
      }
   }

   override fun toCompletable(): Completable? = null

   /**
    * Every URI fetcher uses the ContentResolver in value and the argument 1.
    */
   override fun buildFetcher(uri: Uri): DataFetcher = UriFetcher(value as ContentResolver, uri, 1)

   override fun onStart() {
      // Enters InitializingApp and starts the tracker before choosing between resuming an existing
      // configuration and configuring from scratch.
      val stateMachine = (value as StartupController).stateMachine
      stateMachine.transitionTo(AppState.InitializingApp)
      stateMachine.startupTracker.begin()
      if (stateMachine.isConfigured()) {
         stateMachine.resume()
      } else {
         stateMachine.configure()
      }
   }

   /**
    * A failed task gives false, a status code of 0 gives true, and any other status returns the
    * pending task of the completion source in value.
    */
   override fun then(task: Task<Any?>): Any? =
      if (task.exception != null) {
         Tasks.forResult(false)
      } else if ((task.result as ResultHolder).statusCode == 0) {
         Tasks.forResult(true)
      } else {
         (value as TaskCompletionSource<*>).task
      }

   /**
    * Builds the fetcher from the given manager, not from value.
    */
   override fun openAsset(manager: AssetManager, name: String): DataFetcher = AssetSource(manager, name, 0)

   companion object {
      // The shared holder, created lazily by getInstance.
      @JvmField
      var instance: ComponentHolder? = null

      // Always passes the application context, so the singleton does not hold an activity.
      @JvmStatic
      @Synchronized
      fun obtain(context: Context): ComponentHolder = getInstance(context.applicationContext)

      @JvmStatic
      @Synchronized
      fun getInstance(context: Context): ComponentHolder {
         val current = instance
         if (current != null) {
            return current
         }
         val created = ComponentHolder(context)
         instance = created
         return created
      }
   }
}
