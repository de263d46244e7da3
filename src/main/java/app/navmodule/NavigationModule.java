package app.navmodule;

import app.navigation.Navigator;

/**
 * The navigator of the screen that is shown now.
 */
public final class NavigationModule {
    private final Navigator navigator;

    public NavigationModule(Navigator navigator) {
        this.navigator = navigator;
    }

    public Navigator navigator() {
        return navigator;
    }
}
