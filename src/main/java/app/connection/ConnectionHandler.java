package app.connection;

/** The trip screen's connection owner that a route overlay keeps as its handler. */
public interface ConnectionHandler {
}
