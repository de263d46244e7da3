/*
 * Tests a map marker's life on a fake MapSurface through a MarkerManager. The surface's shown list
 * holds the markers currently displayed. The manager's markers map leads from each marker's
 * delegate back to the marker. setPosition adds, moves or, with null, removes a marker, and
 * refresh adds it only once. A draggable marker keeps its shown position, and clustering adds the
 * marker to and removes it from the manager's clustered set. An icon or rotation change reaches
 * the shown marker.
 */
package app.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.maps.MapSurface;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapMarkerTest {

    private final MapSurface map = new MapSurface();
    private final MarkerManager manager = new MarkerManager(map);

    /**
     * Uses a real bitmap of the given size, since the anchor checked below depends on the icon.
     */
    private static MarkerIcon icon(int width, int height) {
        return new MarkerIcon(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void markerIsAddedMovedAndRemovedOnTheMap() {
        MapMarker marker = new MapMarker(icon(40, 60));
        marker.setPosition(manager, new LatLng(1, 2));
        assertEquals(1, map.shown.size());
        assertEquals(new LatLng(1, 2), map.shown.get(0).position);
        // The 40x60 icon gives a vertical anchor of 0.6667. The 20x40 icon at 594 gives 0.75.
        assertEquals(0.6667f, map.shown.get(0).anchorV, 0.001f);
        assertSame(marker, manager.markers.get(marker.delegate));

        // Moving an added marker updates its one shown entry instead of adding a second.
        marker.setPosition(manager, new LatLng(3, 4));
        assertEquals(1, map.shown.size());
        assertEquals(new LatLng(3, 4), map.shown.get(0).position);

        // A null position removes the marker from both surface and manager and clears its
        // delegate.
        marker.setPosition(manager, null);
        assertTrue(map.shown.isEmpty());
        assertTrue(manager.markers.isEmpty());
        assertNull(marker.delegate);
        // a second removal does nothing
        marker.removeFromMap(manager);
    }

    @Test
    public void draggableMarkerKeepsTheMapPositionAndRefreshAddsOnlyOnce() {
        MapMarker marker = new MapMarker(icon(10, 10));
        marker.position = new LatLng(1, 1);
        // The second refresh finds the marker already added and shows nothing new.
        marker.refresh(manager);
        marker.refresh(manager);
        assertEquals(1, map.shown.size());
        marker.draggable = true;
        // For a draggable marker, setPosition only updates the field and the displayed marker
        // stays at 1,1.
        marker.setPosition(manager, new LatLng(5, 5));
        assertEquals(new LatLng(1, 1), map.shown.get(0).position);
        assertEquals(new LatLng(5, 5), marker.position);
    }

    @Test
    public void managerClusteringKeepsTheMarkerInItsSetAndDropsTheFocusOnRemoval() {
        // Clustering has to be enabled on the manager and on the marker for the add to land in
        // clusteredMarkers.
        manager.clusteringEnabled = true;
        MapMarker marker = new MapMarker(icon(10, 10));
        marker.clustered = true;
        marker.addToMap(manager, new LatLng(1, 1));
        assertTrue(manager.clusteredMarkers.contains(marker));
        manager.focusedMarker = marker;
        // Removing the focused marker also clears the manager's focus.
        marker.removeFromMap(manager);
        assertFalse(manager.clusteredMarkers.contains(marker));
        assertNull(manager.focusedMarker);
    }

    @Test(expected = IllegalArgumentException.class)
    public void addingWithoutAPositionIsRefused() {
        new MapMarker(icon(10, 10)).addToMap(manager, null);
    }

    @Test
    public void newIconAndRotationReachTheShownMarker() {
        RotatableMapMarker marker = new RotatableMapMarker(icon(10, 10), 0, 0);
        MarkerIcon tall = icon(20, 40);
        // A rotation set before the marker is added still appears on the shown marker once refresh
        // adds it.
        marker.setRotation(90f);
        marker.position = new LatLng(1, 1);
        marker.refresh(manager);
        // Changing the icon after adding swaps the shown bitmap, 40 high, and its anchor.
        marker.setIcon(tall);
        MapSurface.Shown shown = map.shown.get(0);
        assertEquals(90f, shown.rotation, 0f);
        assertEquals(0.75f, shown.anchorV, 0.001f);
        assertEquals(40, ((Bitmap) shown.icon).getHeight());
        assertTrue(marker.added);
    }
}
