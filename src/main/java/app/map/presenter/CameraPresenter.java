/*
 * Drives the camera of a bound MapCardFragment and holds its visibility, loading, pinned and ready
 * flags and its event subjects. moveToSquare fits a requested square against the visible span,
 * then jumps or animates the camera. A request made without a view, while suspended, or while an
 * animated zoom-in move is running is stored in queuedCamera. onBind resets the gesture flags,
 * reads the current zoom and replays that stored move. stopAnimation halts a running animation and
 * can re-issue the square it was heading for; onUnbind uses it this way before taking back the
 * listener.
 */
package app.map.presenter;

import errors.FormattedException;

import app.card.PricingConfig;
import app.feed.CameraChangeListener;
import app.marker.CameraCallback;
import app.marker.MapCardFragment;
import app.payment.Point2;
import app.payment.Span;
import app.payment.Square;

import area.SpanCalculator;

import binder.RemoteTransactor;

import camera.CameraTarget;

import coords.PointConverter;

import logging.LogFactory;

import mapdelegate.MapDelegate;

import maps.MapController;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import format.Formatter;

import io.reactivex.rxjava3.subjects.PublishSubject;

import mvp.Presenter;

public final class CameraPresenter extends Presenter {
    public final mvp.Property visibility;
    public final mvp.Property loading;
    public final mvp.Property pinned;

    public final mvp.Property ready;
    public final PublishSubject positionEvents;
    public final PublishSubject moveEvents;
    public final PublishSubject idleEvents;
    public final PublishSubject cameraEvents;
    public final PublishSubject tapEvents;

    /**
     * Created once per presenter, given to each bound fragment and taken back on unbind.
     */
    public final CameraChangeListener cameraListener;

    /**
     * Zoom read at bind time, or -1 when the map reported no camera position.
     */
    public Float zoomLevel;
    public boolean suspended;
    public boolean animating;
    public boolean dragging;
    public boolean settled;

    /**
     * Move (square, animate, zoomIn) waiting for applyQueuedMove; a newer queued request
     * overwrites it.
     */
    public triple.Triple queuedCamera;
    /**
     * Requested square of the last animated move; stopAnimation(true) re-issues it without
     * animation.
     */
    public triple.Triple pendingCamera;
    public final LogFactory log = LogFactory.forClass(CameraPresenter.class);

    public CameraPresenter(deps.Dependencies dependencies, Formatter formatter) {
        super(dependencies, formatter);
        this.visibility = new mvp.Property(this, ui.Visibility.INVISIBLE, new callbacks.PropertyCallback(18));
        this.loading = new mvp.Property(this, false, new callbacks.PropertyCallback(19));
        this.pinned = new mvp.Property(this, false, new callbacks.PropertyCallback(20));
        this.ready = new mvp.Property(this, true, new callbacks.PropertyCallback(21));

        this.positionEvents = PublishSubject.create();
        this.moveEvents = PublishSubject.create();
        this.idleEvents = PublishSubject.create();
        this.cameraEvents = PublishSubject.create();
        this.tapEvents = PublishSubject.create();

        this.cameraListener = new CameraChangeListener(this);
    }

    @Override
    public final void onBind(Object o) {
        super.onBind(o);
        // The flags restart for each new view, so a suspended or animating state left from an
        // earlier view cannot hold up moves on this one.
        this.zoomLevel = null;
        this.suspended = false;
        this.dragging = false;
        this.settled = false;
        this.animating = false;
        MapCardFragment mapCardFragment = (MapCardFragment) o;
        mapCardFragment.cameraListener = this.cameraListener;
        CameraPosition position = mapCardFragment.map.cameraPosition();
        // A missing camera position is reported, not thrown, and binding continues with -1 as the
        // zoom.
        float zoom = -1.0f;
        if (position == null) {
            mapCardFragment.log.reportError(new IllegalStateException("getCameraPosition is null on getting zoom level."));
        } else {
            zoom = position.zoom;
        }
        this.zoomLevel = zoom;
        // Replays a move requested before this view existed, now that suspended is false.
        applyQueuedMove();
    }

    @Override
    public final void onUnbind(Object o) {
        super.onUnbind(o);
        // Cancels a running animation and re-issues its target as a non-animated move before the
        // fragment loses the camera listener.
        stopAnimation(true);
        ((MapCardFragment) o).cameraListener = null;
    }

    // Fits the requested square to the visible span before moving the camera; without a view the move is queued.
    public final void moveToSquare(Square square, boolean animate, boolean zoomIn) {
        ui.MapCardView cardView = (ui.MapCardView) this.view;
        if (cardView == null) {
            // Without a view the animate flag is dropped, so the queued move replays as a jump.
            this.queuedCamera = new triple.Triple(square, false, zoomIn);
            return;
        }
        Square target = square;
        triple.Triple request = new triple.Triple(square, animate, zoomIn);
        // A request runs unless suspended, or unless an animated zoom-in move is in flight and
        // this request is animated and not zoom-in. Example: while animating toward a zoom-in
        // target, a call with animate=true and zoomIn=false is queued, but the same call with
        // zoomIn=true cancels the animation and runs.
        if (!this.suspended) {
            triple.Triple pending = this.pendingCamera;
            if (pending == null
                || !this.animating
                || !animate
                || !pending.third
                || zoomIn) {
                boolean sameSquare;
                Square source;
                // The running animation is cancelled without restoring its target, since this
                // request replaces it.
                stopAnimation(false);
                ui.MapCardView currentView = (ui.MapCardView) this.view;
                if (currentView != null) {
                    source = ((MapCardFragment) currentView).visibleSquare();
                } else {
                    source = null;
                }

                // If the visible span covers the square in both directions, the target keeps the
                // square's center and takes the view's span, so the zoom stays. With zoomIn it
                // takes the computed span instead, but only when the view is larger in both
                // directions. If the view is smaller in either direction, the square is used as
                // given. Example: view 0.2x0.2, square 0.1x0.1, no zoomIn: the target is the
                // square's center with span 0.2x0.2.
                if (source != null && source.span.latSpan.doubleValue() != 0.0 && source.span.lngSpan.doubleValue() != 0.0) {
                    if (source.span.latSpan >= square.span.latSpan && source.span.lngSpan >= square.span.lngSpan) {
                        if (zoomIn) {
                            Span fromView;
                            boolean isAreaLarger;
                            fromView = SpanCalculator.spanOf(square);
                            boolean latIsLarger = source.span.latSpan > fromView.latSpan;
                            boolean lngIsLarger = source.span.lngSpan > fromView.lngSpan;
                            isAreaLarger = latIsLarger && lngIsLarger;
                            if (isAreaLarger) {
                                target = new Square(square.center, fromView);
                            } else {
                                target = new Square(square.center, source.span);
                            }
                        } else {
                            target = new Square(square.center, source.span);
                        }
                    }
                } else {
                    // With no view span (no view, or a zero lat or lng span), the target uses the
                    // square's center and the span that SpanCalculator derives from the square.
                    Span fromView = SpanCalculator.spanOf(square);
                    target = new Square(square.center, fromView);
                }

                // If the target is the visible square, or has an equal center and equal spans
                // under PricingConfig's comparisons, the camera does not move.
                sameSquare = source == target
                    || (source != null && PricingConfig.pointsEqual(source.center, target.center)
                    && (source.span == target.span
                    || (source.span != null
                        && target.span != null
                        && PricingConfig.doublesEqual(source.span.latSpan, target.span.latSpan) && PricingConfig.doublesEqual(source.span.lngSpan, target.span.lngSpan))));
                if (!sameSquare) {
                    // A zero lat or lng span makes the request a point, so only its center is
                    // targeted unless zoomIn asks for the square.
                    boolean zeroSpan = square.span.latSpan.doubleValue() == 0.0 || square.span.lngSpan.doubleValue() == 0.0;
                    if (animate) {
                        // pendingCamera keeps the requested square, not the fitted target, so a
                        // restore runs the fitting again.
                        this.animating = true;
                        this.pendingCamera = new triple.Triple(square, true, zoomIn);
                        if (zeroSpan && !zoomIn) {
                            MapCardFragment pointFragment = (MapCardFragment) cardView;
                            Point2 point = target.center;
                            if (point == null) {
                                throw new IllegalArgumentException("point");
                            }
                            // The map is animated only when lifecycleState is at least 7 and the
                            // map is ready; otherwise it jumps with moveToPoint.
                            if ((pointFragment.lifecycleState >= 7) && pointFragment.mapReady) {
                                CameraTarget cameraUpdate = CameraTarget.newLatLng(PointConverter.toMapPoint(point));
                                // Marks the coming camera change as made by the app rather than by
                                // a user gesture.
                                pointFragment.cameraMovedByUser = false;
                                pointFragment.cameraMovedByApp = true;
                                try {
                                    pointFragment.map.animateCamera(cameraUpdate, 1100, pointFragment.cameraCallback);
                                } catch (Exception pointException) {
                                    String message = "Exception during camera animation. Target point: " + point.toString();
                                    pointFragment.log.logError(message, pointException);
                                }
                                return;
                            } else {
                                pointFragment.moveToPoint(point);
                                return;
                            }
                        } else {
                            MapCardFragment squareFragment = (MapCardFragment) cardView;
                            CameraCallback callback = squareFragment.cameraCallback;
                            if ((squareFragment.lifecycleState >= 7) && squareFragment.mapReady) {
                                CameraTarget squareUpdate = squareFragment.cameraTargetFor(target);
                                squareFragment.cameraMovedByUser = false;
                                squareFragment.cameraMovedByApp = true;
                                try {
                                    squareFragment.map.animateCamera(squareUpdate, 1100, callback);
                                } catch (Exception squareException) {
                                    String squareMessage = "Exception during camera animation. Target square: " + target.toString();
                                    LogFactory fragmentLog = squareFragment.log;
                                    fragmentLog.logError(squareMessage, squareException);
                                    CameraTarget centerUpdate = CameraTarget.newLatLng(PointConverter.toMapPoint(target.center));
                                    try {
                                        squareFragment.map.animateCamera(centerUpdate, 1100, callback);
                                    } catch (Exception centerException) {
                                        String centerMessage = "Exception during camera animation. Target point: " + target.center.toString();
                                        fragmentLog.logError(centerMessage, centerException);
                                    }
                                }
                                return;
                            } else {
                                squareFragment.moveToSquare(target);
                                return;
                            }
                        }
                    }
                    // Without animation, a point request jumps to its center and any other request
                    // jumps to the fitted target.
                    if (zeroSpan && !zoomIn) {
                        Point2 point = target.center;
                        ((MapCardFragment) cardView).moveToPoint(point);
                    } else {
                        ((MapCardFragment) cardView).moveToSquare(target);
                    }
                }
                return;
            }
        }
        // Reached only when suspended or while an animated zoom-in move is running; the full
        // request, including its animate flag, is kept.
        this.queuedCamera = request;

    }
    /**
     * Clears queuedCamera after the replay, so it ends empty even if the replay queued the move
     * again.
     */
    public final void applyQueuedMove() {
        triple.Triple queued = this.queuedCamera;
        if (queued != null && !this.suspended) {
            this.moveToSquare((Square) queued.first, queued.second, queued.third);
            this.queuedCamera = null;
        }
    }
    /**
     * Does nothing unless animating. Halts the map animation when a view is bound, drops any
     * queued move, and with restorePendingCamera moves to the animation's requested square.
     */
    public final void stopAnimation(boolean restorePendingCamera) {
        if (this.animating) {
            ui.MapCardView cardView = (ui.MapCardView) this.view;
            if (cardView != null) {
                MapController map = ((MapCardFragment) cardView).map;
                // Transaction code 8 on the map delegate stops the running camera animation.
                try {
                    RemoteTransactor delegate = (MapDelegate) map.delegate;
                    delegate.transact(delegate.obtainParcel(), 8);
                } catch (RemoteException remoteException) {
                    // A RemoteException from the delegate is rethrown wrapped in
                    // FormattedException.
                    throw new FormattedException(8, remoteException);
                }
            }
            // animating is cleared before the restore, so the nested stopAnimation call inside
            // moveToSquare does nothing.
            this.queuedCamera = null;
            this.animating = false;
            if (restorePendingCamera) {
                triple.Triple pending = this.pendingCamera;
                if (pending != null) {
                    // pendingCamera is cleared only here, so it stays set when
                    // restorePendingCamera is false.
                    this.moveToSquare((Square) pending.first, false, pending.third);
                    this.pendingCamera = null;
                }
            }
        }
    }

}
