/*
 * Runs the driver's main screen: it turns view actions into interactor calls, page navigation and
 * view commands, and turns app, order, job, status, heatmap and map streams into further commands.
 * inject builds the collaborators before use. onStart subscribes the app-wide streams into the
 * base disposables, driverController.disposables and the map controller. onStop tears down the
 * online switch, heatmap, drivers-control, map and driverController subscriptions. onViewReady
 * restarts heatmap and drivers-control work from the heatmapEnabled and driversControlEnabled
 * flags, and onViewReleased stops that work while leaving the flags set. Fields such as channels,
 * jobsMap, runningOrder and balance hold the state that the update methods read to decide what the
 * view shows.
 */
package app.driver

import analytics.Analytics
import analytics.Delivery
import android.content.Intent
import android.os.Build
import api.Channel
import api.ChannelSettings
import api.DriverProfile
import app.messages.ConnectionMode as DriverStatus
import api.HeatmapData
import api.HeatmapRequest
import app.messages.OrderStage as OrderStatus
import args.PresenterArgs
import base.ViewContext
import base.ViewEvent
import calendar.CalendarExporter
import checks.Checks
import com.lanviren.taxi.driver.view.R
import commands.Command
import commands.JobsCount
import components.BottomDialog
import components.EventOptions
import config.ConfigValues
import control.DateFormatter
import control.DriversControlInteractor
import core.AppStateMapper
import core.ControllerConsumer
import core.DriverController
import core.StateController
import core.TrackingBridge
import app.navigation.SwitchMapper
import app.wallet.ViewFactory
import device.CalendarGateway
import dialogs.DialogRequest
import dialogs.Page
import domain.Balance
import domain.DayPhase
import events.DriverMainAction
import actions.DriverAction
import events.DriverMainEvent
import growth.GrowthExperiment
import heatmap.HeatmapInteractor
import inject.Dependency
import interactors.DriversControlFilter
import interactors.HeatmapCallbacks
import interactors.HeatmapRetryHandler
import interactors.JobsInteractor
import interactors.OrdersInteractor
import interactors.PanelInteractor
import interactors.RouteInteractor
import intents.IntentLauncher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.jdk8.MaybeMapOptional
import io.reactivex.rxjava3.internal.jdk8.ObservableMapOptional
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableRepeatWhen
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import jobs.Job
import jobs.JobSource
import json.ConfigJson
import location.LocationSource
import mainview.DriverMainView
import mappers.StateMapper
import api.messages.DriverNewYearStats
import messages.StatsRequest
import navigation.NavigationResult
import navigation.Navigator
import navigation.PageDestination
import app.driver.mapping.ResultMapper
import navigation.SosDestination
import network.ApiClient
import notifications.NotificationSettings
import orders.Order
import presentation.LoggingConsumer
import presentation.PresenterRunnable
import presentation.ScreenModel
import remote.ConfigSource
import repositories.AvailabilityRepository
import repositories.DriverStatusRepository
import repositories.DriversControlRepository
import repositories.DriversControlSettings
import repositories.HeatmapSource
import repositories.ThemeSource
import restrictions.RestrictionsManager
import rxutil.DisposeUtils
import schedule.CalendarEntry
import schedule.ScheduleSource
import screens.DialogButton
import screens.DialogHost
import screens.DialogView
import app.maps.overlay.TileOverlayHolder
import app.navigation.ScheduledJobs
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import requests.RequestMapper
import screens.ScreenView
import screens.TransitionDirection
import signals.Tick
import sos.SosController
import stats.NewYearStatsRepository
import statuses.OrderStatusGroups
import support.NotificationsChecker
import support.TypedHolder
import theme.ThemeRepository
import ui.ScreenConfig
import util.Clock
import util.CommonUtils
import util.LazyValue
import util.ValueProvider
import connection.Connection
import core.DriverComponent
import presentation.BasePresenter
import states.DriverMainState
import mainview.DriverMainViewModel
import tuple.ResultBundle
import app.trip.OfferTrip

/**
 * The lateinit collaborators are assigned in inject, so any method that reads them must run after
 * injection. The nullable and collection fields are state shared between event handling, the
 * stream consumers and the update methods.
 */
class DriverMainPresenter(args: PresenterArgs) : BasePresenter(args) {
    lateinit var panelInteractor: PanelInteractor
    lateinit var jobsInteractor: JobsInteractor
    lateinit var ordersInteractor: OrdersInteractor
    /**
     * Built in inject around the calendar gateway; the add-to-calendar action passes tripPopupInfo
     * to it.
     */
    lateinit var orderCoordinator: CalendarExporter
    /**
     * Built in inject from the clock, the settings source and a scheduler. onStart only reads its
     * source's updates, keeping those that are DriverStatsUpdate.
     */
    lateinit var offlineSettingsRepo: ThemeRepository
    lateinit var sosController: SosController
    /**
     * Every page opened from this presenter goes through this Navigator. inject takes it from the
     * drivers-control component's navigator().
     */
    lateinit var experimentsService: Navigator
    @JvmField var growthExperiment: GrowthExperiment? = null
    lateinit var remoteConfig: ConfigValues
    /**
     * Wraps the NewYearStatsRepository; each use casts value back to the repository to subscribe
     * to updates or reach its client.
     */
    lateinit var statsBinding: TypedHolder
    /**
     * Read together with notificationController.enabled by updateNotificationBadge.
     */
    @JvmField var hasUnreadNotifications: Boolean = false
    /**
     * Chosen by updateRunningOrder from jobsMap and cleared by clearRunningOrder. When it is
     * non-null, hasActiveJobs returns true even with only empty channels.
     */
    @JvmField var runningOrder: Job? = null
    /**
     * While this is non-null and not disposed, an online or offline switch is in flight and new
     * toggle events are ignored. onStop disposes it and sets it to null.
     */
    @JvmField var onlineStateObservingDisposable: Disposable? = null
    @JvmField var driverStatus: DriverStatus? = null
    /**
     * Shown once by onViewReady while futureOrderPending is set; it is cleared only after a
     * non-cancelled order has been shown.
     */
    @JvmField var createdFutureOrder: Job? = null
    /**
     * Built in onViewReady from the created future order, and passed to the calendar exporter by
     * the add-to-calendar action.
     */
    @JvmField var tripPopupInfo: CalendarEntry? = null
    lateinit var heatmapInteractor: HeatmapInteractor
    lateinit var driversControlInteractor: DriversControlInteractor
    lateinit var routeInteractor: RouteInteractor
    lateinit var onlineController: StateController
    lateinit var dateFormatter: DateFormatter
    @JvmField var heatmapLayer: TileOverlayHolder? = null
    /**
     * The driver's heatmap choice. It survives onViewReleased, so the next onViewReady restarts
     * the heatmap.
     */
    @JvmField var heatmapEnabled: Boolean = false
    /**
     * The driver's drivers-control choice. onViewReady re-enables from it, and
     * updateDriversControl forces it off when the profile does not allow the feature.
     */
    @JvmField var driversControlEnabled: Boolean = false
    @JvmField var nyDriverStats: DriverNewYearStats? = null
    /**
     * The sizes of this set and activeChannels make the jobs count. hasActiveJobs scans this set
     * for a non-empty source.
     */
    @JvmField val channels = HashSet<JobSource>()
    @JvmField val activeChannels = HashSet<Any>()
    /**
     * updateRunningOrder reads only its values, and only once jobsLoaded is set.
     */
    @JvmField val jobsMap = HashMap<String, Job>()
    /**
     * The SOS action calls SOS directly for exactly one id, and passes the first two ids to the
     * SOS page for two or more.
     */
    @JvmField val tripIds = ArrayList<String>()
    /**
     * stopHeatmap and onStop clear this set, which cancels loads, repeats, cached-data timers and
     * the loading subscription.
     */
    @JvmField val heatmapDisposables = CompositeDisposable()
    /**
     * An empty set means no enable is running. enableDriversControl fills it, and a finished
     * enable, disableDriversControl and updateDriversControl empty it.
     */
    @JvmField val driversControlOnDisposables = CompositeDisposable()
    /**
     * The disable counterpart of driversControlOnDisposables, with the same emptiness rule.
     */
    @JvmField val driversControlOffDisposables = CompositeDisposable()
    /**
     * Receives a Tick each time the view reports a section change.
     */
    @JvmField val sectionChangeSubject: PublishSubject<Tick> = PublishSubject.create()
    /**
     * Returned by transitionDirection unless rightToLeft is set; the first action resets it to the
     * default.
     */
    @JvmField var jobViewPullToRefreshState: TransitionDirection = TransitionDirection.DEFAULT_SYSTEM
    @JvmField var futureOrderPending: Boolean = false
    /**
     * Gates updateRunningOrder, so no running order is chosen from a jobsMap that is not yet
     * loaded.
     */
    @JvmField var jobsLoaded: Boolean = false
    /**
     * Created in init with this presenter. onStart attaches its order, app-state, order-state and
     * location subscriptions, and onStop clears them.
     */
    @JvmField val driverController: DriverController
    /**
     * Created once in init. onStart feeds it traffic updates, drivers-control state and route
     * updates through update slots 0, 1 and 2. onStop marks it released and disposes its
     * subscriptions.
     */
    @JvmField val mapLayers: TrafficController
    /**
     * Set enabled when a notification arrives and disabled when notifications are read; while it
     * is enabled the badge stays hidden.
     */
    @JvmField val notificationController: StateController
    /**
     * Read by checkBalance against the profile's minimum balance.
     */
    @JvmField var balance: Balance? = null

    /**
     * Runs at construction, so driverController, mapLayers, mapPresenter and
     * notificationController exist before any lifecycle call.
     */
    init {
        screenConfig = ScreenConfig(22)
        val app = app()
        val mapPreferences = environment.mapPreferences()
        driverController = DriverController(this)
        mapLayers = TrafficController(
            mapPreferences,
            app.storage,
            app.locationSource,
            environment.mainScheduler(),
            ScreenRunnable(this, 0),
            null
        )
        mapPresenter = MapPresenter(args)
        // Built over the app's notification sources; each change it reports runs a ScreenRunnable
        // on this presenter.
        notificationController = StateController(app.notificationSources.values, Consumer<Any> { ScreenRunnable(this, 1).run() })
        val balance = app.balance
        this.balance = balance
        // The balance is sent to the view first, then checked, so an add-credit dialog can follow
        // the shown value.
        sendCommand(Command.SHOW_BALANCE, balance)
        checkBalance()
        // Any stored "onlineTimeStatistics" entry is removed each time the presenter is
        // constructed.
        if (app.storage.get("onlineTimeStatistics") != null) {
            app.storage.remove("onlineTimeStatistics")
        }
    }

    /**
     * Branches on the ordinal of the DriverMainAction, so reordering that enum's constants changes
     * which branch runs. Ordinals above 16 do nothing, and a non-Boolean payload in a branch that
     * casts it throws ClassCastException.
     */
    override fun onEvent(event: ViewEvent) {
        val driverEvent = event as DriverMainEvent
        val ordinal = (driverEvent.action as DriverMainAction).ordinal
        val pageTracker = pageTracker
        val logger = logger
        val disposables = disposables
        val payload = driverEvent.payload
        when (ordinal) {
            0 -> {
                // Sets screenState to 2 and resets the transition direction before rendering.
                screenState = 2
                jobViewPullToRefreshState = TransitionDirection.DEFAULT_SYSTEM
                render()
            }

            1 -> {
                // The flag is stored before starting or stopping, so a later onViewReady follows
                // the latest choice.
                heatmapEnabled = payload as Boolean
                if (heatmapEnabled) {
                    startHeatmap()
                } else {
                    stopHeatmap()
                    // The driver's "off" replaces the ON kept for a view bound later.
                    sendCommand(DriverAction.SET_HEATMAP_CONTROL_VALUE, false)
                }
            }

            2 -> {
                // As with the heatmap, the stored flag decides whether onViewReady re-enables
                // drivers control.
                driversControlEnabled = payload as Boolean
                if (driversControlEnabled) {
                    enableDriversControl()
                } else {
                    disableDriversControl()
                }
            }

            3 -> {
                // Handles the online toggle. It builds a Maybe that may first request restriction
                // handling, then switches the controller.
                val online = payload as Boolean
                val booleanValue: Boolean = online
                val disposable = onlineStateObservingDisposable
                // A second toggle while a switch is running is dropped, not queued.
                if (disposable != null && !disposable.isDisposed) {
                    return
                }
                val controller = onlineController
                val onlineRequest = ResultMapper(this, 9)
                val restrictionsCallback = DriverEventConsumer(this, 28)
                val maybe: Maybe<Any>
                // If the requested state equals the controller's current one, an empty Maybe is
                // used. It completes at once, but still runs the finally block below.
                if (controller.enabled != booleanValue) {
                    Analytics.logEvent(if (booleanValue) "Driver_GoOnline" else "Driver_GoOffline")
                    (controller.enabledUpdates as BehaviorSubject<Boolean>).onNext(online)
                    if (booleanValue) {
                        val restrictions = controller.restrictions as RestrictionsManager?
                        val completable: Completable
                        // With a restrictions manager that is available and granted, the request
                        // is applied with true. When it is not granted, the request is applied
                        // with false unless the stored denial flag parses as true. With no
                        // manager, or one that is unavailable, no request is made.
                        if (restrictions != null && restrictions.isAvailable()) {
                            if (restrictions.isGranted()) {
                                completable = onlineRequest.apply(true) as Completable
                            } else {
                                val denied = restrictions.repository.store.preferences
                                    .getString("pref_restrictions_request_denied")
                                // For example, a stored "true" skips the request, while a missing
                                // value or "false" still asks.
                                completable = if (denied == null || !java.lang.Boolean.parseBoolean(denied)) {
                                    onlineRequest.apply(false) as Completable
                                } else {
                                    CompletableEmpty.INSTANCE
                                }
                            }
                        } else {
                            completable = CompletableEmpty.INSTANCE
                        }
                        // switchTo(true) runs only after the request completes. If the request
                        // fails, the switch is not attempted and the error reaches the logging
                        // consumer.
                        maybe = completable.andThen(controller.switchTo(true)).map { it as Any }
                    } else {
                        maybe = controller.switchTo(false).map { it as Any }
                    }
                } else {
                    maybe = MaybeEmpty.INSTANCE
                }
                val onSubscribe = DriverEventConsumer(this, 27)
                val emptyConsumer = Functions.emptyConsumer<Any>()
                val emptyAction = Functions.EMPTY_ACTION
                // Only the subscribe hook is set, with DriverEventConsumer variant 27; the other
                // hooks are empty.
                val peek = MaybePeek(maybe, onSubscribe, emptyConsumer, emptyConsumer, emptyAction, emptyAction, emptyAction)
                // Runs on success, on empty completion, on error and on dispose, so the toggle is
                // always re-enabled and the progress hidden.
                val maybe1: Maybe<Any> = MaybeDoFinally(peek, Action {
                    sendCommand(DriverAction.SET_DRIVER_ONLINE_STATE_ENABLED, true)
                    sendCommand(DriverAction.SHOW_PROGRESS, false)
                })
                // Kept so the guard above can see an unfinished switch. Once the Maybe terminates,
                // the callback subscription reports itself disposed, which frees the guard.
                onlineStateObservingDisposable = maybe1.subscribe(DriverEventConsumer(this, 28), LoggingConsumer(logger, 8))
            }

            4 -> {
                // Acts only while resumed. A repeated request for app state 2 is reported as an
                // error, and the state is not set again.
                if (isResumed()) {
                    val driverController = driverController
                    if (driverController.appState == 2) {
                        val error = IllegalStateException("Wrong set app state detected (ON_THE_WAY).")
                        driverController.errorReporter.report(error)
                        return
                    }
                    driverController.setAppState(2)
                }
            }

            5 -> {
                val mapController = mapLayers
                // Inverts the controller's current traffic state, applies it, then tells the view
                // the new value.
                val trafficEnabled = !mapController.trafficState.enabled
                mapController.setTrafficEnabled(trafficEnabled)
                sendCommand(Command.SET_TRAFFIC_STATE, trafficEnabled)
            }

            6 -> {
                val tripIds = tripIds
                // With one trip, SOS is called for that trip at once and logged with instant
                // delivery. An empty list does nothing.
                if (tripIds.size == 1) {
                    sosController.callSos(tripIds[0])
                    Analytics.logEventWithOptions("Trip_SOSCalled", EventOptions(Delivery.INSTANTLY, 4))
                    return
                }
                // Only the first two trip ids reach the SOS page; any further ids are not passed.
                if (tripIds.size > 1) {
                    val navigator = experimentsService
                    val firstTripId = tripIds[0]
                    val secondTripId = tripIds[1]
                    disposables.addAll(
                        navigator.open(
                            this,
                            SosDestination(navigator, firstTripId, secondTripId, 1),
                            NavigationResult(navigator, 1)
                        ).subscribe()
                    )
                }
            }

            7 -> {
                // The channel selection page opens only when pageTracker allows it. Its result
                // goes through the same ResultMapper variant as the online toggle, and the
                // resulting Completable is subscribed.
                if (!pageTracker.canShow(this)) {
                    logger.warn("Can't show SelectChannelsPage")
                    return
                }
                val navigator = experimentsService
                val destination = PageDestination(navigator, 13)
                val result = NavigationResult(navigator, 10)
                disposables.addAll(
                    navigator.router.openForResult(this, destination, result).flatMapCompletable { ResultMapper(this, 9).apply(it) as Completable }.subscribe()
                )
            }

            // Opens the scheduled-jobs page, again only when pageTracker allows it.
            8 -> {
                if (!pageTracker.canShow(this)) {
                    logger.warn("Can't show ScheduledJobsPage")
                    return
                }
                val navigator = experimentsService
                disposables.addAll(
                    navigator.open(this, PageDestination(navigator, 8), NavigationResult(navigator, 5)).subscribe()
                )
            }

            // Opens the same destination and result as ordinal 11, but without the pageTracker
            // check.
            9 -> {
                val navigator = experimentsService
                disposables.addAll(
                    navigator.open(this, PageDestination(navigator, 10), NavigationResult(navigator, 7)).subscribe()
                )
            }

            10 -> {
                val navigator = experimentsService
                disposables.addAll(
                    navigator.open(this, PageDestination(navigator, 12), NavigationResult(navigator, 9)).subscribe()
                )
            }

            // When pageTracker refuses, this returns without logging.
            11 -> {
                if (!pageTracker.canShow(this)) {
                    return
                }
                val navigator = experimentsService
                disposables.addAll(
                    navigator.open(this, PageDestination(navigator, 10), NavigationResult(navigator, 7)).subscribe()
                )
            }

            12 -> {
                // Releases the running order when a dialog action arrives; with no running order,
                // it only logs an error.
                val order: Order? = runningOrder
                if (order != null) {
                    order.release()
                    return
                }
                logger.error("DriverMain: runningOrder = null on handle dialog action DISPOSED/CANCELED")
            }

            13 -> {
                // tripPopupInfo is filled by onViewReady when a created future order is shown.
                Analytics.logEvent("Preorder_AddToCalendar")
                orderCoordinator.addToCalendar(tripPopupInfo)
            }

            14 -> {
                val tick = Tick.INSTANCE
                sectionChangeSubject.onNext(tick)
            }

            15 -> {
                // Builds an intent for the app's notification settings. Above SDK 25 the package
                // goes in the provider extra; otherwise the app package and uid extras are used.
                val notificationSettings =
                    (environment.providers.notificationSettings as LazyValue).get() as NotificationSettings
                val intent = Intent()
                val sdkInt = Build.VERSION.SDK_INT
                val context = notificationSettings.context
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                if (sdkInt > 25) {
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                intent.addFlags(268435456)
                // The localized message is handed to IntentLauncher together with the intent.
                val string = context.getString(R.string.main_no_settings_app)
                IntentLauncher.launch(context, intent, string)
            }

            16 -> {
                // Opens the stats page with nyDriverStats, which stays null until onStart has
                // parsed stats. The page result is mapped to an Optional by SwitchMapper, and only
                // present values reach DriverEventConsumer variant 0.
                Analytics.logEvent("GTX_NY_D_StatsShown")
                val navigator = experimentsService
                val stats = nyDriverStats
                val destination = ViewFactory(18, navigator, stats)
                val result = NavigationResult(navigator, 4)
                val maybe = navigator.router.openForResult(this, destination, result)
                @Suppress("UNCHECKED_CAST")
                val mapper = SwitchMapper(7) as io.reactivex.rxjava3.functions.Function<Any, java.util.Optional<out Any>>
                disposables.addAll(MaybeMapOptional(maybe, mapper).subscribe(DriverEventConsumer(this, 0)))
            }

            else -> {}
        }
    }

    /**
     * Tears down in a fixed order: the online switch, the heatmap, the map presenter, drivers
     * control, the map controller and driverController. super.onStop runs last.
     */
    override fun onStop() {
        DisposeUtils.dispose(onlineStateObservingDisposable)
        heatmapDisposables.clear()
        onlineStateObservingDisposable = null
        mapPresenter.release()
        val controlRepository = driversControlInteractor.repository as DriversControlRepository
        // The switch-off subscription is stored in the repository's own disposables, so it is not
        // cancelled by this presenter's teardown.
        val disposable = controlRepository.setEnabled(false).subscribe()
        controlRepository.disposables.add(disposable)
        // These two sets, like driverController.disposables, are only cleared so the next start
        // can reuse them.
        driversControlOnDisposables.clear()
        driversControlOffDisposables.clear()
        val mapController = mapLayers
        // The controller is marked released before its traffic subscription and composite are
        // disposed.
        mapController.released = true
        DisposeUtils.dispose(mapController.trafficDisposable)
        mapController.disposables.dispose()
        driverController.disposables.clear()
        super.onStop()
    }

    /**
     * super.onStart runs first. The current badge, controls, jobs count and channels are then
     * pushed to the view before any stream is subscribed.
     */
    override fun onStart() {
        super.onStart()
        val app = app()
        updateNotificationBadge()
        updateHeatmapControl()
        updateDriversControl()
        updateJobsCount()
        updateChannelsInfo()
        environment.attach(mapPresenter.cameraUpdates())

        val driverController = driverController
        val controllerApp = driverController.screen.app()
        // Active orders are mapped by StateMapper and then AppStateMapper before reaching the
        // controller.
        val observable = (controllerApp.ordersInteractorProvider.get() as OrdersInteractor).observeActive()
        val stateMapper = StateMapper(22)
        val map = ObservableMap(observable, stateMapper)
        val appStateMapper = AppStateMapper(driverController)
        val disposable = ObservableMap(map, appStateMapper).subscribe(ControllerConsumer(driverController, 1))
        val disposable1 = controllerApp.appStateUpdates.subscribe(ControllerConsumer(driverController, 2))
        val disposable2 = controllerApp.orderStateUpdates.subscribe(ControllerConsumer(driverController, 3))
        val trackingBridge: TrackingBridge = driverController.trackingBridge
        val scheduleSource = trackingBridge.schedule as ScheduleSource
        // Location updates pass to the controller only when AppStateMapper, used here as a
        // predicate, accepts them.
        val map1 = (scheduleSource.provider as LocationSource).updates().map { it as Any }
        val appStateFilter = AppStateMapper(driverController)
        val controllerDisposables = arrayOf(
            disposable, disposable1, disposable2,
            ObservableFilter(map1, appStateFilter).subscribe(ControllerConsumer(driverController, 4))
        )
        // These four subscriptions belong to driverController.disposables, which onStop clears.
        driverController.disposables.addAll(*controllerDisposables)

        val jobsStore = jobsInteractor.repository.store
        // The jobs snapshot is read lazily at subscription, while the orders snapshot is taken
        // now. zip emits one ResultBundle only after both are ready.
        val single = Single.fromCallable { jobsStore.snapshot() }
        val single1 = Single.just(ordersInteractor.repository.cache.store.snapshot())
        val ordersMapper = StateMapper(21)
        val disposable3 = Single.zip(single, SingleMap<Any, Any>(single1, ordersMapper)) { jobs, orders -> ResultBundle(jobs, orders) }
            .subscribe(DriverEventConsumer(this, 8))
        // Each unread-notifications value is wrapped in a NotificationsState before reaching its
        // consumer.
        val disposable4 = app.observeUnreadNotifications().map { messages.NotificationsState(it) }.subscribe(DriverEventConsumer(this, 17))
        val notificationController = notificationController
        // An arriving notification enables the controller, and reading notifications disables it
        // again. updateNotificationBadge depends on that state.
        val notificationConsumer = Consumer<Any> { notificationController.setEnabled(true) }
        val disposable5 = app.notificationUpdates.subscribe(notificationConsumer)
        val notificationReadConsumer = Consumer<Any> { notificationController.setEnabled(false) }
        val disposable6 = app.notificationReadUpdates.subscribe(notificationReadConsumer)
        val profileConsumer = DriverEventConsumer(this, 15)
        // A loaded profile also brings the server's time, so the device clock is checked again.
        val clockCheck = DriverEventConsumer(this, 14)
        val disposable7 = app.profileUpdates.subscribe { profileConsumer.accept(it); clockCheck.accept(it) }
        val disposable8 = ordersInteractor.repository.cache.updates.subscribe(DriverEventConsumer(this, 16))
        // Channel updates use the same consumer variant as profile updates.
        val channelConsumer = DriverEventConsumer(this, 15)
        val disposable9 = app.channelUpdates.subscribe(channelConsumer)
        val jobConsumer = DriverEventConsumer(this, 19)
        val disposable10 = app.status.subscribe(jobConsumer)
        // Repeated equal balances are dropped before each value is wrapped in an Optional.
        val disposable11 = app.balanceUpdates.distinctUntilChanged().map { java.util.Optional.ofNullable(it) }.subscribe(DriverEventConsumer(this, 18))
        val observable4 = jobsInteractor.observeJobs()
        val jobsFilter = io.reactivex.rxjava3.functions.Predicate<Any> { it is OfferTrip }
        // Only jobs that are OfferTrip instances reach this consumer.
        val disposable12 = ObservableFilter(observable4, jobsFilter).subscribe(DriverEventConsumer(this, 1))
        val disposable13 = jobsInteractor.repository.store.updates.subscribe(DriverEventConsumer(this, 2))
        val disposable14 = ordersInteractor.observeCount().subscribe(DriverEventConsumer(this, 3))
        val disposable15 = ordersInteractor.observeOrders().subscribe(DriverEventConsumer(this, 4))
        val appStateConsumer = DriverEventConsumer(this, 5)
        val disposable16 = app.appStateUpdates.subscribe(appStateConsumer)
        val mapLayers = mapLayers
        val trafficConsumer = Consumer<Any> { mapLayers.update(0, it) }
        val disposable17 = app.trafficUpdates.subscribe(trafficConsumer)
        val disposable18 = app().settingsUpdates.distinctUntilChanged().subscribe(DriverEventConsumer(this, 6))

        val driversControl = driversControlInteractor
        val controlState = (driversControl.repository as DriversControlRepository).state
        val changes = controlState.changes
        val keys = controlState.entries.keys
        // The repository's current keys are emitted before its live changes, so existing entries
        // are handled first. concatMap keeps the results in that same order.
        val observable5 = Observable.concat(Observable.fromIterable(keys), changes)
        val controlFilter = DriversControlFilter(driversControl)
        val disposable19 = ObservableFilter(observable5, controlFilter).concatMap(DriversControlFilter(driversControl))
            .subscribe(DriverEventConsumer(this, 7))
        val disposable20 = (driversControlInteractor.repository as DriversControlRepository).state.updates
            .subscribe { mapLayers.update(1, it) }
        val disposable21 = routeInteractor.observe().subscribe { mapLayers.update(2, it) }

        val panelInteractor = panelInteractor
        val statusUpdates = (panelInteractor.connection.transport.client as ApiClient).service.statusUpdates
        val statusMapper = StateMapper(17)
        val map2 = ObservableMap(statusUpdates, statusMapper)
        // A leading Tick lets combineLatest emit before the first server status update, because
        // combineLatest waits for one value from every source.
        val observable6 = Observable.concat(Observable.just<Any>(Tick.INSTANCE), map2)
        val driverStatusSubject = panelInteractor.statusRepository.status
        val availabilitySubject = panelInteractor.availability.updates
        val availabilityMapper = StateMapper(14)
        val map4 = ObservableMap<Any, Any>(availabilitySubject as Observable<Any>, availabilityMapper)
        val combiner = StateMapper(15)
        Objects.requireNonNull(observable6, "source1 is null")
        Objects.requireNonNull(driverStatusSubject, "source2 is null")
        val sources = arrayOf<ObservableSource<*>>(observable6, driverStatusSubject, map4)
        val function = Functions.toFunction<Any, Any, Any, Any>(combiner)
        // Each combined value is delivered on the panel interactor's scheduler.
        val observable7 = Observable.combineLatestArray(sources, function, Flowable.bufferSize()).observeOn(panelInteractor.scheduler)
        val comparer = StateMapper(16)
        // Consecutive values that StateMapper variant 16 judges equal are dropped, so the hint is
        // not repeated for an unchanged state.
        val changed = ObservableDistinctUntilChanged<Any, Any>(observable7, Functions.identity(), comparer)
        // The location-idle hint is for an online driver who cannot take jobs now.
        val panelFilter = io.reactivex.rxjava3.functions.Predicate<Any> { val state = it as Array<*>; state[1] == DriverStatus.ONLINE && state[2] == false }
        // The filter reads element 1 of the combined value as the driver status and element 2 as a
        // Boolean, so the combined value must be an array.
        val disposable22 = ObservableFilter(changed, panelFilter).subscribe(DriverEventConsumer(this, 9))

        val themeRepository = offlineSettingsRepo
        val day = DayPhase.DAY
        val themeSource = themeRepository.source as ThemeSource
        val themeUpdates = themeSource.updates
        // Only DriverStatsUpdate items pass, and they are observed on the theme repository's
        // scheduler.
        val disposable23 = themeUpdates.filter { it is trips.DriverStatsUpdate }.observeOn(themeRepository.scheduler)
            .subscribe(DriverEventConsumer(this, 10))

        val onlineController = onlineController
        val onlineStatus = (onlineController.statusRepository as DriverStatusRepository).status
        // The server status counts as online when it is anything but OFFLINE. It is merged with
        // the locally requested state, and distinctUntilChanged keeps consumer 11 from seeing a
        // value twice. For example, a toggle to true followed by a server ONLINE yields one true.
        val onlineMapper = io.reactivex.rxjava3.functions.Function<DriverStatus, Boolean> { it != DriverStatus.OFFLINE }
        val disposable24 = Observable.merge(
            ObservableMap(onlineStatus, onlineMapper),
            onlineController.enabledUpdates as BehaviorSubject<Boolean>
        ).distinctUntilChanged().subscribe(DriverEventConsumer(this, 11))

        val notificationSettings =
            (environment.providers.notificationSettings as LazyValue).get() as NotificationSettings
        // Notifications being enabled is read once at start. The filter passes only a false value,
        // so consumer 12 runs only while notifications are off.
        val single2 = Single.just(NotificationsChecker(notificationSettings.context).isEnabled())
        val notificationsFilter = io.reactivex.rxjava3.functions.Predicate<Boolean> { !it }
        val startDisposables = arrayOf(
            disposable3, disposable4, disposable5, disposable6, disposable7, disposable8,
            disposable9, disposable10, disposable11, disposable12, disposable13, disposable14, disposable15,
            disposable16, disposable17, disposable18, disposable19, disposable20, disposable21, disposable22,
            disposable23, disposable24,
            MaybeFilterSingle(single2, notificationsFilter).subscribe(DriverEventConsumer(this, 12)),
            (statsBinding.value as NewYearStatsRepository).updates.subscribe(DriverEventConsumer(this, 13))
        )
        val disposables = disposables
        // All of these join the base disposables. Unlike the sets above, onStop does not clear
        // them itself.
        disposables.addAll(*startDisposables)

        val experiment = growthExperiment
        if (experiment != null) {
            // The stats block needs a non-empty growth config; otherwise it is skipped.
            val config = (experiment.source.config as ConfigSource).getString("growth_ny_config")
            if (config != null && !config.isEmpty()) {
                try {
                    val json = ConfigJson(config)
                    json.getBoolean("customerStatsEnabled")
                    val driverStatsEnabled = json.getBoolean("driverStatsEnabled")
                    val startTime = json.getLong("startTime")
                    val endTime = json.getLong("endTime")
                    val now = environment.clock.now()
                    // Now must lie strictly inside the window. With startTime 100 and endTime 200,
                    // a now of 150 qualifies, but 100 or 200 does not.
                    if (driverStatsEnabled && startTime < now && endTime > now) {
                        val statsJson = remoteConfig.getString("ny25_driver_stats")
                        // Stats already in remote config are parsed and the gift shown. Otherwise
                        // a stats request is sent, and the result comes back through the
                        // repository updates subscribed above; a failed one is only logged.
                        if (statsJson != null && !statsJson.isEmpty()) {
                            val adapter = StatsTypeAdapter()
                            nyDriverStats = CommonUtils.fromJson(
                                CommonUtils.parseJson(statsJson),
                                DriverNewYearStats::class.java,
                                adapter
                            ) as DriverNewYearStats
                            showCommand(Command.SHOW_GIFT)
                            Analytics.logEvent("GTX_NY_D_StatsButtonShown")
                        } else {
                            val binding = statsBinding
                            val request = StatsRequest()
                            disposables.addAll(
                                ((binding.value as NewYearStatsRepository).client as ApiClient).service
                                    .request(request).subscribe(Functions.emptyConsumer(), LoggingConsumer(logger, 13))
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this block, including one from parsing the stats JSON, is
                    // logged at info level and skips the rest of it.
                    logger.info("Error on NY experiment config parsing")
                }
            }
        }
        val runnable = PresenterRunnable(this, 3)
        // Posted only after every subscription above is in place.
        host.post(runnable)
    }

    /**
     * Both confirm paths bind the view through onViewReady, and both cancel paths release it
     * through onViewReleased. Each cast throws for a view that is not a DriverMainView.
     */
    override fun onConfirm(view: ScreenView) {
        onViewReady(view as DriverMainView)
    }

    override fun onCancel(view: ScreenView) {
        view as DriverMainView
        onViewReleased()
    }

    override fun onDialogOpened(tag: String, button: DialogButton, dialog: DialogView) {
        super.onDialogOpened(tag, button, dialog)
        // The accept button is matched by identity. The stored "true" is later read with
        // parseBoolean in onViewReady.
        if (tag == "locationPolicyDialog" && button === acceptButton) {
            environment.preferences.putString("locationPolicyAccepted", "true")
        }
    }

    override fun onDialogConfirm(host: DialogHost) {
        onViewReady(host as DriverMainView)
    }

    override fun onDialogDismissed(host: DialogHost) {
        host as DriverMainView
        onViewReleased()
    }

    /**
     * Builds every collaborator from the component and its parent. Checks.checkProvided is applied
     * to the navigator, connection, schedulers, clocks, SOS controller, growth experiment and
     * config.
     */
    override fun inject(component: DriverComponent) {
        val controls = component.driversControl as DriversControlInteractor
        val navigator = controls.navigator()
        Checks.checkProvided(navigator)
        this.navigator = navigator
        val parent = component.parent as DriverComponent
        val connection = (parent.connectionProvider as Dependency).get() as Connection
        Checks.checkProvided(connection)
        // The driver-status and availability providers are read here for the panel interactor and
        // again below for the online controller.
        val statusRepository = (component.driverStatusProvider as Dependency).get() as DriverStatusRepository
        val availability = (component.availabilityProvider as Dependency).get() as AvailabilityRepository
        val scheduler: Scheduler = parent.scheduler()
        Checks.checkProvided(scheduler)
        panelInteractor = PanelInteractor(connection, statusRepository, availability, scheduler)
        jobsInteractor = (component.jobsInteractorProvider as Dependency).get() as JobsInteractor
        ordersInteractor = component.ordersInteractor()
        val calendar = (parent.calendarProvider as Dependency).get() as CalendarGateway
        orderCoordinator = CalendarExporter(calendar)
        val clock: Clock = parent.clock()
        Checks.checkProvided(clock)
        val themeSource = (component.settingsProvider as Dependency).get() as ThemeSource
        val scheduler1: Scheduler = parent.scheduler()
        Checks.checkProvided(scheduler1)
        offlineSettingsRepo = ThemeRepository(clock, themeSource, scheduler1)
        val sos = parent.sosController()
        Checks.checkProvided(sos)
        sosController = sos
        val navigator1 = controls.navigator()
        Checks.checkProvided(navigator1)
        experimentsService = navigator1
        val growth = (parent.growthProvider as Dependency).get() as GrowthExperiment
        Checks.checkProvided(growth)
        growthExperiment = growth
        val config = (parent.settingsProvider as Dependency).get() as ConfigValues
        Checks.checkProvided(config)
        remoteConfig = config
        val statsRepository = (parent.statsProvider as Dependency).get() as NewYearStatsRepository
        statsBinding = TypedHolder(statsRepository, 8)
        val heatmapSource = (component.heatmapSourceProvider as Dependency).get() as HeatmapSource
        val clock1: Clock = parent.clock()
        Checks.checkProvided(clock1)
        val scheduler2: Scheduler = parent.scheduler()
        Checks.checkProvided(scheduler2)
        // The heatmap interactor starts with loading false; startHeatmap later drives that
        // subject.
        val heatmap = HeatmapInteractor()
        heatmap.loading = BehaviorSubject.createDefault(false)
        heatmap.source = heatmapSource
        heatmap.clock = clock1
        heatmap.scheduler = scheduler2
        heatmapInteractor = heatmap
        val controlRepository = (component.controlRepositoryProvider as Dependency).get() as DriversControlRepository
        val controlSettings = (component.controlSettingsProvider as Dependency).get() as DriversControlSettings
        val control = DriversControlInteractor()
        val initialValue = false
        // Both drivers-control subjects start false, so early subscribers see "off" and "not
        // loading".
        control.enabledState = BehaviorSubject.createDefault(initialValue)
        control.loadingState = BehaviorSubject.createDefault(initialValue)
        control.repository = controlRepository
        control.settings = controlSettings
        driversControlInteractor = control
        routeInteractor = component.routeInteractor()
        val statusRepository1 = (component.driverStatusProvider as Dependency).get() as DriverStatusRepository
        val availability1 = (component.availabilityProvider as Dependency).get() as AvailabilityRepository
        val restrictions = (parent.restrictionsProvider as Dependency).get() as RestrictionsManager
        val controller = StateController()
        controller.statusRepository = statusRepository1
        controller.availability = availability1
        controller.restrictions = restrictions
        val status = statusRepository1.status.value as DriverStatus?
        // The last known status decides the initial online flag; unknown statuses keep the current one.
        val online: Boolean = if (status != DriverStatus.ONLINE &&
            status != DriverStatus.BUSY_AVAILABLE_FOR_JOB &&
            status != DriverStatus.BUSY
        ) {
            if (status == DriverStatus.OFFLINE) {
                false
            } else {
                controller.enabled
            }
        } else {
            true
        }
        controller.enabled = online
        // The subject is seeded with the initial flag, so the merged online stream in onStart
        // starts from it. For example, ONLINE gives true, OFFLINE gives false, and null keeps
        // controller.enabled.
        controller.enabledUpdates = BehaviorSubject.createDefault(online)
        onlineController = controller
        dateFormatter = (component.dateFormatterProvider as Dependency).get() as DateFormatter
    }

    /**
     * Returns false only when the profile lists channels, every source in channels is empty (or
     * the set is empty) and there is no running order. Then, if showDialog is set, it also shows
     * the no-channels dialog and sets its flag. For example, channels holding one empty and one
     * non-empty source return true.
     */
    fun hasActiveJobs(showDialog: Boolean): Boolean {
        val app = app()
        if (CommonUtils.isNotEmpty((app.profile as DriverProfile).channels)) {
            val iterator = channels.iterator()
            do {
                if (!iterator.hasNext()) {
                    if (runningOrder == null) {
                        if (showDialog) {
                            showCommand(Command.SHOW_NO_CHANNELS)
                            app.flags["thereAreNotChannelsDialogShownFlag"] = true
                        }
                        return false
                    }
                    break
                }
            } while ((iterator.next() as JobSource).isEmpty())
        }
        return true
    }

    /**
     * Uses the stored "didAddCreditDialogShow" flag, which counts as false when absent. For a
     * prepaid profile below the minimum, the dialog is shown unless the flag is set, and the flag
     * is stored as true. Once the balance is at or above the minimum, a set flag is stored back as
     * false. For example, with minimum 100: a balance of 50 shows the dialog once, and 150 resets
     * the flag. With a null balance, nothing happens.
     */
    fun checkBalance() {
        if (balance != null) {
            val app = app()
            var shown = false
            val stored = app.flags["didAddCreditDialogShow"] as Boolean?
            val alreadyShown: Boolean = stored ?: shown
            val profile = app.profile as DriverProfile
            val minBalance = profile.minBalance
            val postpaid = profile.postpaid
            val flags = app.flags
            if (!postpaid && balance!!.amount < minBalance) {
                if (!alreadyShown) {
                    showCommand(Command.SHOW_ADD_CREDIT)
                }
                shown = true
            } else if (!alreadyShown || balance!!.amount < minBalance) {
                return
            }
            flags["didAddCreditDialogShow"] = shown
        }
    }

    fun checkDeviceTime() {
        // The offset is compared as an absolute value, so a clock that is fast or slow both count.
        val clockOffset = app().clockOffset
        // Device clock differs from the server by more than three minutes.
        if (Math.abs(clockOffset.offset()) > 180000L && pageTracker.currentPage(this) !is WrongTimePage) {
            // Dialogs are hidden before the wrong-time page opens. The page check above keeps it
            // from opening twice.
            hideDialogs()
            val navigator = experimentsService
            val timeDisposables = arrayOf(
                navigator.open(this, PageDestination(navigator, 11), NavigationResult(navigator, 8)).subscribe()
            )
            disposables.addAll(*timeDisposables)
        }
    }

    /**
     * Clears the enable set first, which cancels an enable in flight. A non-empty disable set
     * means a disable is already running, so a repeat call does nothing.
     */
    fun disableDriversControl() {
        driversControlOnDisposables.clear()
        val disposable = driversControlOffDisposables
        if (disposable.size() == 0) {
            val disposable1 = (driversControlInteractor.loadingState as BehaviorSubject<Boolean>)
                .subscribe(DriverEventConsumer(this, 23))
            val disposable2 = (driversControlInteractor.enabledState as BehaviorSubject<Boolean>)
                .subscribe(DriverEventConsumer(this, 24))
            val completable = driversControlInteractor.setEnabled(false)
            // After the switch-off completes or fails, the set is cleared, which also disposes the
            // two state subscriptions.
            val onAfterTerminate = Action { disposable.clear() }
            val emptyConsumer = Functions.emptyConsumer<Any>()
            val emptyAction = Functions.EMPTY_ACTION
            disposable.addAll(
                disposable1,
                disposable2,
                completable.doAfterTerminate(onAfterTerminate)
                    .subscribe()
            )
        }
    }

    /**
     * Clears all heatmap subscriptions, then hides the layer. The tile overlay is touched only
     * when its owner is visible. heatmapEnabled is left unchanged.
     */
    fun stopHeatmap() {
        heatmapDisposables.clear()
        val layer = heatmapLayer
        if (layer != null) {
            layer.visible = false
            val overlay = layer.overlayOwner
            if (overlay != null && overlay.visible) {
                overlay.visible = false
                val tileOverlay = overlay.overlay
                if (tileOverlay != null) {
                    tileOverlay.setVisible(false)
                }
            }
        }
    }

    /**
     * Binds the view, then checks the device time, refreshes the badge and restarts the heatmap
     * and drivers control from their flags. It then attaches the map controller, shows any pending
     * future order and prompts for the location policy.
     */
    fun onViewReady(view: DriverMainView) {
        bindView(view)
        checkDeviceTime()
        updateNotificationBadge()
        if (heatmapEnabled) {
            startHeatmap()
        }
        if (driversControlEnabled) {
            enableDriversControl()
        }
        val mapController = mapLayers
        mapController.attach(view)
        sendCommand(Command.SET_TRAFFIC_STATE, mapController.trafficState.enabled)
        val pending = futureOrderPending
        val resources = resources
        if (pending) {
            val order = createdFutureOrder
            // When the order is missing or cancelled, futureOrderPending stays set, so the check
            // runs again on the next bind.
            if (order != null && !order.isCancelled) {
                tripPopupInfo = CalendarEntry(
                    resources.strings().futureOrderTitle((environment.providers.language as ValueProvider).get() as String),
                    dateFormatter.format(order.scheduledTime()).text(),
                    order.address(),
                    order.duration()
                )
                tripPopupInfo!!.startTime = order.scheduledTime()
                showCommand(Command.SHOW_FUTURE_ORDER_CREATED)
                futureOrderPending = false
                createdFutureOrder = null
            }
        }
        val environment = environment
        // parseBoolean treats a missing value or anything other than "true" as not accepted, so
        // the dialog appears on every bind until it is accepted.
        if (!java.lang.Boolean.parseBoolean(environment.preferences.getString("locationPolicyAccepted"))) {
            val language = (environment.providers.language as ValueProvider).get() as String
            val title = resources.strings().locationPolicyTitle()
            val message = localization.texts().locationPolicyMessage(language)
            val acceptButton = acceptButton
            val buttons = Arrays.asList(acceptButton)
            val dialogs = host.dialogs
            dialogs.show(DialogRequest("locationPolicyDialog", 1, title, message, buttons, acceptButton, null))
        }
    }

    /**
     * Detaches the map presenter and map controller and stops the heatmap, keeping heatmapEnabled.
     * Drivers control is disabled only if it was enabled.
     */
    fun onViewReleased() {
        mapPresenter.setView(null)
        mapPresenter.pendingTarget = null
        mapLayers.attach(null)
        stopHeatmap()
        if (driversControlEnabled) {
            disableDriversControl()
        }
        val dialogs = host.dialogs
        val current = dialogs.current as DialogRequest?
        if (current != null && current.tag == "locationPolicyDialog") {
            val dialogView = (dialogs.current as DialogRequest).view as DialogView?
            if (dialogView != null) {
                (dialogView as BottomDialog).dismiss()
            }
            dialogs.current = null
        }
    }

    fun clearRunningOrder() {
        runningOrder = null
        val visible = true
        // May show the no-channels dialog; the Boolean result is not used. The online toggle is
        // then shown and back-to-trip hidden.
        hasActiveJobs(true)
        val command = Command.SET_DRIVER_ONLINE_STATE_VISIBLE
        sendCommand(command, true)
        sendCommand(Command.SET_BACK_TO_TRIP_VISIBLE, false)
        val status = driverStatus
        if (status != null) {
            driverStatus = status
            sendCommand(
                command,
                if (status == DriverStatus.BUSY_AVAILABLE_FOR_JOB && runningOrder != null) false else visible
            )
        }
    }

    /**
     * The mirror of disableDriversControl. It clears the disable set, and a non-empty enable set
     * means an enable is already running.
     */
    fun enableDriversControl() {
        driversControlOffDisposables.clear()
        val disposable = driversControlOnDisposables
        if (disposable.size() == 0) {
            val disposable1 = (driversControlInteractor.loadingState as BehaviorSubject<Boolean>)
                .subscribe(DriverEventConsumer(this, 25))
            val disposable2 = (driversControlInteractor.enabledState as BehaviorSubject<Boolean>)
                .subscribe(DriverEventConsumer(this, 26))
            val completable = driversControlInteractor.setEnabled(true)
            val onAfterTerminate = Action { disposable.clear() }
            val emptyConsumer = Functions.emptyConsumer<Any>()
            val emptyAction = Functions.EMPTY_ACTION
            disposable.addAll(
                disposable1,
                disposable2,
                completable.doAfterTerminate(onAfterTerminate)
                    .subscribe()
            )
        }
    }

    /**
     * Uses the source's last data if it has not expired; the remaining lifetime becomes the delay.
     * For example, with expiresAt 10000 and now 4000, the cached points are emitted at once and
     * the first request starts after 6000 ms. Without valid cached data, the request starts
     * immediately.
     */
    fun startHeatmap() {
        val heatmap = heatmapInteractor
        val source = heatmap.source as HeatmapSource
        var cached: HeatmapData? = source.cache.lastData
        if (cached != null) {
            val expiresAt = cached.expiresAt
            val clock = heatmap.clock as Clock
            if (expiresAt <= clock.now()) {
                cached = null
            } else {
                val now = clock.now()
                heatmap.delay = cached.expiresAt - now
            }
        }
        val app = source.dataSource.holder.app
        val area = app.mapArea
        val offset = 0L
        val request = HeatmapRequest()
        request.area = area
        request.offset = offset
        // The request covers the app's current map area with offset 0.
        val single = app.requestHeatmap(request)
        // Each load is kept as the source's last data, so a restart shows it until it expires.
        val loadFunction = io.reactivex.rxjava3.functions.Function<HeatmapData, Single<HeatmapData>> { source.cache.lastData = it; Single.just(it) }
        val map = SingleFlatMap(single, loadFunction)
        val onSubscribe = HeatmapCallbacks(heatmap, 0)
        val subscribe = SingleDoOnSubscribe(map, onSubscribe)
        val onSuccess = HeatmapCallbacks(heatmap, 1)
        val success = SingleDoOnSuccess(subscribe, onSuccess)
        val onFinally = Action { (heatmap.loading as BehaviorSubject<Boolean>).onNext(false) }
        // The loading flag is set back to false however the request ends.
        val observable = SingleDoFinally(success, onFinally).toObservable() as Observable<Any>
        val repeatHandler = HeatmapRetryHandler(heatmap, 0)
        // A successful load is re-subscribed as decided by HeatmapRetryHandler variant 0; variant
        // 1 handles errors below.
        val repeated = ObservableRepeatWhen<Any>(observable, repeatHandler)
        val retryHandler = HeatmapRetryHandler(heatmap, 1)
        val retried = ObservableRetryWhen<Any>(repeated, io.reactivex.rxjava3.functions.Function { errors -> retryHandler.apply(errors.map { it as Any }) })
        val pointsMapper = StateMapper(13)
        var observable1: Observable<Any> = ObservableMap<Any, Any>(retried, pointsMapper)
        if (cached != null) {
            // Show the cached points first and reload once they expire.
            val points = cached.points
            val observable2 = Observable.just<Any>(if (points == null) Collections.emptyList<Any>() else points)
            val delay = heatmap.delay
            val unit = TimeUnit.MILLISECONDS
            Objects.requireNonNull(unit, "unit is null")
            val scheduler = heatmap.scheduler as Scheduler
            Objects.requireNonNull(scheduler, "scheduler is null")
            // The delay is clamped to zero in case the clock has passed expiresAt since the check
            // above.
            val max = Math.max(delay, 0L)
            val loads = observable1
            val observable3 = ObservableTimer(max, unit, scheduler).flatMap { loads }
            Objects.requireNonNull(observable2, "source1 is null")
            Objects.requireNonNull(observable3, "source2 is null")
            observable1 = Observable.concat(observable2, observable3)
        }
        val heatmapSubscriptions = arrayOf(
            observable1.subscribe(DriverEventConsumer(this, 20), DriverEventConsumer(this, 21)),
            (heatmapInteractor.loading as BehaviorSubject<Boolean>).subscribe(DriverEventConsumer(this, 22))
        )
        // The points, errors and loading subscriptions share one set, so a single stopHeatmap
        // cancels them together.
        heatmapDisposables.addAll(*heatmapSubscriptions)
    }

    /**
     * Sends null when channelsHidden is set, or when the profile channels or selected ids are
     * missing. Otherwise it keeps the profile channels whose id is selected, in profile order. For
     * example, profile [a, b, c] with selected {c, a} gives [a, c].
     */
    fun updateChannelsInfo() {
        val command = Command.SET_CHANNELS_INFO
        val hidden = channelsHidden
        var list: ArrayList<Channel>? = null
        if (!hidden) {
            val app = app()
            val profileChannels = (app.profile as DriverProfile).channels
            val selectedIds = (app.channelSettings as ChannelSettings).selectedIds
            if (profileChannels != null && selectedIds != null) {
                list = ArrayList(selectedIds.size)
                for (channel in profileChannels as ArrayList<Channel>) {
                    if (selectedIds.contains(channel.id)) {
                        list.add(channel)
                    }
                }
            }
        }
        sendCommand(command, list)
    }

    /**
     * A missing availability flag counts as false. When the feature is unavailable, the flag is
     * reset, any running enable or disable is cancelled and the view is set to off.
     */
    fun updateDriversControl() {
        val available = ((driversControlInteractor.repository as DriversControlRepository)
            .source.holder.app.profile as DriverProfile).driversControlAvailable
        val booleanValue: Boolean = available ?: false
        sendCommand(Command.SHOW_DRIVERS_CONTROL, booleanValue)
        if (!booleanValue) {
            driversControlEnabled = false
            driversControlOnDisposables.clear()
            driversControlOffDisposables.clear()
            sendCommand(Command.SET_DRIVERS_CONTROL_VALUE, false)
        }
    }

    /**
     * A missing availability flag counts as false. The heatmap is stopped only if it was enabled.
     */
    fun updateHeatmapControl() {
        val available = ((heatmapInteractor.source as HeatmapSource)
            .dataSource.holder.app.profile as DriverProfile).heatmapAvailable
        val booleanValue: Boolean = available ?: false
        sendCommand(Command.SHOW_HEATMAP_CONTROL, booleanValue)
        if (heatmapEnabled && !booleanValue) {
            heatmapEnabled = false
            stopHeatmap()
        }
    }

    fun updateJobsCount() {
        sendCommand(Command.SET_JOBS_COUNT, JobsCount(channels.size, activeChannels.size))
    }

    fun updateNotificationBadge() {
        // The badge shows only while there are unread notifications and notificationController is
        // not enabled.
        sendCommand(Command.SET_NOTIFICATION_BADGE_VISIBLE, hasUnreadNotifications && !notificationController.enabled)
    }

    /**
     * Does nothing until jobsLoaded is set. jobsMap is a HashMap, so among jobs of equal rank the
     * one picked follows its iteration order.
     */
    fun updateRunningOrder() {
        if (jobsLoaded) {
            val collection = jobsMap.values
            // Prefer a job with a priority status, then one that is not started, then any job.
            val order: Job? = collection.firstOrNull { OrderStatusGroups.priorityStatuses.contains(it.status()) }
                ?: collection.firstOrNull { it.status() != OrderStatus.STARTED }
                ?: collection.stream().findFirst().orElse(null)
            runningOrder = order
            val backToTripCommand = Command.SET_BACK_TO_TRIP_VISIBLE
            val onlineStateCommand = Command.SET_DRIVER_ONLINE_STATE_VISIBLE
            val backToTripVisible: Boolean
            if (order != null) {
                val status = order.status()
                // A trip status outside the priority statuses hides the online toggle and shows
                // back-to-trip. A priority status, or no order at all, shows the toggle and hides
                // back-to-trip.
                val inTrip = OrderStatusGroups.tripStatuses.contains(status) &&
                    !OrderStatusGroups.priorityStatuses.contains(status)
                sendCommand(onlineStateCommand, !inTrip)
                backToTripVisible = inTrip
            } else {
                sendCommand(onlineStateCommand, true)
                backToTripVisible = false
            }
            sendCommand(backToTripCommand, backToTripVisible)
        }
    }

    /**
     * Sets up the initial view model: both toggles off, the title and SOS label set, back-to-trip
     * hidden, and the gift icon set but hidden until SHOW_GIFT is sent.
     */
    override fun createPresenterState(context: ViewContext): ScreenModel {
        val state = DriverMainState(context, 4)
        val viewModel = state.viewModel as DriverMainViewModel
        val heatmapProperty = viewModel.heatmapProperty
        val initialValue = false
        heatmapProperty.setValue(initialValue)
        viewModel.driversControlProperty.setValue(initialValue)
        viewModel.titleProperty.setValue(state.strings().mainTitle())
        viewModel.sosProperty.setValue("SOS")
        viewModel.backToTripProperty.setVisible(false)
        viewModel.giftProperty.setValue(state.icons.get("IC_GIFT"))
        viewModel.giftProperty.setVisible(false)
        return state
    }

    override fun currentPage(): Page {
        return pageTracker.currentPage(this)
    }

    override fun transitionDirection(): TransitionDirection {
        // rightToLeft takes precedence over the stored pull-to-refresh direction.
        if (rightToLeft) {
            return TransitionDirection.RIGHT_TO_LEFT
        }
        return jobViewPullToRefreshState
    }

    // What app/driver/mapping/ResultMapper variant 9 (the online request) reads of the presenter:
    // the restriction resolve request goes to the view, whose answer comes through actionSubject.
    @JvmField val actionSubject: PublishSubject<Any> = PublishSubject.create()
    @JvmField var scheduledJobsController: ScheduledJobs? = null

    fun showRequest(request: RequestMapper) {
        // The request itself is sent as the command, with no payload.
        sendCommand(request, null)
    }
}
