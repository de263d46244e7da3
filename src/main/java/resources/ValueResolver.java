package resources;

/** Looks up a value of the given kind (e.g. a localized string) for a message. */
public interface ValueResolver {
    Object resolve(Object kind, String message);
}
