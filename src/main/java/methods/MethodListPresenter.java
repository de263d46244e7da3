package methods;

import java.util.List;

import tls.TlsConfig;

import transitions.Transition;

/** A screen that lists payment methods to pick one from. */
public class MethodListPresenter {
    public final TlsConfig context;
    public final List methods;
    public Object selection;
    public Transition backTransition;

    public MethodListPresenter(TlsConfig context, List methods) {
        this.context = context;
        this.methods = methods;
    }
}
