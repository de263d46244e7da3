package feature;

/** The eight panes of a screen; null where a pane is missing. */
public final class PaneState {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
}
