package app.safety;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.logging.AppLog;

/**
 * Keeps a part that has thrown from running again: handle marks the class as crashing and logs the
 * error; isCrashing tells callers to skip it.
 */
public final class CrashShield {
    private static final Set<Class<?>> crashing = Collections.synchronizedSet(new HashSet<>());

    private CrashShield() {
    }

    public static boolean isCrashing(Class<?> owner) {
        return crashing.contains(owner);
    }

    public static void handle(Class<?> owner, Throwable error) {
        crashing.add(owner);
        AppLog.instance.error(owner.getName() + " disabled after an error", error);
    }
}
