/*
 * Drives the map card's camera. mapReady is true only between the requestMap answer after view
 * creation and destroy of the view, and lifecycleState tracks resume and pause. visibleSquare
 * reads the camera's center and spans into a Square, and cameraTargetFor turns a Square back into
 * an area target. Each app-driven move clears cameraMovedByUser and sets cameraMovedByApp before
 * moving the camera.
 */
package app.marker;

import android.os.Bundle;
import android.view.View;

import app.feed.CameraChangeListener;
import app.payment.Point2;
import app.payment.Span;
import app.payment.Square;

import base.BaseMapFragment;

import camera.CameraTarget;

import com.google.android.gms.maps.model.LatLng;

import coords.PointConverter;

import logging.LogFactory;

import maps.MapController;

import ui.MapCardView;

/**
 * The map card: its map, the camera listener of the presenter bound to it, and the camera moves
 * the presenter asks for. lifecycleState is 7 while the fragment is resumed.
 */
public class MapCardFragment extends BaseMapFragment implements MapCardView {
    public CameraChangeListener cameraListener;
    public final MapController map = new MapController();
    public final LogFactory log = LogFactory.forClass(MapCardFragment.class);
    public final CameraCallback cameraCallback = new CameraCallback(this);
    public int lifecycleState;
    public boolean mapReady;
    public boolean cameraMovedByUser;
    public boolean cameraMovedByApp;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mapReady is set only from this callback, so it stays false until the map has been handed
        // over.
        requestMap(fragment -> mapReady = true);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleState = 7;
    }

    @Override
    public void onPause() {
        // The state leaves 7 before super.onPause runs, so code reached during the pause no longer
        // sees the fragment as resumed.
        lifecycleState = 6;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapReady = false;
        super.onDestroyView();
    }

    /** The area the map shows now, or null before the map has a camera. */
    public Square visibleSquare() {
        LatLng center = map.center;
        // Without a center the map has no camera yet, so no area can be built.
        if (center == null) {
            return null;
        }
        return new Square(new Point2(center.latitude, center.longitude), new Span(map.latSpan, map.lngSpan));
    }

    public CameraTarget cameraTargetFor(Square square) {
        return CameraTarget.newArea(PointConverter.toMapPoint(square.center), square.span.latSpan, square.span.lngSpan);
    }

    public void moveToPoint(Point2 point) {
        // The flags change before moveCamera, so anything reading them during the move sees it as
        // app-driven.
        cameraMovedByUser = false;
        cameraMovedByApp = true;
        map.moveCamera(CameraTarget.newLatLng(PointConverter.toMapPoint(point)));
    }

    public void moveToSquare(Square square) {
        cameraMovedByUser = false;
        cameraMovedByApp = true;
        map.moveCamera(cameraTargetFor(square));
    }
}
