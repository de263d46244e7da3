/*
 * Passes the given object straight to the ResponseConverter base constructor and adds no behaviour
 * of its own.
 */
package app.route.factories;

import app.convert.ResponseConverter;

public final class ObjectProvider extends ResponseConverter {
    public ObjectProvider(Object obj) {
        super(obj);
    }
}
