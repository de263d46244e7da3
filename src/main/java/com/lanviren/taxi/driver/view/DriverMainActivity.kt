/*
 * Hosts the driver's main screen: a map fragment, top bar, status and summary panels, a message
 * panel with two buttons, and a side menu. Almost every view is held in a Lazies wrapper around
 * DriverMainViewFactory or DriverMainClickListener with an integer variant, so each lookup runs on
 * first use rather than when the activity is constructed. onCreate builds the layout, the badge
 * background and the click handlers. onStart attaches the MainScreenBinder once and ties the
 * camera to the presenter's driver camera moves, and onStop and onDestroy undo these. Commands,
 * dialogs and activity results are forwarded to the binder, and are dropped while it is still
 * null.
 */
package com.lanviren.taxi.driver.view

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import base.BaseActivity
import base.BaseMapFragment
import app.ui.click.DebouncedClickListener
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import driver.DriverMainClickListener
import driver.DriverMainSwitchClickListener
import driver.DriverMainViewFactory
import handlers.MainActionHandler
import helpers.MainScreenHelper
import insets.InsetsCallback
import lambdas.GuidelineUpdater
import layout.ViewUtils
import lazyutil.Lazies
import app.driver.mapping.DriverScreenView
import map.MapReadyCallback
import theme.ThemeManager
import util.AndroidUtils

class DriverMainActivity : BaseActivity(), DriverScreenView, mainview.DriverMainView {

    /**
     * Read as a BaseMapFragment by withMap, onCreate and onStart; the camera binds to it once, on
     * the first start.
     */
    @JvmField
    val mapFragment = Lazies.of(DriverMainViewFactory(this, 26))
    @JvmField
    val topBar = Lazies.of(DriverMainViewFactory(this, 13))
    @JvmField
    val indicatorButton = Lazies.of(DriverMainViewFactory(this, 19))
    @JvmField
    val topBarTitle = Lazies.of(DriverMainViewFactory(this, 18))
    @JvmField
    val topBarSubtitle = Lazies.of(DriverMainViewFactory(this, 7))
    @JvmField
    val statusView = Lazies.of(DriverMainViewFactory(this, 1))
    @JvmField
    val statusTitle = Lazies.of(DriverMainViewFactory(this, 29))
    @JvmField
    val statusSubtitle = Lazies.of(DriverMainViewFactory(this, 27))
    @JvmField
    val statusValue = Lazies.of(DriverMainViewFactory(this, 28))
    /**
     * Unlike the view fields, these four switches are built from DriverMainClickListener, with
     * variants 0 to 3.
     */
    @JvmField
    val onlineSwitch = Lazies.of(DriverMainClickListener(this, 0))
    @JvmField
    val offlineSwitch = Lazies.of(DriverMainClickListener(this, 1))
    @JvmField
    val summaryContainer = Lazies.of(DriverMainViewFactory(this, 4))
    @JvmField
    val summaryTitle = Lazies.of(DriverMainViewFactory(this, 6))
    @JvmField
    val summaryValue = Lazies.of(DriverMainViewFactory(this, 5))
    @JvmField
    val detailTitle = Lazies.of(DriverMainViewFactory(this, 11))
    @JvmField
    val detailValue = Lazies.of(DriverMainViewFactory(this, 12))
    @JvmField
    val badgeText = Lazies.of(DriverMainViewFactory(this, 8))
    @JvmField
    val badgeContainer = Lazies.of(DriverMainViewFactory(this, 9))
    @JvmField
    val infoContainer = Lazies.of(DriverMainViewFactory(this, 2))
    @JvmField
    val infoText = Lazies.of(DriverMainViewFactory(this, 3))
    @JvmField
    val extraTitle = Lazies.of(DriverMainViewFactory(this, 16))
    @JvmField
    val extraValue = Lazies.of(DriverMainViewFactory(this, 17))
    @JvmField
    val hintTitle = Lazies.of(DriverMainViewFactory(this, 14))
    @JvmField
    val hintValue = Lazies.of(DriverMainViewFactory(this, 15))
    @JvmField
    val panelSwitch = Lazies.of(DriverMainClickListener(this, 2))
    @JvmField
    val messagePanel = Lazies.of(DriverMainViewFactory(this, 23))
    @JvmField
    val messagePositiveButton = Lazies.of(DriverMainViewFactory(this, 24))
    @JvmField
    val messageNegativeButton = Lazies.of(DriverMainViewFactory(this, 25))
    @JvmField
    val messageTitle = Lazies.of(DriverMainViewFactory(this, 21))
    @JvmField
    val messageText = Lazies.of(DriverMainViewFactory(this, 22))
    @JvmField
    val messageSwitch = Lazies.of(DriverMainClickListener(this, 3))
    @JvmField
    val footerView = Lazies.of(DriverMainViewFactory(this, 15))
    @JvmField
    val rootView = Lazies.of(DriverMainViewFactory(this, 0))
    @JvmField
    val startButton = Lazies.of(DriverMainViewFactory(this, 23))
    @JvmField
    val scoreView = Lazies.of(DriverMainViewFactory(this, 21))
    @JvmField
    val leftTextView = Lazies.of(DriverMainViewFactory(this, 24))
    @JvmField
    val rightTextView = Lazies.of(DriverMainViewFactory(this, 25))
    @JvmField
    val newPreordersView = Lazies.of(DriverMainViewFactory(this, 8))

    /**
     * Hands the callback to the map fragment, which is resolved on this read if nothing has read
     * it yet.
     */
    override fun withMap(callback: MapReadyCallback) {
        (mapFragment.value as BaseMapFragment).requestMap(callback)
    }

    override fun onBackPressed() {
        // Built before the SDK check but invoked only on the branch for SDK levels below 31.
        val superBackPressed: Function0<*> = DriverMainViewFactory(this, 10)
        // From Android 12 the task is moved to the background instead of finishing the main screen.
        if (Build.VERSION.SDK_INT >= 31) {
            // With nonRoot true the task moves back even when this activity is not its root; the
            // activity is not finished and stays in the back stack.
            moveTaskToBack(true)
        } else {
            superBackPressed.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        // Inflated with a null parent, so setContentView supplies the root's layout params; the
        // content layout is first inflated straight into main_container (attachToRoot true), and
        // only then is the whole tree set.
        val view = layoutInflater.inflate(R.layout.activity_driver_main, null)
        layoutInflater.inflate(R.layout.content_driver_main, view.findViewById<ViewGroup>(R.id.main_container), true)
        setContentView(view)
        // The side menu in the drawer the menu button opens (PaymentsPresenter over the app's graph).
        app.driver.SideMenuView.attach(this, (application as com.lanviren.taxi.driver.DriverApplication).component)
        AndroidUtils.applyWindowInsets(this, InsetsCallback(this, 3))
        screenHelper = MainScreenHelper(this)
        (indicatorButton.value as ImageViewWithIndicator).setOnClickListener(DebouncedClickListener(MainActionHandler(this, 17)))
        (mapFragment.value as BaseMapFragment).setControlView(findViewById<ImageView>(R.id.main_map_control))
        val badge: View = badgeText.value as TextView
        val drawable = GradientDrawable()
        var index = 0
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(ThemeManager.instance.themeFor(this).colors.primary)
        val dimension = resources.getDimension(R.dimen.main_badge_corner_radius)
        // The badge background is a rectangle in the theme's primary colour. cornerRadii takes an
        // x and a y radius for each of the four corners, top-left first and clockwise, so filling
        // all eight with one value, for example 12px, rounds every corner with the same 12px arc.
        val cornerRadii = FloatArray(8)
        while (index < 8) {
            cornerRadii[index] = dimension
            index++
        }
        drawable.cornerRadii = cornerRadii
        badge.background = drawable
        (messagePositiveButton.value as TextView).setOnClickListener(DriverMainSwitchClickListener(this, 0))
        (messageNegativeButton.value as TextView).setOnClickListener(DriverMainSwitchClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.main_guideline_offset)
        val guideline = findViewById<Guideline>(R.id.main_guideline)
        val view = findViewById<View>(R.id.main_top_panel)
        // Runs on every resume. GuidelineUpdater gets the panel, this activity, the guideline and
        // the main_guideline_offset pixel size, and runs just before main_top_panel draws, after
        // layout has given the panel its size.
        ViewUtils.doOnPreDraw(view, GuidelineUpdater(view, this, guideline, dimensionPixelSize))
    }

    // The main screen's presenter layer (DriverMainPresenter over the app's driver graph), built
    // on the first start with this Activity as its view.
    @JvmField
    var mainScreen: app.driver.MainScreenBinder? = null

    override fun onStart() {
        super.onStart()
        // mainScreen outlives stop and start, so the binder, the camera binding and the
        // cameraMoves subscription are each made once per activity instance; later starts only
        // restart the binder.
        if (mainScreen == null) {
            mainScreen = app.driver.MainScreenBinder.attach(this, (application as com.lanviren.taxi.driver.DriverApplication).component)
            // The map card's camera: the map layers' camera moves (the driver's position) go through it.
            camera.onBind(mapFragment.value)
            // Each move is a triple. Its first item, a collection of points, becomes a Square
            // through Square.around; when that gives null the move is skipped, otherwise the
            // square and the other two items go to moveToSquare.
            cameraMoves = mainScreen!!.presenter.mapLayers.drivers.cameraMoves.subscribe { move ->
                app.payment.Square.around(move.first as Collection<*>)?.let { camera.moveToSquare(it, move.second, move.third) }
            }
        }
        // The !! holds because the branch above sets mainScreen on the first start.
        mainScreen!!.start()
    }

    override fun onStop() {
        // The binder is stopped before super.onStop, the mirror of starting it after
        // super.onStart.
        mainScreen?.stop()
        super.onStop()
    }

    /**
     * Made when the activity is constructed, with both arguments null, and bound to the map
     * fragment in the first onStart.
     */
    @JvmField
    val camera = app.map.presenter.CameraPresenter(null, null)
    private var cameraMoves: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onDestroy() {
        // Ends the camera-move subscription; the binder itself is only stopped, in onStop.
        cameraMoves?.dispose()
        super.onDestroy()
    }

    override fun onCommand(command: Enum<*>, value: Any?) {
        mainScreen?.onCommand(command, value)
    }

    override fun showDialog(request: dialogs.DialogRequest) {
        mainScreen?.showDialog(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainScreen?.onActivityResult(requestCode, resultCode, data)
    }

    // The screen's buttons, labels and side panel as ActivityFieldExtractor reads them (variants 0-9).
    @JvmField
    val firstButton = Lazies.of(DriverMainViewFactory(this, 0))
    @JvmField
    val secondButton = Lazies.of(DriverMainViewFactory(this, 1))
    @JvmField
    val firstLabel = Lazies.of(DriverMainViewFactory(this, 7))
    /**
     * These label fields are LabelWidgets made directly over the status and summary text ids,
     * using Kotlin's default synchronized lazy rather than Lazies.
     */
    @JvmField
    val secondLabel = lazy { widgets.LabelWidget(this, R.id.main_status_title) }
    @JvmField
    val thirdLabel = lazy { widgets.LabelWidget(this, R.id.main_status_subtitle) }
    @JvmField
    val fourthLabel = lazy { widgets.LabelWidget(this, R.id.main_status_value) }
    @JvmField
    val fifthLabel = lazy { widgets.LabelWidget(this, R.id.main_summary_title) }
    @JvmField
    val sixthLabel = lazy { widgets.LabelWidget(this, R.id.main_summary_value) }
    @JvmField
    val panelView = Lazies.of(DriverMainViewFactory(this, 20))

    // Reached from the back-press callback to run the default handling.
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0

        @JvmStatic
        fun callSuperOnBackPressed(activity: DriverMainActivity) {
            // A static bridge that lets code outside the class run the private superOnBackPressed,
            // which is the platform's default back handling.
            activity.superOnBackPressed()
        }
    }
}
