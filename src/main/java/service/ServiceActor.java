package service;

/** The service the bubble runs for (the driver's foreground service). */
public final class ServiceActor {
}
