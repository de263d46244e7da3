/*
 * Creates a get-in-touch PageRequest for the held PageData with the CaptchaListener's TLS config
 * and a left-to-right back transition.
 */
package app.navigation;

import model.PageData;

import requests.PageRequest;
import requests.PageType;

import transitions.Transition;

import java.util.function.Supplier;

public final class GetInTouchRouteSupplier implements Supplier {
    public final int id;
    public final CaptchaListener listener;
    public final PageData pageData;

    public GetInTouchRouteSupplier(CaptchaListener listener, PageData pageData, int id) {
        this.id = id;
        this.listener = listener;
        this.pageData = pageData;
    }

    @Override
    public final Object get() {
        // Both branches build an identical request, so the id does not change the result; each get
        // call makes a new request.
        switch (this.id) {
            case 0:
                PageRequest request = new PageRequest(this.listener.tlsConfig, PageType.GET_IN_TOUCH, this.pageData);
                request.backTransition = Transition.LEFT_TO_RIGHT;
                return request;
            default:
                PageRequest request2 = new PageRequest(this.listener.tlsConfig, PageType.GET_IN_TOUCH, this.pageData);
                request2.backTransition = Transition.LEFT_TO_RIGHT;
                return request2;
        }
    }
}
