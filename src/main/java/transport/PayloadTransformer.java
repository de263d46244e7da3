package transport;

/** Turns an event into the bytes that are sent (Function.apply). */
public interface PayloadTransformer {
}
