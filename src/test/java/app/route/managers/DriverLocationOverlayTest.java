/*
 * DriverLocationOverlay's radius marker and camera requests are driven here by a single driver
 * fix. `updateMarker` copies the overlay's location, accuracy, bearing and timestamp into the
 * marker and hides it when there is no location. `resetCamera` emits a triple on `cameraMoves`
 * whose first item is an empty list or a list holding a point built from the fix.
 */
package app.route.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.mapstate.VisibilityState;
import app.payment.MapPoint;
import app.payment.ProfileRecord;

import java.util.List;

import org.junit.Test;

public class DriverLocationOverlayTest {

    /**
     * Accuracy 30 and bearing 90 are chosen so the marker's radius and rotation can be traced back
     * to them.
     */
    private static ProfileRecord fix() {
        ProfileRecord fix = new ProfileRecord();
        fix.latitude = 1.5;
        fix.longitude = 2.5;
        fix.accuracy = 30f;
        fix.bearing = 90f;
        return fix;
    }

    @Test
    public void radiusMarkerFollowsTheDriverFixAndHidesWithoutOne() {
        DriverLocationOverlay overlay = new DriverLocationOverlay();
        // A new overlay holds exactly one element, the radius marker, with priority 5, and starts
        // invisible with highlighting off.
        assertEquals(1, overlay.elements.size());
        assertSame(overlay.radiusMarker, overlay.elements.get(0));
        assertEquals(5, overlay.radiusMarker.priority);
        assertEquals(2, overlay.mode);
        assertFalse(overlay.visible);
        assertEquals(VisibilityState.INVISIBLE, overlay.observers.visibility.changes.getValue());
        assertEquals(Boolean.FALSE, overlay.observers.highlight.changes.getValue());

        ProfileRecord fix = fix();
        overlay.location = fix;
        overlay.timestamp = 1234L;
        // The update shows the marker, points it at the fix, takes radius from accuracy and
        // rotation from bearing, and stamps the fix with the overlay's timestamp.
        overlay.updateMarker();
        assertTrue(overlay.radiusMarker.visible);
        assertSame(fix, overlay.radiusMarker.location);
        assertEquals(30f, overlay.radiusMarker.radius, 0f);
        assertEquals(90f, overlay.radiusMarker.rotation, 0f);
        assertEquals(1234L, fix.timestamp);

        // Without a location the marker is hidden but keeps pointing at the last fix.
        overlay.location = null;
        overlay.updateMarker();
        assertFalse(overlay.radiusMarker.visible);
        assertSame(fix, overlay.radiusMarker.location);
    }

    @Test
    public void cameraGoesToTheFixOrToNothing() {
        DriverLocationOverlay overlay = new DriverLocationOverlay();
        List<triple.Triple> moves = new java.util.ArrayList<>();
        overlay.cameraMoves.subscribe(moves::add);
        // The first reset happens before any location is set and emits an empty list; the second
        // emits the fix as a point, with both flags true.
        overlay.resetCamera();
        overlay.location = fix();
        overlay.resetCamera();
        assertTrue(((List) moves.get(0).first).isEmpty());
        MapPoint point = (MapPoint) ((List) moves.get(1).first).get(0);
        assertEquals(1.5, point.latitude, 0);
        assertEquals(30f, point.accuracy, 0f);
        assertTrue(moves.get(1).second && moves.get(1).third);
    }
}
