/*
 * Builds a LogFactory from the given base class and list, always adding the fixed argument 1.
 */
package app.logging;

import factory.BaseFactory;
import factory.LogFactory;

import java.util.List;

public final class TypeFactory extends BaseFactory {

    @Override
    public final LogFactory create(Class baseClass, List next) {
        return new LogFactory(baseClass, next, 1);
    }

}
