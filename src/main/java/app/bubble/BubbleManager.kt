/*
 * Builds, shows and hides a floating bubble for a ride offer on an overlay. The companion flag
 * `shown` gates both public actions: showOffer does nothing unless it is true and an overlay is
 * set, and hideBubble clears it. Dependencies sit in fields typed Any; the Android constructor
 * fills them with lazy values that resolve on first read, while the module constructor fills them
 * with memoized providers. showOffer turns an offer into a BubbleModel, renders it, and schedules
 * the hide and timeout runnables on a main-thread Handler. hideBubble removes the overlay views,
 * drops the overlay and resets the state machine; both methods share handler, hideTask,
 * timeoutTask and currentOffer.
 */
package app.bubble

import analytics.EventTracker
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import bindings.HomeBinding
import bindings.NetworkBinding
import bindings.PaymentBinding
import bindings.PhoneBinding
import bindings.ScreenBinding
import bindings.StatusBinding
import booking.BookingType
import combine.CombinedFactory
import conditions.ClientNamedCondition
import conditions.OfferCondition
import contacts.ContactLookup
import core.Clock
import core.Labels
import defaults.DefaultFactory
import derive.DerivedFactory
import factories.AnalyticsModule
import factories.ModuleFactory
import factories.ModuleProviderFactory
import format.DateFormatter
import format.DurationFormatter
import format.LabelFormatter
import format.PercentFormatter
import format.TimeFormatter
import home.HomeModule
import host.HostModule
import images.AvatarLoader
import lazy.LazyValue
import lazy.LazyValues
import localization.Localizer
import lookup.ContactLookupModule
import model.DisplayMode
import model.OfferInfo
import network.NetworkModule
import offers.Offer
import orders.OrderRepository
import overlay.BubbleModel
import overlay.BubbleOverlay
import overlay.BubblePanel
import overlay.BubbleRunnable
import overlay.BubbleState
import overlay.DependencyInitializer
import pairs.PairFactory
import payments.PaymentSystem
import phone.PhoneModule
import phone.PhoneNumbers
import preferences.AppSettings
import provider.ValueProvider
import scope.Memoizer
import screens.StaticScreens
import service.ServiceActor
import status.BubbleStatusModule
import text.DistanceText
import timer.BubbleTimer
import tracking.BubbleStateMachine
import kotlin.math.max

class BubbleManager {

    companion object {
        /**
         * Static, so one flag is shared by every instance; showOffer is a no-op while it is false,
         * and hideBubble sets it back to false.
         */
        @JvmField
        var shown: Boolean = false
    }

    /**
     * Every dependency field is typed Any so each constructor can store its own wrapper kind;
     * readers cast it where it is used, for example to LazyValue in showOffer.
     */
    @JvmField
    val context: Any
    @JvmField
    val serviceActor: Any
    @JvmField
    val durationFormatter: Any
    @JvmField
    val timeFormatter: Any
    @JvmField
    val dateFormatter: Any
    @JvmField
    val percentFormatter: Any
    @JvmField
    val labelFormatter: Any
    @JvmField
    val localizer: Any
    @JvmField
    val settings: Any
    @JvmField
    val avatarLoader: Any
    @JvmField
    val clock: Any
    @JvmField
    val stateMachine: Any
    @JvmField
    val contactLookup: Any
    @JvmField
    val handler: Any
    /**
     * Posted by showOffer with the countdown's remaining time as its delay, and removed at the
     * start of each showOffer call so only the newest deadline is pending.
     */
    @JvmField
    val hideTask: Any
    /**
     * Posted one second after a new offer starts pulsing, and removed when an offer arrives that
     * already has an assignment.
     */
    @JvmField
    val timeoutTask: Any
    @JvmField
    var homeFactory: Any? = null
    @JvmField
    var overlayCallback: Any? = null
    /**
     * The offer last passed to showOffer. Its id is compared with the next offer's id to tell a
     * new offer from an update; it starts as null, so the first offer counts as new.
     */
    @JvmField
    var currentOffer: Any? = null
    @JvmField
    var networkProvider: Any? = null
    @JvmField
    var networkExtraProvider: Any? = null

    /**
     * Resolves the lazy settings on the first call and casts the result; later calls return the
     * same resolved value.
     */
    fun getSettings(): AppSettings {
        return (settings as LazyValue).getValue() as AppSettings
    }

    fun getStateMachine(): BubbleStateMachine {
        return (stateMachine as LazyValue).getValue() as BubbleStateMachine
    }

    /**
     * Nothing is built here except the handler and runnables: each lazy value keeps an initializer
     * bound to this manager and an index, and it runs only when getValue is first called. The
     * handler uses the main looper, so the posted hide and timeout runnables run on the UI thread.
     */
    constructor(context: Context, serviceActor: ServiceActor) {
        this.context = context
        this.serviceActor = serviceActor

        durationFormatter = LazyValues.of(DependencyInitializer(this, 7))
        timeFormatter = LazyValues.of(DependencyInitializer(this, 9))
        dateFormatter = LazyValues.of(DependencyInitializer(this, 6))
        percentFormatter = LazyValues.of(DependencyInitializer(this, 11))
        labelFormatter = LazyValues.of(DependencyInitializer(this, 10))
        localizer = LazyValues.of(DependencyInitializer(this, 1))
        settings = LazyValues.of(DependencyInitializer(this, 8))
        avatarLoader = LazyValues.of(DependencyInitializer(this, 12))
        clock = LazyValues.of(DependencyInitializer(this, 13))
        stateMachine = LazyValues.of(DependencyInitializer(this, 14))
        contactLookup = LazyValues.of(DependencyInitializer(this, 0))

        handler = Handler(Looper.getMainLooper())
        hideTask = BubbleRunnable(this, 0)
        timeoutTask = BubbleRunnable(this, 1)
    }

    /**
     * Renders or updates the bubble for an offer. Assigned offers get an empty render; other
     * offers get a full model, an optional countdown, and pulsing plus a timeout if their id
     * differs from the last one.
     */
    fun showOffer(offer: Offer) {
        val overlay = overlayCallback as BubbleOverlay?
        if (shown && overlay != null) {
            val mainHandler = handler as Handler
            val hide = hideTask as Runnable
            // The pending hide is cancelled before re-rendering, so an earlier offer's deadline
            // cannot hide the updated bubble.
            mainHandler.removeCallbacks(hide)

            val previous = currentOffer as Offer?
            val newOffer = previous?.id() != offer.id()
            currentOffer = offer

            val passenger = offer.assignment
            val timeout = timeoutTask as Runnable
            // An assigned offer gets a null model, loses pulsing and its pending timeout, and then
            // falls through to the state-machine reset below.
            if (passenger != null) {
                overlay.render(
                    null,
                    false,
                    false,
                )
                mainHandler.removeCallbacks(timeout)
                overlay.setPulsing(false)
            } else {
                val spec = offer
                    .details()
                    ?.displayMode
                // Fare details appear only when the offer has a fare and its display mode is
                // missing or ALWAYS; a fare with any other display mode gives false.
                val isBooking = offer.fare() != null &&
                        (spec == null || spec == DisplayMode.ALWAYS)
                // Both conditions are wrapped lazily, so they are evaluated only when a later
                // branch reads them.
                val colored = LazyValues.of(ClientNamedCondition(offer, 12))
                val showExtras = LazyValues.of(OfferCondition(15, offer, this))
                val internal = offer.isPreBooking()
                val currentTime = ((clock as LazyValue).getValue() as Clock).now()
                val created = offer.createdAt()
                val preBooking = offer.expiresAt()

                // Picks the countdown. For a pre-booking with an expiry, the first argument is the
                // whole window and the second is the time left: created 0, expiry 60000, now 20000
                // gives BubbleTimer(60000, 40000, 1); at or past the expiry there is no timer.
                val progressTimer: BubbleTimer? = if (offer.isPreBooking()) {
                    if (preBooking != null) {
                        val elapsed = if (created != null) {
                            preBooking - created
                        } else {
                            0L
                        }

                        val span = preBooking - currentTime
                        if (span > 0L) {
                            BubbleTimer(
                                elapsed,
                                span,
                                1,
                            )
                        } else {
                            null
                        }
                    } else {
                        // Without an expiry time the bubble counts down a fixed 15 s window.
                        val span = 15000L
                        // Time left is the fixed window minus the offer's age: created 10000 and
                        // now 14000 leave 11000 ms. A missing creation time gives 0, so no timer
                        // is made.
                        val remaining = if (created != null) {
                            span - (currentTime - created)
                        } else {
                            0L
                        }

                        if (remaining > 0L) {
                            BubbleTimer(
                                span,
                                remaining,
                                1,
                            )
                        } else {
                            null
                        }
                    }
                } else if (
                    !offer.isConfirmed() &&
                    preBooking != null &&
                    currentTime < preBooking
                ) {
                    // Only unconfirmed offers still before their expiry reach this branch. The
                    // time left is capped at the window length: created 0, expiry 30000, now 5000
                    // gives elapsed 30000 and span 25000, so the timer is BubbleTimer(30000,
                    // 25000, 1).
                    val elapsed = if (created != null) {
                        preBooking - created
                    } else {
                        0L
                    }

                    val span = preBooking - currentTime
                    val remaining = if (span > elapsed) {
                        elapsed
                    } else {
                        span
                    }
                    BubbleTimer(
                        elapsed,
                        remaining,
                        1,
                    )
                } else {
                    null
                }

                val badge = OfferBubbleTexts
                    .badge(offer, getSettings())
                val times = timeFormatter as LazyValue
                // Non-pre-booking offers whose extras condition holds show the settings
                // placeholder; all others get a formatted time label.
                val label = if (
                    !internal &&
                    showExtras.getValue() as Boolean
                ) {
                    getSettings().labelPlaceholder()
                } else {
                    OfferBubbleTexts
                        .timeLabel(
                            offer,
                            getSettings(),
                            times.getValue() as TimeFormatter,
                        )
                }

                val strings = localizer as LazyValue
                // For bookings the price prefix is the localized fixed-price mark or "~".
                // hasFixedPrice() must not be null here, because the `!!` throws on null.
                val time = if (isBooking) {
                    (strings.getValue() as Localizer)
                        .let { localized ->
                            if (offer.hasFixedPrice()!!) localized.fixedPriceMark() else "~"
                        }
                } else {
                    null
                }

                // The fare text is built only for bookings, using the same test as the price
                // prefix, so the prefix and the amount appear together or not at all.
                val date = if (
                    isBooking
                ) {
                    ((labelFormatter as LazyValue).getValue() as LabelFormatter)
                        .let { labels ->
                            OfferBubbleTexts
                                .fare(
                                    offer,
                                    labels,
                                )
                        }
                } else {
                    null
                }

                val dates = (dateFormatter as LazyValue).getValue() as DateFormatter
                val timeTexts = times.getValue() as TimeFormatter
                // Pre-bookings show their formatted scheduled time. Other offers show the arrival
                // estimate raised to at least 60000 ms, so 20000 is shown as 60000; a missing
                // estimate shows "?".
                val scheduled = if (offer.isPreBooking()) {
                    val scheduledTime = offer.scheduledAt()
                    dates
                        .dateTimeFormat
                        .format(scheduledTime)
                } else {
                    val createdTime = offer.arrivalEstimate()
                    if (createdTime == null) {
                        "?"
                    } else {
                        timeTexts
                            .format(max(createdTime, 60000L))
                    }
                }

                val durations = (durationFormatter as LazyValue).getValue() as DurationFormatter
                // Durations under 100 ms are dropped: 99 gives null, and 100 is formatted.
                val duration = offer.duration()
                    ?.takeIf { it >= 100L }
                    ?.let {
                        durations
                            .format(
                                it,
                                true,
                            )
                    }

                // The multiplier is shown only for non-pre-booking offers and only above 1.0;
                // exactly 1.0 gives null.
                val wage = if (!internal) {
                    val percents = (percentFormatter
                        .let { it as LazyValue }
                        .getValue() as PercentFormatter)
                    val base = offer.multiplier()
                    if (base > 1.0) {
                        percents.format(base)
                    } else {
                        null
                    }
                } else {
                    null
                }

                val localized = strings.getValue() as Localizer
                // This read needs details to be present and throws on null, even though the
                // display-mode check above accepted a missing value.
                val details = offer.details()!!
                val distance = DistanceText.describe(
                    details.distanceFrom,
                    details.distanceTo,
                    details.distanceMode,
                    localized,
                )

                val client = offer.clientLabel()

                val lookups = contactLookup as LazyValue
                // The passenger name comes from a contact lookup by passenger phone; with no match
                // it is null.
                val passengerName = run {
                    val lookup = lookups.getValue() as ContactLookup
                    lookup.find(offer.passengerPhone())
                }?.name()
                // The picture and the client contact name are resolved only for pre-bookings or
                // when the client-name condition holds, so other offers skip both lookups.
                val image = if (
                    internal ||
                    colored.getValue() as Boolean
                ) {
                    (lookups.getValue()
                            as ContactLookup)
                        .let { lookup ->
                            OfferBubbleTexts
                                .clientPicture(
                                    offer,
                                    lookup,
                                    strings.getValue() as Localizer,
                                    (avatarLoader as LazyValue).getValue()
                                            as AvatarLoader?,
                                )
                        }
                } else {
                    null
                }

                val clientName = if (
                    internal ||
                    colored.getValue() as Boolean
                ) {
                    // The client phone is normalized before the lookup, so a contact is found by
                    // the normalized form.
                    val system = (lookups.getValue() as ContactLookup)
                        .find(PhoneNumbers.normalize(offer.clientPhone(), null))

                    system?.name()
                } else {
                    null
                }

                val deviceNo = getSettings().deviceNumber()
                val notes = offer.hasNotes

                // The notice label is built from the payload's notice type; a null payload or a
                // null notice gives null.
                val notification = run {
                    val instructions = offer.payload as OfferInfo?
                    instructions?.notice
                }?.let { notice ->
                    Labels
                        .of(
                            notice.type,
                        )
                }

                val badgeText = badge?.text

                // The arguments are positional, so their order must match BubbleModel's parameter
                // order.
                val cartoon = BubbleModel(
                    progressTimer,
                    time,
                    date,
                    scheduled,
                    duration,
                    wage,
                    distance,
                    client,
                    label,
                    passengerName,
                    image,
                    clientName,
                    deviceNo,
                    notes,
                    internal,
                    notification,
                    badgeText,
                )

                // The new-offer flag is passed through, so the overlay can tell a fresh offer from
                // an update of the one on screen.
                overlay.render(
                    cartoon,
                    newOffer,
                    true,
                )

                // Pulsing and the one-second timeout start only for a new offer; updates to the
                // same offer leave both as they are.
                if (newOffer) {
                    overlay.setPulsing(true)

                    mainHandler.postDelayed(
                        timeout,
                        1000L,
                    )
                }

                // The state machine starts only for a new offer that has a countdown, and the hide
                // is scheduled for any offer with a countdown. The early return skips the reset
                // below, so a running countdown is never reset by its own start or updates.
                if (progressTimer != null) {
                    if (newOffer) {
                        // A pre-booking starts the state machine as PRE_BOOKING, and anything else
                        // starts it as INSTANT_BOOKING.
                        val u = if (internal) {
                            BookingType.PRE_BOOKING
                        } else {
                            BookingType.INSTANT_BOOKING
                        }

                        getStateMachine()
                            .start(u)
                    }

                    val tag = progressTimer
                        .remainingMillis
                    // The hide is posted only for a positive remaining time, so a zero or negative
                    // value never triggers an immediate hide.
                    if (tag > 0L) {
                        mainHandler.postDelayed(
                            hide,
                            tag,
                        )
                    }
                    return
                }
            }
            // Reached for assigned offers and offers without a countdown. Each of these leaves the
            // state machine reset.
            getStateMachine()
                .reset()
        }
    }

    /**
     * Runs its teardown at most once per shown period, because the flag is cleared before anything
     * else.
     */
    fun hideBubble() {
        if (shown) {
            shown = false

            val overlay = overlayCallback as BubbleOverlay?
            if (overlay != null) {
                val overlayView = overlay.overlayView
                val windowManager = overlay.windowManager
                try {
                    val hidden = BubbleState.HIDDEN
                    // Views are removed only when the overlay is not already HIDDEN, so removeView
                    // is not called twice for the same views. The state is set first, before any
                    // view is touched.
                    if (overlay.state != hidden) {
                        overlay.state = hidden
                        overlay.bubbleView().visibility = View.GONE
                        val view = overlay.bubbleView()
                        val listener = overlay.layoutListener
                        view.removeOnLayoutChangeListener(listener)
                        overlay.bubbleView().setOnClickListener(null)
                        windowManager.removeView(overlay.bubbleView())
                        overlayView.visibility = View.GONE
                        windowManager.removeView(overlayView)
                        (overlay.panel.getValue() as BubblePanel).callback = null
                        overlay.detailsView().visibility = View.GONE
                        overlay.detailsView().removeOnLayoutChangeListener(listener)
                        overlay.detailsView().setOnClickListener(null)
                        overlay.actionView().setOnClickListener(null)
                        windowManager.removeView(overlay.detailsView())
                        EventTracker.track("Bubble_Hide")
                    }
                } catch (e: Throwable) {
                    overlay.logger.logError("Error on hiding bubble.", e)
                }
            }

            // With no overlay, later showOffer calls do nothing until an overlay is assigned
            // again.
            overlayCallback = null
            getStateMachine()
                .reset()
        }
    }

    // Wires the same fields as scoped providers built from the given modules.
    constructor(
        orderRepository: OrderRepository,
        staticScreens: StaticScreens,
        analytics: AnalyticsModule,
        lookupModule: ContactLookupModule,
        paymentSystem: PaymentSystem,
        hyper: HomeModule,
        bubbleStatus: BubbleStatusModule,
        home: HomeModule,
        service: HostModule,
        phoneModule: PhoneModule,
        networkModule: NetworkModule,
    ) {
        // In this constructor the context and service fields hold module objects, not an Android
        // Context and ServiceActor.
        this.context = home
        this.serviceActor = service
        // Each factory is wrapped by the memoizer, and the wrapper is stored in a field or local
        // that other providers read.
        this.durationFormatter = Memoizer.memoize(
            ModuleFactory(
                analytics,
                2,
            ),
        )
        // This reads the durationFormatter field, so it must stay after that assignment.
        this.timeFormatter = Memoizer.memoize(
            DerivedFactory(
                durationFormatter as ValueProvider,
                5,
            ),
        )
        // This local provider only feeds the date formatter provider below.
        val orders = Memoizer.memoize(
            ModuleFactory(
                orderRepository,
                3,
            ),
        )
        this.dateFormatter = Memoizer.memoize(
            ModuleProviderFactory(
                orderRepository,
                orders,
                4,
            ),
        )
        this.percentFormatter = Memoizer.memoize(
            ScreenBinding(
                staticScreens,
                1,
            ),
        )
        this.labelFormatter = Memoizer.memoize(
            ScreenBinding(
                staticScreens,
                0,
            ),
        )
        // The screens provider is combined with the percent and label providers to build the
        // localizer.
        val screens = Memoizer.memoize(
            ScreenBinding(
                staticScreens,
                2,
            ),
        )
        val percents = percentFormatter as ValueProvider
        val labels = labelFormatter as ValueProvider
        this.localizer = Memoizer.memoize(
            CombinedFactory(
                percents,
                labels,
                screens,
                5,
            ),
        )
        val durations = durationFormatter as ValueProvider
        // The settings provider depends on the duration provider as well as the lookup module.
        this.settings = Memoizer.memoize(
            ModuleProviderFactory(
                lookupModule,
                durations,
                3,
            ),
        )
        this.avatarLoader = Memoizer.memoize(
            PaymentBinding(
                paymentSystem,
                0,
            ),
        )
        this.clock = Memoizer.memoize(
            PaymentBinding(
                paymentSystem,
                1,
            ),
        )
        this.stateMachine = Memoizer.memoize(
            PhoneBinding(
                phoneModule,
                0,
            ),
        )
        // The contact lookup provider is built from the home module together with the state
        // machine provider, so the state machine must be assigned first.
        this.contactLookup = Memoizer.memoize(
            HomeBinding(
                hyper,
                stateMachine as ValueProvider,
                1,
            ),
        )
        Memoizer.memoize(
            HomeBinding(
                hyper,
                contactLookup as ValueProvider,
                0,
            ),
        )
        this.handler = Memoizer.memoize(
            PhoneBinding(
                phoneModule,
                1,
            ),
        )
        // Three status providers are built from the same module and duration provider with
        // different indices; each one feeds a different field below.
        val firstStatus = Memoizer.memoize(
            StatusBinding(
                bubbleStatus,
                durationFormatter as ValueProvider,
                0,
            ),
        )
        // This factory is not memoized. It is stored in homeFactory and reused for both the
        // overlay provider and the hide task.
        val homeSource = ModuleFactory(
            home,
            5,
        )
        this.homeFactory = homeSource
        this.overlayCallback = Memoizer.memoize(
            CombinedFactory(
                firstStatus,
                durationFormatter as ValueProvider,
                homeSource,
                4,
            ),
        )
        val secondStatus = Memoizer.memoize(
            StatusBinding(
                bubbleStatus,
                durationFormatter as ValueProvider,
                1,
            ),
        )
        // currentOffer is filled with a provider derived from the second status binding.
        this.currentOffer = Memoizer.memoize(
            DerivedFactory(
                secondStatus,
                4,
            ),
        )
        Memoizer.memoize(DefaultFactory.INSTANCE)
        val thirdStatus = Memoizer.memoize(
            StatusBinding(
                bubbleStatus,
                durationFormatter as ValueProvider,
                2,
            ),
        )
        // hideTask reads homeFactory back with a cast to ModuleFactory, so it must stay after the
        // homeFactory assignment.
        this.hideTask = Memoizer.memoize(
            PairFactory(
                thirdStatus,
                homeFactory as ModuleFactory,
                1,
            ),
        )
        // This network provider only feeds the timeout task, where it is combined with the
        // analytics module.
        val network = Memoizer.memoize(
            NetworkBinding(
                networkModule,
                0,
            ),
        )
        this.timeoutTask = Memoizer.memoize(
            ModuleProviderFactory(
                analytics,
                network,
                2,
            ),
        )
        // The two remaining network bindings differ only by index, and each one is stored in its
        // own field.
        this.networkProvider = Memoizer.memoize(
            NetworkBinding(
                networkModule,
                2,
            ),
        )
        this.networkExtraProvider = Memoizer.memoize(
            NetworkBinding(
                networkModule,
                1,
            ),
        )
    }
}
