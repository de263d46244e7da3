/*
 * MarkerTypeAssigner sets a marker's drawing priority from the type in its key and hands that
 * priority to the marker's renderer. Types it does not list get 0, while a key with a null type
 * leaves the priority as it was.
 */
package app.route.managers;

import static org.junit.Assert.assertEquals;

import app.maps.overlay.MapMarker;
import app.mapstate.MarkerKey;

import org.junit.Test;

public class MarkerTypeAssignerTest {

    /**
     * Priority starts at -1, so any value the assigner writes shows up, including 0.
     */
    private static int priorityOf(String type) {
        MapMarker marker = new MapMarker();
        marker.key = new MarkerKey(type);
        marker.priority = -1;
        new MarkerTypeAssigner().accept(marker);
        return marker.priority;
    }

    @Test
    public void typesGetTheirDrawingPriority() {
        assertEquals(1, priorityOf("PICKUP_WAYPOINT"));
        assertEquals(1, priorityOf("NEXT_PICKUP_LOCATION"));
        assertEquals(2, priorityOf("MIDDLE_DROPOFF_LOCATION"));
        assertEquals(3, priorityOf("FINAL_DROPOFF_LOCATION"));
        assertEquals(3, priorityOf("TEXT_MARKER"));
        assertEquals(4, priorityOf("DRIVER_LOCATION"));
        assertEquals(4, priorityOf("DRIVER_LOCATION_BUSY"));
        assertEquals(5, priorityOf("DRIVER_LOCATION_WORKING_RADIUS"));
        assertEquals(5, priorityOf("MY_LOCATION"));
        assertEquals(6, priorityOf("PASSENGER_LOCATION"));
        // An unlisted type gets priority 0 rather than keeping -1.
        assertEquals(0, priorityOf("SOMETHING_ELSE"));
    }

    @Test
    public void rendererGetsThePriorityAndAMarkerWithoutTypeIsLeftAlone() {
        MapMarker marker = new MapMarker();
        // PICKUP_LOCATION gets priority 1, like the other pickup types above.
        marker.key = new MarkerKey("PICKUP_LOCATION");
        int[] seen = {-1};
        // The renderer only records the priority it is given, so the value seen is the one the
        // assigner passes on.
        marker.renderer = priority -> seen[0] = priority;
        new MarkerTypeAssigner().accept(marker);
        assertEquals(1, seen[0]);

        MapMarker untyped = new MapMarker();
        // A null type leaves the preset priority of 9 in place.
        untyped.key = new MarkerKey(null);
        untyped.priority = 9;
        new MarkerTypeAssigner().accept(untyped);
        assertEquals(9, untyped.priority);
    }
}
