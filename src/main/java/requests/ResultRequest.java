package requests;

/** A screen request whose result is read when the screen closes. */
public class ResultRequest extends app.presentation.Request {
    public Object result;
}
