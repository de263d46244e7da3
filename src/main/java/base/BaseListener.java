package base;

/** Base type of the listeners of a screen. */
public interface BaseListener {
}
