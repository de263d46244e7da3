package routes;

import android.content.Context;
import android.content.Intent;

import drivernavigation.DriverNavigator;

import navigation.Navigator;

import transitions.Transition;

/** Builds the navigators the offer screens open the next screen with, over the app's context. */
public final class RouteProvider {
    public final Context context;

    public RouteProvider(Context context) {
        this.context = context;
    }

    public Navigator build() {
        return new ContextNavigator(context);
    }

    /** Opens a screen as a new activity from the app's context (no activity is needed for it). */
    public static final class ContextNavigator implements DriverNavigator {
        public final Context context;

        public ContextNavigator(Context context) {
            this.context = context;
        }

        @Override
        public void navigate(Class<?> screen, int requestCode, Transition transition) {
            context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("requestCode", requestCode));
        }
    }
}
