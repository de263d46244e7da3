package network;

/** A request to the server; its tag marks it for the caller. */
public class Request {
    public Object tag;
}
