/*
 * Checks that GetInTouchRouteSupplier builds a PageRequest of type GET_IN_TOUCH. The request
 * carries the context held by the given CaptchaListener, the page data passed in, and a
 * LEFT_TO_RIGHT back transition.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import model.PageData;

import org.junit.Test;

import requests.PageRequest;
import requests.PageType;

import tls.TlsConfig;

import transitions.Transition;

public class GetInTouchRouteSupplierTest {

    @Test
    public void buildsANewGetInTouchPageThatGoesBackLeftToRight() {
        TlsConfig context = new TlsConfig();
        PageData data = new PageData() { };
        GetInTouchRouteSupplier supplier = new GetInTouchRouteSupplier(new CaptchaListener(context), data, 0);
        PageRequest page = (PageRequest) supplier.get();
        assertSame(context, page.context);
        assertEquals(PageType.GET_IN_TOUCH, page.type);
        assertSame(data, page.data);
        assertEquals(Transition.LEFT_TO_RIGHT, page.backTransition);
        // Each get call builds a fresh request rather than returning a cached one.
        assertNotSame(page, supplier.get());
    }
}
