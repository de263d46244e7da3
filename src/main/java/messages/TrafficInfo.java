package messages;

/** The link shared with the year stats. */
public final class TrafficInfo {
    public String url = "";
}
