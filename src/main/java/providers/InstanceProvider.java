package providers;

/**
 * Provides an instance.
 */
public interface InstanceProvider {
    Object get();
}
