package app.messages;

import java.util.ArrayList;
import java.util.List;

/** An order's stages and payments over time, and when it began and ended (server time, ms). */
public class Timeline {
    public List stages;
    public ArrayList payments;
    public long timestamp;
    public Long endTimestamp;
}
