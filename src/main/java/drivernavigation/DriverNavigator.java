package drivernavigation;

import navigation.Navigator;

import transitions.Transition;

/** Opens the driver's screens for a result under a request code. */
public interface DriverNavigator extends Navigator {
    void navigate(Class<?> screen, int requestCode, Transition transition);
}
