package logdata;

/** Extra parameters attached to a log event. */
public interface Writable {
}
