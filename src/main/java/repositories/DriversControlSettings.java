package repositories;

/** How often other drivers' positions are reloaded while drivers control is on. */
public final class DriversControlSettings {
    public long refreshMillis = 30000L;
}
