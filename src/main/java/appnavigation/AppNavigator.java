package appnavigation;

import navigation.Navigator;

import transitions.Transition;

/** Opens the app's common screens for a result under a request code. */
public interface AppNavigator extends Navigator {
    void navigate(Class<?> screen, int requestCode, Transition transition);
}
