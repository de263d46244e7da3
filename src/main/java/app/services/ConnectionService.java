package app.services;

/** The foreground service that keeps the driver's server connection. */
public class ConnectionService {
    public boolean running = true;

    public void stop() {
        running = false;
    }
}
