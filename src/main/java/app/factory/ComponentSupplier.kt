/*
 * Supplies one dependency per kind code: get() switches on kind and either constructs an object
 * from the AppComponent's module context and its lazy and value providers, or returns a value read
 * from them. No result is stored in this class, so repeated calls construct again and any sharing
 * comes from the providers it reads. Several kinds draw on the same providers; for example, kinds
 * 3 and 21 both read the captcha platform provider, and kinds 1 and 23 both read the HTTP client
 * and the two strings. Any kind not listed, including negatives and values above 28, falls to the
 * else branch and returns the repository. Every provider is cast to its expected type, so a
 * provider of another type throws ClassCastException.
 */
package app.factory

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import com.lanviren.taxi.driver.view.R
import io.reactivex.rxjava3.core.Observable
import java.util.function.Supplier
import api.ApiClientBuilder
import api.ApiClientConnector
import api.ApiDefaults
import callbacks.EmptyCallbackHolder
import common.AppContextHolder
import config.ConfigProvider
import device.DeviceIdGenerator
import device.DeviceInfoProvider
import dispatch.EventDispatcher
import foreground.ForegroundObserver
import device.DeviceIdProvider
import app.component.AppComponent
import logging.LogFactory
import modules.ModuleContext
import remoteconfig.RemoteConfigManager
import app.logging.LogWriter
import app.logging.ResponseParser
import app.logging.SettingsSync
import app.icons.ContextWrapper
import app.icons.ResourceProvider
import services.ActivityLifecycleTracker
import services.AppNameProvider
import services.ClientProvider
import services.ConnectivityChecker
import app.http.HttpClient
import services.IdentityFunction
import services.NetworkMonitor
import services.ObservableRepository
import services.PermissionChecker
import services.SystemInfoProvider
import services.ThreadFactory
import storage.StorageProvider
import suppliers.LazySupplier
import system.ThrottledCache
import text.Texts
import time.TimeProvider
import urls.UrlBuilder
import app.card.LazyProvider
import util.StringUtils
import util.ValueProvider

/**
 * kind picks the branch in get() and is fixed at construction; module is only read.
 */
class ComponentSupplier(@JvmField val module: AppComponent, @JvmField val kind: Int) : Supplier<Any?> {
    override fun get(): Any? {
        return when (kind) {
            // Milliseconds since boot, including deep sleep, boxed as a Long; unlike wall-clock
            // time it does not jump when the user changes the clock.
            0 -> SystemClock.elapsedRealtime()
            1 -> {
                val component = module
                // Three services come from lazy providers and three values from value providers;
                // the nullable casts let a null from any of them reach the factory unchanged.
                val httpClient = (component.httpClientProvider as LazyProvider).get() as HttpClient?
                val deviceInfo = (component.deviceInfoProvider as LazyProvider).get() as DeviceInfoProvider?
                val config = (component.configProvider as LazyProvider).get() as ConfigProvider?
                val primary = (component.primaryStringProvider as ValueProvider).get() as String?
                val secondary = (component.secondaryStringProvider as ValueProvider).get() as String?
                val responseParser = (component.responseParserProvider as ValueProvider).get() as ResponseParser?
                ClientRequestFactory(httpClient, deviceInfo, config, primary, secondary, responseParser)
            }
            2 -> {
                val context = (module.moduleContext as ModuleContext).context
                var string = context.resources.getString(R.string.client_flavour)
                // Without a configured name, the package name is used without its shared prefix.
                if (StringUtils.isNullOrEmpty(string)) {
                    // The package name is used only when the client_flavour resource is null or
                    // empty.
                    string = context.packageName
                    if (string.startsWith("com.examplecorp.taxi.")) {
                        // The stripped prefix is 21 characters long, so a package made of that
                        // prefix followed by driver is reduced to driver.
                        string = string.substring(21)
                    }
                }
                // For example, a flavour or stripped package of driver gives android.driver.
                Texts.concat("android.", string)
            }
            3 -> {
                val component = module
                val context = (component.moduleContext as ModuleContext).context
                // A new device id provider is built on each call instead of being taken from the
                // component.
                val deviceIdProvider = DeviceIdProvider(context)
                val config = (component.configProvider as LazyProvider).get() as ConfigProvider?
                val platform = (component.captchaPlatformProvider as LazyProvider).get() as CaptchaPlatform?
                RemoteConfigManager(deviceIdProvider, config, platform)
            }
            4 -> {
                val holder = AppContextHolder(25)
                CaptchaPlatform(holder)
            }
            5 -> {
                val moduleContext = module.moduleContext as ModuleContext
                val readySignal = ((moduleContext.repositoryProvider as LazyProvider).get() as ObservableRepository).readySignal
                val context = moduleContext.context
                // The observer receives only the repository's readySignal, not the repository
                // itself.
                ForegroundObserver(context, readySignal)
            }
            6 -> ClientProvider((module.moduleContext as ModuleContext).context)
            7 -> {
                val moduleContext = module.moduleContext as ModuleContext
                (moduleContext.repositoryProvider as LazyProvider).get() as ObservableRepository?
                val function = IdentityFunction(0)
                LogFactory.getLogger(IdentityFunction::class.java)
                // The API clients below are built only for their construction side effects.
                val options = ApiClientBuilder()
                // The first client uses the default settings; the second adds an exception mapper
                // and delivers its callbacks on the main looper.
                val defaultSettings = com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS
                val context = moduleContext.context
                val defaultApi = ApiDefaults.defaultApi
                ApiClientConnector(context, null, defaultApi, options, defaultSettings)
                val looperOptions = ApiClientBuilder()
                val exceptionMapper = com.google.android.gms.common.api.internal.ApiExceptionMapper()
                val mainLooper = Looper.getMainLooper()
                val looperSettings = com.google.android.gms.common.api.GoogleApi.Settings.Builder().setMapper(exceptionMapper).setLooper(mainLooper).build()
                val looperApi = ApiDefaults.looperApi
                ApiClientConnector(context, null, looperApi, looperOptions, looperSettings)
                // The value supplied for this kind is the function, not either API client.
                function
            }
            8 -> TimeProvider()
            9 -> NetworkMonitor((module.moduleContext as ModuleContext).context)
            10 -> {
                val moduleContext = module.moduleContext as ModuleContext
                ConnectivityChecker(moduleContext.context)
            }
            11 -> {
                // The module context must also be a ContextWrapper, or this cast throws.
                val resourceContext = ((module.moduleContext as ModuleContext) as ContextWrapper).resourceContext
                ResourceProvider(resourceContext)
            }
            12 -> EmptyCallbackHolder.INSTANCE
            13 -> {
                val context = (module.moduleContext as ModuleContext).context
                // labelRes is the resource id of the application label, so this lookup needs the
                // label to be declared as a string resource.
                context.getString(context.applicationInfo.labelRes)
            }
            14 -> {
                val context = (module.moduleContext as ModuleContext).context
                val systemInfoProvider = SystemInfoProvider(context)
                // Callers get the system info provider behind the throttled cache rather than
                // querying it directly.
                ThrottledCache(systemInfoProvider)
            }
            15 -> PermissionChecker((module.moduleContext as ModuleContext).context)
            16 -> {
                val component = module
                val supplier = ServiceSupplier(component, 1)
                // The tracker is not built here: the LazySupplier holds ServiceSupplier kind 1,
                // which constructs it.
                LazySupplier(supplier)
            }
            17 -> null
            18 -> {
                val moduleContext = module.moduleContext as ModuleContext
                val context = moduleContext.context
                // The cast is nullable, so a missing observable reaches the tracker as null
                // instead of failing here.
                val observable = moduleContext.foregroundActivityObservable as Observable<*>?
                ActivityLifecycleTracker(context, observable)
            }
            19 -> StorageProvider((module.moduleContext as ModuleContext).context)
            20 -> DeviceIdGenerator((module.moduleContext as ModuleContext).context)
            21 -> {
                val component = module
                val platform = (component.captchaPlatformProvider as LazyProvider).get() as CaptchaPlatform?
                val applicationContext = (component.moduleContext as ModuleContext).context.applicationContext as Application
                val holder = AppContextHolder()
                holder.value = applicationContext
                // platform!! throws NullPointerException when the captcha platform provider yields
                // null; the holder always has the application context set before the manager gets
                // it.
                RecaptchaManager(platform!!, holder)
            }
            22 -> {
                val moduleContext = module.moduleContext as ModuleContext
                val context = moduleContext.context
                val observable = moduleContext.foregroundActivityObservable as Observable<*>?
                EventDispatcher(context, observable)
            }
            23 -> {
                val component = module
                val httpClient = (component.httpClientProvider as LazyProvider).get() as HttpClient?
                val primary = (component.primaryStringProvider as ValueProvider).get() as String?
                val secondary = (component.secondaryStringProvider as ValueProvider).get() as String?
                SettingsSync(httpClient, primary, secondary)
            }
            24 -> {
                val string = (module.moduleContext as ModuleContext).context.getString(R.string.navigation_host)
                // A missing or empty navigation_host gives an empty string instead of a URL with
                // no host; otherwise the host sits between the scheme and the /navigate? path.
                if (string != null && !string.isEmpty()) UrlBuilder.concat("https://", string, "/navigate?") else ""
            }
            25 -> (module.moduleContext as ModuleContext).identifier as String?
            26 -> ResponseParser(1)
            27 -> ThreadFactory()
            28 -> AppNameProvider.create((module.moduleContext as ModuleContext).context)
            else -> ((module.moduleContext as ModuleContext).repositoryProvider as LazyProvider).get() as ObservableRepository?
        }
    }
}
