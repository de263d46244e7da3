package requests;

import model.PageData;

import tls.TlsConfig;

import transitions.Transition;

/** Asks the router for a page of one type, with its data, in a screen context. */
public final class PageRequest {
    public final TlsConfig context;
    public final PageType type;
    public final PageData data;
    public Transition backTransition;

    public PageRequest(TlsConfig context, PageType type, PageData data) {
        this.context = context;
        this.type = type;
        this.data = data;
    }
}
