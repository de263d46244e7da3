package connection;

/** A connection's screen provider and the last result built for it. */
public class ConnectionState {
    public Object provider;
    public Object result;
}
