/*
 * Provides a second kind-keyed factory on the same AppComponent, mostly for scheduling, retry,
 * HTTP and storage services. Every get() call constructs a new object, so callers that need one
 * shared instance must hold on to it. Kind 1 is also reached from ComponentSupplier kind 16
 * through a LazySupplier. Kinds 0 to 7 each have their own branch, and any other value, including
 * a negative one, builds the storage service.
 */
package app.factory

import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.function.Supplier
import config.ConfigProvider
import device.DeviceInfoProvider
import app.payment3.FunctionDispatcher
import app.component.AppComponent
import interceptors.RequestTrackingInterceptor
import modules.ModuleContext
import retry.RetryPolicy
import scheduling.MainThreadScheduler
import schedulers.SchedulerHolder
import services.ForegroundTracker
import app.http.HttpClient
import services.MainLooperHandler
import app.card.LazyProvider

class ServiceSupplier(@JvmField val module: AppComponent, @JvmField val kind: Int) : Supplier<Any?> {
    override fun get(): Any? {
        return when (kind) {
            0 -> {
                val context = (module.moduleContext as ModuleContext).context
                DeviceInfoProvider(context)
            }
            1 -> {
                val moduleContext = module.moduleContext as ModuleContext
                val tracker = ForegroundTracker()
                // The cast is non-null, so a null foreground observable throws here, whereas
                // ComponentSupplier kinds 18 and 22 accept null.
                val observable = moduleContext.foregroundActivityObservable as Observable<*>
                tracker.foregroundActivityObservable = observable
                tracker
            }
            2 -> RetryPolicy()
            // Only the Single is created here; nothing runs until something subscribes to it.
            3 -> Single.create<Any>(FunctionDispatcher(10))
            4 -> {
                val mainThreadScheduler = SchedulerHolder.mainThreadScheduler
                val scheduler = Schedulers.io()
                // Schedulers.io() returns one shared pool, and the main-thread scheduler is read
                // from a static holder, so each HttpClient built here gets the same pair unless
                // that holder changes.
                HttpClient(mainThreadScheduler, scheduler)
            }
            5 -> {
                val baseScheduler = SchedulerHolder.baseScheduler
                MainThreadScheduler(baseScheduler)
            }
            6 -> {
                val mainLooper = Looper.getMainLooper()
                MainLooperHandler(mainLooper)
            }
            7 -> {
                val config = ((module.moduleContext as ModuleContext).configProvider as LazyProvider).get() as ConfigProvider?
                RequestTrackingInterceptor(config)
            }
            else -> {
                val component = module
                val context = (component.moduleContext as ModuleContext).context
                // A new AppStorage is created for each call, so two storage services never share
                // one.
                val storage = AppStorage(context)
                val config = (component.configProvider as LazyProvider).get() as ConfigProvider?
                StorageService(storage, config)
            }
        }
    }
}
