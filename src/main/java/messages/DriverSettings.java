package messages;

import java.util.ArrayList;

/** The driver's settings: his channels and his own SOS contact. */
public final class DriverSettings {
    public final ArrayList<Object> channels = new ArrayList<>();
    public String sosContact;
}
