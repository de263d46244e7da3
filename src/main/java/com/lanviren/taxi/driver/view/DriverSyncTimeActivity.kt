/*
 * Tells the driver to sync the device clock. The action button opens the system date settings, and
 * a TimeCheckScreen started on the decor view shows the time details until onDestroy stops it. The
 * Lazy widget fields wrap the title, message, server time and action button by view id; the header
 * image, device time and close button yield null.
 */
package com.lanviren.taxi.driver.view

import android.content.Intent
import android.os.Bundle
import app.timecheck.TimeCheckScreen
import android.provider.Settings
import android.widget.Button
import app.ui.click.DebouncedClickListener
import delegates.recyclerPresenter
import driver.SyncTimeViewFactory
import app.presentation.HostActivity
import synctime.SyncTimeView
import util.AndroidUtils

class DriverSyncTimeActivity : HostActivity(), SyncTimeView {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    private val syncTitle by recyclerPresenter { SyncTimeViewFactory(this) }
    private val syncTime by recyclerPresenter { SyncTimeViewFactory(this) }
    private val syncStatus by recyclerPresenter { SyncTimeViewFactory(this) }
    private val syncButton by recyclerPresenter { SyncTimeViewFactory(this) }
    private val syncDetails by recyclerPresenter { SyncTimeViewFactory(this) }
    private val syncFooter by recyclerPresenter { SyncTimeViewFactory(this) }
    private val syncNotes by recyclerPresenter { SyncTimeViewFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidUtils.setContentWithCoordinator(this, R.layout.activity_sync_time)

        findViewById<Button>(R.id.sync_action)!!.setOnClickListener(
            DebouncedClickListener({
                // ACTION_DATE_SETTINGS opens the platform's date and time settings on top of this
                // Activity, so back returns here.
                startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            }))
        // The time check: ScreenController type 13 over this layout, with the server's time.
        timeCheck = TimeCheckScreen(this).also { it.start(window.decorView) }
    }

    /**
     * A public field set in onCreate. It is null until then, which onDestroy's safe call allows
     * for.
     */
    @JvmField
    var timeCheck: TimeCheckScreen? = null

    override fun onDestroy() {
        // Stopped before super.onDestroy, matching the start in onCreate.
        timeCheck?.stop()
        super.onDestroy()
    }

    // The screen's widgets as app.topup.presentation.ViewPropertyExtractor (21 to 27) reads them; null
    // where this layout has no such view.
    @JvmField val headerImage: Lazy<widgets.ImageWidget?> = lazy { null }
    @JvmField val titleText: Lazy<widgets.TextWidget?> = lazy { widgets.TextWidget(this, R.id.sync_time_title) }
    @JvmField val messageText: Lazy<widgets.TextWidget?> = lazy { widgets.TextWidget(this, R.id.sync_time_message) }
    @JvmField val deviceTimeText: Lazy<widgets.TextWidget?> = lazy { null }
    @JvmField val serverTimeText: Lazy<widgets.TextWidget?> = lazy { widgets.TextWidget(this, R.id.sync_time_server) }
    // syncButton is the screen's own presenter delegate, so the widget stands under this name.
    @JvmField val syncActionButton: Lazy<widgets.ButtonWidget?> = lazy { widgets.ButtonWidget(this, R.id.sync_action) }
    @JvmField val closeButton: Lazy<widgets.ButtonWidget?> = lazy { null }
}
