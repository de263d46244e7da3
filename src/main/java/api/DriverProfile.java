package api;

import java.util.ArrayList;

/** The signed-in driver's profile: channels, balance rules and the map features open to him. */
public final class DriverProfile {
    public ArrayList<Channel> channels = new ArrayList<>();
    public long minBalance;
    public boolean postpaid;
    public Boolean driversControlAvailable;
    public Boolean heatmapAvailable;
    public model.DriverId userId;
    public String name;
}
