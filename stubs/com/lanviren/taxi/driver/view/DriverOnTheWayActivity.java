package com.lanviren.taxi.driver.view;

/*
 * PLACEHOLDER for the first-commit file src/main/java/com/lanviren/taxi/driver/view/
 * DriverOnTheWayActivity.kt (screens), not yet in the build: only the trip state that
 * app.serverurl.ResultSupplier kind 6 reads. Delete this file when the first-commit one joins.
 */
public class DriverOnTheWayActivity {
    public Object state;

    public Object getState() {
        return state;
    }
}
