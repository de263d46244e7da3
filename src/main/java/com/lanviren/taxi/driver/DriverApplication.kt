package com.lanviren.taxi.driver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.component.AppComponent
import app.card.LazyProvider
import app.http.HttpClient
import app.installations.InstallationToken
import app.logging.SettingsSync
import app.remoteconfig.FetchStep
import app.remoteconfig.fetch.ConfigCache
import app.remoteconfig.fetch.FetchHandler
import app.remoteconfig.fetch.FetchResponse
import app.root.RootModule
import app.server.ServerConnection
import android.provider.Settings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import config.StateStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import java.util.Date
import network.ApiClient
import network.BuildInfo
import network.NetworkConfig
import network.UrlBuilder
import remoteconfig.RemoteConfigManager
import reports.ReportStore
import search.SearchResponse

/**
 * The app: builds the root object graph at start and tells it which activity is in the foreground.
 */
class DriverApplication : Application(), Application.ActivityLifecycleCallbacks {

    /** The activity in the foreground; empty until the first one resumes. */
    val foregroundActivities: BehaviorSubject<Activity> = BehaviorSubject.create()

    lateinit var component: AppComponent

    /** The incoming-offer bubble, shown for offers that arrive while no screen of the app is in front. */
    lateinit var offerBubble: app.bubble.OfferBubble

    /** The connection to the app's server: its address lookup, probes and session tracking. */
    lateinit var connection: ServerConnection

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        component = AppComponent(RootModule(this, foregroundActivities))
        offerBubble = app.bubble.OfferBubble(this, ((component.offerRepository as util.ValueProvider).get() as app.jobs.OfferRepository).remote.cache)
        startServices()
        camera.CameraSetup.initialize(this)
    }

    /**
     * What runs at start: the build's version for reports, the server's address for the crash
     * log, the crash handler (a crash is uploaded at the next start) and the remote-config fetch
     * when the 12 h rule asks for it.
     */
    private fun startServices() {
        val info = packageManager.getPackageInfo(packageName, 0)
        NetworkConfig.buildInfo = BuildInfo(info.longVersionCode.toString(), info.versionName ?: "0")
        ReportStore.directory = File(cacheDir, "reports")
        ReportStore.serverUrl = ApiClient.baseUrl()
        StateStore.init()
        connection = ServerConnection(this, (component.httpClientProvider as LazyProvider).get() as HttpClient)
        connection.connect(ApiClient.baseUrl()).subscribe({ url ->
            ReportStore.serverUrl = url
            StateStore.subject.onNext(SearchResponse().apply { results = listOf(UrlBuilder(url)) })
        }, { })
        val crashPrefs = getSharedPreferences("crash_log", MODE_PRIVATE)
        if (crashPrefs.getBoolean("crashed", false)) {
            ((component.providerLL as LazyProvider).get() as SettingsSync).subscribe2(crashPrefs)
        }
        Completable.fromAction { app.crash.CrashReportDispatcher.uploadCrashReports() }
            .subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            crashPrefs.edit().putBoolean("crashed", true).commit()
            ReportStore.keep(error)
            previous?.uncaughtException(thread, error)
        }
        val remoteConfig = (component.providerV as LazyProvider).get() as RemoteConfigManager
        if (remoteConfig.prefs.getString("remoteConfigNeedFetch") == "true") {
            remoteConfig.fetchCompletable = fetchRemoteConfig(remoteConfig)
            remoteConfig.fetchCompletable.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
        }
        // The signed-in driver's graph: its keyed store sync (action binder, resolver, coordinator).
        component.getDriverGraph()
        // The sign-in answer: a driver without registration is led through it.
        app.registration.RegistrationRouter.start(this, component.getApiClient())
        // The reCAPTCHA client, so the actions' token requests (component.getCaptcha()) find it set up.
        ((component.providerKK as app.card.LazyHolder).get() as app.factory.RecaptchaManager)
            .initializeClient(getString(com.lanviren.taxi.driver.view.R.string.recaptcha_site_key))
    }

    /** Fetches from the setting app.remoteconfig.url; the values land in the app's settings. */
    private fun fetchRemoteConfig(manager: RemoteConfigManager): Completable = Completable.fromAction {
        val direct = java.util.concurrent.Executor { it.run() }
        val cache = ConfigCache(direct, getSharedPreferences("remote_config", MODE_PRIVATE),
            getSharedPreferences(network.NetworkStateProvider.PREFS, MODE_PRIVATE))
        val url = System.getProperty("app.remoteconfig.url", ApiClient.baseUrl() + "remote-config")
        val handler = FetchHandler(cache, direct, HttpClient(Schedulers.trampoline(), Schedulers.trampoline()), url)
        val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: packageName
        val token = Tasks.await(FirebaseMessaging.getInstance().token)
        val task = FetchStep(handler, Tasks.forResult(id), Tasks.forResult(InstallationToken(token)), Date(), HashMap<Any, Any>(), 2).then(Tasks.forResult(null)) as Task<*>
        val response = Tasks.await(task) as FetchResponse
        if (response.status == 0) {
            cache.current.values.forEach { (key, value) -> manager.prefs.putString(key as String, value as String) }
            manager.configSubject.onNext(cache.current.values)
        }
        manager.prefs.putString("remoteConfigNeedFetch", "false")
    }

    override fun onActivityResumed(activity: Activity) {
        foregroundActivities.onNext(activity)
        offerBubble.setInForeground(true)
        connection.onResumed(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {
        offerBubble.setInForeground(false)
    }
    override fun onActivityStopped(activity: Activity) {
        connection.onStopped(activity)
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
