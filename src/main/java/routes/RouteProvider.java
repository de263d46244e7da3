package routes;

import android.content.Context;
import android.content.Intent;

import app.navigation.ScreenStack;

import drivernavigation.DriverNavigator;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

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
    public static final class ContextNavigator implements DriverNavigator, appnavigation.AppNavigator {
        public final Context context;
        public final Picker picker = new Picker();

        public ContextNavigator(Context context) {
            this.context = context;
        }

        @Override
        public void navigate(Class<?> screen, int requestCode, Transition transition) {
            context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("requestCode", requestCode));
        }
    }

    /**
     * Opens a screen for its result: the screen is registered (ScreenStack) for the owner, the
     * opener shows it for its request code, and its result (none when it closes without one) ends
     * the Maybe.
     */
    public static final class Picker {
        public Maybe<Object> pick(Object owner, Action onOpen, Function opener) {
            return Maybe.create(emitter -> {
                int code = ScreenStack.open(owner, result -> {
                    if (result == null) {
                        emitter.onComplete();
                    } else {
                        emitter.onSuccess(result);
                    }
                });
                onOpen.run();
                opener.apply(code);
            });
        }
    }
}
