// Stand-in for Play services' listener holder: the registered listener and the key it was registered under.
package listener;

public final class ListenerSlot {
    public Object listener;
    public Object key;
}
