/*
 * Runs the on-the-way trip screen: a map with an indicator and a camera, two rider sections, an
 * info list, an items list, action buttons and a slide-to-act control. onCreate binds each view to
 * a binding object and builds the router that opens the payment, details and chat screens. It also
 * subscribes to the order stream and to the driver's location fixes. Each order list goes through
 * showOrders, which keeps the active orders in activeOrders, refreshes buttons and labels through
 * showRiders, and creates or updates one PassengerRouteManager whose camera moves drive the
 * CameraPresenter. The tap handlers read activeOrders when a tap happens, so they act on the list
 * the stream brought last; onDestroy disposes every subscription and unbinds the camera.
 */
package com.lanviren.taxi.driver.view

import adapters.InfoAdapter
import adapters.SectionBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import base.SlideToActionBinding
import bindings.ClickableBinding
import bindings.LabelBinding
import callbacks.AdapterCallback
import com.lanviren.taxi.driver.view.map.DriverMapFragment
import com.lanviren.taxi.driver.widget.SlideToActionView
import com.lanviren.taxi.driver.widget.UserAvatarView
import controls.ActionButtonBinding
import controls.ButtonBinding
import controls.ImageBinding
import controls.TextBinding
import driver.OnTheWayButtonAction
import driver.OnTheWayButtonState
import driver.OnTheWayContainerBinding
import driver.OnTheWayController
import driver.OnTheWayLabel
import driver.OnTheWayScreenBinding
import driver.OnTheWayTextViewBinding
import driver.OnTheWayViewBinding
import driver.OnTheWayViewHolderCreator
import driver.SlideInsetsListener
import driver.SlideToActionState
import listadapter.SimpleAdapter
import listeners.LayoutChangeListener
import lists.LadderPresenter
import map.MapReadyCallback
import ontheway.OnTheWayView
import runnables.ViewToggleRunnable
import util.AndroidUtils
import widgets.AvatarBinding

open class DriverOnTheWayActivity : BaseActivity(), OnTheWayView {

    /**
     * Every lateinit binding is assigned in onCreate after the isFinishing check; if onCreate
     * returned early, reading one throws UninitializedPropertyAccessException.
     */
    lateinit var primaryRating: TextBinding
    lateinit var tripStatus: OnTheWayLabel
    lateinit var tripInfo: TextBinding
    lateinit var actionButton: ClickableBinding
    lateinit var detailsToggle: OnTheWayViewBinding
    lateinit var detailsText: TextBinding
    lateinit var detailsLabel: OnTheWayLabel
    lateinit var secondarySection: SectionBinding
    lateinit var itemsList: LadderPresenter
    lateinit var secondaryStatus: OnTheWayLabel
    lateinit var secondaryName: TextBinding
    lateinit var secondaryAvatar: AvatarBinding
    lateinit var secondaryAddress: LabelBinding
    lateinit var secondaryComment: LabelBinding
    lateinit var secondaryIcon: ImageBinding
    lateinit var secondaryRating: TextBinding
    lateinit var secondaryHeader: OnTheWayTextViewBinding
    lateinit var secondaryButton: ButtonBinding
    lateinit var footerText: TextBinding
    lateinit var expandableText: OnTheWayTextViewBinding
    lateinit var screenState: OnTheWayScreenBinding
    lateinit var slideAction: SlideToActionBinding
    lateinit var slideState: SlideToActionState
    lateinit var screenTitle: LabelBinding
    lateinit var infoAdapter: InfoAdapter

    /**
     * A main-looper handler created in onCreate; onStop removes toggleRunnable from it, so a
     * posted toggle does not run after the screen stops.
     */
    @JvmField
    var handler: Handler? = null

    @JvmField
    var foundFragment: Fragment? = null

    @JvmField
    var toggleRunnable: ViewToggleRunnable? = null

    /**
     * Read from the ontheway_config_value integer resource in onCreate; it is zero until then.
     */
    @JvmField
    var configValue = 0

    /**
     * True between onStart and onStop.
     */
    @JvmField
    var started = false

    lateinit var mapFragment: DriverMapFragment
    lateinit var indicatorImage: ImageBinding
    lateinit var controller: OnTheWayController
    lateinit var primarySection: SectionBinding
    lateinit var primaryHeader: OnTheWayTextViewBinding
    lateinit var primaryButton: ButtonBinding
    lateinit var primaryPanel: OnTheWayContainerBinding
    lateinit var primaryStatus: OnTheWayLabel
    lateinit var mainAvatar: AvatarBinding
    lateinit var primaryText: TextBinding
    lateinit var primaryDetails: OnTheWayLabel
    lateinit var primaryName: TextBinding
    lateinit var primaryAvatar: AvatarBinding
    lateinit var primaryAddress: LabelBinding
    lateinit var primaryComment: LabelBinding
    lateinit var primaryIcon: ImageBinding

    /**
     * The two action-button state holders exist from construction, so showRiders can apply to
     * them; onCreate attaches them to the first and second action views.
     */
    @JvmField
    val primaryButtonState = OnTheWayButtonState(this, 0)

    @JvmField
    val secondaryButtonState = OnTheWayButtonState(this, 1)

    final override fun withMap(callback: MapReadyCallback) {
        val fragment = this.mapFragment
        // Run at once when the map is ready, otherwise keep the callback for later.
        if (fragment.mapController != null && fragment.mapSettings != null) {
            callback.accept(fragment)
        } else {
            // Only one pending callback is kept, so a second call before the map is ready replaces
            // the first.
            fragment.pendingMapCallback = callback
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before any binding is made, so every lateinit field stays unset; onDestroy
        // checks mapFragment.isInitialized for this case.
        if (isFinishing) {
            return
        }
        AndroidUtils.inflateWithToolbar(this, R.layout.ontheway_activity)
        val mainLooper = Looper.getMainLooper()
        handler = Handler(mainLooper)
        val adapterCallback = AdapterCallback(this, 6)
        infoAdapter = InfoAdapter(adapterCallback)
        val infoList = findViewById<RecyclerView>(R.id.ontheway_info_list)!!
        infoList.layoutManager = LinearLayoutManager(this)
        infoList.adapter = infoAdapter
        val mapContainer: ViewGroup = findViewById<FrameLayout>(R.id.ontheway_map_container)!!
        val density = resources.displayMetrics.density
        // Converts dp to pixels by display density and truncates toward zero; at density 2.75 the
        // indicator is 33px square and the margin 22px.
        val indicatorSize = (12.0f * density).toInt()
        val indicatorMargin = (density * 8.0f).toInt()
        // Small indicator pinned to the top-end corner of the container.
        val indicator = ImageView(this)
        indicator.isClickable = false
        indicator.setImageResource(R.drawable.ontheway_indicator)
        val params = FrameLayout.LayoutParams(indicatorSize, indicatorSize)
        params.gravity = 8388661
        params.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, 0)
        indicator.layoutParams = params
        mapContainer.addView(indicator)
        indicatorImage = ImageBinding(indicator)
        foundFragment = supportFragmentManager.findFragmentById(R.id.main_map)
        // The cast assumes main_map holds a DriverMapFragment; a missing fragment or one of
        // another type makes the cast throw here.
        mapFragment = foundFragment as DriverMapFragment
        // The camera is bound here and unbound in onDestroy, which does so only if mapFragment was
        // set.
        camera.onBind(mapFragment)
        val controlView = findViewById<ImageView>(R.id.ontheway_map_control)
        mapFragment.setControlView(controlView)
        configValue = resources.getInteger(R.integer.ontheway_config_value)
        findViewById<View>(R.id.ontheway_panel)!!.addOnLayoutChangeListener(LayoutChangeListener(this, 1))
        controller = OnTheWayController(this, this)
        val primarySectionView = findViewById<View>(R.id.ontheway_primary_section)
        primarySection = SectionBinding(this, primarySectionView, 2)
        val primaryHeaderView = findViewById<TextView>(R.id.ontheway_primary_header)
        primaryHeader = OnTheWayTextViewBinding(this, this, primaryHeaderView, 1)
        primaryButton = ButtonBinding(this, R.id.ontheway_primary_button, 0)
        val primaryPanelView = findViewById<View>(R.id.ontheway_primary_panel)
        primaryPanel = OnTheWayContainerBinding(this, this, primaryPanelView)
        primaryStatus = OnTheWayLabel(this, this, 3)
        val mainAvatarView = findViewById<UserAvatarView>(R.id.ontheway_main_avatar)
        mainAvatar = AvatarBinding(mainAvatarView)
        primaryText = TextBinding(this, R.id.ontheway_primary_text, 0)
        primaryDetails = OnTheWayLabel(this, this, 4)
        primaryName = TextBinding(this, R.id.ontheway_primary_name, 0)
        val primaryAvatarView = findViewById<UserAvatarView>(R.id.ontheway_primary_avatar)
        primaryAvatar = AvatarBinding(primaryAvatarView)
        val primaryAddressView = findViewById<TextView>(R.id.ontheway_primary_address)
        primaryAddress = LabelBinding(this, primaryAddressView, 8)
        val primaryCommentView = findViewById<TextView>(R.id.ontheway_primary_comment)
        primaryComment = LabelBinding(this, primaryCommentView, 4)
        primaryIcon = ImageBinding(this, R.id.ontheway_primary_icon)
        primaryRating = TextBinding(this, R.id.ontheway_primary_rating, 0)
        tripStatus = OnTheWayLabel(this, this, 0)
        tripInfo = TextBinding(this, R.id.ontheway_trip_info, 0)
        actionButton = ClickableBinding(this, R.id.ontheway_action_button)
        val detailsToggleView = findViewById<View>(R.id.ontheway_details_toggle)
        detailsToggle = OnTheWayViewBinding(this, detailsToggleView)
        detailsText = TextBinding(this, R.id.ontheway_details_text, 0)
        detailsLabel = OnTheWayLabel(this, this, 1)
        val secondarySectionView = findViewById<View>(R.id.ontheway_secondary_section)
        secondarySection = SectionBinding(this, secondarySectionView, 1)
        val itemsRecyclerView = findViewById<RecyclerView>(R.id.ontheway_items_list)
        val viewHolderCreator = OnTheWayViewHolderCreator()
        val itemsAdapter = SimpleAdapter(R.layout.ontheway_item, 0, viewHolderCreator)
        val itemsLayoutManager = LinearLayoutManager(this)
        itemsList = LadderPresenter(itemsRecyclerView, itemsAdapter, itemsLayoutManager, false, null, null)
        val secondaryHeaderView = findViewById<TextView>(R.id.ontheway_secondary_header)
        secondaryHeader = OnTheWayTextViewBinding(this, this, secondaryHeaderView, 0)
        secondaryButton = ButtonBinding(this, R.id.ontheway_secondary_button, 0)
        secondaryStatus = OnTheWayLabel(this, this, 2)
        secondaryName = TextBinding(this, R.id.ontheway_secondary_name, 0)
        val secondaryAvatarView = findViewById<UserAvatarView>(R.id.ontheway_secondary_avatar)
        secondaryAvatar = AvatarBinding(secondaryAvatarView)
        val secondaryAddressView = findViewById<TextView>(R.id.ontheway_secondary_address)
        secondaryAddress = LabelBinding(this, secondaryAddressView, 5)
        val secondaryCommentView = findViewById<TextView>(R.id.ontheway_secondary_comment)
        secondaryComment = LabelBinding(this, secondaryCommentView, 6)
        secondaryIcon = ImageBinding(this, R.id.ontheway_secondary_icon)
        secondaryRating = TextBinding(this, R.id.ontheway_secondary_rating, 0)
        footerText = TextBinding(this, R.id.ontheway_footer, 0)
        val toggleTarget = findViewById<View>(R.id.ontheway_toggle_target)
        val expandableView = findViewById<View>(R.id.ontheway_expandable)
        expandableText = OnTheWayTextViewBinding(this, this, expandableView)
        // The runnable holds the expandable view and its toggle target; onStop cancels it on the
        // handler.
        toggleRunnable = ViewToggleRunnable(12, expandableView, toggleTarget)
        screenState = OnTheWayScreenBinding(this, this)
        val primaryActionButton = ActionButtonBinding(this, R.id.ontheway_first_action)
        // Each action button gets a state holder and an action; both come in pairs, with variant 0
        // for the first action and 1 for the second.
        primaryActionButton.state = primaryButtonState
        primaryActionButton.action = OnTheWayButtonAction(this, 0)
        val secondaryActionButton = ActionButtonBinding(this, R.id.ontheway_second_action)
        secondaryActionButton.state = secondaryButtonState
        secondaryActionButton.action = OnTheWayButtonAction(this, 1)
        val slideView = findViewById<SlideToActionView>(R.id.ontheway_slide)
        slideAction = SlideToActionBinding(slideView)
        slideState = SlideToActionState(slideView)
        screenTitle = LabelBinding(this, 7)
        AndroidUtils.applyWindowInsets(this, SlideInsetsListener(slideView, 0))
        // The trip's screens open through the router, for the active order (the next one for the
        // second rider): the primary action opens its payment (RouteConsumer 21),
        // the secondary one its details (4, 24); the riders' buttons open their chat (10) and the
        // action button the active order's chat from the bottom (18).
        val component = (application as com.lanviren.taxi.driver.DriverApplication).component
        // The router wraps a TlsConfig over a DriverSession built from the app component and a new
        // ScreenContext; its navigator is set on the next line, before any tap can reach openRoute
        // or openChat.
        router = app.navigation.ActionUseCase(app.config.TlsConfig(app.session.DriverSession(component, app.context.ScreenContext(), null)))
        router.navigator = app.navigation.activity.ActivityPageNavigator(this)
        // This subscription is kept in routes, so onDestroy ends it together with any route
        // executions still in progress.
        routes.add(controller.buttonTaps.subscribe { if (it == 0) openRoute(3, 21) else openRoute(4, 24) })
        primaryButton.view.setOnClickListener { openChat(activeOrders.getOrNull(0), 10) }
        secondaryButton.view.setOnClickListener { openChat(activeOrders.getOrNull(1), 10) }
        actionButton.view.setOnClickListener { openChat(activeOrders.getOrNull(0), 18) }
        // The order stream feeds this screen: the driver's orders, loaded on opening, go to the
        // passenger route overlay of the map.
        val orders = (application as com.lanviren.taxi.driver.DriverApplication).component.orderSession()
        // Orders are delivered on the main thread so that showOrders can touch views; the cast
        // accepts any list, and showOrders filters it.
        ordersSubscription = orders.component.orders
            .observeOn(schedulers.SchedulerHolder.mainThreadScheduler)
            .subscribe { showOrders(it as List<*>) }
        // Called before any order list arrives, while activeOrders is empty, so every chat button
        // and both action states start disabled.
        showRiders()
        // The request for all orders goes out only after the orders subscription is in place.
        orders.actionEvents.onNext(session.OrderAction.ALL_ORDERS)
        // The driver's fixes place the driver on the route, and the camera follows.
        val driver = (application as com.lanviren.taxi.driver.DriverApplication).component.getDriverComponent()
        fixesSubscription = driver.snapshot.locationSource.updates()
            .observeOn(schedulers.SchedulerHolder.mainThreadScheduler)
            .subscribe { fix -> passengerRoute?.let { it.currentLocation = fix; it.refresh() } }
    }

    /** The passenger route overlay of the active order; null until the order stream brings one. */
    @JvmField
    var passengerRoute: app.route.managers.PassengerRouteManager? = null
    private var ordersSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

    /** Draws the first active order through the passenger route overlay, the next one as its next pickup. */
    fun showOrders(orders: List<*>) {
        // Only OrderTrip items with isActive count, and other element types are ignored. With no
        // active order, activeOrders becomes empty and the buttons are refreshed, but an existing
        // overlay is left as it is.
        val active = orders.filterIsInstance<app.trip.OrderTrip>().filter { it.isActive }
        activeOrders = active
        showRiders()
        val trip = active.firstOrNull() ?: return
        // The overlay is made once, from the first active trip, and its camera moves are
        // subscribed at that moment. Later lists only swap its order, rebuild the markers and set
        // the next pickup, so only one cameraMoves subscription exists.
        val route = passengerRoute
            ?: app.route.managers.PassengerRouteManager(trip, app.core.AppContext(this), null, trip.id, null, null, null)
                .also { passengerRoute = it; cameraMoves = it.cameraMoves.subscribe(::moveCamera) }
        route.order = trip
        route.rebuildMarkers()
        // Passes null when only one order is active.
        route.updateNextPickup(active.getOrNull(1))
        route.refresh()
    }

    /**
     * The riders' sections and the five buttons from the active orders: each section shows its
     * order's pickup address (the second only while there is a second order); the primary action
     * takes the payment (a paid order's receipt) and is enabled when the order carries its payment
     * session, the secondary action opens the order's details, the riders' and the action button
     * their chat. The action states go through OnTheWayButtonState.
     */
    fun showRiders() {
        val first = activeOrders.getOrNull(0)
        val second = activeOrders.getOrNull(1)
        val payment = first?.session as? order.OrderSession
        // paid is false when there is no first order or when its session is not an OrderSession,
        // so the label then reads take-payment.
        val paid = payment?.status() == protocol.OrderStatus.FINISHED_PAID
        // The arguments are the label, a flag that is always true here, and the enabled state; for
        // example, a first order whose OrderSession status is FINISHED_PAID gets the receipt
        // label, enabled.
        primaryButtonState.apply(getString(if (paid) R.string.tripwork_receipt else R.string.tripwork_take_payment), true, payment != null)
        secondaryButtonState.apply(getString(R.string.tripwork_order_details), true, first != null)
        // The three chat buttons are TextViews reached through their bindings; only the
        // second-rider chat depends on a second order, so with one active order the primary and
        // action buttons are enabled and the second-rider chat is disabled.
        for ((button, label) in listOf(primaryButton.view to R.string.tripwork_chat, actionButton.view to R.string.tripwork_messages,
                secondaryButton.view to R.string.tripwork_chat_second)) {
            (button as TextView).text = getString(label)
            button.isEnabled = if (button === secondaryButton.view) second != null else first != null
        }
        // view?. skips a binding without a view; a null address leaves the TextView empty.
        primaryAddress.view?.text = first?.address()
        secondaryAddress.view?.text = second?.address()
        secondarySection.view?.visibility = if (second == null) View.GONE else View.VISIBLE
    }

    /** Opens the trip's screens (payment, details, chat) from this screen. */
    lateinit var router: app.navigation.ActionUseCase

    /** The active orders the stream brought last, the one driven to first. */
    @JvmField
    var activeOrders: List<app.trip.OrderTrip> = emptyList()
    /**
     * Holds the button-tap subscription and every route or chat execution; all are disposed
     * together in onDestroy.
     */
    private val routes = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Opens the active order's screen on the page of the given route id. The payment page shows a
     * paid order's receipt (RouteSupplier 3); an order still to be paid gets its payment, which
     * needs the order's session.
     */
    fun openRoute(route: Int, page: Int) {
        val trip = activeOrders.firstOrNull() ?: return
        val session = trip.session
        // Any route other than 3 goes straight to a RouteSupplier. Route 3 needs an OrderSession,
        // or nothing opens. It gives the receipt route when the status is FINISHED_PAID, and
        // otherwise a supplier that builds a PaymentPresenter over the router's TlsConfig and the
        // session. For example, openRoute(3, 21) for an unpaid order opens a PaymentPresenter on
        // page 21.
        val screen: java.util.function.Supplier<*> = when {
            route != 3 -> app.navigation.RouteSupplier(router, trip, route)
            session !is order.OrderSession -> return
            session.status() == protocol.OrderStatus.FINISHED_PAID -> app.navigation.RouteSupplier(router, trip, 3)
            else -> java.util.function.Supplier { app.driver.PaymentPresenter(presenter.PresenterContext(router.tlsConfig), session, false) }
        }
        // The execution is subscribed at once and kept in routes, so closing the screen disposes a
        // navigation still in progress.
        routes.add(router.execute(this, screen, app.navigation.RouteConsumer(router, page)).subscribe())
    }

    /** Opens the order's chat (its id) on the chat page of the given route id. */
    fun openChat(trip: app.trip.OrderTrip?, page: Int) {
        // A null trip, when there are fewer active orders than the button needs, opens nothing.
        val id = trip?.id ?: return
        // The supplier hands over only the order id, not the whole trip.
        routes.add(router.execute(this, java.util.function.Supplier { id }, app.navigation.RouteConsumer(router, page)).subscribe())
    }

    /** The map's camera: the route overlay's camera moves go through it to the map card. */
    @JvmField
    val camera = app.map.presenter.CameraPresenter(null, null)
    private var cameraMoves: io.reactivex.rxjava3.disposables.Disposable? = null
    private var fixesSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

    /** Moves the camera over the area that holds the move's points. */
    fun moveCamera(move: triple.Triple) {
        // When Square.around gives null, the camera stays where it is; otherwise the second and
        // third triple items go unchanged to moveToSquare.
        app.payment.Square.around(move.first as Collection<*>)?.let { camera.moveToSquare(it, move.second, move.third) }
    }

    override fun onDestroy() {
        // After dispose, the CompositeDisposable also disposes anything added to it later, so a
        // late route execution is cancelled at once.
        routes.dispose()
        cameraMoves?.dispose()
        fixesSubscription?.dispose()
        // Guarded because onCreate returns before mapFragment is set when the activity is already
        // finishing.
        if (this::mapFragment.isInitialized) camera.onUnbind(mapFragment)
        ordersSubscription?.dispose()
        super.onDestroy()
    }

    final override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the payment, a paid order's first button reads as its receipt.
        showRiders()
    }

    final override fun onStop() {
        super.onStop()
        started = false
        // Both handler and toggleRunnable stay null when onCreate returned early, so each is
        // checked before the pending toggle is removed.
        val handler = this.handler
        if (handler != null) {
            val toggleRunnable = this.toggleRunnable
            if (toggleRunnable != null) {
                handler.removeCallbacks(toggleRunnable)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
