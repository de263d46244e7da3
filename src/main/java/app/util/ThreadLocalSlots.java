package app.util;

/**
 * Holds a constant slot index; its static initializer allocates a set of
 * {@link ThreadLocal} instances.
 */
public abstract class ThreadLocalSlots {

    /**
     * Always 0.
     */
    public static final int defaultSlot;

    static {
            // Java cannot create generic arrays, so a raw array is assigned here.
            final ThreadLocal<Object>[] locals;
        // A blank final must be assigned exactly once in this initializer.
        defaultSlot = 0;

        // The slots are created here but not kept anywhere.
        locals = new ThreadLocal[4];
        for (int i = 0; i < locals.length; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
