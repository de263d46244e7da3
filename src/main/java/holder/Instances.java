/*
 * Holds one shared Holder instance, created when the class initializes.
 */
package holder;

public final class Instances {
    public static final Holder INSTANCE = new Holder();
}
