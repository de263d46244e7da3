package app.routescreen;

import java.util.ArrayList;
import java.util.List;

import scopes.ScreenScope;

/**
 * A screen that shows a route with the markers at its starts and ends.
 */
public class RouteScreen implements ScreenScope {
    public final RouteDisplay routeDisplay;
    public final List startMarkers = new ArrayList<>();
    public final List endMarkers = new ArrayList<>();

    public RouteScreen(RouteDisplay routeDisplay) {
        this.routeDisplay = routeDisplay;
    }

    /** Draws a route. */
    public interface RouteDisplay {
        void showRoute(Object route);
    }
}
