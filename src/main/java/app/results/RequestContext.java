package app.results;

/** Where a request comes from. */
public class RequestContext {
}
