/*
 * Routes events from many reactive streams into the driver's main presenter, one consumer instance
 * per stream, chosen by a fixed case number given at construction. The single accept method
 * switches on that number, casts the emitted object to the type that stream carries, and then
 * updates presenter state, sends UI commands through it or redraws map layers. Several cases share
 * presenter collections: the offers in channels, pending orders in activeChannels and active
 * orders in jobsMap keyed by order id. They refresh derived state through updateJobsCount and
 * updateRunningOrder after changing these, so counts and the running order follow each change.
 */
package app.driver;

import actions.ControlUpdate;
import actions.DriverAction;
import actions.OrderCancelledData;

import analytics.Analytics;

import com.lanviren.taxi.driver.view.R;
import coords.CoordinateConverter;

import device.DeviceIdGenerator;

import formatters.FormatterProvider;

import geo.GeoBounds;
import geo.GeoPoint;

import id.AppInfo;

import app.route.managers.DriverLocationManager;

import app.core.AppContext;

import app.messages.ActionType;
import app.messages.ConnectionMode;
import messages.CreditCheckResult;
import messages.DriverSettings;
import messages.HeatmapHole;
import messages.HeatmapZone;
import messages.NotificationsState;
import app.messages.OrderStage;
import messages.SosContacts;
import messages.TrafficInfo;

import model.DriverId;
import app.payment.Money;
import app.payment.Point2;
import app.payment.ProfileRecord;
import model.SupportContacts;

import app.navigation.BooleanRouteSupplier;
import navigation.FallbackSupplier;
import navigation.NavigationRouter;

import numberformat.NumberFormatter;

import orders.OrderStates;

import overlay.DriverOverlayEntry;
import overlay.HeatmapPolygon;
import overlay.HeatmapTileOverlay;
import overlay.OverlayEntry;
import app.maps.overlay.TileOverlayHolder;

import push.PushService;

import rendering.StyleController;

import snapshot.DriverSnapshot;

import api.messages.DriverNewYearStats;

import styles.StyleDescriptor;

import text.LayoutHelper;

import trips.DriverStatsUpdate;
import app.trip.OfferTrip;
import app.trip.OrderTrip;
import app.trip.TripRequest;

import tuple.ResultBundle;

import app.card.LazyProvider;
import app.card.ListUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Optional;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * One class stands in for many lambdas: each instance is bound to one presenter and one branch of
 * accept, and is passed wherever an RxJava Consumer is expected.
 */
public final class DriverEventConsumer
implements Consumer {
    /**
     * Selects the branch of accept; numbers outside 0 to 27 fall to the default branch, which
     * expects a CreditCheckResult.
     */
    public final int caseId;
    /**
     * The presenter that every branch reads from and writes to; it is final, so one instance never
     * switches presenters.
     */
    public final DriverMainPresenter viewModel;

    /**
     * The case number must match the stream this consumer subscribes to, because each branch casts
     * the emitted object to a fixed type and a mismatch fails with a ClassCastException.
     */
    public DriverEventConsumer(DriverMainPresenter driverMainPresenter, int n) {
        this.caseId = n;
        this.viewModel = driverMainPresenter;
    }

    @Override
    public final void accept(Object object) {
        DriverMainPresenter driverMainPresenter = this.viewModel;
        switch (this.caseId) {
            case 0: {
                // A false value does nothing; only a true request builds and launches the share.
                Boolean shareRequested = (Boolean) object;
                if (shareRequested) {
                    String userId = driverMainPresenter.app().profile.userId.getValue();
                    String url = ((TrafficInfo) driverMainPresenter.app().trafficInfo).url;
                    String query = "l=" + userId;
                    StringBuilder builder = new StringBuilder(query);
                    // Put the user parameter into the existing query, or add one before any fragment.
                    int queryIndex = url.indexOf("?");
                    StringBuilder target;
                    if (queryIndex > 0) {
                        // A URL that ends in "?" gets no "&", so the result is "…?l=ID" rather
                        // than a dangling separator.
                        if (queryIndex + 1 < url.length()) {
                            builder.append("&");
                        }
                        target = new StringBuilder(url).insert(queryIndex + 1, builder.toString());
                    } else {
                        builder.insert(0, "?");
                        int hashIndex = url.indexOf("#");
                        int insertAt = hashIndex < 0 ? url.length() : hashIndex;
                        target = new StringBuilder(url).insert(insertAt, builder.toString());
                    }
                    String shareUrl = target.toString();
                    // The stats come from nyDriverStats, which case 13 sets, so sharing depends on
                    // those stats having arrived first.
                    FormatterProvider formatters = new FormatterProvider(driverMainPresenter.args.context);
                    NumberFormatter numbers = formatters.numbers();
                    // The stats card as the slides tell it: the passengers carried (one an order),
                    // those of them who gave five stars, the hours and kilometres, then the busiest
                    // and the calmest month.
                    String orders = numbers.format(driverMainPresenter.nyDriverStats.totalPassengersNumber);
                    String customers = numbers.format(driverMainPresenter.nyDriverStats.fiveStarRatingNumber);
                    // Minutes become hours by dividing by 60.0, so 150 minutes is formatted from
                    // 2.5.
                    String hours = numbers.formatDecimal(driverMainPresenter.nyDriverStats.totalDurationMinutes / 60.0, 0, 2);
                    String distance = numbers.formatDecimal(driverMainPresenter.nyDriverStats.totalDistanceKilometers, 0, 2);
                    // Months in the stats are 1-based, Calendar months are 0-based.
                    Calendar calendar = Calendar.getInstance();
                    // On the first day, so that a month shorter than today's date does not roll
                    // over into the next one; field 2 is Calendar.MONTH, the year stays this one.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(2, driverMainPresenter.nyDriverStats.monthWithMostTrips - 1);
                    String startDate = formatters.dates().formatDate(calendar.getTimeInMillis());
                    calendar.set(2, driverMainPresenter.nyDriverStats.monthWithLeastTrips - 1);
                    String endDate = formatters.dates().formatDate(calendar.getTimeInMillis());
                    // Both month labels and the URL go into one message text, which is used by
                    // both the image share and the text-only fallback below.
                    String shareText = formatters.messages().buildShareText(orders, customers, hours, distance, startDate, endDate, shareUrl);
                    Context context = driverMainPresenter.args.context;
                    try {
                        // The share image is a bundled drawable written into the app cache as a
                        // PNG so that another app can read it as a file stream.
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.stats_share_image);
                        File cacheDir = context.getCacheDir();
                        File file = new File(cacheDir, "happyholidays.png");
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                        } finally {
                            stream.close();
                        }
                        Intent intent = new Intent("android.intent.action.SEND");
                        Uri uri = Build.VERSION.SDK_INT >= 24
                                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                                : Uri.fromFile(file);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.addFlags(268435456);
                        intent.setType("image/png");
                        context.startActivity(intent);
                    }
                    catch (Exception exception) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        intent.addFlags(268435456);
                        intent.setType("text/plain");
                        context.startActivity(intent);
                    }
                    int version = AppInfo.version;
                    // The tap is logged after either share path, whether or not the image share
                    // succeeded.
                    Analytics.logEvent("GTX_NY_D_TapShareStats");
                }
                return;
            }
            case 1: {
                OfferTrip offer = (OfferTrip) object;
                // Every incoming offer is stored and counted, even when its screen is not shown
                // below.
                driverMainPresenter.channels.add(offer);
                driverMainPresenter.updateJobsCount();
                // The offer screen opens only when the page tracker allows it for this presenter
                // and the offer is neither past at the current time nor already ongoing.
                if (driverMainPresenter.pageTracker.canShow(driverMainPresenter) && !offer.isPast(System.currentTimeMillis()) && !offer.isOngoing()) {
                    int version = AppInfo.version;
                    Analytics.logEvent("Driver_IncomingOffer");
                    NavigationRouter router = driverMainPresenter.experimentsService.getRouter();
                    // The incoming offer's screen (app.wallet.ViewFactory case 9: IncomingOfferPresenter
                    // with its arrival estimate); the offer and its presenter stay in offers.result.
                    connection.ConnectionState offers = new connection.ConnectionState();
                    offers.provider = new screens.ScreenProvider(new config.TlsConfig(router.tlsConfig.component));
                    Disposable[] disposables = {router.route(driverMainPresenter, new app.wallet.ViewFactory(9, offers, offer), new FallbackSupplier(router, 2)).subscribe()};
                    // The routing subscription is kept in the presenter's disposables alongside
                    // its other subscriptions.
                    driverMainPresenter.disposables.addAll(disposables);
                }
                return;
            }
            case 2: {
                OfferTrip offer = (OfferTrip) object;
                // A withdrawn offer leaves the offer list and the jobs count is recomputed to
                // match.
                driverMainPresenter.channels.remove(offer);
                driverMainPresenter.updateJobsCount();
                return;
            }
            case 3: {
                OrderTrip order = (OrderTrip) object;
                OrderStage stage = order.getStage();
                OrderStage currentStage = order.getStage();
                Set activeStates = OrderStates.activeStates;
                // stage and currentStage come from two getStage calls on the same order and are
                // tested against the active set separately.
                boolean isActiveStage = activeStates.contains(currentStage);
                HashMap runningOrders = driverMainPresenter.jobsMap;
                if (isActiveStage) {
                    // Active orders are keyed by their order id, so a repeated update for the same
                    // order replaces its entry.
                    runningOrders.put(order.getOrderData().id.value, order);
                }
                if (!activeStates.contains(stage)) {
                    // Only the running order produces a dialog when it leaves the active stages;
                    // other orders are just dropped from jobsMap.
                    if (order == driverMainPresenter.runningOrder) {
                        OrderStage finalStage = order.getStage();
                        // Cancellation by dispatcher, by deciding not to go, or for no taxi shows
                        // the cancelled dialog with fare and discount; cancellation by the driver
                        // or for no passenger shows the fee only when a discount is present; any
                        // other final stage shows nothing, but the running order is cleared in
                        // every case.
                        if (finalStage != OrderStage.CANCELLED_BY_DISPATCHER && finalStage != OrderStage.CANCELLED_DECIDED_NOT_TO_GO
                                && finalStage != OrderStage.CANCELLED_NO_TAXI) {
                            if (finalStage == OrderStage.CANCELLED_BY_DRIVER || finalStage == OrderStage.CANCELLED_NO_PASSENGER) {
                                Money discount = order.getStageDiscount();
                                if (discount != null) {
                                    driverMainPresenter.sendCommand(DriverAction.SHOW_CUSTOMER_CHARGED_CANCELLATION_FEE, discount);
                                }
                            }
                        } else {
                            Money fare = order.getStageFare();
                            Money discount = order.getStageDiscount();
                            driverMainPresenter.sendCommand(DriverAction.SHOW_ORDER_CANCELLED, new OrderCancelledData(finalStage, fare, discount));
                        }
                        driverMainPresenter.clearRunningOrder();
                    }
                    runningOrders.remove(order.getOrderData().id.value);
                }
                // Runs after jobsMap has been updated so the running order is chosen from the new
                // map.
                driverMainPresenter.updateRunningOrder();
                if (order.isActive()) {
                    // For an active order, pending entries are dropped once its stage is active or
                    // closed; other stages leave activeChannels as is.
                    if (activeStates.contains(stage) || OrderStates.closedStates.contains(stage)) {
                        driverMainPresenter.activeChannels.remove(order);
                    }
                    driverMainPresenter.updateJobsCount();
                }
                return;
            }
            case 4: {
                OrderTrip order = (OrderTrip) object;
                // A disposed order is removed from both the pending and active collections before
                // the count is refreshed.
                driverMainPresenter.activeChannels.remove(order);
                driverMainPresenter.jobsMap.remove(order.getOrderData().id.value);
                driverMainPresenter.updateJobsCount();
                if (order == driverMainPresenter.runningOrder) {
                    ActionType route = order.route;
                    if (route != null) {
                        // The disposed dialog is shown only when the running order has a route;
                        // the running order is cleared either way.
                        driverMainPresenter.sendCommand(DriverAction.SHOW_ORDER_DISPOSED, route);
                    }
                    driverMainPresenter.clearRunningOrder();
                }
                return;
            }
            case 5: {
                Boolean pending = (Boolean) object;
                // The flag is the inverse of the pending value, so jobs count as loaded once the
                // stream reports no pending load.
                driverMainPresenter.jobsLoaded = !pending;
                driverMainPresenter.updateRunningOrder();
                return;
            }
            case 6: {
                Optional optional = (Optional) object;
                // An empty Optional sends null, which leaves the command to clear the cooldown
                // info.
                driverMainPresenter.sendCommand(DriverAction.SET_COOLDOWN_INFO, optional.orElse(null));
                return;
            }
            case 7: {
                TripRequest request = (TripRequest) object;
                ConnectionMode timing = request.timing;
                // Driver markers are cached per user id in the location manager, so each driver
                // has at most one overlay entry.
                DriverLocationManager locationManager = driverMainPresenter.mapLayers.drivers;
                Object userId = request.userId.value;
                // A marker is drawn only when both the connection mode and the position are
                // present; if either is null the branch falls through to removal.
                if (timing != null) {
                    ProfileRecord routeInfo = request.routeInfo;
                    if (routeInfo != null) {
                        HashMap cache = locationManager.cache;
                        OverlayEntry entry = (OverlayEntry) cache.get(userId);
                        String styleName;
                        // ONLINE gets the online style; every other non-null mode gets the busy
                        // style.
                        if (timing == ConnectionMode.ONLINE) {
                            styleName = "DRIVER_LOCATION_ONLINE";
                        } else {
                            styleName = "DRIVER_LOCATION_BUSY";
                        }
                        if (entry == null) {
                            AppContext mapContext = locationManager.context;
                            entry = new DriverOverlayEntry(styleName, routeInfo, mapContext);
                            locationManager.addElement(entry);
                            cache.put(userId, entry);
                        } else {
                            StyleDescriptor style = new StyleDescriptor(styleName, null);
                            StyleDescriptor currentStyle = entry.style;
                            // The style is replaced only when it differs, and the controller is
                            // re-applied only when its own style differs, so an unchanged style
                            // does not trigger apply.
                            if (currentStyle == null || !currentStyle.equals(style)) {
                                entry.style = style;
                                StyleController controller = entry.controller;
                                if (controller != null && !style.equals((StyleDescriptor) controller.style)) {
                                    controller.style = style;
                                    controller.apply();
                                }
                            }
                            entry.setPosition(routeInfo);
                        }
                        entry.setVisible(true);
                        return;
                    }
                }
                // Removal releases the cached entry when one exists; a driver without a marker is
                // ignored.
                OverlayEntry removed = (OverlayEntry) locationManager.cache.remove(userId);
                if (removed != null) {
                    removed.release();
                }
                return;
            }
            case 8: {
                ResultBundle bundle = (ResultBundle) object;
                // The bundle holds the offers in its first slot and the orders in its second,
                // which are sorted below before the counts are refreshed once.
                Collection offers = (Collection) bundle.first;
                for (OrderTrip order : (Collection<OrderTrip>) bundle.second) {
                    OrderStage stage = order.getStage();
                    // Each order is checked against the pending and the active sets separately, so
                    // it is filed under each set that contains its stage.
                    if (OrderStates.pendingStates.contains(stage)) {
                        driverMainPresenter.activeChannels.add(order);
                    }
                    OrderStage currentStage = order.getStage();
                    if (OrderStates.activeStates.contains(currentStage)) {
                        driverMainPresenter.jobsMap.put(order.getOrderData().id.value, order);
                    }
                }
                driverMainPresenter.channels.addAll(offers);
                driverMainPresenter.updateJobsCount();
                driverMainPresenter.updateRunningOrder();
                return;
            }
            case 9: {
                driverMainPresenter.showCommand(DriverAction.SHOW_LOCATION_IDLE);
                return;
            }
            case 10: {
                driverMainPresenter.sendCommand(DriverAction.UPDATE_DRIVER_STATS, (DriverStatsUpdate) object);
                return;
            }
            case 11: {
                driverMainPresenter.sendCommand(DriverAction.SET_DRIVER_ONLINE_STATE, (Boolean) object);
                return;
            }
            case 12: {
                driverMainPresenter.sendCommand(DriverAction.REQUEST_PUSH_NOTIFICATIONS, Boolean.TRUE);
                return;
            }
            case 13: {
                // The stats are kept on the presenter for the share in case 0 and saved as JSON
                // under a fixed key before the gift is shown.
                DriverNewYearStats stats = driverMainPresenter.nyDriverStats = (DriverNewYearStats) object;
                driverMainPresenter.remoteConfig.putString("ny25_driver_stats", util.CommonUtils.toJson(stats));
                driverMainPresenter.showCommand(DriverAction.SHOW_GIFT);
                int version = AppInfo.version;
                Analytics.logEvent("GTX_NY_D_StatsButtonShown");
                return;
            }
            case 14: {
                driverMainPresenter.checkDeviceTime();
                return;
            }
            case 15: {
                DriverSnapshot snapshot = driverMainPresenter.app();
                DriverSettings settings = (DriverSettings) snapshot.settings;
                Boolean notShown = Boolean.FALSE;
                // A missing flag counts as false, so hasActiveJobs receives true until the dialog
                // flag is stored as true.
                Boolean dialogShown = (Boolean) snapshot.flags.get("thereAreNotChannelsDialogShownFlag");
                driverMainPresenter.hasActiveJobs(!(dialogShown != null ? dialogShown : notShown));
                driverMainPresenter.checkBalance();
                ArrayList channels = settings.channels;
                driverMainPresenter.updateNotificationBadge();
                driverMainPresenter.updateChannelsInfo();
                ArrayList selectedChannels = driverMainPresenter.tripIds;
                // The list is cleared before refilling, so repeated settings updates do not
                // duplicate contacts.
                selectedChannels.clear();
                DriverSnapshot currentSnapshot = driverMainPresenter.app();
                DriverSettings currentSettings = (DriverSettings) currentSnapshot.settings;
                // Blank values are skipped; with a settings contact and a phone both set the list
                // holds two entries, and SOS is shown when at least one is present.
                if (!ListUtils.isBlank(currentSettings.sosContact)) {
                    selectedChannels.add(currentSettings.sosContact);
                }
                SosContacts sosContacts = currentSnapshot.sosContacts;
                if (!ListUtils.isBlank(sosContacts.phone)) {
                    selectedChannels.add(sosContacts.phone);
                }
                boolean sosVisible = !selectedChannels.isEmpty();
                driverMainPresenter.sendCommand(DriverAction.SET_SOS_VISIBLE, sosVisible);
                driverMainPresenter.updateHeatmapControl();
                driverMainPresenter.updateDriversControl();
                return;
            }
            case 16: {
                OrderTrip order = (OrderTrip) object;
                OrderStage stage = order.getStage();
                // Only orders in a future stage are added; others are ignored entirely.
                if (OrderStates.futureStates.contains(stage)) {
                    driverMainPresenter.activeChannels.add(order);
                    driverMainPresenter.updateJobsCount();
                    // The recalculate flag makes the created notice fire once: with a running
                    // order it is shown now and the flag is set, otherwise the order is parked in
                    // createdFutureOrder with futureOrderPending set for later handling.
                    if (!order.recalculate) {
                        if (driverMainPresenter.runningOrder != null) {
                            driverMainPresenter.showCommand(DriverAction.SHOW_FUTURE_ORDER_CREATED);
                            order.recalculate = true;
                        } else {
                            driverMainPresenter.futureOrderPending = true;
                            driverMainPresenter.createdFutureOrder = order;
                        }
                    }
                }
                return;
            }
            case 17: {
                NotificationsState state = (NotificationsState) object;
                // A null state counts as no unread notifications.
                boolean enabled = state != null && state.enabled;
                driverMainPresenter.hasUnreadNotifications = enabled;
                driverMainPresenter.updateNotificationBadge();
                return;
            }
            case 18: {
                Optional optional = (Optional) object;
                Money balance = (Money) optional.orElse(null);
                // The domain balance is built only when both the Money and its amount are present,
                // while SHOW_BALANCE still receives the Money, possibly null.
                driverMainPresenter.balance = balance == null || balance.amount == null ? null : new domain.Balance(balance.amount);
                driverMainPresenter.sendCommand(DriverAction.SHOW_BALANCE, balance);
                driverMainPresenter.checkBalance();
                return;
            }
            case 19: {
                ConnectionMode mode = (ConnectionMode) object;
                driverMainPresenter.driverStatus = mode;
                // The online toggle is hidden only when the mode is BUSY_AVAILABLE_FOR_JOB and an
                // order is running; for example ONLINE with a running order keeps it visible.
                boolean visible = mode != ConnectionMode.BUSY_AVAILABLE_FOR_JOB || driverMainPresenter.runningOrder == null;
                driverMainPresenter.sendCommand(DriverAction.SET_DRIVER_ONLINE_STATE_VISIBLE, visible);
                return;
            }
            case 20: {
                List zones = (List) object;
                TileOverlayHolder previous = driverMainPresenter.heatmapLayer;
                // The old heatmap layer is released before its replacement is built, so two layers
                // never stay attached.
                if (previous != null) {
                    previous.release();
                }
                TileOverlayHolder holder = new TileOverlayHolder();
                holder.visible = true;
                // With a null or empty zone list the new holder gets no tile overlay but is still
                // installed, and the control is still set to on.
                if (ListUtils.isNotEmpty(zones)) {
                    LinkedList polygons = new LinkedList<>();
                    for (HeatmapZone zone : (List<HeatmapZone>) zones) {
                        ArrayList outlinePoints = zone.outline.points;
                        LinkedList outline = new LinkedList<>();
                        for (Point2 point : (List<Point2>) ListUtils.orEmpty(outlinePoints)) {
                            GeoPoint geoPoint = CoordinateConverter.convert(point);
                            // Grow the bounding box of all outline points.
                            Double minZoom = holder.minZoom;
                            double latitude = geoPoint.latitude;
                            if (minZoom == null || latitude < minZoom) {
                                holder.minZoom = latitude;
                            }
                            Double maxZoom = holder.maxZoom;
                            if (maxZoom == null || latitude > maxZoom) {
                                holder.maxZoom = latitude;
                            }
                            Double zIndex = holder.zIndex;
                            double longitude = geoPoint.longitude;
                            if (zIndex == null || longitude < zIndex) {
                                holder.zIndex = longitude;
                            }
                            Double transparency = holder.transparency;
                            if (transparency == null || longitude > transparency) {
                                holder.transparency = longitude;
                            }
                            outline.add(geoPoint);
                        }
                        ArrayList holes = zone.holes;
                        LinkedList holeOutlines = new LinkedList<>();
                        // Hole points are converted but do not widen the bounds, which come only
                        // from outline points.
                        for (HeatmapHole hole : (List<HeatmapHole>) ListUtils.orEmpty(holes)) {
                            ArrayList holePoints = hole.points;
                            LinkedList holeOutline = new LinkedList<>();
                            for (Point2 point : (List<Point2>) ListUtils.orEmpty(holePoints)) {
                                holeOutline.add(CoordinateConverter.convert(point));
                            }
                            holeOutlines.add(holeOutline);
                        }
                        HashMap properties = new HashMap<>();
                        // Example: level 10 maps to "1", 15 to "2", 35 to "4" and 45 to "5"; a
                        // level below 10, or between 10 and 11 exclusive, gets no level property.
                        if (zone.level.intValue() == 10) {
                            properties.put("level", "1");
                        } else if (zone.level.intValue() > 10 && zone.level.intValue() <= 20) {
                            properties.put("level", "2");
                        } else if (zone.level.intValue() > 20 && zone.level.intValue() <= 30) {
                            properties.put("level", "3");
                        } else if (zone.level.intValue() > 30 && zone.level.intValue() <= 40) {
                            properties.put("level", "4");
                        } else if (zone.level.intValue() > 40) {
                            properties.put("level", "5");
                        }
                        StyleDescriptor style = new StyleDescriptor("HEATMAP_POLYGON_STYLE_8_RESOLUTION", properties);
                        polygons.add(new HeatmapPolygon(style, outline, holeOutlines));
                    }
                    double minLatitude = holder.minZoom;
                    double maxLatitude = holder.maxZoom;
                    double minLongitude = holder.zIndex;
                    double maxLongitude = holder.transparency;
                    // The overlay covers the box collected from every outline point.
                    GeoBounds bounds = new GeoBounds(minLatitude, maxLatitude, minLongitude, maxLongitude);
                    holder.tileOverlay = new HeatmapTileOverlay(bounds, 0);
                    for (HeatmapPolygon polygon : (LinkedList<HeatmapPolygon>) polygons) {
                        HeatmapTileOverlay overlay = (HeatmapTileOverlay) holder.tileOverlay;
                        GeoBounds polygonBounds = polygon.bounds;
                        // A polygon goes into the overlay only when its own bounds lie inside the
                        // overlay bounds.
                        if (overlay.bounds.contains(polygonBounds)) {
                            overlay.add(polygon);
                        }
                    }
                }
                // The new holder is stored before the map update so later calls release this one.
                driverMainPresenter.heatmapLayer = holder;
                driverMainPresenter.mapLayers.update(3, holder);
                driverMainPresenter.sendCommand(DriverAction.SET_HEATMAP_CONTROL_VALUE, Boolean.TRUE);
                return;
            }
            case 21: {
                // A failed heatmap load turns the control off so it does not remain on without a
                // layer.
                driverMainPresenter.logger.error("Error on heat map loading.", (Throwable) object);
                driverMainPresenter.sendCommand(DriverAction.SET_HEATMAP_CONTROL_VALUE, Boolean.FALSE);
                return;
            }
            case 22: {
                Boolean loading = (Boolean) object;
                driverMainPresenter.sendCommand(DriverAction.SHOW_PROGRESS, loading);
                // While loading, progress shows and the heatmap control is disabled; both follow
                // the same flag, so they switch back together.
                Boolean controlEnabled = !loading;
                driverMainPresenter.sendCommand(DriverAction.ENABLE_HEATMAP_CONTROL, controlEnabled);
                return;
            }
            case 23: {
                Boolean loading = (Boolean) object;
                // Same pattern as the heatmap loader, applied to the drivers control.
                driverMainPresenter.sendCommand(DriverAction.SHOW_PROGRESS, loading);
                Boolean controlEnabled = !loading;
                driverMainPresenter.sendCommand(DriverAction.ENABLE_DRIVERS_CONTROL, controlEnabled);
                return;
            }
            case 24: {
                Boolean value = (Boolean) object;
                // Passes the value straight to the drivers control.
                driverMainPresenter.sendCommand(DriverAction.SET_DRIVERS_CONTROL_VALUE, value);
                return;
            }
            case 25: {
                Boolean loading = (Boolean) object;
                // Same handling as case 23 for another drivers loading stream.
                driverMainPresenter.sendCommand(DriverAction.SHOW_PROGRESS, loading);
                Boolean controlEnabled = !loading;
                driverMainPresenter.sendCommand(DriverAction.ENABLE_DRIVERS_CONTROL, controlEnabled);
                return;
            }
            case 26: {
                Boolean value = (Boolean) object;
                // Same as case 24 for another drivers value stream.
                driverMainPresenter.sendCommand(DriverAction.SET_DRIVERS_CONTROL_VALUE, value);
                return;
            }
            case 27: {
                // The online toggle is disabled and progress shown together; this branch does not
                // re-enable either.
                driverMainPresenter.sendCommand(DriverAction.SET_DRIVER_ONLINE_STATE_ENABLED, Boolean.FALSE);
                driverMainPresenter.sendCommand(DriverAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            }
            default: {
                // Every other case number casts the object to CreditCheckResult; only
                // NOT_ENOUGH_CREDIT shows the dialog and other results do nothing.
                if ((CreditCheckResult) object == CreditCheckResult.NOT_ENOUGH_CREDIT) {
                    driverMainPresenter.showCommand(DriverAction.SHOW_NOT_ENOUGH_CREDIT);
                }
                return;
            }
        }
    }
}
