/*
 * Keeps a foreground notification service in step with the driver's connection mode, online flag
 * and tracked order. start subscribes five ServiceStateConsumer instances that write the shared
 * fields driverStatus, online and currentOrder and then call refreshNotification. That method
 * derives a DriverState and acts only when it differs from the stored one: a non-idle state fills
 * serviceIntent with cached title and text and posts a delayed task, while IDLE stops the service.
 * start must run first, because refreshNotification returns early until started is set and needs
 * the main-thread handler that start creates.
 */
package driver.status;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lanviren.taxi.driver.plugin.service.ForegroundNotificationService;

import com.lanviren.taxi.driver.view.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;

import app.messages.ConnectionMode;
import app.trip.OrderTrip;
import bus.OrderEventBus;
import cache.SizedCache;
import core.AppComponent;
import lifecycle.ScopeListener;
import logging.LogFactory;
import permissions.Permissions;
import session.Session;
import tasks.DelayedTask;

public final class ForegroundNotificationController implements ScopeListener {
    public final Context context;
    public final Intent serviceIntent;
    public AppComponent component;
    public Handler handler;
    /**
     * Task that refreshNotification posts one second after filling the intent;
     * stopForegroundService removes it while notificationState is 2.
     */
    public final DelayedTask stopRunnable = new DelayedTask(this, 3);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final LogFactory logger = LogFactory.forClass(ForegroundNotificationController.class);
    public boolean started;
    public DriverState state = DriverState.IDLE;
    /**
     * 1 means no service, 2 means the delayed task is posted, 3 means a running instance must be
     * stopped.
     */
    public int notificationState = 1;
    /**
     * Holds one NotificationContent per non-idle DriverState, so string lookups happen once per
     * state until stop or a reset clears it.
     */
    public final SizedCache notificationCache;
    public ConnectionMode driverStatus;
    public OrderTrip currentOrder;
    public boolean online;

    public ForegroundNotificationController(Context context) {
        this.context = context;
        this.serviceIntent = new Intent(context, (Class<?>) ForegroundNotificationService.class);
        this.notificationCache = new SizedCache(15);
    }

    @Override
    public final void start(Session scope) {
        // Built on the main looper, so the posted task runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.component = scope.component;
        OrderEventBus orderEventBus = (OrderEventBus) this.component.orderEventBusProvider.get();
        // Consumer modes 0 to 4 handle connection mode, online changes, order updates, order
        // removals and resets.
        this.disposables.addAll(
                this.component.connectionModeSource.changes().subscribe(new ServiceStateConsumer(this, 0)),
                this.component.onlineChanges.subscribe(new ServiceStateConsumer(this, 1)),
                orderEventBus.orderUpdates().subscribe(new ServiceStateConsumer(this, 2)),
                orderEventBus.orderRemovals().subscribe(new ServiceStateConsumer(this, 3)),
                this.component.resetEvents.subscribe(new ServiceStateConsumer(this, 4))
        );
        // Must be set before the refresh below, or refreshNotification would return without doing
        // anything.
        this.started = true;
        refreshNotification();
    }

    @Override
    public final void stop(Session scope) {
        this.disposables.clear();
        // Runs after the subscriptions are cleared, so no event can start a new refresh, and
        // before handler is nulled, because it uses handler to cancel the pending task.
        stopForegroundService();
        this.handler = null;
        this.component = null;
        this.started = false;
        // Resetting to IDLE makes any non-idle state after the next start count as a change, so
        // the intent is filled again.
        this.state = DriverState.IDLE;
        ((HashMap) this.notificationCache.entries).clear();
    }

    public final void stopForegroundService() {
        // Cancels the pending posted task so it cannot run after stopping. The first branch moves
        // to 3 when a service instance is still running, so the second branch then stops it.
        if (this.notificationState == 2) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.stopRunnable);
            }
            this.notificationState = ForegroundNotificationService.instance != null ? 3 : 1;
        }
        if (this.notificationState == 3) {
            this.logger.info("stopNotificationService");
            ForegroundNotificationService.logFactory.info("ForegroundNotificationService stop");
            Service service = ForegroundNotificationService.instance;
            if (service != null) {
                service.stopForeground(true);
                ForegroundNotificationService.instance.stopSelf();
            }
            // Cleared even when it was already null, so a later stop finds no instance.
            ForegroundNotificationService.instance = null;
            this.notificationState = 1;
        }
    }

    /**
     * Nothing happens unless the derived state differs from the stored one, so repeated events
     * with the same outcome neither post nor stop anything.
     */
    public final void refreshNotification() {
        if (!this.started) {
            return;
        }

        ConnectionMode connectionMode = this.driverStatus;
        boolean online = this.online;
        boolean isOnOrder = this.currentOrder != null;
        DriverState oldState = this.state;
        DriverState nextState = DriverState.IDLE;

        if (connectionMode != null) {
            // From API 34 on, every non-idle state also needs a check result of 0 for fine
            // location; otherwise nextState stays IDLE and the service is stopped.
            if (Build.VERSION.SDK_INT < 34 || Permissions.check(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // Ordinal 0 gives WAITING_FOR_ORDERS only when online, 1 always gives it, and 2 or
                // 3 give ON_ORDER with a tracked order or BUSY without; for example ordinal 3 with
                // currentOrder null yields BUSY, and any other ordinal leaves IDLE.
                int ordinal = connectionMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            nextState = isOnOrder ? DriverState.ON_ORDER : DriverState.BUSY;
                        }
                    } else {
                        nextState = DriverState.WAITING_FOR_ORDERS;
                    }
                } else if (online) {
                    nextState = DriverState.WAITING_FOR_ORDERS;
                }
            }
        }
        if (oldState != nextState) {
            this.state = nextState;
            if (nextState != DriverState.IDLE) {
                SizedCache cache = this.notificationCache;
                NotificationContent content = (NotificationContent) ((HashMap) cache.entries).get(nextState);

                if (content == null) {
                    // The zeros are never used, since nextState here is one of the three switched
                    // states.
                    int titleId = 0, textId = 0;

                    switch (nextState) {
                        case WAITING_FOR_ORDERS:
                            titleId = R.string.foreground_waiting_title;
                            textId = R.string.foreground_waiting_text;
                            break;
                        case ON_ORDER:
                            titleId = R.string.foreground_on_order_title;
                            textId = R.string.foreground_on_order_text;
                            break;
                        case BUSY:
                            titleId = R.string.foreground_busy_title;
                            textId = R.string.foreground_busy_text;
                            break;
                    }

                    content = new NotificationContent(context.getString(titleId), context.getString(textId));
                    ((HashMap) cache.entries).put(nextState, content);
                }

                serviceIntent.putExtra("notificationTitle", content.title);
                serviceIntent.putExtra("notificationText", content.text);
                serviceIntent.putExtra("notificationIconId", R.drawable.foreground_notification_icon);

                // handler is non-null here because started is only true between start and stop.
                handler.postDelayed(this.stopRunnable, 1000);
                // A change to IDLE within the next second cancels this task through
                // stopForegroundService.
                this.notificationState = 2;
            } else {
                stopForegroundService();
            }
        }
    }
}
